/*
 * Wraps AuthManager's sign-in, sign-up, credential sign-in, password reset, sign-out and deletion
 * calls in cold flows of Resource values, so nothing runs until a collector subscribes, and each
 * collection runs the call again. Login, register and credential sign-in share emitResult, which
 * turns a Result holding a possibly null MobileUser into Success or Error. toAuthMessage turns
 * failures into user-facing copy, testing the weak-password case before the invalid-credentials
 * type it extends.
 */
package com.quarotia.rewards.data.repositories

import com.quarotia.rewards.api.Resource
import com.quarotia.rewards.data.auth.AuthManager
import com.quarotia.rewards.data.models.MobileUser
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.FirebaseAuthWeakPasswordException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * Auth flows. Each one emits [Resource.Loading] first, then a success or an error.
 */
class AuthRepository @Inject constructor(
    private val authManager: AuthManager,
) {

    fun login(email: String, password: String): Flow<Resource<MobileUser>> = flow {
        emit(Resource.Loading())
        emitResult(authManager.signInWithEmail(email, password))
    }

    fun register(
        name: String,
        email: String,
        password: String,
        passwordConfirmation: String,
        referralCode: String,
    ): Flow<Resource<MobileUser>> = flow {
        emit(Resource.Loading())
        // This check runs before anything touches AuthManager, so a mismatch emits Loading and
        // then this Error with no sign-up call, and it leaves pendingReferralCode at its previous
        // value.
        if (password != passwordConfirmation) {
            emit(Resource.Error("Passwords do not match"))
            return@flow
        }
        // Sent with the next token exchange; a blank code sends none.
        authManager.pendingReferralCode = referralCode.trim().ifEmpty { null }
        // Because it shares emitResult with login, a sign-up that succeeds but yields no user
        // still ends in Error.
        emitResult(authManager.signUpWithEmail(email, password, name))
    }

    fun signInWithCredential(credential: AuthCredential): Flow<Resource<MobileUser>> = flow {
        emit(Resource.Loading())
        emitResult(authManager.signInWithCredential(credential))
    }

    fun forgotPassword(email: String): Flow<Resource<Unit>> = flow {
        emit(Resource.Loading())
        // A false return gets a fixed message, since the Boolean carries no cause to pass through
        // toAuthMessage.
        if (authManager.sendPasswordResetEmail(email)) {
            emit(Resource.Success(Unit))
        } else {
            emit(Resource.Error("Could not send the reset email"))
        }
    }

    fun signOut(): Flow<Resource<Unit>> = flow {
        emit(Resource.Loading())
        // Success follows as soon as signOut returns, because there is no result to check.
        authManager.signOut()
        emit(Resource.Success(Unit))
    }

    fun deleteAccount(): Flow<Resource<Unit>> = flow {
        emit(Resource.Loading())
        if (authManager.deleteAccount()) {
            emit(Resource.Success(Unit))
        } else {
            emit(Resource.Error("Could not delete the account"))
        }
    }

    /** Emits Success with the user, or Error when the call failed or returned no user. */
    private suspend fun FlowCollector<Resource<MobileUser>>.emitResult(
        result: Result<MobileUser?>,
    ) {
        // Result.success(null) emits "Could not start a session", and a
        // FirebaseAuthUserCollisionException emits "An account already exists for this email.".
        result.fold(
            onSuccess = { user ->
                if (user != null) {
                    emit(Resource.Success(user))
                } else {
                    emit(Resource.Error("Could not start a session"))
                }
            },
            onFailure = { error -> emit(Resource.Error(error.toAuthMessage())) },
        )
    }
}

/** Maps Firebase auth exceptions to short, user-facing copy. */
fun Throwable.toAuthMessage(): String = when (this) {
    is FirebaseAuthWeakPasswordException -> "Password is too weak."
    is FirebaseAuthInvalidCredentialsException -> "Incorrect email or password."
    is FirebaseAuthInvalidUserException -> "No account found for this email."
    is FirebaseAuthUserCollisionException -> "An account already exists for this email."
    else -> message ?: "Authentication failed."
}
