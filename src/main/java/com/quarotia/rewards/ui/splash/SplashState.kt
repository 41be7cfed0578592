/*
 * Immutable snapshot of the splash boot outcome; the all-default value means boot has not
 * finished.
 */
package com.quarotia.rewards.ui.splash

data class SplashState(
    val gate: BootGate = BootGate.None,
    val isReady: Boolean = false,
    val needsOnboarding: Boolean = false,
    val hasSession: Boolean = false,
    val maintenanceMessage: String? = null,
    val updateAvailable: Boolean = false,
)
