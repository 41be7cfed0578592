/*
 * Holds the session's access token, refresh token, web user id, device id and locale in volatile
 * fields, and mirrors most changes into ProtoManager. load reads each stored value once and maps
 * empty strings to null. save and saveTokens update memory first, then persist. deviceId and
 * locale change only in memory here. A guest refresh token can be parked for relinking and read
 * back once.
 */
package com.quarotia.rewards.data.auth

import com.quarotia.rewards.datastore.ProtoManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first

/**
 * In-memory access/refresh token store backed by ProtoManager (DataStore).
 */
@Singleton
class TokenStore @Inject constructor(
    private val protoManager: ProtoManager,
) {
    @Volatile
    var accessToken: String? = null
        private set

    @Volatile
    var refreshToken: String? = null
        private set

    @Volatile
    var webUserId: String? = null
        private set

    @Volatile
    var deviceId: String? = null
        private set

    @Volatile
    var locale: String = "en"
        private set

    /**
     * load, save and saveTokens all set this, so a load after a save returns at once and does not
     * overwrite the fresh values with stored ones.
     */
    private var loaded = false

    /** Load stored tokens from DataStore; later calls return immediately. */
    suspend fun load() {
        if (loaded) return
        // Storage holds an empty string for a missing value, so ifEmpty turns it into null.
        accessToken = protoManager.getToken().first().ifEmpty { null }
        refreshToken = protoManager.getRefreshToken().first().ifEmpty { null }
        webUserId = protoManager.getUserId().first().ifEmpty { null }
        deviceId = protoManager.getDeviceId().first().ifEmpty { null }
        val storedLocale = protoManager.getLocale().first()
        // An empty stored locale leaves the default "en" in place.
        if (storedLocale.isNotEmpty()) locale = storedLocale
        loaded = true
    }

    fun setDeviceId(id: String?) {
        if (!id.isNullOrEmpty()) {
            this.deviceId = id
        }
    }

    /** Save the session in memory and persist it. */
    suspend fun save(accessToken: String?, refreshToken: String?, webUserId: String?, isGuest: Boolean, firebaseUid: String?) {
        this.accessToken = accessToken
        this.refreshToken = refreshToken
        this.webUserId = webUserId
        loaded = true
        protoManager.saveSession(accessToken.orEmpty(), refreshToken.orEmpty(), webUserId.orEmpty(), isGuest, firebaseUid.orEmpty())
    }

    suspend fun saveTokens(accessToken: String?, refreshToken: String?, webUserId: String?) {
        this.accessToken = accessToken
        this.refreshToken = refreshToken
        // A null or empty webUserId keeps the current id in memory and in storage, whereas save
        // overwrites it.
        if (!webUserId.isNullOrEmpty()) this.webUserId = webUserId
        loaded = true
        protoManager.setToken(accessToken.orEmpty())
        protoManager.setRefreshToken(refreshToken.orEmpty())
        if (!webUserId.isNullOrEmpty()) protoManager.setUserId(webUserId)
    }

    fun setLocale(code: String) {
        if (code.isNotEmpty()) this.locale = code
    }

    /**
     * loaded, deviceId and locale are left unchanged.
     */
    suspend fun clear() {
        accessToken = null
        refreshToken = null
        webUserId = null
        protoManager.clearSession()
    }

    suspend fun rememberGuestForRelink() {
        // Only a non-empty refresh token is written; otherwise nothing happens.
        refreshToken?.takeIf { it.isNotEmpty() }?.let { protoManager.setPendingRelinkGuestToken(it) }
    }

    suspend fun consumePendingRelinkGuestToken(): String? {
        val token = protoManager.getPendingRelinkGuestToken().first().ifEmpty { null }
        // Resetting to "" makes this one-shot, so a second call returns null.
        if (token != null) protoManager.setPendingRelinkGuestToken("")
        return token
    }
}
