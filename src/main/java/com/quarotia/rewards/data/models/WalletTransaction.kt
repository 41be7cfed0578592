/*
 * Holds one wallet ledger entry decoded from serialized data, reading cash and balance amounts
 * through MoneySerializer.
 */
package com.quarotia.rewards.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so entries with missing keys still decode.
 */
@Serializable
data class WalletTransaction(
    val id: Int = 0,
    val type: String = "",
    @SerialName("type_label") val typeLabel: String = "",
    @Serializable(with = MoneySerializer::class) val cash: Double = 0.0,
    val coins: Int = 0,
    @SerialName("balance_after") @Serializable(with = MoneySerializer::class) val balanceAfter: Double = 0.0,
    val description: String? = null,
    @SerialName("created_at") val createdAt: String? = null,
) {
    /**
     * Has no backing field, so it is recomputed from type on each read and never serialized.
     */
    val ledgerType: LedgerType? get() = LedgerType.fromWire(type)

    // true when either the cash or the coin amount is negative
    val isDebit: Boolean get() = cash < 0 || coins < 0
}
