/*
 * Holds streak progress and its cash and coin rewards, decoded by kotlinx.serialization from
 * snake_case JSON keys. Every field has a default, so a missing key decodes to zero or false.
 * rewardCash is read through MoneySerializer instead of the plain Double decoder.
 */
package com.quarotia.rewards.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Streak(
    @SerialName("day_number") val dayNumber: Int = 0,
    @SerialName("claimed_today") val claimedToday: Boolean = false,
    @SerialName("current_streak") val currentStreak: Int = 0,
    @SerialName("longest_streak") val longestStreak: Int = 0,
    @Serializable(with = MoneySerializer::class) @SerialName("reward_cash") val rewardCash: Double = 0.0,
    @SerialName("reward_coins") val rewardCoins: Int = 0,
    @SerialName("is_milestone") val isMilestone: Boolean = false,
)
