package com.quarotia.rewards.api

import android.util.Log
import com.quarotia.rewards.BuildConfig
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

// Holds the API origin, optionally overridden from Remote Config via
// applyOverride(). Debug builds ignore the override.
@Singleton
class ApiHost @Inject constructor() {

    val default: String = "https://api.host.example/"

    @Volatile
    private var override: HttpUrl? = null

    /**
     * Null means the caller should use the default origin.
     */
    internal fun current(): HttpUrl? = override

    fun applyOverride(url: String?) {
        // Debug builds always clear the override, so they stay on the default origin whatever
        // Remote Config sends.
        if (BuildConfig.DEBUG) {
            if (!url.isNullOrBlank()) {
                Log.i(TAG, "Debug build: ignoring Remote Config api_base_url, using $default")
            }
            override = null
            return
        }
        if (url.isNullOrBlank()) {
            override = null
            return
        }
        // Retrofit requires a trailing slash on the base URL.
        val parsed = (url.trimEnd('/') + "/").toHttpUrlOrNull()
        if (parsed == null) {
            Log.w(TAG, "Ignoring unparseable api_base_url: $url")
            // An unparseable value keeps any earlier valid override, while a blank one clears it.
            return
        }
        Log.i(TAG, "API origin overridden to ${parsed.host}")
        override = parsed
    }

    private companion object {
        const val TAG = "ApiHost"
    }
}
