package com.quarotia.rewards.data.repositories

import android.util.Log
import com.quarotia.rewards.api.ApiService
import com.quarotia.rewards.api.Resource
import com.quarotia.rewards.api.apiCall
import com.quarotia.rewards.api.apiFlow
import com.quarotia.rewards.data.models.ConfigResponse
import com.quarotia.rewards.data.models.ContentPage
import com.quarotia.rewards.data.models.Country
import com.quarotia.rewards.data.models.Language
import com.quarotia.rewards.datastore.ProtoManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the `/config` payload in memory and keeps a persisted copy of it for the
 * next launch. Also serves locales, countries and content pages from the API.
 */
@Singleton
class ConfigRepository @Inject constructor(
    private val apiService: ApiService,
    private val protoManager: ProtoManager,
) {
    /**
     * Volatile so a config set on one coroutine thread is seen by readers on others.
     */
    @Volatile
    var cached: ConfigResponse? = null
        private set

    /**
     * True when the held config was restored from disk rather than fetched from the
     * API. Cleared by [load].
     */
    @Volatile
    var isStale: Boolean = false
        private set

    /**
     * Memory and disk are updated only on a success with data; failures leave both untouched and
     * are returned as is.
     */
    suspend fun load(): Resource<ConfigResponse> = apiCall {
        apiService.getConfig()
    }.also { result ->
        if (result is Resource.Success<ConfigResponse> && result.data != null) {
            // The stale flag is cleared in the same step that stores the fresh config, so a held
            // fresh config is never reported as stale.
            cached = result.data.also { isStale = false }
            // Persist for next launch; a failure here does not affect the returned result.
            runCatching {
                protoManager.setCachedConfigJson(json.encodeToString(result.data))
            }.onFailure { Log.w(TAG, "Could not persist config", it) }
        }
    }

    /**
     * Returns the held config, or else the persisted copy if one decodes, which is
     * then held and marked stale.
     *
     * Returns `null` when there is nothing to serve.
     */
    suspend fun restoreCached(): ConfigResponse? {
        // A config already in memory wins over the persisted copy, so a fresh load is never
        // overwritten by an older one.
        cached?.let { return it }

        // A failed read of the persisted value is treated like no value at all.
        val raw = runCatching { protoManager.getCachedConfigJson().first() }.getOrNull()
        if (raw.isNullOrBlank()) return null

        // An unreadable persisted copy is discarded rather than surfaced.
        return runCatching { json.decodeFromString<ConfigResponse>(raw) }
            .onFailure { Log.w(TAG, "Discarding unreadable cached config", it) }
            .getOrNull()
            ?.also {
                cached = it
                // Only a copy restored from disk is marked stale; load clears this on its next
                // success.
                isStale = true
            }
    }

    fun locales(): Flow<Resource<List<Language>>> = apiFlow { apiService.getLocales() }

    fun countries(): Flow<Resource<List<Country>>> = apiFlow { apiService.getCountries() }

    fun page(slug: String): Flow<Resource<ContentPage>> = apiFlow { apiService.getPage(slug) }

    private companion object {
        const val TAG = "ConfigRepository"
        val json = Json { ignoreUnknownKeys = true }
    }
}
