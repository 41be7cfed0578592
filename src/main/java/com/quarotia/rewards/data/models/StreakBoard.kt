/*
 * Streak screen data: the current streak and its rungs, an empty list when absent.
 */
package com.quarotia.rewards.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StreakBoard(
    val streak: Streak = Streak(),
    val rungs: List<StreakRung> = emptyList(),
)
