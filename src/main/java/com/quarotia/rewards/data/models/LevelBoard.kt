/*
 * Level screen data: the user's current progress and the level rungs, an empty list when absent.
 */
package com.quarotia.rewards.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LevelBoard(
    val progress: LevelProgress = LevelProgress(),
    val rungs: List<LevelRung> = emptyList(),
)
