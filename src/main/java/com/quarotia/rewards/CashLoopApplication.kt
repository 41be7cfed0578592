/*
 * Starts the app process. It stores itself as the shared instance and blocks until the saved
 * locale is read and the token store is loaded with it. It sets up Facebook only for a usable app
 * id, then fetches Remote Config off the main thread. It also supplies an image loader that
 * ignores cache headers.
 */
package com.quarotia.rewards

import android.text.TextUtils
import coil.ImageLoader
import coil.ImageLoaderFactory
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.quarotia.rewards.data.auth.TokenStore
import com.quarotia.rewards.data.config.RemoteConfigService
import com.quarotia.rewards.data.models.AppConfig
import com.quarotia.rewards.datastore.ProtoManager
import dagger.hilt.android.HiltAndroidApp
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

@HiltAndroidApp
class CashLoopApplication : Hilt_CashLoopApplication(), ImageLoaderFactory {

    @Inject lateinit var remoteConfig: RemoteConfigService
    @Inject lateinit var tokenStore: TokenStore
    @Inject lateinit var protoManager: ProtoManager

    lateinit var appConfig: AppConfig

    /**
     * Lets callers check before reading appConfig, since reading an unset lateinit property
     * throws.
     */
    val isAppConfigInitialized: Boolean get() = ::appConfig.isInitialized

    override fun onCreate() {
        super.onCreate()

        instance = this

        // Restore the persisted token and locale synchronously before continuing startup.
        runBlocking {
            var locale = protoManager.getLocale().first()
            // An empty stored locale falls back to the device language, such as "en" on an English
            // device.
            if (TextUtils.isEmpty(locale)) locale = Locale.getDefault().language
            savedLanguageCode = locale
            // runBlocking makes loading and setting the locale finish before Facebook and Remote
            // Config setup starts.
            tokenStore.load()
            tokenStore.setLocale(locale)
        }

        initialiseFacebook()

        // Fetch Remote Config on a background thread.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            remoteConfig.initialize()
        }
    }

    /**
     * Initialize the Facebook SDK only when a real (numeric, non-zero) app id is configured.
     */
    private fun initialiseFacebook() {
        val appId = getString(R.string.facebook_app_id)
        // Rejects blank ids, non-numeric ids such as "abc" and all-zero ids such as "000", while
        // "123" passes all three checks.
        if (appId.isBlank() || appId.toLongOrNull() == null || appId.all { it == '0' }) {
            android.util.Log.i(TAG, "Facebook app id not configured - skipping Facebook login setup")
            return
        }
        try {
            FacebookSdk.fullyInitialize()
            AppEventsLogger.activateApp(this)
        } catch (t: Throwable) {
            android.util.Log.w(TAG, "Facebook SDK init failed - Facebook login unavailable", t)
        }
    }
    
    /**
     * Image loader that caches images regardless of the server's cache headers.
     */
    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .respectCacheHeaders(false) // Ignore Cache-Control headers when caching
            .build()
    }

    val isDebuggable: Boolean
        get() = BuildConfig.DEBUG

    companion object {
        private const val TAG = "CashLoopApplication"
        lateinit var instance: CashLoopApplication
            private set

        /**
         * Empty until onCreate stores the stored or device language code.
         */
        var savedLanguageCode: String = ""
    }
}
