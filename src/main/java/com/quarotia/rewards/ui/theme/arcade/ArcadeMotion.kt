package com.quarotia.rewards.ui.theme.arcade

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing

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
