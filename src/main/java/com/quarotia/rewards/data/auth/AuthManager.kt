package com.quarotia.rewards.data.auth

import android.util.Log
import com.quarotia.rewards.api.ApiService
import com.quarotia.rewards.api.AuthApi
import com.quarotia.rewards.api.Resource
import com.quarotia.rewards.api.apiCall
import com.quarotia.rewards.data.models.FirebaseAuthRequest
import com.quarotia.rewards.data.models.MobileUser
import com.quarotia.rewards.data.models.RefreshTokenRequest
import com.quarotia.rewards.data.models.RelinkGuestRequest
import com.quarotia.rewards.datastore.ProtoManager
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.UserProfileChangeRequest
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.tasks.await

/**
 * Manages Firebase sign-in and the API session derived from it.
 */
@Singleton
class AuthManager @Inject constructor(
    private val firebaseAuth: FirebaseAuth,
    private val authApi: AuthApi,
    private val apiService: ApiService,
    private val tokenStore: TokenStore,
    private val protoManager: ProtoManager,
    private val deviceIdProvider: DeviceIdProvider,
) : SessionRefresher {

    companion object {
        private const val TAG = "AuthManager"
    }

    private val _profile = MutableStateFlow<MobileUser?>(null)
    val profile: StateFlow<MobileUser?> = _profile.asStateFlow()

    val firebaseUser: FirebaseUser? get() = firebaseAuth.currentUser
    /**
     * With no Firebase user at all this reports true, so callers treat "signed out" the same as a
     * guest.
     */
    val isAnonymous: Boolean get() = firebaseAuth.currentUser?.isAnonymous ?: true

    /**
     * Referral code sent with the next token exchange; cleared once an exchange succeeds.
     */
    @Volatile
    var pendingReferralCode: String? = null

    /**
     * Makes sure there's a usable session: an existing Firebase user without an access token
     * gets a token exchange, and with no Firebase user an anonymous sign-in is made.
     */
    suspend fun ensureAuthenticated(): Boolean {
        tokenStore.load()
        warmDeviceId()

        val current = firebaseAuth.currentUser
        if (current != null) {
            // Already signed in — just make sure we hold a matching API session.
            return if (tokenStore.accessToken.isNullOrEmpty()) {
                exchangeFirebaseToken(forceRefresh = false)
            } else {
                true
            }
        }

        return signInAnonymously()
    }

    /** Anonymous Firebase sign-in, then exchange for an API token. */
    suspend fun signInAnonymously(): Boolean {
        return try {
            Log.d(TAG, "Signing in anonymously with Firebase")
            firebaseAuth.signInAnonymously().await()
            exchangeFirebaseToken(forceRefresh = true)
        } catch (e: Throwable) {
            Log.e(TAG, "Anonymous sign-in failed", e)
            false
        }
    }

    /**
     * Exchanges the current Firebase user for API tokens. After a successful exchange, any
     * guest abandoned during sign-in is merged into the new session; until an exchange
     * succeeds, that guest stays queued.
     */
    suspend fun exchangeFirebaseToken(forceRefresh: Boolean = true): Boolean {
        val exchanged = exchangeSession(forceRefresh)
        // Merging runs outside exchangeLock and only after the new tokens are saved, so the relink
        // request is sent with the new account's session; a failed exchange leaves the queued
        // guest token untouched.
        if (exchanged) mergeAbandonedGuest()
        return exchanged
    }

    private suspend fun exchangeSession(forceRefresh: Boolean): Boolean {
        val fbUser = firebaseAuth.currentUser ?: return false
        // Only one exchange runs at a time, so two callers (e.g. a 401 retry and a sign-in) can't
        // interleave saves to tokenStore; the second waits and then exchanges again with its own
        // ID token.
        return exchangeLock.withLock {
            try {
                val idToken = fbUser.getIdToken(forceRefresh).await().token
                if (idToken.isNullOrEmpty()) {
                    return@withLock false
                }

                val deviceId = warmDeviceId()
                val resp = apiCall {
                    authApi.authFirebase(
                        FirebaseAuthRequest(
                            idToken = idToken,
                            deviceId = deviceId,
                            referralCode = pendingReferralCode,
                        )
                    )
                }

                val body = resp.data
                val tokens = body?.tokens
                if (body == null || tokens == null) {
                    Log.e(TAG, "Token exchange rejected: ${resp.code} ${resp.message}")
                    return@withLock false
                }

                // Cleared only after the server accepted a response with tokens, so a rejected or
                // thrown exchange keeps the referral code for the next attempt.
                pendingReferralCode = null

                tokenStore.save(
                    accessToken = tokens.accessToken,
                    refreshToken = tokens.refreshToken,
                    webUserId = body.user.id,
                    isGuest = body.user.isGuest,
                    firebaseUid = fbUser.uid,
                )
                _profile.value = body.user
                true
            } catch (e: Throwable) {
                Log.e(TAG, "Firebase token exchange failed", e)
                false
            }
        }
    }

    /**
     * Restores an API session. Prefers the refresh token; falls back to a fresh Firebase
     * exchange, or to an anonymous sign-in when there is no Firebase user.
     */
    override suspend fun recoverSession(): Boolean {
        tokenStore.load()
        val refresh = tokenStore.refreshToken
        if (!refresh.isNullOrEmpty()) {
            // Refresh is attempted first because it needs no Firebase round trip; any failure,
            // including a null body, falls through to a forced Firebase exchange.
            val refreshed = try {
                val resp = apiCall { authApi.authRefresh(RefreshTokenRequest(refresh)) }
                val body = resp.data
                val tokens = body?.tokens
                if (body != null && tokens != null) {
                    // Unlike exchangeSession this keeps the stored guest flag and Firebase UID as
                    // they are, since refresh does not change which user is signed in.
                    tokenStore.saveTokens(tokens.accessToken, tokens.refreshToken, body.user.id)
                    _profile.value = body.user
                    true
                } else {
                    false
                }
            } catch (e: Throwable) {
                Log.w(TAG, "Token refresh failed", e)
                false
            }
            if (refreshed) return true
        }

        return if (firebaseAuth.currentUser != null) {
            // forceRefresh is true here because the cached ID token may be the one the server just
            // rejected.
            exchangeFirebaseToken(forceRefresh = true)
        } else {
            signInAnonymously()
        }
    }

    suspend fun fetchMe(): MobileUser? {
        val resp = apiCall { apiService.authMe() }
        // A failed request keeps and returns the last known profile instead of clearing it.
        val user = resp.data ?: return _profile.value
        _profile.value = user
        protoManager.setIsGuest(user.isGuest)
        return user
    }

    // ── Provider sign-in ────────────────────────────────────────────────
    // A guest is linked in place. When the credential already belongs to
    // another account, that account is signed in and then the guest is dropped.

    /** Links [credential] onto a guest, or signs in with it if the device is fresh. */
    suspend fun signInWithCredential(credential: AuthCredential): Result<MobileUser?> = runCatching {
        val current = firebaseAuth.currentUser
        if (current != null && current.isAnonymous) {
            try {
                current.linkWithCredential(credential).await()
            } catch (e: FirebaseAuthException) {
                // Any other Firebase error propagates out of runCatching with the guest still
                // signed in and unchanged.
                if (!isCredentialTaken(e)) throw e
                // The guest is dropped only after the sign-in succeeded, so a refused credential
                // leaves it signed in; it is remembered for the merge before the exchange below.
                firebaseAuth.signInWithCredential(credential).await()
                dropAnonymousUser(current)
            }
        } else {
            firebaseAuth.signInWithCredential(credential).await()
        }
        // A failed exchange fails the sign-in, so no stale guest or null profile is returned.
        check(exchangeFirebaseToken(forceRefresh = true)) { "Could not start a session" }
        _profile.value
    }

    /**
     * Creates an email account, linking it onto the current guest when there is one.
     */
    suspend fun signUpWithEmail(
        email: String,
        password: String,
        displayName: String? = null,
    ): Result<MobileUser?> = runCatching {
        val credential = EmailAuthProvider.getCredential(email.trim(), password)
        val current = firebaseAuth.currentUser
        if (current != null && current.isAnonymous) {
            try {
                current.linkWithCredential(credential).await()
            } catch (e: FirebaseAuthException) {
                if (!isCredentialTaken(e)) throw e
                // Creating the account replaces the guest, which is dropped only once that
                // succeeded; an address already in use leaves the guest signed in.
                firebaseAuth.createUserWithEmailAndPassword(email.trim(), password).await()
                dropAnonymousUser(current)
            }
        } else {
            firebaseAuth.createUserWithEmailAndPassword(email.trim(), password).await()
        }

        // The display name is set before the exchange so the forced ID token refresh can carry it
        // to the server.
        if (!displayName.isNullOrEmpty()) {
            firebaseAuth.currentUser
                ?.updateProfile(UserProfileChangeRequest.Builder().setDisplayName(displayName).build())
                ?.await()
        }

        check(exchangeFirebaseToken(forceRefresh = true)) { "Could not start a session" }
        _profile.value
    }

    /** Signs in to an existing email account, on the device's current guest if any. */
    suspend fun signInWithEmail(email: String, password: String): Result<MobileUser?> = runCatching {
        // Try to link onto the guest first; fall back to a plain sign-in when the
        // credential is already taken or rejected as invalid.
        val credential = EmailAuthProvider.getCredential(email.trim(), password)
        val current = firebaseAuth.currentUser
        if (current != null && current.isAnonymous) {
            try {
                current.linkWithCredential(credential).await()
            } catch (e: FirebaseAuthException) {
                // ERROR_INVALID_CREDENTIAL also falls through to a plain sign-in; a wrong password
                // makes signInWithEmailAndPassword throw before the guest is dropped, and
                // runCatching returns the failure.
                if (!isCredentialTaken(e) && e.errorCode != "ERROR_INVALID_CREDENTIAL") throw e
                firebaseAuth.signInWithEmailAndPassword(email.trim(), password).await()
                dropAnonymousUser(current)
            }
        } else {
            firebaseAuth.signInWithEmailAndPassword(email.trim(), password).await()
        }
        check(exchangeFirebaseToken(forceRefresh = true)) { "Could not start a session" }
        _profile.value
    }

    /**
     * Whether `email` already has sign-in methods registered. A failed lookup counts as
     * no account.
     */
    suspend fun hasEmailAccount(email: String): Boolean =
        try {
            // A lookup that fails, or that returns no methods, routes the caller to sign-up rather
            // than blocking them.
            val methods = firebaseAuth.fetchSignInMethodsForEmail(email.trim()).await().signInMethods
            !methods.isNullOrEmpty()
        } catch (e: Throwable) {
            Log.d(TAG, "Sign-in method lookup unavailable; routing to sign-up", e)
            false
        }

    /**
     * Sends a password-reset email. Returns false when the request fails.
     */
    suspend fun sendPasswordResetEmail(email: String): Boolean =
        try {
            firebaseAuth.sendPasswordResetEmail(email.trim()).await()
            true
        } catch (e: Throwable) {
            false
        }

    /** Returns to a fresh guest — tokens dropped, a new anonymous user established. */
    suspend fun signOut() {
        // Local tokens are cleared first so a failure in the Firebase sign-out still leaves no API
        // session behind.
        tokenStore.clear()
        _profile.value = null
        try {
            firebaseAuth.signOut()
        } catch (e: Throwable) {
            // best-effort
        }
        // The result is ignored; if anonymous sign-in fails the app is left with no user until
        // ensureAuthenticated runs again.
        signInAnonymously()
    }

    /**
     * Deletes the account on the server (best-effort), then the Firebase user, and starts
     * a fresh guest session.
     */
    suspend fun deleteAccount(): Boolean =
        try {
            val api = apiCall { apiService.deleteAccount() }
            // A server error is only logged; the Firebase user is still deleted, so the server
            // record may outlive the account.
            if (api is Resource.Error) {
                Log.w(TAG, "Server account delete failed: ${api.code}")
            }

            // Firebase can throw here when the last sign-in is too old; the catch then returns
            // false with tokens and profile still in place.
            firebaseAuth.currentUser?.delete()?.await()
            tokenStore.clear()
            _profile.value = null
            signInAnonymously()
        } catch (e: Throwable) {
            Log.e(TAG, "Delete account failed", e)
            false
        }

    private suspend fun warmDeviceId(): String? {
        // A provider failure stores null, so the request is sent without a device ID rather than
        // failing.
        val id = runCatching { deviceIdProvider.deviceId() }.getOrNull()
        tokenStore.setDeviceId(id)
        return id
    }

    /**
     * Drops the anonymous user that the sign-in to an account owning its credential replaced.
     * The guest is remembered first so [exchangeFirebaseToken] can merge it into the next
     * session; deleting the Firebase user is best-effort.
     */
    private suspend fun dropAnonymousUser(user: com.google.firebase.auth.FirebaseUser) {
        Log.w(TAG, "Abandoning guest ${tokenStore.webUserId}: credential already in use")
        // Must run before the next exchange, while tokenStore still holds that guest's session;
        // after the next successful exchange overwrites it, the guest could no longer be
        // identified.
        tokenStore.rememberGuestForRelink()
        try {
            // The sign-in already replaced the guest, so a failed deletion leaves it detached;
            // signing out here would sign out the account just signed in.
            user.delete().await()
        } catch (_: Throwable) {
        }
    }

    /** Merges a guest remembered by [dropAnonymousUser] into the current session. */
    private suspend fun mergeAbandonedGuest() {
        // Consuming the token means a failed or empty merge is not retried; it is logged and the
        // guest is lost.
        val guestToken = tokenStore.consumePendingRelinkGuestToken() ?: return
        try {
            val resp = apiCall { apiService.relinkGuest(RelinkGuestRequest(guestToken)) }
            val body = resp.data
            if (body == null || !body.merged) {
                Log.w(TAG, "Guest merge returned nothing: ${resp.code} ${resp.message}")
                return
            }
            Log.i(TAG, "Merged abandoned guest into ${tokenStore.webUserId}")
            body.user?.let { _profile.value = it }
        } catch (e: Throwable) {
            Log.w(TAG, "Guest merge failed", e)
        }
    }

    private fun isCredentialTaken(e: FirebaseAuthException): Boolean =
        e.errorCode in setOf(
            "ERROR_CREDENTIAL_ALREADY_IN_USE",
            "ERROR_EMAIL_ALREADY_IN_USE",
            "ERROR_PROVIDER_ALREADY_LINKED",
            "ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL",
        )

    /**
     * Serializes token exchanges so concurrent callers don't overlap.
     */
    private val exchangeLock = Mutex()
}
