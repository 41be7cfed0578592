/*
 * Exposes the rewards engagement requests (quests, streaks, levels and promo codes) as suspend
 * functions, each forwarding one ApiService call through apiCall so callers get a Resource rather
 * than a raw response.
 */
package com.quarotia.rewards.data.repositories

import com.quarotia.rewards.api.ApiService
import com.quarotia.rewards.api.Resource
import com.quarotia.rewards.api.apiCall
import com.quarotia.rewards.data.models.LevelBoard
import com.quarotia.rewards.data.models.PromoRedeemResult
import com.quarotia.rewards.data.models.Quest
import com.quarotia.rewards.data.models.QuestClaimResult
import com.quarotia.rewards.data.models.RedeemPromoRequest
import com.quarotia.rewards.data.models.StreakBoard
import com.quarotia.rewards.data.models.StreakClaimResult
import javax.inject.Inject

/**
 * The class itself stores nothing beyond the injected ApiService.
 */
class EngagementRepository @Inject constructor(
    private val apiService: ApiService,
) {
    suspend fun quests(): Resource<List<Quest>> = apiCall { apiService.getQuests() }

    suspend fun claimQuest(userQuestId: Int): Resource<QuestClaimResult> =
        apiCall { apiService.claimQuest(userQuestId) }

    suspend fun streak(): Resource<StreakBoard> = apiCall { apiService.getStreak() }

    suspend fun claimStreak(): Resource<StreakClaimResult> = apiCall { apiService.claimStreak() }

    suspend fun levels(): Resource<LevelBoard> = apiCall { apiService.getLevels() }

    /**
     * Surrounding whitespace is trimmed before the code is wrapped in RedeemPromoRequest, so "
     * ABC12 " is sent as "ABC12".
     */
    suspend fun redeemPromoCode(code: String): Resource<PromoRedeemResult> =
        apiCall { apiService.redeemPromoCode(RedeemPromoRequest(code.trim())) }
}
