package com.quarotia.rewards.ui.theme.arcade

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.shadow.Shadow

/** Arcade color tokens for the composition; defaults to the light palette. */
val LocalArcadeColors: ProvidableCompositionLocal<ArcadeColors> =
    staticCompositionLocalOf { ArcadeColors.resolve(false) }

/** Applies [shadow] as a drop shadow, or leaves the modifier unchanged when it is null. */
fun Modifier.arcadeShadow(shadow: Shadow?, shape: Shape): Modifier =
    if (shadow == null) this else dropShadow(shape, shadow)

/**
 * The arcade color tokens, derived from the system dark-mode flag unless
 * [isDark] is given.
 */
@Composable
fun arcadeColors(isDark: Boolean = isSystemInDarkTheme()): ArcadeColors =
    ArcadeColors.resolve(isDark)
