/*
 * Holds the promo code input, a submitting flag and an optional API error code.
 */
package com.quarotia.rewards.ui.tabs.profile

import com.quarotia.rewards.api.ApiErrorCode

data class PromoState(
    val code: String = "",
    val isSubmitting: Boolean = false,
    val error: ApiErrorCode? = null,
)
