/*
 * Claim response with the updated streak and wallet and the granted cash and coins; each falls
 * back to its default or to zero when the key is missing.
 */
package com.quarotia.rewards.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StreakClaimResult(
    val streak: Streak = Streak(),
    val wallet: Wallet = Wallet(),
    @SerialName("reward_cash") @Serializable(with = MoneySerializer::class) val rewardCash: Double = 0.0,
    @SerialName("reward_coins") val rewardCoins: Int = 0,
)
