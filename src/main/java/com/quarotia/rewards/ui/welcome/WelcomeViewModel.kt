/*
 * Backs the welcome screen. It checks an entered email to choose between sign-in and sign-up,
 * starts guest sign-in, and turns Google or Facebook tokens into a Firebase credential, publishing
 * that sign-in's progress as state. Navigation runs through callbacks the caller passes in, each
 * invoked from a viewModelScope coroutine. The dark-theme flag is read once when the view model is
 * created.
 */
package com.quarotia.rewards.ui.welcome

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.facebook.AccessToken
import com.quarotia.rewards.api.Resource
import com.quarotia.rewards.data.repositories.AuthRepository
import com.quarotia.rewards.data.repositories.UserRepository
import com.quarotia.rewards.datastore.ProtoManager
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class WelcomeViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val authRepository: AuthRepository,
    private val protoManager: ProtoManager,
    private val auth: FirebaseAuth
) : ViewModel() {
    /**
     * Starts as Loading before any check runs. Every emission from checkEmail, including Error and
     * Loading, then replaces it.
     */
    private val _emailCheckState = MutableStateFlow<Resource<Boolean>>(Resource.Loading())
    val emailCheckState: StateFlow<Resource<Boolean>> = _emailCheckState.asStateFlow()

    /**
     * Null means no social sign-in has been attempted yet, which is distinct from an attempt in
     * progress (Loading).
     */
    private val _socialSignInState = MutableStateFlow<Resource<Unit>?>(null)
    val socialSignInState: StateFlow<Resource<Unit>?> = _socialSignInState.asStateFlow()

    private val _isDarkTheme = MutableStateFlow(false)
    val isDarkTheme: StateFlow<Boolean> = _isDarkTheme
    init {
        viewModelScope.launch {
            // first() takes a single value and stops collecting, so later preference changes do
            // not update this flag.
            _isDarkTheme.value = protoManager.isDarkModeEnabled().first()
        }
    }

    fun handleContinue(email: String, onNavigateToSignIn: (String) -> Unit, onNavigateToSignUp: (String) -> Unit) {
        viewModelScope.launch {
            // Each call launches its own collection, so repeated calls each run a check and may
            // each navigate.
            userRepository.checkEmail(email).collect { result ->
                _emailCheckState.value = result

                when (result) {
                    is Resource.Success -> {
                        // Comparing with true means a null or false result both lead to sign-up.
                        if (result.data == true) {
                            onNavigateToSignIn(email)
                        } else {
                            onNavigateToSignUp(email)
                        }
                    }
                    is Resource.Error, is Resource.Loading -> { }
                }
            }
        }
    }

    fun signInAsGuest(onSignInComplete: () -> Unit) {
        viewModelScope.launch {
            userRepository.signInAsGuest()
            // Runs once signInAsGuest returns, whatever that call produced.
            onSignInComplete()
        }
    }

    /** Signs in with a Google ID token. */
    fun signInWithGoogle(idToken: String, onSignedIn: () -> Unit) {
        // Only the ID token is supplied; the second argument (the access token) is null.
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        signInWithFirebaseCredential(credential, onSignedIn)
    }

    /** Signs in with a Facebook access token. */
    fun signInWithFacebook(accessToken: AccessToken, onSignedIn: () -> Unit) {
        val credential = FacebookAuthProvider.getCredential(accessToken.token)
        signInWithFirebaseCredential(credential, onSignedIn)
    }

    private fun signInWithFirebaseCredential(credential: AuthCredential, onSignedIn: () -> Unit) {
        viewModelScope.launch {
            // Every Success emission calls onSignedIn, after the state is set, so observers see
            // Success first.
            authRepository.signInWithCredential(credential).collect { result ->
                when (result) {
                    is Resource.Success -> {
                        _socialSignInState.value = Resource.Success(Unit)
                        onSignedIn()
                    }
                    is Resource.Error -> {
                        Log.e(TAG, "Social sign-in failed: ${result.message}")
                        // A null error message is stored as an empty string.
                        _socialSignInState.value = Resource.Error(result.message ?: "")
                    }
                    is Resource.Loading -> {
                        _socialSignInState.value = Resource.Loading()
                    }
                }
            }
        }
    }

    private companion object {
        const val TAG = "WelcomeViewModel"
    }
}
