/*
 * Wraps Firebase Remote Config to supply the API base URL. initialize() applies fetch settings and
 * empty defaults, then fetches and activates. Only a full success sets isInitialized, and string()
 * returns "" for every key until then.
 */
package com.quarotia.rewards.data.config

import android.util.Log
import com.quarotia.rewards.BuildConfig
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.tasks.await

@Singleton
class RemoteConfigService @Inject constructor() {

    private val remoteConfig = Firebase.remoteConfig

    @Volatile
    var isInitialized: Boolean = false
        private set

    suspend fun initialize() {
        // Skips the work only after an earlier success, so a call that follows a failure tries
        // again.
        if (isInitialized) return
        try {
            remoteConfig.setConfigSettingsAsync(
                remoteConfigSettings {
                    fetchTimeoutInSeconds = FETCH_TIMEOUT_SECONDS
                    // Debug builds fetch on every call, while release builds reuse cached values
                    // for up to 3600 seconds.
                    minimumFetchIntervalInSeconds =
                        if (BuildConfig.DEBUG) 0L else MINIMUM_FETCH_INTERVAL_SECONDS
                }
            ).await()
            remoteConfig.setDefaultsAsync(EMPTY_DEFAULTS).await()

            remoteConfig.fetchAndActivate().await()
            isInitialized = true
            Log.i(TAG, "Remote Config activated")
        } catch (exception: Exception) {
            // The flag stays false, so apiBaseUrl returns an empty string.
            Log.w(TAG, "Remote Config unavailable, using empty defaults: ${exception.message}")
        }
    }

    val apiBaseUrl: String
        get() = string(KEY_API_BASE_URL)

    private fun string(key: String): String {
        if (!isInitialized) return ""
        // Trims whitespace around the value that was fetched.
        return remoteConfig.getString(key).trim()
    }

    private companion object {
        const val TAG = "RemoteConfig"
        const val FETCH_TIMEOUT_SECONDS = 10L
        const val MINIMUM_FETCH_INTERVAL_SECONDS = 3600L
        const val KEY_API_BASE_URL = "api_base_url"

        val EMPTY_DEFAULTS = mapOf<String, Any>(
            KEY_API_BASE_URL to "",
        )
    }
}
