package com.quarotia.rewards.ui.shell

import androidx.compose.ui.unit.dp

/**
 * Shared tokens for the bottom bar, kept in one place.
 */
object MainTabBarDefaults {
    /**
     * The bar's occupying height.
     */
    val barHeight = 64.dp
}
