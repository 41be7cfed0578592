/*
 * Immutable snapshot of the partners screen, whose defaults describe an idle, empty screen with no
 * error.
 */
package com.quarotia.rewards.ui.offers

import com.quarotia.rewards.api.ApiErrorCode
import com.quarotia.rewards.data.models.Provider

data class PartnersViewState(
    val providers: List<Provider> = emptyList(),
    val isLoading: Boolean = false,
    val error: ApiErrorCode? = null,
)
