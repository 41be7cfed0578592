/*
 * Draws a one-shot confetti burst on a full-size Canvas, and draws nothing while play is false.
 * Particles are built once for each count and colors pair. A single linear progress value runs
 * from 0 to 1 after the first composition. Each frame turns that value into a delayed local time
 * per particle, which drives its position, rotation and fade.
 */
package com.quarotia.rewards.ui.common.arcade

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.withTransform
import com.quarotia.rewards.ui.theme.arcade.ArcadePlay
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random
import kotlin.ranges.coerceIn

/**
 * Arcade paletiyle çizilen konfeti patlaması.
 */
@Composable
fun ArcadeConfetti(
    modifier: Modifier = Modifier,
    count: Int = 60,
    durationMillis: Int = 2200,
    colors: List<Color> = DefaultConfettiColors,
    originX: Float = 0.5f,
    originY: Float = 0.3f,
    play: Boolean = true,
) {
    // Returning before the remember calls drops their state, so switching play back to true starts
    // a fresh burst.
    if (!play) return
    // An empty colors list with count above zero throws on the modulo below.
    val particles = remember(count, colors) {
        // The fixed seed gives the same layout every time for the same count.
        val rnd = Random(7)
        List(count) { i ->
            // Yukarı patlasın (−π/2 merkez), ±1.2 rad'lık yaya dağılsın.
            val base = -Math.PI / 2.0
            // The angle falls between about −2.77 and −0.37 rad, and because Canvas y grows
            // downward, every particle starts moving upward.
            val angle = (base + (rnd.nextDouble() - 0.5) * 2.4).toFloat()
            ConfettiParticle(
                angle = angle,
                speed = 0.55f + rnd.nextFloat() * 0.75f,
                color = colors[i % colors.size],
                size = 6f + rnd.nextFloat() * 7f,
                spin = 12f * (rnd.nextFloat() - 0.5f),
                delay = rnd.nextFloat() * 0.18f,
                drift = (rnd.nextFloat() - 0.5f) * 0.4f,
            )
        }
    }

    var started by remember { mutableStateOf(false) }
    // Keyed on Unit, this flips the target once, so the tween plays a single time from 0 to 1.
    LaunchedEffect(Unit) { started = true }
    val progress by animateFloatAsState(
        targetValue = if (started) 1f else 0f,
        animationSpec = tween(durationMillis = durationMillis, easing = LinearEasing),
        label = "confetti",
    )

    Canvas(modifier.fillMaxSize()) {
        val origin = Offset(size.width * originX, size.height * originY)
        val maxTravel = size.height * 0.9f

        // With delay 0.1 and progress 0.55, local is 0.45 / 0.9 = 0.5.
        particles.forEach { p ->
            val local = ((progress - p.delay) / (1f - p.delay)).coerceIn(0f, 1f)
            if (local <= 0f) return@forEach
            // Yerçekimiyle düşer; son %35'te solar.
            val burst = local
            val travel = maxTravel * p.speed * burst
            // Falling grows with the square of local: at 0.5 it is 0.2875 of maxTravel, and at 1
            // it is 1.15.
            val fall = maxTravel * 1.15f * local * local
            val x = origin.x + cos(p.angle) * travel + p.drift * travel
            val y = origin.y + sin(p.angle) * travel + fall
            // At local 0.825 alpha is 0.5, and it reaches 0 at 1.
            val alpha = if (local < 0.65f) 1f else 1f - ((local - 0.65f) / 0.35f)

            withTransform({
                translate(left = x, top = y)
                // Spin acts as total radians over the run, and the pivot is zero because translate
                // already moved the origin to the particle.
                rotate(degrees = Math.toDegrees((p.spin * local).toDouble()).toFloat(), pivot = Offset.Zero)
            }) {
                // The rectangle is centred on the particle, with a height of 0.55 times its width.
                drawRoundRect(
                    color = p.color.copy(alpha = alpha.coerceIn(0f, 1f)),
                    topLeft = Offset(-p.size / 2f, -p.size * 0.55f / 2f),
                    size = Size(p.size, p.size * 0.55f),
                    cornerRadius = CornerRadius(1.5f, 1.5f),
                )
            }
        }
    }
}

private val DefaultConfettiColors = listOf(
    ArcadePlay.gold,
    ArcadePlay.violet,
    ArcadePlay.correct,
    ArcadePlay.sky,
    ArcadePlay.streak,
)
