package com.quarotia.rewards.ui.theme.arcade

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

/**
 * Motion tokens — shared easings and durations (ms), so the whole app moves as one.
 * Enter eases OUT, exit eases IN.
 */
object ArcadeMotion {
  /** Micro-interactions: press, tap ripple, CTA. */
  const val FAST: Int = 160
  /** Standard enter/exit between app states. */
  const val BASE: Int = 260
  /** Emphasised callouts: result reveal, level-up. */
  const val SLOW: Int = 420
  /** Count-up number animations. */
  const val COUNT: Int = 900
  /** Per-item stagger step for lists/grids. */
  const val STAGGER: Long = 55L
  /** Dwell time of the correct/wrong flash after an answer. */
  const val FEEDBACK_DWELL: Long = 1400L

  /**
   * Enter decelerates into place, so elements arrive softly.
   */
  val enter: Easing = CubicBezierEasing(0.215f, 0.61f, 0.355f, 1.0f) // ease-out-cubic
  /**
   * Exit accelerates away, so leaving elements clear quickly.
   */
  val exit: Easing = CubicBezierEasing(0.55f, 0.055f, 0.675f, 0.19f) // ease-in-cubic
  /**
   * Neutral curve for moves that neither enter nor exit.
   */
  val emphasis: Easing = FastOutSlowInEasing // default/standard motion
  /** Cubic-bezier overshoot (y2 > 1, ease-out-back). */
  val pop: Easing = CubicBezierEasing(0.34f, 1.56f, 0.64f, 1.0f)
}

/**
 * Motion helpers for the Arcade theme, built on the Compose animate APIs.
 */

/** Pop entrance staggered by [index]: scale fromScale→1 + alpha 0→1 + a small upward settle. */
@Composable
fun Modifier.arcadePopIn(
    index: Int = 0,
    fromScale: Float = 0.92f,
    fromOffset: Dp = 12.dp,
    durationMillis: Int = ArcadeMotion.BASE,
): Modifier {
    var started by remember { mutableStateOf(false) }
    LaunchedEffect(index) {
        // Each later index waits 55 ms more before starting, so index 4 begins after 220 ms. A
        // negative index gives a negative delay, which starts at once.
        delay(index * ArcadeMotion.STAGGER)
        started = true
    }
    val progress by animateFloatAsState(
        targetValue = if (started) 1f else 0f,
        animationSpec = tween(durationMillis, easing = ArcadeMotion.pop),
        label = "arcadePopIn",
    )
    // The fade is linear while the pop easing shapes scale and offset, so the two finish together
    // but follow different curves.
    val fade by animateFloatAsState(
        targetValue = if (started) 1f else 0f,
        animationSpec = tween(durationMillis, easing = LinearEasing),
        label = "arcadePopInFade",
    )
    // Converted once per composition, so the offset follows the current density.
    val offsetPx = with(LocalDensity.current) { fromOffset.toPx() }
    // Alpha comes first and scale second, and the offset is applied last, after the scale.
    return this
        .alpha(fade)
        .scale(fromScale + (1f - fromScale) * progress)
        .then(Modifier.offsetYPx((1f - progress) * offsetPx))
}

/** Infinite soft pulse between [minScale] and [maxScale]. */
@Composable
fun Modifier.arcadePulse(
    minScale: Float = 1f,
    maxScale: Float = 1.06f,
    durationMillis: Int = 900,
): Modifier {
    val transition = rememberInfiniteTransition("arcadePulse")
    // Reverse mode makes one full pulse there and back take twice durationMillis, which is 1800 ms
    // by default.
    val scale by transition.animateFloat(
        initialValue = minScale,
        targetValue = maxScale,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "arcadePulseScale",
    )
    return this.scale(scale)
}

/** Press feedback: scales the content slightly + dims alpha while pressed. */
@Composable
fun Modifier.arcadePressable(
    interactionSource: MutableInteractionSource,
    pressedScale: Float = 0.97f,
    dimAlpha: Float = 0.9f,
): Modifier {
    val pressed by interactionSource.collectIsPressedAsState()
    val scale by animateFloatAsState(
        targetValue = if (pressed) pressedScale else 1f,
        animationSpec = tween(ArcadeMotion.FAST, easing = ArcadeMotion.enter),
        label = "arcadePressScale",
    )
    val alpha by animateFloatAsState(
        targetValue = if (pressed) dimAlpha else 1f,
        animationSpec = tween(ArcadeMotion.FAST, easing = ArcadeMotion.enter),
        label = "arcadePressAlpha",
    )
    // Both values animate back to 1 on release, so a quick tap still shows the full dip.
    return this.scale(scale).alpha(alpha)
}

/**
 * Smoothly counts a number up to [target] (presentation-only). Returns the
 * current animated display value; re-animates whenever [target] changes.
 */
@Composable
fun arcadeCountUp(target: Int, durationMillis: Int = ArcadeMotion.COUNT): Int {
    var animationTarget by remember { mutableFloatStateOf(0f) }
    // The first composition runs at 0, and setting the target here makes the first value count up
    // from 0. Later changes animate from the value on screen, not from 0.
    LaunchedEffect(target) { animationTarget = target.toFloat() }
    val value by animateFloatAsState(
        targetValue = animationTarget,
        animationSpec = tween(durationMillis, easing = ArcadeMotion.emphasis),
        label = "arcadeCountUp",
    )
    // Truncates toward zero, so the display reaches the target only on the last frame and may show
    // one less until then.
    return value.toInt()
}

private fun Modifier.offsetYPx(y: Float): Modifier =
    layout { measurable, constraints ->
        val placeable = measurable.measure(constraints)
        layout(placeable.width, placeable.height) {
            // Moves only the placement, so the pop-in shift never changes the measured size or
            // pushes neighbouring layout.
            placeable.placeRelative(0, y.toInt())
        }
    }
