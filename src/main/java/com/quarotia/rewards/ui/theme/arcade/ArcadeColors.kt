/*
 * Turns one preset's paired light and dark fields into a single set of color roles, where the
 * isDark flag picks which half of the preset is used.
 */
package com.quarotia.rewards.ui.theme.arcade

import androidx.compose.ui.graphics.Color

/** Resolved color roles for one mode (light or dark) of the selected `ArcadePreset`. */
data class ArcadeColors(
  /** Page background. */
  val canvas: Color,
  /** Primary reading surface. */
  val surface: Color,
  /** Secondary surface, taken from the preset's card color. */
  val surfaceAlt: Color,
  val ink: Color,
  val inkMuted: Color,
  val inkFaint: Color,
  val outline: Color,
  val primary: Color,
  val onPrimary: Color,
  val isDark: Boolean,
) {
  companion object {
    /**
     * The default preset argument is evaluated on each call, so callers that omit it get whatever
     * ArcadePresets.active holds at that moment.
     */
    fun resolve(isDark: Boolean, preset: ArcadePreset = ArcadePresets.active): ArcadeColors =
      if (isDark) {
        // In dark mode, outline is a fixed white at 8% alpha, not a preset color. inkFaint is the
        // secondary text color at 55% alpha.
        ArcadeColors(
          canvas = preset.backgroundDark,
          surface = preset.surfaceDark,
          surfaceAlt = preset.cardDark,
          ink = preset.textPrimaryDark,
          inkMuted = preset.textSecondaryDark,
          inkFaint = preset.textSecondaryDark.copy(alpha = 0.55f),
          outline = Color.White.copy(alpha = 0.08f),
          primary = preset.accentStart,
          onPrimary = Color.White,
          isDark = true,
        )
      } else {
        // In light mode, outline comes from the preset's dividerLight and primary uses accentDark
        // instead of accentStart.
        ArcadeColors(
          canvas = preset.backgroundLight,
          surface = preset.surfaceLight,
          surfaceAlt = preset.cardLight,
          ink = preset.textPrimaryLight,
          inkMuted = preset.textSecondaryLight,
          inkFaint = preset.textSecondaryLight.copy(alpha = 0.55f),
          outline = preset.dividerLight,
          primary = preset.accentDark,
          onPrimary = Color.White,
          isDark = false,
        )
      }
  }
}
