/*
 * Holds the sign-up state for the UI. register sets Loading, then copies each Resource emitted by
 * the repository's register flow into a StateFlow that the route observes.
 */
package com.quarotia.rewards.ui.auth.signup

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
class SignUpViewModel @Inject constructor(
    private val repository: AuthRepository
) : ViewModel() {

    /**
     * Null means no registration has been attempted yet, which is different from Loading.
     */
    private val _registerState =
        MutableStateFlow<Resource<MobileUser>?>(null)
    val registerState: StateFlow<Resource<MobileUser>?> = _registerState.asStateFlow()

    fun register(
        name: String,
        email: String,
        password: String,
        passwordConfirmation: String,
        referralCode: String
    ) {
        // Each call starts its own collection in viewModelScope, which is cancelled when the view
        // model is cleared.
        viewModelScope.launch {
            _registerState.value = Resource.Loading()
            repository.register(name, email, password, passwordConfirmation, referralCode)
                .collect {
                    // The state ends up as whatever the repository emits last.
                    _registerState.value = it
                }
        }
    }
}
