package com.quarotia.rewards.ui.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * App colours outside the Material scheme, one set per mode (LightCustomColors, DarkCustomColors),
 * read through LocalCustomColors. The welcome and sign-in link colour is the same in both sets.
 */
@Immutable
data class CustomColors(
    val customSurfaceVariant: Color,
    val checkedThumbColor: Color,
    val checkedTrackColor: Color,
    val uncheckedThumbColor: Color,
    val uncheckedTrackColor: Color,
    val uncheckedBorderColor: Color,
    val uncheckedIconColor: Color,
    val customIconTintColor: Color,
    val customRed: Color,
    val noDataViewIconTintColor: Color,
    val horizontalDividerColor: Color,
    val customButtonNormalColor: Color,
    val customButtonShadowColor: Color,
    val fragmentBackgroundColor: Color,
    val rewardAdBackgroundColor: Color,
    val rewardAdIconColor: Color,
    val rewardAdTextColor: Color,
    val playAdBackgroundColor: Color,
    val playAdIconColor: Color,
    val pointBg: Color,
    val pointText: Color,
    val pointSubText: Color,
    val selectedBg: Color,
    val selectedStroke: Color,
    val sheetItemText: Color,
    val onCustomButton: Color,
    val onCustomButtonContent: Color,
    val onCustomButtonContentDisabled: Color,
    val buttonShadowLight: Color,
    val welcomeScreenTextColor: Color = SecondaryColor,
)
