package com.quarotia.rewards.ui.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarotia.rewards.CashLoopApplication
import com.quarotia.rewards.api.ApiHost
import com.quarotia.rewards.api.Resource
import com.quarotia.rewards.data.auth.AuthManager
import com.quarotia.rewards.data.config.RemoteConfigService
import com.quarotia.rewards.data.models.ConfigResponse
import com.quarotia.rewards.data.repositories.ConfigRepository
import com.quarotia.rewards.datastore.ProtoManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val configRepository: ConfigRepository,
    private val protoManager: ProtoManager,
    private val authManager: AuthManager,
    private val remoteConfig: RemoteConfigService,
    private val apiHost: ApiHost,
    private val application: CashLoopApplication,
) : ViewModel() {

    private val _state = MutableStateFlow(SplashState())
    val state: StateFlow<SplashState> = _state.asStateFlow()

    init {
        boot()
    }

    fun boot() {
        viewModelScope.launch {
            // Reset first so a repeated boot() call drops the previous gate or ready flag.
            _state.value = SplashState()

            // Initialize Remote Config before anything reads a flag.
            remoteConfig.initialize()
            // Apply the API-host override from Remote Config for the following calls.
            apiHost.applyOverride(remoteConfig.apiBaseUrl)

            // Instant warm start: show the last known config so the UI can render before any network.
            configRepository.restoreCached()?.let { publish(it) }

            // Refresh from the network. Only a successful load replaces the published config.
            when (val result = configRepository.load()) {
                is Resource.Success -> result.data?.let { publish(it) }
                else -> Unit
            }

            // Read the cache back rather than the load result, so a failed refresh still gates on
            // the restored config.
            val config = configRepository.cached
            // Gates and the update hint below all require a fresh config; stale means fail-open.
            val configFresh = !configRepository.isStale

            // Maintenance is checked before force-update.
            // A stale config never gates the app — fall through (fail-open).
            if (configFresh && config?.update?.maintenanceMode == true) {
                // Terminal state: isReady stays false, so neither onboarding nor session is
                // resolved.
                _state.value = SplashState(
                    gate = BootGate.Maintenance,
                    maintenanceMessage = config.update.maintenanceMessage,
                )
                // Returning here skips authentication entirely while maintenance is on.
                return@launch
            }

            // A stale config never forces an update — fall through (fail-open).
            if (configFresh && config?.update?.mustUpdate == true) {
                // Only reached when maintenance is off, so maintenance wins if both flags are set.
                _state.value = SplashState(gate = BootGate.ForceUpdate)
                return@launch
            }

            // At most two attempts; a double failure still ends in a ready state with no session.
            var authed = authManager.ensureAuthenticated()
            if (!authed) {
                // Retry once before giving up.
                authed = authManager.ensureAuthenticated()
                // Auth failure doesn't block the splash; proceed with ready state.
            }

            // Onboarding is read regardless of auth, so needsOnboarding can be true without a
            // session.
            val onboardingDone = protoManager.getOnboardingCompleted().first()
            // The stored token only counts as a session when authentication succeeded.
            val hasSession = authed && protoManager.getToken().first().isNotEmpty()

            _state.value = SplashState(
                gate = BootGate.None,
                isReady = true,
                needsOnboarding = !onboardingDone,
                hasSession = hasSession,
                updateAvailable = configFresh && config?.update?.updateAvailable == true,
            )
        }
    }

    /** Expose the fetched config app-wide via the Application container. */
    private fun publish(config: com.quarotia.rewards.data.models.ConfigResponse) {
        // Only the nested config part is published, not the update block used for gating.
        application.appConfig = config.config
    }
}
