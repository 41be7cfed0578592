package com.quarotia.rewards.ui.offers

import com.quarotia.rewards.api.ApiErrorCode
import com.quarotia.rewards.data.models.OfferDetail
import com.quarotia.rewards.data.models.OfferTroubleshoot

/**
 * UI state for offer detail screen.
 */
data class OfferDetailViewState(
    val offer: OfferDetail? = null,
    val isLoading: Boolean = false,
    val error: ApiErrorCode? = null,
    val isOpening: Boolean = false,
    val isTroubleshootLoading: Boolean = false,
    val troubleshoot: OfferTroubleshoot? = null,
    val isTroubleshootVisible: Boolean = false,
)
