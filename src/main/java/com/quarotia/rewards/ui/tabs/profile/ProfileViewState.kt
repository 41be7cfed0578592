/*
 * Immutable snapshot of the profile tab; its defaults allow an empty state before loading, and the
 * quest getters recompute from the quest list on each read.
 */
package com.quarotia.rewards.ui.tabs.profile

import com.quarotia.rewards.data.models.LevelProgress
import com.quarotia.rewards.data.models.MobileUser
import com.quarotia.rewards.data.models.Quest
import com.quarotia.rewards.data.models.ReferralSummary
import com.quarotia.rewards.data.models.Streak
import com.quarotia.rewards.data.models.Wallet

data class ProfileViewState(
    val user: MobileUser? = null,
    val wallet: Wallet = Wallet(),
    val level: LevelProgress = LevelProgress(),
    val streak: Streak = Streak(),
    val quests: List<Quest> = emptyList(),
    val referral: ReferralSummary? = null,
    val isLoading: Boolean = false,
    val isClaimingStreak: Boolean = false,
    val promo: PromoState? = null,
) {
    // Claimable first (stable among ties), top 3.
    val previewQuests: List<Quest>
        get() = quests.sortedByDescending { it.isClaimable }.take(3)

    /**
     * Counts claimable quests across the whole list, so it can exceed the three that previewQuests
     * shows.
     */
    val claimableQuests: Int
        get() = quests.count { it.isClaimable }
}
