/*
 * Exposes sign-in and password-reset progress as read-only StateFlows, each backed by a private
 * MutableStateFlow. Both actions launch in viewModelScope and copy each Resource emitted by
 * AuthRepository into state, so collection stops when the ViewModel is cleared.
 */
package com.quarotia.rewards.ui.auth.signin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarotia.rewards.api.Resource
import com.quarotia.rewards.data.models.MobileUser
import com.quarotia.rewards.data.repositories.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SignInViewModel @Inject constructor(
    private val authRepository: AuthRepository
) : ViewModel() {
    /**
     * Null until the first login emission, so the UI can tell "never attempted" from Loading.
     */
    private val _loginState: MutableStateFlow<Resource<MobileUser>?>
        = MutableStateFlow(null)
    val loginState: StateFlow<Resource<MobileUser>?> = _loginState.asStateFlow()

    private val _forgotPasswordState = MutableStateFlow<Resource<Unit>>(Resource.Loading())
    val forgotPasswordState: StateFlow<Resource<Unit>> = _forgotPasswordState.asStateFlow()

    private val _isForgotPasswordLoading = MutableStateFlow(false)
    val isForgotPasswordLoading: StateFlow<Boolean> = _isForgotPasswordLoading.asStateFlow()

    /**
     * Has no in-flight guard, so overlapping calls each collect and write loginState.
     */
    fun login(email: String, password: String) {
        viewModelScope.launch {
            authRepository.login(email, password).collect {
                _loginState.value = it
            }
        }
    }

    fun forgotPassword(email: String) {
        if (_isForgotPasswordLoading.value) return // Prevent multiple simultaneous requests
        
        // Set before launching, so a call made before the first emission is already rejected
        // above.
        _isForgotPasswordLoading.value = true
        viewModelScope.launch {
            authRepository.forgotPassword(email).collect {
                _forgotPasswordState.value = it
                // Loading emissions keep the flag set, and the first non-Loading emission clears
                // it.
                if (it !is Resource.Loading) _isForgotPasswordLoading.value = false
            }
        }
    }
}
