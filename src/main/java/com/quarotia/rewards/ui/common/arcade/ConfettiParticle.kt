/*
 * Holds one confetti particle's fixed values: angle, speed, color, size, spin, delay and drift.
 */
package com.quarotia.rewards.ui.common.arcade

import androidx.compose.ui.graphics.Color

internal data class ConfettiParticle(
    val angle: Float,
    val speed: Float,
    val color: Color,
    val size: Float,
    val spin: Float,
    val delay: Float,
    val drift: Float,
)
