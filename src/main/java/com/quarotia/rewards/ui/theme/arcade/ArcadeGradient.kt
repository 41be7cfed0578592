package com.quarotia.rewards.ui.theme.arcade

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Allowed gradients. All are fixed except the CTA gradient, which follows the preset.
 */
object ArcadeGradient {
  /**
   * Horizontal gradients run left to right, first color at the start edge.
   */
  val action: Brush = Brush.horizontalGradient(listOf(Color(0xFF7C5CFF), Color(0xFF4F8DFF)))
  val gold: Brush = Brush.horizontalGradient(listOf(Color(0xFFFFD54F), Color(0xFFFFB300)))
  /**
   * Streak runs top to bottom, unlike the horizontal gradients around it.
   */
  val streak: Brush = Brush.verticalGradient(listOf(Color(0xFFFF8A5B), Color(0xFFFF4D4F)))
  val correct: Brush = Brush.horizontalGradient(listOf(Color(0xFF34D399), Color(0xFF22C55E)))
  /**
   * Wrong shares its end color with `streak`.
   */
  val wrong: Brush = Brush.horizontalGradient(listOf(Color(0xFFFF6B6B), Color(0xFFFF4D4F)))
  /** Fixed Pro badge / icon gradient. */
  val proBadge: Brush = Brush.horizontalGradient(listOf(Color(0xFFFFD54F), Color(0xFFFFB300)))

  /** The brush behind the primary CTA button, built from the preset's `ctaStart`/`ctaEnd`. */
  fun cta(preset: ArcadePreset = ArcadePresets.active): Brush =
    Brush.horizontalGradient(listOf(preset.ctaStart, preset.ctaEnd))
}
