package com.quarotia.rewards.ui.settings

/**
 * UI state for app settings screen.
 */
data class AppSettingsViewState(
    val isDarkMode: Boolean = false,
    val themeResolved: Boolean = false,
    val isSoundEnabled: Boolean = false,
    val isNotificationsEnabled: Boolean = false,
    val isLoggedIn: Boolean = false,
    val isGuest: Boolean = true,
    val termsUrl: String? = null,
    val privacyUrl: String? = null,
    val helpUrl: String? = null,
    val faqUrl: String? = null,
    val isDeletingAccount: Boolean = false,
    val errorMessage: Int? = null
)
