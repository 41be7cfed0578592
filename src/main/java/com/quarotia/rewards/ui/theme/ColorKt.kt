/*
 * Defines the app's palette as top-level Compose Color constants: a few base colors, then a light
 * and a dark set of Material-style roles, each followed by extra roles for switches, icons,
 * dividers, buttons, info backgrounds, rewards and play. Many roles alias, or are alpha copies of,
 * base colors or other roles, so one edit can move several values. Top-level properties in a file
 * initialize in declaration order, so a derived value must stay below its source.
 */
package com.quarotia.rewards.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Internal, so it is visible only inside this module, and it is a Float rather than a Color.
 */
internal const val MinContrastOfPrimaryVsSurface = 3f

/**
 * md_theme_light_customRewardIconColor repeats this literal instead of referencing Yellow800, so
 * changing one leaves the other as it is.
 */
val Yellow800: Color = Color(0xFFF29F05)
val Red300: Color = Color(0xFFEA6D7E)
/**
 * Light and dark primary and surfaceTint all alias this, and the light reward background and text
 * derive from it; seed repeats the same literal without referencing it.
 */
val PrimaryColor: Color = Color(0xFF4A249D)
val SecondaryColor: Color = Color(0xFF009FBD)
val TertiaryColor: Color = Color(0xFFF9E2AF)

/**
 * Light background and surface both alias this, so they always match in the light set.
 */
val BackgroundColor: Color = Color(0xFFF6F5F5)

val md_theme_light_primary: Color = PrimaryColor
val md_theme_light_onPrimary: Color = Color(0xFFFFFFFF)
val md_theme_light_primaryContainer: Color = Color(0xFFE0D4F5)
val md_theme_light_onPrimaryContainer: Color = Color(0xFF21004D)
val md_theme_light_secondary: Color = SecondaryColor
val md_theme_light_onSecondary: Color = Color(0xFFFFFFFF)
val md_theme_light_secondaryContainer: Color = Color(0xFFCCF2F7)
val md_theme_light_onSecondaryContainer: Color = Color(0xFF002630)
val md_theme_light_tertiary: Color = TertiaryColor
val md_theme_light_onTertiary: Color = Color(0xFF000000)
val md_theme_light_tertiaryContainer: Color = Color(0xFFFDEEDC)
val md_theme_light_onTertiaryContainer: Color = Color(0xFF402D00)
val md_theme_light_error: Color = Color(0xFFB00020)
val md_theme_light_errorContainer: Color = Color(0xFFFFDAD4)
val md_theme_light_onError: Color = Color(0xFFFFFFFF)
val md_theme_light_onErrorContainer: Color = Color(0xFF370000)
val md_theme_light_background: Color = BackgroundColor
val md_theme_light_onBackground: Color = Color(0xFF1B1B1B)
val md_theme_light_surface: Color = BackgroundColor
val md_theme_light_onSurface: Color = Color(0xFF1B1B1B)
val md_theme_light_surfaceVariant: Color = Color(0xFFDDDDDD)
val md_theme_light_onSurfaceVariant: Color = Color(0xFF4A4A4A)
val md_theme_light_outline: Color = Color(0xFF737373)
val md_theme_light_inverseOnSurface: Color = Color(0xFFF5F5F5)
val md_theme_light_inverseSurface: Color = Color(0xFF303030)
val md_theme_light_inversePrimary: Color = Color(0xFFB4A0F3)
val md_theme_light_shadow: Color = Color(0xFF000000)
val md_theme_light_surfaceTint: Color = PrimaryColor
// Custom colors:
val md_theme_light_customSurfaceVariant: Color = Color.White
val md_theme_light_checkedThumbColor: Color = Color.White
val md_theme_light_checkedTrackColor: Color = Color(0xFF4CAF50)
val md_theme_light_uncheckedThumbColor: Color = Color.LightGray
val md_theme_light_uncheckedTrackColor: Color = Color(0xFFE0E0E0)
val md_theme_light_uncheckedBorderColor: Color = Color.LightGray
val md_theme_light_customIconTint: Color = Color.LightGray
val md_theme_light_customRedColor: Color = Color.Red
val md_theme_light_noDataViewIconTintColor: Color = Color.LightGray.copy(alpha = 0.9f)
/**
 * copy keeps the RGB of md_theme_light_onSurface and sets alpha to 0.12, so the divider follows
 * any change to it; for example, 0xFF1B1B1B becomes the same gray at 12% opacity.
 */
val md_theme_light_horizontalDividerColor: Color = md_theme_light_onSurface.copy(alpha = 0.12f)
// Buttons:
val md_theme_light_customButtonNormalColor: Color = Color.White
val md_theme_light_customButtonShadowColor: Color = Color.LightGray.copy(alpha = 0.2f)
// Info windows' backgrounds:
val md_theme_light_customInfoBackgroundColor: Color = Color.White
// Reward colors:
val md_theme_light_customRewardBackgroundColor: Color = md_theme_light_primary.copy(alpha = 0.1f)
val md_theme_light_customRewardIconColor: Color = Color(0xFFF29F05)
val md_theme_light_customRewardTextColor: Color = md_theme_light_primary
/**
 * Same literal as the play icon color below but not shared, so both must be edited together; the
 * 0.05 alpha replaces the literal's opaque alpha.
 */
val md_theme_light_customPlayBackgroundColor: Color = Color(0xFF6EC207).copy(alpha = 0.05f)
val md_theme_light_customPlayIconColor: Color = Color(0xFF6EC207)
/**
 * The dark set reuses the same base primary, secondary and tertiary as the light set, so those
 * roles do not differ between themes.
 */
val md_theme_dark_primary: Color = PrimaryColor
val md_theme_dark_onPrimary: Color = Color(0xFFDDDDDD)
val md_theme_dark_primaryContainer: Color = Color(0xFF320F6B)
val md_theme_dark_onPrimaryContainer: Color = Color(0xFFE0D4F5)
val md_theme_dark_secondary: Color = SecondaryColor
val md_theme_dark_onSecondary: Color = Color(0xFFBCEFFF)
val md_theme_dark_secondaryContainer: Color = Color(0xFF004353)
val md_theme_dark_onSecondaryContainer: Color = Color(0xFFCCF2F7)
val md_theme_dark_tertiary: Color = TertiaryColor
val md_theme_dark_onTertiary: Color = Color(0xFF402D00)
val md_theme_dark_tertiaryContainer: Color = Color(0xFF6B5300)
val md_theme_dark_onTertiaryContainer: Color = Color(0xFFFDEEDC)
val md_theme_dark_error: Color = Color(0xFFFFB4A9)
val md_theme_dark_errorContainer: Color = Color(0xFF930006)
val md_theme_dark_onError: Color = Color(0xFF680003)
val md_theme_dark_onErrorContainer: Color = Color(0xFFFFDAD4)
/**
 * Unlike the light set, dark background and surface are separate equal literals, so changing one
 * does not change the other.
 */
val md_theme_dark_background: Color = Color(0xFF1B1B1B)
val md_theme_dark_onBackground: Color = Color(0xFFE0E0E0)
val md_theme_dark_surface: Color = Color(0xFF1B1B1B)
val md_theme_dark_onSurface: Color = Color(0xFFE0E0E0)
val md_theme_dark_surfaceVariant: Color = Color(0xFF4A4A4A)
val md_theme_dark_onSurfaceVariant: Color = Color(0xFFC5C5C5)
val md_theme_dark_outline: Color = Color(0xFF909090)
val md_theme_dark_inverseOnSurface: Color = Color(0xFF1B1B1B)
val md_theme_dark_inverseSurface: Color = Color(0xFFE0E0E0)
val md_theme_dark_inversePrimary: Color = Color(0xFFE0D4F5)
val md_theme_dark_shadow: Color = Color(0xFF000000)
val md_theme_dark_surfaceTint: Color = PrimaryColor
// Custom colors:
val md_theme_dark_customSurfaceVariant: Color = Color.DarkGray
val md_theme_dark_checkedThumbColor: Color = Color.White
val md_theme_dark_checkedTrackColor: Color = Color(0xFF1EB980)
val md_theme_dark_uncheckedThumbColor: Color = Color.LightGray
val md_theme_dark_uncheckedTrackColor: Color = Color(0xFF37474F)
val md_theme_dark_uncheckedBorderColor: Color = Color.DarkGray
val md_theme_dark_customIconTint: Color = Color.LightGray
val md_theme_dark_customRedColor: Color = Color(0xFFEF5A6F)
val md_theme_dark_noDataViewIconTintColor: Color = Color.LightGray.copy(alpha = 0.9f)
val md_theme_dark_horizontalDividerColor: Color = md_theme_dark_onSurface.copy(alpha = 0.12f)
// Buttons:
val md_theme_dark_customButtonNormalColor: Color = Color.DarkGray.copy(alpha = 0.4f)
val md_theme_dark_customButtonShadowColor: Color = Color.LightGray.copy(alpha = 0.6f)
// Info windows:
val md_theme_dark_customInfoBackgroundColor: Color = Color.DarkGray.copy(alpha = 0.7f)
// Reward colors:
val md_theme_dark_customRewardBackgroundColor: Color = Color(0xFFCDC1FF)
val md_theme_dark_customRewardIconColor: Color = Color.White
val md_theme_dark_customRewardTextColor: Color = Color.White
val md_theme_dark_customPlayBackgroundColor: Color = Color(0xFF86D293)
val md_theme_dark_customPlayIconColor: Color = Color.White
/**
 * Same value as PrimaryColor but written as its own literal, so it won't follow edits to
 * PrimaryColor.
 */
val seed: Color = Color(0xFF4A249D)
