package com.quarotia.rewards.data.repositories

import com.quarotia.rewards.api.ApiService
import com.quarotia.rewards.api.PagedSource
import com.quarotia.rewards.api.Resource
import com.quarotia.rewards.api.apiCall
import com.quarotia.rewards.api.apiFlow
import com.quarotia.rewards.data.models.LedgerType
import com.quarotia.rewards.data.models.Wallet
import com.quarotia.rewards.data.models.WalletTransaction
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Wallet balances + transactions.
 */
class WalletRepository @Inject constructor(
    private val apiService: ApiService,
) {
    /**
     * Streaming form of walletOnce. Both read the same getWallet endpoint and differ only in
     * wrapping: apiFlow for collectors, apiCall for one suspended result.
     */
    fun wallet(): Flow<Resource<Wallet>> = apiFlow { apiService.getWallet() }

    /** One-shot balance read (suspend) — for callers that need a value, not a stream. */
    suspend fun walletOnce(): Resource<Wallet> = apiCall { apiService.getWallet() }

    /** Paged transaction feed, 25 per page. A null `type` sends no type filter. */
    fun transactions(type: LedgerType? = null): PagedSource<WalletTransaction> = PagedSource(
        25,
        { it.id },
        { page, perPage -> apiCall { apiService.getTransactions(type?.wire, page, perPage) } },
    )
}
