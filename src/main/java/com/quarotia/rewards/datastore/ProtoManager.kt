/*
 * Declares the contract for a store of session, device and preference values: each value is read
 * through a getter returning a Flow and written through a suspend setter. Writes must therefore
 * run in a coroutine, while readers collect the Flow.
 */
package com.quarotia.rewards.datastore

import kotlinx.coroutines.flow.Flow

interface ProtoManager {
    /**
     * Getters return a Flow rather than a value, so a caller needing one current value must
     * collect it, for example with first().
     */
    fun getToken(): Flow<String>
    fun getRefreshToken(): Flow<String>
    fun getUserId(): Flow<String>
    fun getFirebaseUid(): Flow<String>
    fun getDeviceId(): Flow<String>
    fun isLoggedIn(): Flow<Boolean>
    fun isGuest(): Flow<Boolean>
    fun getFcmToken(): Flow<String>
    fun isSoundEnabled(): Flow<Boolean>
    fun isNotificationsEnabled(): Flow<Boolean>
    fun isDarkModeEnabled(): Flow<Boolean>
    fun getHasThemePreference(): Flow<Boolean>
    /**
     * The timestamps are plain Long values with no unit fixed here, so writers and readers must
     * agree on one.
     */
    fun getLastAdShownTimestamp(): Flow<Long>
    fun getLastUnityAdShownTimestamp(): Flow<Long>
    fun getCachedConfigJson(): Flow<String>
    fun getOnboardingCompleted(): Flow<Boolean>
    fun getLocale(): Flow<String>
    fun getPendingRelinkGuestToken(): Flow<String>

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
     * Two dark-mode setters share the single isDarkModeEnabled reader, beside a separate
     * theme-preference flag. How they differ depends on the implementation.
     */
    suspend fun setDarkModePreference(isEnabled: Boolean)
    suspend fun setIsDarkModeEnabled(isEnabled: Boolean)
    suspend fun setLastAdShownTimestamp(timestamp: Long)
    suspend fun setLastUnityAdShownTimestamp(timestamp: Long)
    suspend fun setCachedConfigJson(json: String)
    suspend fun setOnboardingCompleted(completed: Boolean)
    suspend fun setLocale(locale: String)
    suspend fun setPendingRelinkGuestToken(guestRefreshToken: String)
    suspend fun clearSession()
    /**
     * Takes all five session values in one call. The accessToken value pairs with getToken.
     */
    suspend fun saveSession(
        accessToken: String,
        refreshToken: String,
        userId: String,
        isGuest: Boolean,
        firebaseUid: String
    )
}
