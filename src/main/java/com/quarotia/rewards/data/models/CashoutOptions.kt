/*
 * Cashout choices in groups, the minimum withdrawal and the wallet; the minimum accepts a number
 * or a decimal string.
 */
package com.quarotia.rewards.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CashoutOptions(
    val groups: List<CashoutGroup> = emptyList(),
    @SerialName("minimum_withdrawal") @Serializable(with = MoneySerializer::class) val minimumWithdrawal: Double = 0.0,
    val wallet: Wallet = Wallet(),
)
