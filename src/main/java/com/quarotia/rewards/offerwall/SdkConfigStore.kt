package com.quarotia.rewards.offerwall

import android.util.Log
import com.quarotia.rewards.api.ApiService
import com.quarotia.rewards.api.Resource
import com.quarotia.rewards.api.apiCall
import com.quarotia.rewards.data.models.SdkConfig
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Fetches and caches the per-offerwall-provider SDK configuration served by
 * the backend.
 */
@Singleton
class SdkConfigStore @Inject constructor(
    private val apiService: ApiService,
) {
    private val cache = mutableMapOf<String, SdkConfig>()
    /**
     * One lock covers both the read and the fetch, so concurrent gets for any slug run one at a
     * time and never fetch the same slug twice.
     */
    private val mutex = Mutex()

    /**
     * The SDK config for [slug], or null when it is unavailable.
     */
    suspend fun get(slug: String): SdkConfig? = mutex.withLock {
        // A cached config returns without a network call; only a Success with non-null data is
        // cached, so errors are retried on the next get.
        cache[slug]?.let { return@withLock it }
        when (val result = apiCall { apiService.getSdkConfig(slug) }) {
            is Resource.Success -> result.data?.also { cache[slug] = it }
            is Resource.Error -> {
                Log.w(TAG, "No SDK config for '$slug': ${result.code}")
                null
            }
            is Resource.Loading -> null
        }
    }

    /** Drops the cache. */
    suspend fun clear() = mutex.withLock { cache.clear() }

    private companion object {
        const val TAG = "SdkConfigStore"
    }
}
