/*
 * Immutable snapshot the header renders; defaults (level 1, zeros, isLoaded false) show before the
 * feed arrives.
 */
package com.quarotia.rewards.ui.shell

data class AppHeaderViewState(
    val available: Double = 0.0,
    val coins: Int = 0,
    val streakDays: Int = 0,
    val streakClaimable: Boolean = false,
    val level: Int = 1,
    val notificationCount: Int = 0,
    val inProgressOffers: Int = 0,
    val claimableQuests: Int = 0,
    val isLoaded: Boolean = false,
)
