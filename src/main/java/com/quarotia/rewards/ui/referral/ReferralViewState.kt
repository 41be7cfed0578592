/*
 * Immutable snapshot of the referral screen, replaced either whole or through `copy`.
 */
package com.quarotia.rewards.ui.referral

import com.quarotia.rewards.api.ApiErrorCode
import com.quarotia.rewards.data.models.ReferralSummary

data class ReferralViewState(
    val summary: ReferralSummary? = null,
    val isLoading: Boolean = false,
    val error: ApiErrorCode? = null,
    val showFriends: Boolean = false
)
