/*
 * Picks light or dark palettes from one flag and makes them available to every composable placed
 * inside the theme. The flag defaults to the system dark-mode setting and chooses a Material color
 * scheme, a matching CustomColors set and an arcade palette from ArcadeColors.resolve. The two
 * non-Material palettes are passed down through composition locals. The Material scheme first has
 * its background, surface and outline roles replaced from the arcade palette, then goes to
 * MaterialTheme together with the shared Shapes and typography. Content reads standard roles
 * through MaterialTheme and the extra roles through LocalCustomColors and LocalArcadeColors.
 */
package com.quarotia.rewards.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

import com.quarotia.rewards.ui.theme.arcade.ArcadeColors
import com.quarotia.rewards.ui.theme.arcade.LocalArcadeColors

/**
 * Shared alpha levels for de-emphasis; a colour copied with this alpha keeps 87% opacity.
 */
const val slightlyDeemphasizedAlpha = 0.87f
/**
 * Stronger de-emphasis: a colour copied with this alpha keeps 60% opacity.
 */
const val stronglyDeemphasizedAlpha = 0.6f

/**
 * Each listed role maps to its light theme constant, and unlisted roles keep lightColorScheme
 * defaults; background, surface, surfaceVariant and outline values here are overwritten by the
 * arcade palette when used through the theme below.
 */
val LightColors = lightColorScheme(
    primary = md_theme_light_primary,
    onPrimary = md_theme_light_onPrimary,
    primaryContainer = md_theme_light_primaryContainer,
    onPrimaryContainer = md_theme_light_onPrimaryContainer,
    inversePrimary = md_theme_light_inversePrimary,
    secondary = md_theme_light_secondary,
    onSecondary = md_theme_light_onSecondary,
    secondaryContainer = md_theme_light_secondaryContainer,
    onSecondaryContainer = md_theme_light_onSecondaryContainer,
    tertiary = md_theme_light_tertiary,
    onTertiary = md_theme_light_onTertiary,
    tertiaryContainer = md_theme_light_tertiaryContainer,
    onTertiaryContainer = md_theme_light_onTertiaryContainer,
    background = md_theme_light_background,
    onBackground = md_theme_light_onBackground,
    surface = md_theme_light_surface,
    onSurface = md_theme_light_onSurface,
    surfaceVariant = md_theme_light_surfaceVariant,
    onSurfaceVariant = md_theme_light_onSurfaceVariant,
    surfaceTint = md_theme_light_surfaceTint,
    inverseSurface = md_theme_light_inverseSurface,
    inverseOnSurface = md_theme_light_inverseOnSurface,
    error = md_theme_light_error,
    onError = md_theme_light_onError,
    errorContainer = md_theme_light_errorContainer,
    onErrorContainer = md_theme_light_onErrorContainer,
    outline = md_theme_light_outline
)

/**
 * Dark counterpart of LightColors with the same roles; the arcade override in the theme applies to
 * it in the same way.
 */
val DarkColors = darkColorScheme(
    primary = md_theme_dark_primary,
    onPrimary = md_theme_dark_onPrimary,
    primaryContainer = md_theme_dark_primaryContainer,
    onPrimaryContainer = md_theme_dark_onPrimaryContainer,
    inversePrimary = md_theme_dark_inversePrimary,
    secondary = md_theme_dark_secondary,
    onSecondary = md_theme_dark_onSecondary,
    secondaryContainer = md_theme_dark_secondaryContainer,
    onSecondaryContainer = md_theme_dark_onSecondaryContainer,
    tertiary = md_theme_dark_tertiary,
    onTertiary = md_theme_dark_onTertiary,
    tertiaryContainer = md_theme_dark_tertiaryContainer,
    onTertiaryContainer = md_theme_dark_onTertiaryContainer,
    background = md_theme_dark_background,
    onBackground = md_theme_dark_onBackground,
    surface = md_theme_dark_surface,
    onSurface = md_theme_dark_onSurface,
    surfaceVariant = md_theme_dark_surfaceVariant,
    onSurfaceVariant = md_theme_dark_onSurfaceVariant,
    surfaceTint = md_theme_dark_surfaceTint,
    inverseSurface = md_theme_dark_inverseSurface,
    inverseOnSurface = md_theme_dark_inverseOnSurface,
    error = md_theme_dark_error,
    onError = md_theme_dark_onError,
    errorContainer = md_theme_dark_errorContainer,
    onErrorContainer = md_theme_dark_onErrorContainer,
    outline = md_theme_dark_outline
)

/**
 * The first group of roles comes from named light theme constants, and the second group uses
 * literal colours. Some of those literals have reduced alpha: selectedBg and selectedStroke use
 * 0.05, so a selected item is only faintly tinted on a light background.
 */
val LightCustomColors = CustomColors(
    customSurfaceVariant = md_theme_light_customSurfaceVariant,
    checkedThumbColor = md_theme_light_checkedThumbColor,
    checkedTrackColor = md_theme_light_checkedTrackColor,
    uncheckedThumbColor = md_theme_light_uncheckedThumbColor,
    uncheckedTrackColor = md_theme_light_uncheckedTrackColor,
    uncheckedBorderColor = md_theme_light_uncheckedBorderColor,
    uncheckedIconColor = Color.LightGray.copy(alpha = 0.4f),
    customIconTintColor = md_theme_light_customIconTint,
    customRed = md_theme_light_customRedColor,
    noDataViewIconTintColor = md_theme_light_noDataViewIconTintColor,
    horizontalDividerColor = md_theme_light_horizontalDividerColor,
    customButtonNormalColor = md_theme_light_customButtonNormalColor,
    customButtonShadowColor = md_theme_light_customButtonShadowColor,
    fragmentBackgroundColor = md_theme_light_customInfoBackgroundColor,
    rewardAdBackgroundColor = md_theme_light_customRewardBackgroundColor,
    rewardAdIconColor = md_theme_light_customRewardIconColor,
    rewardAdTextColor = md_theme_light_customRewardTextColor,
    playAdBackgroundColor = md_theme_light_customPlayBackgroundColor,
    playAdIconColor = md_theme_light_customPlayIconColor,

    pointBg = Color(0xFF7C93C3),
    pointText = Color(0xFFFF9100),
    pointSubText = Color(0xFF6EC207),
    selectedBg = Color(0xFF5B99C2).copy(alpha = 0.05f),
    selectedStroke = Color(0xFFFF4E88).copy(alpha = 0.05f),
    sheetItemText = Color(0xFF6EC207).copy(alpha = 0.6f),
    onCustomButton = Color.White,
    onCustomButtonContent = md_theme_light_primary,
    onCustomButtonContentDisabled = Color(0xFFFBF9F1),
    buttonShadowLight = Color.Blue
)

/**
 * Sets the same fields as the light set, so the two can be swapped without missing values.
 * pointBg, pointText and sheetItemText match the light values. selectedBg rises to 0.7 alpha and
 * selectedStroke to 0.6, against 0.05 in light mode, so selection stands out on dark surfaces.
 */
val DarkCustomColors = CustomColors(
    customSurfaceVariant = md_theme_dark_customSurfaceVariant,
    checkedThumbColor = md_theme_dark_checkedThumbColor,
    checkedTrackColor = md_theme_dark_checkedTrackColor,
    uncheckedThumbColor = md_theme_dark_uncheckedThumbColor,
    uncheckedTrackColor = md_theme_dark_uncheckedTrackColor,
    uncheckedBorderColor = md_theme_dark_uncheckedBorderColor,
    uncheckedIconColor = Color.Gray.copy(alpha = 0.4f),
    customIconTintColor = md_theme_dark_customIconTint,
    customRed = md_theme_dark_customRedColor,
    noDataViewIconTintColor = md_theme_dark_noDataViewIconTintColor,
    horizontalDividerColor = md_theme_dark_horizontalDividerColor,
    customButtonNormalColor = md_theme_dark_customButtonNormalColor,
    customButtonShadowColor = md_theme_dark_customButtonShadowColor,
    fragmentBackgroundColor = md_theme_dark_customInfoBackgroundColor,
    rewardAdBackgroundColor = md_theme_dark_customRewardBackgroundColor,
    rewardAdIconColor = md_theme_dark_customRewardIconColor,
    rewardAdTextColor = md_theme_dark_customRewardTextColor,
    playAdBackgroundColor = md_theme_dark_customPlayBackgroundColor,
    playAdIconColor = md_theme_dark_customPlayIconColor,

    pointBg = Color(0xFF7C93C3),
    pointText = Color(0xFFFF9100),
    pointSubText = Color.White,
    selectedBg = Color(0xFF5B99C2).copy(alpha = 0.7f),
    selectedStroke = Color(0xFFFF4E88).copy(alpha = 0.6f),
    sheetItemText = Color(0xFF6EC207).copy(alpha = 0.6f),
    onCustomButton = Color.DarkGray,
    onCustomButtonContent = Color(0xFF86D293),
    onCustomButtonContentDisabled = Color(0xFF213555),
    buttonShadowLight = Color.White
)

/**
 * A reader outside any provider gets the light set rather than an error. compositionLocalOf
 * recomposes only the readers when the provided value changes, for example when the theme flag
 * flips.
 */
val LocalCustomColors: ProvidableCompositionLocal<CustomColors> = compositionLocalOf { LightCustomColors }

@Composable
fun CashLoopTheme(
    useDarkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // The condition is negated, so true selects the dark scheme and false the light one.
    val colors = if (!useDarkTheme) LightColors else DarkColors
    val customColors = if (!useDarkTheme) LightCustomColors else DarkCustomColors
    // Resolving the arcade palette from the same flag keeps all three palettes on the same light
    // or dark mode.
    val arcadeColors = ArcadeColors.resolve(useDarkTheme)

    // The locals wrap MaterialTheme, so everything in content can read both the custom and the
    // arcade palette next to MaterialTheme's values.
    CompositionLocalProvider(
        LocalCustomColors provides customColors,
        LocalArcadeColors provides arcadeColors
    ) {
        // After alignment, MaterialTheme.colorScheme.background reads arcade.canvas and onSurface
        // reads arcade.ink. Material components that default to these roles therefore draw with
        // the arcade palette, while primary, secondary, tertiary and error still come from the
        // base scheme.
        MaterialTheme(
            colorScheme = colors.toArcadeAligned(arcadeColors),
            shapes = Shapes,
            typography = typography,
            content = content
        )
    }
}

// Takes background, surface and outline roles from the arcade palette;
// all other roles keep the values of the base scheme.
private fun ColorScheme.toArcadeAligned(arcade: ArcadeColors): ColorScheme = copy(
    background = arcade.canvas,
    onBackground = arcade.ink,
    surface = arcade.surface,
    onSurface = arcade.ink,
    surfaceVariant = arcade.surfaceAlt,
    onSurfaceVariant = arcade.inkMuted,
    outline = arcade.outline
)
