/*
 * Holds the account screen's user as a StateFlow and signs the user out. Profile loading starts in
 * init and again on refreshUserData, and only Success results from userRepository.profile() change
 * the state.
 */
package com.quarotia.rewards.ui.home.account

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarotia.rewards.api.Resource
import com.quarotia.rewards.data.auth.AuthManager
import com.quarotia.rewards.data.repositories.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AccountViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val userRepository: UserRepository,
    private val authManager: AuthManager,
) : ViewModel() {

    private val _state = MutableStateFlow(UserViewState())
    val state: StateFlow<UserViewState> = _state

    init {
        fetchData()
    }

    private fun fetchData() {
        viewModelScope.launch {
            // Each call launches a new collector in viewModelScope, and Error and Loading results
            // leave the last loaded user in place.
            userRepository.profile().collect { result ->
                when (result) {
                    is Resource.Success -> _state.value = _state.value.copy(user = result.data)
                    is Resource.Error -> {}
                    is Resource.Loading -> {}
                }
            }
        }
    }

    fun logOut(onLogOut: () -> Unit) {
        viewModelScope.launch {
            authManager.signOut()
            // Runs only after signOut returns, so if signOut throws, the callback is skipped.
            onLogOut()
        }
    }

    fun refreshUserData() {
        fetchData()
    }
}
