package com.quarotia.rewards.datastore

import kotlinx.coroutines.flow.Flow

/**
 * Persisted session and preference store; each value is exposed as a Flow so observers see later
 * writes, and each is changed only through its suspend setter.
 */
interface ProtoManager {
    val token: Flow<String?>
    val refreshToken: Flow<String?>
    val userId: Flow<String?>
    val firebaseUid: Flow<String?>
    val deviceId: Flow<String?>
    val isLoggedIn: Flow<Boolean>
    val isGuest: Flow<Boolean>
    val fcmToken: Flow<String?>
    val isSoundEnabled: Flow<Boolean>
    val isNotificationsEnabled: Flow<Boolean>
    val isDarkModeEnabled: Flow<Boolean>
    val hasThemePreference: Flow<Boolean>
    val lastAdShownTimestamp: Flow<Long>
    val lastUnityAdShownTimestamp: Flow<Long>
    val cachedConfigJson: Flow<String?>
    val onboardingCompleted: Flow<Boolean>
    val locale: Flow<String>
    val pendingRelinkGuestToken: Flow<String?>

    suspend fun setToken(token: String)
    suspend fun setRefreshToken(refreshToken: String)
    suspend fun setUserId(userId: String)
    suspend fun setFirebaseUid(firebaseUid: String)
    suspend fun setDeviceId(deviceId: String)
    suspend fun setIsLoggedIn(isLoggedIn: Boolean)
    suspend fun setIsGuest(isGuest: Boolean)
    suspend fun setFcmToken(token: String)
    suspend fun setIsSoundEnabled(isEnabled: Boolean)
    suspend fun setIsNotificationsEnabled(isEnabled: Boolean)
    /**
     * Two dark-mode setters exist; keep hasThemePreference in mind when choosing one, since it
     * separates an explicit user choice from an unset theme.
     */
    suspend fun setDarkModePreference(isEnabled: Boolean)
    suspend fun setIsDarkModeEnabled(isEnabled: Boolean)
    suspend fun setLastAdShownTimestamp(timestamp: Long)
    suspend fun setLastUnityAdShownTimestamp(timestamp: Long)
    suspend fun setCachedConfigJson(json: String)
    suspend fun setOnboardingCompleted(completed: Boolean)
    suspend fun setLocale(locale: String)
    /**
     * The parameter is a refresh token even though the stored value is named a guest token.
     */
    suspend fun setPendingRelinkGuestToken(refreshToken: String)
    suspend fun clearSession()
    /**
     * Writes all session fields in one call, so callers need not chain the single setters.
     */
    suspend fun saveSession(
        accessToken: String,
        refreshToken: String,
        userId: String,
        isGuest: Boolean,
        firebaseUid: String
    )
}
