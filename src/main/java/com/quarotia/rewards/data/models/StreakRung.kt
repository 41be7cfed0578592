package com.quarotia.rewards.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One rung on the streak reward ladder. */
@Serializable
data class StreakRung(
    val day: Int = 0,
    @SerialName("reward_cash") @Serializable(with = MoneySerializer::class) val rewardCash: Double = 0.0,
    @SerialName("reward_coins") val rewardCoins: Int = 0,
    @SerialName("is_milestone") val isMilestone: Boolean = false,
)
