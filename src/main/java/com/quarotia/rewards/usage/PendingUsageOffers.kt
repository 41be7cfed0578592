/*
 * Keeps clicked offers awaiting usage checks in one string-set preference, one JSON
 * PendingUsageOffer per string. track adds or replaces an entry by offerId, all reads the current
 * snapshot, and forget drops an entry.
 */
package com.quarotia.rewards.usage

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.quarotia.rewards.offerwall.UsageOfferTracker
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/** Persists usage-only offers as JSON strings in a preferences DataStore. */
@Singleton
class PendingUsageOffers @Inject constructor(
    @param:ApplicationContext private val context: Context,
) : UsageOfferTracker {
    private val Context.store by preferencesDataStore(name = "usage_offers")
    private val key = stringSetPreferencesKey("pending")
    private val json = Json { ignoreUnknownKeys = true }

    override suspend fun track(offerId: Int, packageName: String, clickedAtMillis: Long) {
        val value = PendingUsageOffer(offerId, packageName, clickedAtMillis)
        // edit applies the read-filter-add as one transaction, so offer 7 stored with clickedAt
        // 100, tracked again at 200, leaves only the entry with 200.
        context.store.edit { preferences ->
            preferences[key] = preferences[key].orEmpty()
                .filterNot { encoded -> encoded.containsOfferId(offerId) }
                .plus(json.encodeToString(value))
                .toSet()
        }
    }

    /**
     * A missing key gives an empty list, and strings that fail to decode are skipped here but stay
     * stored.
     */
    suspend fun all(): List<PendingUsageOffer> = context.store.data.first()[key].orEmpty().mapNotNull { encoded ->
        runCatching { json.decodeFromString<PendingUsageOffer>(encoded) }.getOrNull()
    }

    suspend fun forget(offerId: Int) {
        context.store.edit { preferences ->
            preferences[key] = preferences[key].orEmpty().filterNot { encoded -> encoded.containsOfferId(offerId) }.toSet()
        }
    }

    /**
     * Undecodable strings yield false, so neither track nor forget ever removes them.
     */
    private fun String.containsOfferId(offerId: Int): Boolean =
        runCatching { json.decodeFromString<PendingUsageOffer>(this).offerId == offerId }.getOrDefault(false)
}
