/*
 * Result of a promo redemption: the updated wallet when sent, plus the cash and coin rewards, zero
 * when absent.
 */
package com.quarotia.rewards.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PromoRedeemResult(
    val wallet: Wallet? = null,
    @SerialName("reward_cash") @Serializable(with = MoneySerializer::class) val rewardCash: Double = 0.0,
    @SerialName("reward_coins") val rewardCoins: Int = 0,
)
