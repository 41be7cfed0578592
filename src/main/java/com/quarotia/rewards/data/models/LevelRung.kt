/*
 * Holds one level's XP threshold and rewards as a serializable record, with snake_case JSON keys
 * and defaults for absent fields.
 */
package com.quarotia.rewards.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The cash reward is encoded through MoneySerializer instead of the default Double encoding.
 */
@Serializable
data class LevelRung(
    val level: Int = 0,
    val name: String = "",
    @SerialName("required_xp") val requiredXp: Int = 0,
    @Serializable(with = MoneySerializer::class) @SerialName("reward_cash") val rewardCash: Double = 0.0,
    @SerialName("reward_coins") val rewardCoins: Int = 0,
    val icon: String? = null,
)
