/*
 * Holds a single 24 dp spacing constant as a Dp value.
 */
package com.quarotia.rewards.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

val Keyline1: Dp = 24.dp
