/*
 * Holds level and XP progress decoded from snake_case JSON keys, with the next cash reward read
 * through MoneySerializer.
 */
package com.quarotia.rewards.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LevelProgress(
    val level:      Int = 1,
    @SerialName("next_level") val nextLevel:  Int? = null,
    val xp:         Int = 0,
    @SerialName("current_floor") val currentFloor: Int = 0,
    @SerialName("next_at") val nextAt:      Int? = null,
    val percent:    Int = 0,
    @SerialName("next_reward_cash") @Serializable(with = MoneySerializer::class) val nextRewardCash: Double = 0.0,
) {
    /**
     * A missing or null next_at, which is also the default, counts as the max level.
     */
    val isMaxLevel: Boolean get() = nextAt == null
}
