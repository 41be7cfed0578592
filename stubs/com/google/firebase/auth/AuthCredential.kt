// Stands in for Firebase Authentication's credentials (com.google.firebase:firebase-auth, not served):
// AuthCredential, EmailAuthProvider, GoogleAuthProvider, FacebookAuthProvider and UserProfileChangeRequest,
// with only the members the app calls. A credential is keyed by its provider and e-mail or token; the
// in-memory users of FirebaseAuth.kt hold them.
package com.google.firebase.auth

abstract class AuthCredential internal constructor(internal val provider: String, internal val key: String)

internal class EmailAuthCredential(val email: String, val password: String) :
    AuthCredential(EmailAuthProvider.PROVIDER_ID, "password:" + email.lowercase())

internal class TokenAuthCredential(provider: String, token: String) : AuthCredential(provider, "$provider:$token")

object EmailAuthProvider {
    internal const val PROVIDER_ID = "password"

    /**
     * Empty e-mail or password is accepted here, while Firebase rejects them with
     * IllegalArgumentException.
     */
    @JvmStatic
    fun getCredential(email: String, password: String): AuthCredential = EmailAuthCredential(email, password)
}

object GoogleAuthProvider {
    /**
     * Both tokens null gives an empty token here, while Firebase throws IllegalArgumentException
     * instead.
     */
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential =
        TokenAuthCredential("google.com", idToken ?: accessToken.orEmpty())
}

object FacebookAuthProvider {
    @JvmStatic
    fun getCredential(accessToken: String): AuthCredential = TokenAuthCredential("facebook.com", accessToken)
}

class UserProfileChangeRequest private constructor(internal val displayName: String?) {
    class Builder {
        private var displayName: String? = null

        fun setDisplayName(displayName: String?): Builder = apply { this.displayName = displayName }

        fun build(): UserProfileChangeRequest = UserProfileChangeRequest(displayName)
    }
}
