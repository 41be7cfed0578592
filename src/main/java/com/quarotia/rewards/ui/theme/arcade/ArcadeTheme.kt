/*
 * One place to read the arcade theme: colors and isDark come from LocalArcadeColors during
 * composition, while preset always returns ArcadePresets.active.
 */
package com.quarotia.rewards.ui.theme.arcade

import androidx.compose.runtime.Composable

/**
 * Arcade tema sorgusu:
 * `ArcadeTheme.colors`, `ArcadeTheme.preset`.
 */
object ArcadeTheme {

    val colors: ArcadeColors
        @Composable get() = LocalArcadeColors.current

    /** Aktif sanat preset'i. */
    val preset: ArcadePreset
        get() = ArcadePresets.active

    val isDark: Boolean
        @Composable get() = LocalArcadeColors.current.isDark
}
