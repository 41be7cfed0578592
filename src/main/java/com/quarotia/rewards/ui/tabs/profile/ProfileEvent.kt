package com.quarotia.rewards.ui.tabs.profile

import com.quarotia.rewards.api.ApiErrorCode

// events the profile screen reports
sealed interface ProfileEvent {
    // an action failed with the given code
    data class Failed(val code: ApiErrorCode) : ProfileEvent

    // confirms the promo redemption with the award it granted
    data class PromoRedeemed(val amount: Double) : ProfileEvent

    // confirms the quest claim with the award it granted
    data class QuestClaimed(val amount: Double) : ProfileEvent

    // confirms the streak collect with the award it granted
    data class StreakClaimed(val amount: Double) : ProfileEvent
}
