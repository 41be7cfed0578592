/*
 * Backs the app settings screen with one StateFlow of AppSettingsViewState, filled from
 * ProtoManager preference flows and the app config links. Setters write only to the store, and the
 * collectors started in init copy each change back into the state. Account deletion and sign-out
 * run in viewModelScope and call the caller's callback when they finish. A failed deletion leaves
 * a string resource id in errorMessage until it is dismissed.
 */
package com.quarotia.rewards.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.quarotia.rewards.CashLoopApplication
import com.quarotia.rewards.R
import com.quarotia.rewards.api.Resource
import com.quarotia.rewards.data.auth.AuthManager
import com.quarotia.rewards.data.repositories.AuthRepository
import com.quarotia.rewards.data.repositories.UserRepository
import com.quarotia.rewards.datastore.ProtoManager

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class AppSettingsViewModel @Inject constructor(
    private val protoManager: ProtoManager,
    private val userRepository: UserRepository,
    private val authRepository: AuthRepository,
    private val authManager: AuthManager,
) : ViewModel() {
    /**
     * Every writer copies the current value, so each collector replaces only its own fields and
     * leaves the rest as they were.
     */
    private val _state = MutableStateFlow(AppSettingsViewState())
    val state: StateFlow<AppSettingsViewState> = _state.asStateFlow()

    init {
        observePreferences()
        loadUrls()

        // Auth state follows the store, so a sign-in from the sheet or a sign-out shows at once.
        viewModelScope.launch {
            // combine emits nothing until both flows have emitted once. After that it emits again
            // whenever either one changes.
            combine(protoManager.isLoggedIn(), protoManager.isGuest(), ::Pair).collect { (loggedIn, guest) ->
                _state.value = _state.value.copy(isLoggedIn = loggedIn, isGuest = guest)
            }
        }
    }

    private fun observePreferences() {
        viewModelScope.launch {
            // Any emitted dark mode value marks themeResolved as true in the view state, even
            // when that value came from updateDarkModeBasedOnSystem.
            protoManager.isDarkModeEnabled().collect { enabled ->
                _state.value = _state.value.copy(isDarkMode = enabled, themeResolved = true)
            }
        }

        viewModelScope.launch {
            protoManager.isSoundEnabled().collect { enabled ->
                _state.value = _state.value.copy(isSoundEnabled = enabled)
            }
        }

        viewModelScope.launch {
            protoManager.isNotificationsEnabled().collect { enabled ->
                _state.value = _state.value.copy(isNotificationsEnabled = enabled)
            }
        }
    }

    private fun loadUrls() {
        val app = CashLoopApplication.instance
        // If the config is not ready yet, the URLs keep the defaults from AppSettingsViewState.
        // This runs only from init, so they are not filled in later.
        if (!app.isAppConfigInitialized) return

        _state.value = _state.value.copy(
            termsUrl = app.appConfig.links.termsUrl,
            privacyUrl = app.appConfig.links.privacyUrl,
            helpUrl = app.appConfig.links.helpUrl,
            faqUrl = app.appConfig.links.faqUrl,
        )
    }

    fun toggleDarkMode(enabled: Boolean) {
        viewModelScope.launch {
            // The view state is not touched here. The new value reaches isDarkMode through the
            // isDarkModeEnabled collector.
            protoManager.setDarkModePreference(enabled)
        }
    }

    /**
     * Updates dark mode based on system theme when user hasn't explicitly set a preference.
     */
    fun updateDarkModeBasedOnSystem(isSystemInDarkMode: Boolean) {
        viewModelScope.launch {
            // first() reads the stored flag once. When a theme preference is recorded, the system
            // theme is ignored. Note that toggleDarkMode uses a different setter,
            // setDarkModePreference.
            if (!protoManager.getHasThemePreference().first()) {
                protoManager.setIsDarkModeEnabled(isSystemInDarkMode)
            }
        }
    }

    fun toggleSound(enabled: Boolean) {
        viewModelScope.launch {
            protoManager.setIsSoundEnabled(enabled)
        }
    }

    fun toggleNotifications(enabled: Boolean) {
        viewModelScope.launch {
            protoManager.setIsNotificationsEnabled(enabled)
            // The local store is written first. The empty collect only runs the repository flow
            // and ignores its results, so a failed server update leaves the local setting as it
            // is.
            userRepository.updateUserPreferences(enabled).collect { }
        }
    }

    fun deleteAccount(onDeleted: () -> Unit) {
        // A second tap while a deletion is running returns here without starting another request.
        if (_state.value.isDeletingAccount) return
        _state.value = _state.value.copy(isDeletingAccount = true, errorMessage = null)
        viewModelScope.launch {
            authRepository.deleteAccount().collect { result ->
                when (result) {
                    is Resource.Loading -> { /* no-op */ }
                    is Resource.Success -> {
                        _state.value = _state.value.copy(isDeletingAccount = false)
                        onDeleted()
                    }
                    is Resource.Error -> {
                        _state.value = _state.value.copy(
                            isDeletingAccount = false,
                            errorMessage = R.string.settings_delete_failed,
                        )
                    }
                }
            }
        }
    }

    fun signOut(onSignedOut: () -> Unit) {
        viewModelScope.launch {
            authManager.signOut()
            // Called only after signOut returns. isLoggedIn and isGuest are updated separately
            // through the store flows combined in init.
            onSignedOut()
        }
    }

    fun dismissError() {
        _state.value = _state.value.copy(errorMessage = null)
    }
}
