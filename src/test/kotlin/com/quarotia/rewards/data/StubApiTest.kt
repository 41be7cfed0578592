/*
 * Builds the app's networking and auth objects by hand, using the DI module's static provide
 * methods, and gives data tests a base class that runs them against a local StubApiServer.
 * AppStack creates the token store, two OkHttp clients and two Retrofit APIs, then AuthManager.
 * AuthManager also becomes the SessionRefresher that the token-refresh interceptor asks for.
 * StubApiTest starts a server and a new AppStack before each test and clears the Firebase user and
 * the stored session, so every test begins signed out.
 */
package com.quarotia.rewards.data

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.quarotia.rewards.api.ApiHost
import com.quarotia.rewards.api.HostSelectionInterceptor
import com.quarotia.rewards.api.interceptors.AuthInterceptor
import com.quarotia.rewards.api.interceptors.ContextHeaderInterceptor
import com.quarotia.rewards.api.interceptors.TokenRefreshInterceptor
import com.quarotia.rewards.data.auth.AuthManager
import com.quarotia.rewards.data.auth.DeviceIdProvider
import com.quarotia.rewards.data.auth.SessionRefresher
import com.quarotia.rewards.data.auth.TokenStore
import com.quarotia.rewards.data.repositories.AuthRepository
import com.quarotia.rewards.data.repositories.UserRepository
import com.quarotia.rewards.datastore.ProtoManagerImpl
import com.quarotia.rewards.di.NetworkModule_ProvideApiServiceFactory
import com.quarotia.rewards.di.NetworkModule_ProvideAuthApiFactory
import com.quarotia.rewards.di.NetworkModule_ProvideBareOkHttpClientFactory
import com.quarotia.rewards.di.NetworkModule_ProvideBareRetrofitFactory
import com.quarotia.rewards.di.NetworkModule_ProvideConverterFactoryFactory
import com.quarotia.rewards.di.NetworkModule_ProvideHttpLoggingInterceptorFactory
import com.quarotia.rewards.di.NetworkModule_ProvideOkHttpClientFactory
import com.quarotia.rewards.di.NetworkModule_ProvideRetrofitFactory
import com.quarotia.rewards.stubapi.StubApiServer
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The app's data stack joined as the Dagger component joins it (the NetworkModule factories' static
 * provide methods, real TokenStore and ProtoManagerImpl), calling https://api.host.example/, which the
 * surefire settings map to the stub API server on 127.0.0.1 and its certificate.
 */
class AppStack(context: Context = ApplicationProvider.getApplicationContext()) {
    val firebaseAuth: FirebaseAuth = FirebaseAuth.getInstance()
    val protoManager = ProtoManagerImpl(context)
    val tokenStore = TokenStore(protoManager)
    /**
     * A single ApiHost is shared by both clients and both Retrofit instances.
     */
    private val apiHost = ApiHost()
    private val logging = NetworkModule_ProvideHttpLoggingInterceptorFactory.provideHttpLoggingInterceptor()
    private val converter = NetworkModule_ProvideConverterFactoryFactory.provideConverterFactory()
    /**
     * This is lateinit because the refresher is the AuthManager, and AuthManager needs the APIs
     * built on this client. The Provider lambda reads it only when the interceptor asks for it,
     * and the also block at the end assigns it.
     */
    private lateinit var refresher: SessionRefresher
    /**
     * The main client carries the auth and token-refresh interceptors. TokenRefreshInterceptor
     * receives a Provider rather than the refresher, so the lookup is deferred until the
     * interceptor uses it.
     */
    private val client = NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(
        HostSelectionInterceptor(apiHost), ContextHeaderInterceptor(tokenStore), AuthInterceptor(tokenStore),
        TokenRefreshInterceptor(tokenStore, Provider { refresher }), logging,
    )
    /**
     * The bare client has no auth or refresh interceptors. The auth API built on it therefore
     * sends no bearer token and does not pass through the refresh interceptor.
     */
    private val bareClient = NetworkModule_ProvideBareOkHttpClientFactory.provideBareOkHttpClient(
        HostSelectionInterceptor(apiHost), ContextHeaderInterceptor(tokenStore), logging,
    )
    val apiService = NetworkModule_ProvideApiServiceFactory.provideApiService(
        NetworkModule_ProvideRetrofitFactory.provideRetrofit(client, converter, apiHost))
    private val authApi = NetworkModule_ProvideAuthApiFactory.provideAuthApi(
        NetworkModule_ProvideBareRetrofitFactory.provideBareRetrofit(bareClient, converter, apiHost))
    val authManager = AuthManager(firebaseAuth, authApi, apiService, tokenStore, protoManager,
        DeviceIdProvider(context, protoManager)).also { refresher = it }
    val authRepository = AuthRepository(authManager)
    val userRepository = UserRepository(apiService, authManager)
}

/** Starts the stub API server (port 443) and a signed-out app stack for each test. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
abstract class StubApiTest {
    protected lateinit var server: StubApiServer
    protected lateinit var app: AppStack

    @Before
    fun startServer() = runBlocking {
        server = StubApiServer().start()
        // The AppStack is built after the server has started.
        app = AppStack()
        // Firebase users and the DataStore outlive a test in this JVM; start each one signed out.
        app.firebaseAuth.signOut()
        // Removes the stored session and resets the pending relink guest token left by an earlier
        // test.
        app.protoManager.clearSession()
        app.protoManager.setPendingRelinkGuestToken("")
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Returns the server's record for the current Firebase user. Either !! throws if nobody is
     * signed in or the server has no such user, so call it only after authentication.
     */
    protected fun serverUser() = server.user(app.firebaseAuth.currentUser!!.uid)!!
}
