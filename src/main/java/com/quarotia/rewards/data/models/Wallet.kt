/*
 * The user's balances. Available, pending and the lifetime totals go through MoneySerializer, so
 * each accepts a number or a decimal string, while coins are a whole count. Every field defaults
 * to zero.
 */
package com.quarotia.rewards.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Wallet(
    @Serializable(with = MoneySerializer::class) val available: Double = 0.0,
    @Serializable(with = MoneySerializer::class) val pending: Double = 0.0,
    @SerialName("coin_balance") val coinBalance: Int = 0,
    @SerialName("lifetime_earned") @Serializable(with = MoneySerializer::class) val lifetimeEarned: Double = 0.0,
    @SerialName("lifetime_withdrawn") @Serializable(with = MoneySerializer::class) val lifetimeWithdrawn: Double = 0.0,
)
