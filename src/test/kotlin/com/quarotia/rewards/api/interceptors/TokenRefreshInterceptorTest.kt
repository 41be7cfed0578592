/*
 * Checks that two concurrent calls rejected with 401 while one session recovery is running both
 * end with 200. The refresher blocks until both calls have been rejected, so the second rejection
 * reaches TokenRefreshInterceptor while recovery is still in progress. The last interceptor plays
 * a server that accepts only the recovered token.
 */
package com.quarotia.rewards.api.interceptors

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.quarotia.rewards.data.auth.SessionRefresher
import com.quarotia.rewards.data.auth.TokenStore
import com.quarotia.rewards.datastore.ProtoManagerImpl
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TokenRefreshInterceptorTest {
    @Test
    fun callsRejectedWhileARecoveryRunsAreReplayedWithItsToken() = runBlocking {
        val tokenStore = TokenStore(ProtoManagerImpl(ApplicationProvider.getApplicationContext()))
        // The session starts with access token old, which the fake server rejects.
        tokenStore.save("old", "refresh", "1", isGuest = true, firebaseUid = null)
        // Counted down once per rejected request. Recovery waits for two of them, up to 5 seconds.
        val bothRejected = CountDownLatch(2)
        val refresher = object : SessionRefresher {
            override suspend fun recoverSession(): Boolean {
                bothRejected.await(5, TimeUnit.SECONDS)
                Thread.sleep(300) // meanwhile the other rejected call reaches the interceptor
                // Only after this save is the recovered token available in the store for replays
                // to carry.
                tokenStore.saveTokens("new", "refresh2", null)
                return true
            }
        }
        // The app's interceptors in the app's order, before a server that accepts only the recovered token.
        val client = OkHttpClient.Builder()
            .addInterceptor(TokenRefreshInterceptor(tokenStore, Provider { refresher }))
            .addInterceptor(AuthInterceptor(tokenStore))
            .addInterceptor { chain ->
                val accepted = chain.request().header("Authorization") == "Bearer new"
                // Every request not carrying the recovered token is answered 401 and counted
                // toward the latch.
                if (!accepted) bothRejected.countDown()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(if (accepted) 200 else 401).message("").body("".toResponseBody()).build()
            }
            .build()
        val wallet = Request.Builder().url("https://api.host.example/api/v1/wallet").build()
        // The two calls run concurrently on the IO dispatcher, and both must end with 200: a 401
        // must not be the final answer for either.
        val codes = List(2) { async(Dispatchers.IO) { client.newCall(wallet).execute().use { it.code } } }.awaitAll()
        assertEquals(listOf(200, 200), codes)
    }
}
