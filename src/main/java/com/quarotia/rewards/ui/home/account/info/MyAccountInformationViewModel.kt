/*
 * Holds the My Account form state in one flow. On creation it shows the cached profile from
 * AuthManager and then replaces it with the result of fetchMe. A picked photo's Uri and File are
 * kept in state for preview only. updateProfile collects the repository flow, toggling isLoading,
 * storing either the saved user or an error message; the screen clears that message with
 * clearError once shown.
 */
package com.quarotia.rewards.ui.home.account.info

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarotia.rewards.api.Resource
import com.quarotia.rewards.data.auth.AuthManager
import com.quarotia.rewards.data.repositories.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Loads the signed-in user and saves their first name, last name and email. The API has no photo
 * upload, so a picked photo stays a local preview and is not sent.
 */
@HiltViewModel
class MyAccountInformationViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val authManager: AuthManager,
) : ViewModel() {

    private val _state = MutableStateFlow(AccountViewState())
    val state: StateFlow<AccountViewState> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            // The cached profile shows at once; fetchMe refreshes it and keeps it when the request
            // fails.
            _state.value = _state.value.copy(user = authManager.profile.value, isLoading = true)
            // Whatever fetchMe returns replaces the user, and the spinner stops either way.
            val user = authManager.fetchMe()
            _state.value = _state.value.copy(user = user, isLoading = false)
        }
    }

    fun setSelectedPhoto(uri: Uri, file: File) {
        // The Uri and File are set together and cleared together, so they always describe the same
        // pick.
        _state.value = _state.value.copy(selectedPhotoUri = uri, selectedPhotoFile = file)
    }

    fun clearSelectedPhoto() {
        _state.value = _state.value.copy(selectedPhotoUri = null, selectedPhotoFile = null)
    }

    fun clearError() {
        // The screen calls this after showing the message, so the same error is not shown again.
        _state.value = _state.value.copy(errorMessage = null)
    }

    @Suppress("UNUSED_PARAMETER")
    fun updateProfile(firstName: String, lastName: String, email: String, photo: File?) {
        viewModelScope.launch {
            // Each emission updates the state. A success without data keeps the current user.
            userRepository.updateProfile(firstName = firstName, lastName = lastName, email = email).collect { result ->
                when (result) {
                    is Resource.Loading -> _state.value = _state.value.copy(isLoading = true)
                    // The saved user becomes the baseline the text fields are compared with.
                    is Resource.Success -> _state.value = _state.value.copy(
                        user = result.data ?: _state.value.user,
                        isLoading = false,
                    )
                    is Resource.Error -> _state.value = _state.value.copy(
                        isLoading = false,
                        errorMessage = result.message,
                    )
                }
            }
        }
    }
}
