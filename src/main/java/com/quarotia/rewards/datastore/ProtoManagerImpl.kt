/*
 * Keeps the app's session, device and preference fields in one stored settings record, reached
 * through the application context's internalDataStore, and exposes each field as a flow plus
 * setters. Every getter maps the DataStore data flow to one field, so a collector gets the current
 * value and another emission after each later write. Every setter goes through updateData, which
 * applies the transform to the latest record and persists what it returns. Each transform copies
 * the record with toBuilder, changes only the fields it names and builds a new record. saveSession
 * and clearSession change the identity fields and the logged-in flag together in one update.
 */
package com.quarotia.rewards.datastore

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Hilt injects the application context, so reads and writes do not depend on the lifetime of any
 * one screen.
 */
class ProtoManagerImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : ProtoManager {

    /**
     * The getters return cold flows that do no reading until collected. A field that was never
     * written reads as its protobuf default: false, an empty string or 0.
     */
    override fun isLoggedIn(): Flow<Boolean> =
        context.internalDataStore.data.map { it.isLoggedIn }

    /**
     * clearSession writes an empty string here, so a cleared session reads as an empty token, not
     * as null.
     */
    override fun getToken(): Flow<String> =
        context.internalDataStore.data.map { it.token }

    override fun getRefreshToken(): Flow<String> =
        context.internalDataStore.data.map { it.refreshToken }

    override fun getPendingRelinkGuestToken(): Flow<String> =
        context.internalDataStore.data.map { it.pendingRelinkGuestToken }

    override fun isGuest(): Flow<Boolean> =
        context.internalDataStore.data.map { it.isGuest }

    override fun getDeviceId(): Flow<String> =
        context.internalDataStore.data.map { it.deviceId }

    override fun getFirebaseUid(): Flow<String> =
        context.internalDataStore.data.map { it.firebaseUid }

    override fun getFcmToken(): Flow<String> =
        context.internalDataStore.data.map { it.fcmToken }

    override fun getUserId(): Flow<String> =
        context.internalDataStore.data.map { it.userId }

    override fun getLocale(): Flow<String> =
        context.internalDataStore.data.map { it.locale }

    /**
     * Reads 0 until setLastAdShownTimestamp has stored a value.
     */
    override fun getLastAdShownTimestamp(): Flow<Long> =
        context.internalDataStore.data.map { it.lastAdShownTimestamp }

    override fun getLastUnityAdShownTimestamp(): Flow<Long> =
        context.internalDataStore.data.map { it.lastUnityAdShownTimestamp }

    override fun isNotificationsEnabled(): Flow<Boolean> =
        context.internalDataStore.data.map { it.isNotificationsEnabled }

    override fun isDarkModeEnabled(): Flow<Boolean> =
        context.internalDataStore.data.map { it.isDarkModeEnabled }

    /**
     * Separates an explicit theme choice from the default dark-mode value of false; in this class
     * only setDarkModePreference sets it to true.
     */
    override fun getHasThemePreference(): Flow<Boolean> =
        context.internalDataStore.data.map { it.hasThemePreference }

    override fun isSoundEnabled(): Flow<Boolean> =
        context.internalDataStore.data.map { it.isSoundEnabled }

    override fun getOnboardingCompleted(): Flow<Boolean> =
        context.internalDataStore.data.map { it.onboardingCompleted }

    override fun getCachedConfigJson(): Flow<String> =
        context.internalDataStore.data.map { it.cachedConfigJson }

    override suspend fun setIsLoggedIn(isLoggedIn: Boolean) {
        // Changes only the flag and leaves the token, refresh token and user id as they were.
        context.internalDataStore.updateData { it.toBuilder().setIsLoggedIn(isLoggedIn).build() }
    }

    override suspend fun setToken(token: String) {
        context.internalDataStore.updateData { it.toBuilder().setToken(token).build() }
    }

    override suspend fun saveSession(
        accessToken: String,
        refreshToken: String,
        userId: String,
        isGuest: Boolean,
        firebaseUid: String
    ) {
        // All six fields change in one updateData, so a collector sees either the old record or
        // the full new one and never a new token paired with an old user id. Fields not named
        // here, such as deviceId, fcmToken, locale and pendingRelinkGuestToken, keep their stored
        // values.
        context.internalDataStore.updateData { settings ->
            settings.toBuilder()
                .setToken(accessToken)
                .setRefreshToken(refreshToken)
                .setUserId(userId)
                .setIsGuest(isGuest)
                .setFirebaseUid(firebaseUid)
                .setIsLoggedIn(true)
                .build()
        }
    }

    override suspend fun clearSession() {
        // Empties the identity fields and clears both flags in one update. deviceId, fcmToken,
        // locale, pendingRelinkGuestToken and the preference fields keep their stored values, so
        // they outlast a logout.
        context.internalDataStore.updateData { settings ->
            settings.toBuilder()
                .setToken("")
                .setRefreshToken("")
                .setUserId("")
                .setFirebaseUid("")
                .setIsGuest(false)
                .setIsLoggedIn(false)
                .build()
        }
    }

    override suspend fun setRefreshToken(refreshToken: String) {
        // Changes only the refresh token; the access token and isLoggedIn are left as they were.
        context.internalDataStore.updateData { it.toBuilder().setRefreshToken(refreshToken).build() }
    }

    /**
     * The guest's refresh token lands in the pending relink guest token field, not in the session
     * refresh token.
     */
    override suspend fun setPendingRelinkGuestToken(guestRefreshToken: String) {
        context.internalDataStore.updateData { it.toBuilder().setPendingRelinkGuestToken(guestRefreshToken).build() }
    }

    override suspend fun setIsGuest(isGuest: Boolean) {
        context.internalDataStore.updateData { it.toBuilder().setIsGuest(isGuest).build() }
    }

    override suspend fun setDeviceId(deviceId: String) {
        context.internalDataStore.updateData { it.toBuilder().setDeviceId(deviceId).build() }
    }

    override suspend fun setFirebaseUid(firebaseUid: String) {
        context.internalDataStore.updateData { it.toBuilder().setFirebaseUid(firebaseUid).build() }
    }

    override suspend fun setFcmToken(token: String) {
        context.internalDataStore.updateData { it.toBuilder().setFcmToken(token).build() }
    }

    override suspend fun setUserId(userId: String) {
        context.internalDataStore.updateData { it.toBuilder().setUserId(userId).build() }
    }

    override suspend fun setLocale(locale: String) {
        context.internalDataStore.updateData { it.toBuilder().setLocale(locale).build() }
    }

    override suspend fun setLastAdShownTimestamp(timestamp: Long) {
        context.internalDataStore.updateData { it.toBuilder().setLastAdShownTimestamp(timestamp).build() }
    }

    override suspend fun setLastUnityAdShownTimestamp(timestamp: Long) {
        context.internalDataStore.updateData { it.toBuilder().setLastUnityAdShownTimestamp(timestamp).build() }
    }

    override suspend fun setIsNotificationsEnabled(isEnabled: Boolean) {
        context.internalDataStore.updateData { it.toBuilder().setIsNotificationsEnabled(isEnabled).build() }
    }

    override suspend fun setIsDarkModeEnabled(isEnabled: Boolean) {
        // Unlike setDarkModePreference, this leaves hasThemePreference unchanged, so writing
        // through here alone does not mark the theme as chosen.
        context.internalDataStore.updateData { it.toBuilder().setIsDarkModeEnabled(isEnabled).build() }
    }

    // Stores the dark mode choice and marks that the user picked a theme explicitly
    override suspend fun setDarkModePreference(isEnabled: Boolean) {
        context.internalDataStore.updateData { settings ->
            settings.toBuilder()
                .setIsDarkModeEnabled(isEnabled)
                .setHasThemePreference(true)
                .build()
        }
    }

    override suspend fun setIsSoundEnabled(isEnabled: Boolean) {
        context.internalDataStore.updateData { it.toBuilder().setIsSoundEnabled(isEnabled).build() }
    }

    override suspend fun setOnboardingCompleted(completed: Boolean) {
        context.internalDataStore.updateData { it.toBuilder().setOnboardingCompleted(completed).build() }
    }

    override suspend fun setCachedConfigJson(json: String) {
        // Stores the string as given without parsing it, so the JSON is only checked wherever
        // getCachedConfigJson is read.
        context.internalDataStore.updateData { settings ->
            settings.toBuilder().setCachedConfigJson(json).build()
        }
    }
}
