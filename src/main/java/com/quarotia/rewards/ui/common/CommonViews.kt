/*
 * Holds small shared UI pieces. The divider takes its colour from the theme's LocalCustomColors.
 */
package com.quarotia.rewards.ui.common

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.quarotia.rewards.ui.theme.LocalCustomColors

/** Thin divider between menu rows, in the theme's horizontal divider colour. */
@Composable
fun CustomDivider(modifier: Modifier = Modifier) {
    // Reads the composition local, so the nearest provider above it sets the colour.
    HorizontalDivider(modifier = modifier, color = LocalCustomColors.current.horizontalDividerColor)
}
