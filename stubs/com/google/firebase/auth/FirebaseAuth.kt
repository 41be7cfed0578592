// Stands in for Firebase Authentication (com.google.firebase:firebase-auth, not served): FirebaseAuth and
// FirebaseUser with only the members the app calls. Users live in memory: anonymous users, e-mail/password
// users and Google/Facebook users keyed by the credential's token; linking a credential onto a user, and the
// refusals the app catches (FirebaseAuthExceptions.kt). ID tokens read
// "stub." + base64url(UTF-8 JSON {"uid","email","anonymous","provider","name","picture"}), which the stub API
// server (stubs/com/quarotia/rewards/stubapi) reads at POST api/v1/auth/firebase to know the user.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.Base64
import java.util.UUID
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class FirebaseAuth private constructor() {
    private val lock = Any()
    private val users = mutableListOf<FirebaseUser>()

    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    /** Like Firebase, an anonymous user already signed in is returned again. */
    fun signInAnonymously(): Task<AuthResult> = result {
        currentUser?.takeIf { it.isAnonymous } ?: FirebaseUser(this, UUID.randomUUID().toString()).also { users += it }
    }

    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> = result {
        checkNewEmail(email, password)
        FirebaseUser(this, UUID.randomUUID().toString()).also {
            it.attach(EmailAuthCredential(email, password)); users += it
        }
    }

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> =
        signInWithCredential(EmailAuthCredential(email, password))

    /** A known credential signs its user in; an unknown Google/Facebook token makes a new user. */
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> = result {
        owner(credential)?.also { checkPassword(it, credential) } ?: when (credential) {
            is EmailAuthCredential -> throw unknownUser()
            else -> FirebaseUser(this, UUID.randomUUID().toString()).also { it.attach(credential); users += it }
        }
    }

    fun fetchSignInMethodsForEmail(email: String): Task<SignInMethodQueryResult> = synchronized(lock) {
        Tasks.forResult(SignInMethodQueryResult(if (byEmail(email) == null) emptyList() else listOf(EmailAuthProvider.PROVIDER_ID)))
    }

    /** No mail leaves this stand-in; an unknown address is refused as Firebase does. */
    fun sendPasswordResetEmail(email: String): Task<Void> = synchronized(lock) {
        if (byEmail(email) == null) Tasks.forException<Void>(unknownUser()) else Tasks.forResult<Void>(null)
    }

    fun signOut() { currentUser = null }

    internal fun link(user: FirebaseUser, credential: AuthCredential): Task<AuthResult> = result {
        if (credential is EmailAuthCredential) checkNewEmail(credential.email, credential.password)
        else if (owner(credential) != null) throw FirebaseAuthUserCollisionException("ERROR_CREDENTIAL_ALREADY_IN_USE", "This credential is already associated with a different user account.")
        if (user.credentials.any { it.provider == credential.provider }) throw FirebaseAuthException("ERROR_PROVIDER_ALREADY_LINKED", "User has already been linked to the given provider.")
        user.attach(credential); user
    }

    /**
     * Always succeeds, where Firebase may refuse with FirebaseAuthRecentLoginRequiredException
     * after an old sign-in.
     */
    internal fun delete(user: FirebaseUser): Task<Void> = synchronized(lock) {
        users.remove(user)
        if (currentUser === user) currentUser = null
        Tasks.forResult<Void>(null)
    }

    internal fun idToken(u: FirebaseUser): String {
        val claims = buildJsonObject {
            put("uid", u.uid); put("email", u.email); put("anonymous", u.isAnonymous)
            put("provider", u.credentials.lastOrNull()?.provider ?: "anonymous"); put("name", u.displayName); put("picture", null as String?)
        }
        return "stub." + Base64.getUrlEncoder().withoutPadding().encodeToString(claims.toString().toByteArray(Charsets.UTF_8))
    }

    private fun owner(credential: AuthCredential) = users.find { u -> u.credentials.any { it.key == credential.key } }

    private fun byEmail(email: String) = users.find { it.email.equals(email, ignoreCase = true) }

    private fun unknownUser() = FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier.")

    /**
     * Malformed addresses pass here, while Firebase refuses them with ERROR_INVALID_EMAIL.
     */
    private fun checkNewEmail(email: String, password: String) {
        if (byEmail(email) != null) throw FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account.")
        if (password.length < 6) throw FirebaseAuthWeakPasswordException("ERROR_WEAK_PASSWORD", "Password should be at least 6 characters")
    }

    private fun checkPassword(user: FirebaseUser, credential: AuthCredential) {
        if (credential is EmailAuthCredential && user.credentials.none { it is EmailAuthCredential && it.password == credential.password })
            throw FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password.")
    }

    /** Runs [work] under the lock; its user becomes the current user, a FirebaseAuthException fails the Task. */
    private fun result(work: () -> FirebaseUser): Task<AuthResult> = synchronized(lock) {
        try {
            val user = work()
            currentUser = user
            Tasks.forResult(AuthResult())
        } catch (e: FirebaseAuthException) {
            Tasks.forException(e)
        }
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}

class FirebaseUser internal constructor(private val auth: FirebaseAuth, val uid: String) {
    internal val credentials = mutableListOf<AuthCredential>()
    internal var displayName: String? = null
    /**
     * Google users have no e-mail here, while Firebase fills it in from the Google account.
     */
    internal val email: String? get() = credentials.filterIsInstance<EmailAuthCredential>().firstOrNull()?.email

    val isAnonymous: Boolean get() = credentials.isEmpty()

    /**
     * forceRefresh is ignored and an unsigned token is built on each call, while Firebase returns
     * a signed JWT, cached until refreshed.
     */
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> = Tasks.forResult(GetTokenResult(auth.idToken(this)))

    fun linkWithCredential(credential: AuthCredential): Task<AuthResult> = auth.link(this, credential)

    fun updateProfile(request: UserProfileChangeRequest): Task<Void> {
        // A null name keeps the old one, whereas Firebase's setDisplayName(null) clears it.
        request.displayName?.let { displayName = it }
        return Tasks.forResult<Void>(null)
    }

    fun delete(): Task<Void> = auth.delete(this)

    internal fun attach(credential: AuthCredential) { credentials += credential }
}

/** The app only awaits sign-in results and reads nothing from them. */
class AuthResult internal constructor()

class GetTokenResult internal constructor(val token: String?)

class SignInMethodQueryResult internal constructor(val signInMethods: List<String>?)
