/*
 * Fills the whole canvas with alternating wedges that radiate from a point given as fractions of
 * the width and height. An infinite linear animation can rotate them, and nothing is drawn when
 * rays is zero or negative.
 */
package com.quarotia.rewards.ui.common.arcade

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import com.quarotia.rewards.ui.theme.arcade.ArcadePlay
import com.quarotia.rewards.ui.theme.arcade.ArcadeTheme
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin

/**
 * Slow-spinning sunburst background: every other of [rays] sectors around the origin is filled.
 */
@Composable
fun ArcadeSunburst(
    modifier: Modifier = Modifier,
    color: Color = ArcadePlay.violet,
    rays: Int = 16,
    originX: Float = 0.5f,
    originY: Float = 0.325f,
    spin: Boolean = true,
    periodMillis: Int = 40_000,
) {
    val colors = ArcadeTheme.colors
    val isDark = colors.isDark
    val transition = rememberInfiniteTransition(label = "sunburst")
    // The angle rises from 0 to 2π radians over each periodMillis and then restarts. 2π and 0 give
    // the same drawing, so the restart is not visible.
    val angle by transition.animateFloat(
        initialValue = 0f,
        targetValue = (PI * 2.0).toFloat(),
        animationSpec = infiniteRepeatable(
            animation = tween(periodMillis, easing = LinearEasing),
            repeatMode = RepeatMode.Restart,
        ),
        label = "sunburstAngle",
    )
    // The transition keeps running when spin is false, but its angle is not used.
    val rotation = if (spin) angle else 0f
    // Dark themes use a lower ray alpha (0.10) than light themes (0.14).
    val rayColor = color.copy(alpha = if (isDark) 0.10f else 0.14f)
    Canvas(
        modifier = modifier.fillMaxSize(),
        onDraw = {
            if (rays <= 0) return@Canvas
            val center = Offset(size.width * originX, size.height * originY)
            val length = max(size.width, size.height) * 1.6f
            val sector = (PI * 2.0 / rays.toDouble()).toFloat()
            for (index in 0 until rays step 2) {
                // Each sector spans 2π/rays radians, and even indices are filled. With 16 rays,
                // indices 0, 2, …, 14 fill eight wedges of π/8 each. With an odd count, the last
                // filled sector touches sector 0.
                val start = rotation + index * sector
                val path = Path().apply {
                    moveTo(center.x, center.y)
                    // The two edge points sit at 1.6 times the larger canvas side from the center.
                    // With the default origin, the ray ends therefore lie beyond every corner.
                    listOf(start, start + sector).forEach { point ->
                        lineTo(
                            center.x + cos(point) * length,
                            center.y + sin(point) * length,
                        )
                    }
                    close()
                }
                drawPath(path, rayColor)
            }
        },
    )
}
