package com.quarotia.rewards.data.repositories

import com.quarotia.rewards.api.ApiService
import com.quarotia.rewards.api.Resource
import com.quarotia.rewards.api.apiCall
import com.quarotia.rewards.data.models.HomeFeed
import com.quarotia.rewards.data.models.HomeScreen
import com.quarotia.rewards.datastore.ProtoManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * In-memory cache for home feeds, keyed by screen and user.
 *
 * Thread-safety: every read/write of the cache is serialized through [mutex]. The network
 * call runs outside the lock.
 */
@Singleton
class HomeRepository @Inject constructor(
    private val apiService: ApiService,
    private val protoManager: ProtoManager,
) {

    private data class Cached(val feed: HomeFeed, val atMillis: Long)
    private data class Key(val screen: HomeScreen, val userId: String)

    private val mutex = Mutex()
    private val cache = mutableMapOf<Key, Cached>()

    /**
     * Fetches the feed for [screen]. Returns a cached value when [forceRefresh] is false
     * and the entry is younger than [TTL_MILLIS].
     */
    suspend fun feed(screen: HomeScreen, forceRefresh: Boolean = false): Resource<HomeFeed> {
        val userId = protoManager.getUserId().first()
        /**
         * The key includes the user id, so a feed cached for one user is never served to another
         * after the account changes.
         */
        val key = Key(screen, userId)

        if (!forceRefresh) {
            val hit = mutex.withLock { cache[key] }
            // An entry exactly TTL_MILLIS old counts as stale; one stored 119,999 ms ago is still
            // served.
            if (hit != null && System.currentTimeMillis() - hit.atMillis < TTL_MILLIS) {
                return Resource.Success(hit.feed)
            }
        }

        /**
         * No lock is held here, so two concurrent misses both hit the network and the later result
         * overwrites the earlier one.
         */
        val fresh = apiCall { apiService.getHome(screen.wire) }
        if (fresh is Resource.Success) {
            // Failures and successes with null data leave any older cached entry in place.
            fresh.data?.let { data ->
                mutex.withLock {
                    // The timestamp is taken after the response arrives, so the TTL counts from
                    // completion rather than from the request.
                    cache[key] = Cached(data, System.currentTimeMillis())
                }
            }
        }
        return fresh
    }

    /** Invalidates every cached feed. */
    suspend fun invalidate() {
        mutex.withLock { cache.clear() }
    }

    private companion object {
        /** 120 s. */
        const val TTL_MILLIS: Long = 120_000L
    }
}
