package com.quarotia.rewards.ui.theme.arcade

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * 4-pt grid aralık basamakları.
 */
object ArcadeSpace {
    /**
     * Every step is a multiple of 4 dp; keep new values on that grid.
     */
    val xs: Dp = 4.dp

    val sm: Dp = 8.dp

    val md: Dp = 12.dp

    val lg: Dp = 16.dp

    val xl: Dp = 24.dp

    val xxl: Dp = 32.dp

    /** Ekran kenarı yatay boşluğu. */
    val gutter: Dp = 16.dp
}
