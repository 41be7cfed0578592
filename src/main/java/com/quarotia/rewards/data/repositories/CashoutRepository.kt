/*
 * Wraps the cashout endpoints of the injected ApiService so that each call returns a Resource
 * built by apiCall rather than a raw response. Single requests are suspend functions, while the
 * request history is exposed as a PagedSource that fetches pages on demand. The repository keeps
 * no state beyond the service.
 */
package com.quarotia.rewards.data.repositories

import com.quarotia.rewards.api.ApiService
import com.quarotia.rewards.api.PagedSource
import com.quarotia.rewards.api.Resource
import com.quarotia.rewards.api.apiCall
import com.quarotia.rewards.data.models.CashoutOptions
import com.quarotia.rewards.data.models.CashoutRequest
import com.quarotia.rewards.data.models.CreateCashoutRequest

import javax.inject.Inject

import kotlinx.serialization.json.JsonElement

/**
 * Cashout API calls: available options, creating, listing and cancelling requests.
 */
class CashoutRepository @Inject constructor(
    private val apiService: ApiService
) {
    suspend fun options(): Resource<CashoutOptions> = apiCall { apiService.getCashoutOptions() }

    /** Creates a cashout request. [payoutMeta] is optional. */
    suspend fun request(
        cashoutId: Int,
        amount: Double,
        payoutTarget: String,
        payoutMeta: Map<String, JsonElement>? = null
    ): Resource<CashoutRequest> = apiCall {
        // Arguments pass positionally, so their order must match CreateCashoutRequest's
        // constructor; payoutMeta stays null when omitted.
        apiService.createCashoutRequest(
            CreateCashoutRequest(cashoutId, amount, payoutTarget, payoutMeta)
        )
    }

    /**
     * Not suspending: each call builds a new PagedSource whose items are keyed by id, and each
     * page fetch goes through apiCall.
     */
    fun requests(): PagedSource<CashoutRequest> =
        PagedSource(
            key = { it.id },
            fetch = { page, perPage -> apiCall { apiService.getCashoutRequests(page, perPage) } }
        )

    /** Cancels a cashout request. */
    suspend fun cancel(id: Int): Resource<CashoutRequest> =
        apiCall { apiService.cancelCashoutRequest(id) }
}
