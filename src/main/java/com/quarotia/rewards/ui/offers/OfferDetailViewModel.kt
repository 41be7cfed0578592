/*
 * Drives an offer detail screen. Screen state is one immutable snapshot in a StateFlow, and each
 * step replaces it with copy, while one-shot outcomes go out as events through a channel.
 * Construction loads the offer for the id in the saved state, and later calls read that loaded
 * offer, so the usage gate, launch details and support tickets depend on it having arrived.
 * Opening an offer checks the usage gate, records a click, then emits either a launch request or a
 * failure. Troubleshooting fetches its data and shows a panel, and raising a ticket closes that
 * panel.
 */
package com.quarotia.rewards.ui.offers

import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarotia.rewards.api.ApiErrorCode
import com.quarotia.rewards.api.Resource
import com.quarotia.rewards.data.repositories.OfferRepository
import com.quarotia.rewards.data.repositories.SupportRepository
import com.quarotia.rewards.offerwall.OfferLaunchRequest
import com.quarotia.rewards.usage.UsageAccess
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Offer detail: loads the offer, tracks a click and hands off the launch request,
 * shows troubleshooting for an offer and raises a support ticket.
 */
@HiltViewModel
class OfferDetailViewModel @Inject constructor(
    private val offerRepository: OfferRepository,
    private val supportRepository: SupportRepository,
    private val usageAccess: UsageAccess,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * ARG_OFFER_ID is the saved-state key for the offer id, and USAGE_MODE is the verificationMode
     * value that requires usage access.
     */
    companion object {
        const val ARG_OFFER_ID = "offerId"
        private const val USAGE_MODE = "usage"
    }

    /**
     * A missing argument falls back to 0, and that id is still passed to every repository call.
     */
    private val offerId: Int = savedStateHandle.get<Int>(ARG_OFFER_ID) ?: 0

    private val _state = MutableStateFlow(OfferDetailViewState())
    val state: StateFlow<OfferDetailViewState> = _state.asStateFlow()

    /**
     * Buffered, so send only suspends once the buffer is full; receiveAsFlow hands each event to a
     * single collector, so every event is consumed once.
     */
    private val _events = Channel<OfferDetailEvent>(Channel.BUFFERED)
    internal val events: Flow<OfferDetailEvent> = _events.receiveAsFlow()

    init {
        load()
    }

    fun load() {
        viewModelScope.launch {
            // Clears any earlier error so that a repeated load shows only the loading state.
            _state.value = _state.value.copy(isLoading = true, error = null)
            when (val result = offerRepository.offer(offerId)) {
                is Resource.Success -> _state.value = _state.value.copy(
                    offer = result.data,
                    isLoading = false,
                )
                is Resource.Error -> _state.value = _state.value.copy(
                    isLoading = false,
                    error = result.code,
                )
                is Resource.Loading -> Unit
            }
        }
    }

    /** Starts the offer. When [skipUsageAccessCheck], the gate is bypassed. */
    fun openOffer(skipUsageAccessCheck: Boolean = false) {
        // Stops double taps: isOpening is set synchronously before the coroutine starts, so a
        // second call made before the click finishes returns here.
        if (_state.value.isOpening) return
        // needsUsageAccess returns false while the offer is still unloaded, so an early tap skips
        // the gate and goes straight to the click.
        if (!skipUsageAccessCheck && needsUsageAccess()) {
            viewModelScope.launch { _events.send(OfferDetailEvent.NeedsUsageAccess) }
            return
        }
        _state.value = _state.value.copy(isOpening = true)
        viewModelScope.launch {
            when (val result = offerRepository.click(offerId)) {
                is Resource.Success -> {
                    val click = result.data
                    // A click with null data or a blank url is reported as an Unknown failure
                    // instead of a launch.
                    if (click != null && click.url.isNotBlank()) {
                        // Provider slug, package name and verification mode are read from the
                        // loaded offer and are null if it has not arrived.
                        _events.send(
                            OfferDetailEvent.Launch(
                                OfferLaunchRequest(
                                    offerId = offerId,
                                    providerSlug = _state.value.offer?.provider?.slug,
                                    clickId = click.clickId,
                                    url = click.url,
                                    packageName = _state.value.offer?.packageName,
                                    verificationMode = _state.value.offer?.verificationMode,
                                ),
                            ),
                        )
                    } else {
                        _events.send(OfferDetailEvent.OpenFailed(ApiErrorCode.Unknown))
                    }
                }
                is Resource.Error ->
                    _events.send(OfferDetailEvent.OpenFailed(result.code ?: ApiErrorCode.Unknown))
                is Resource.Loading -> Unit
            }
            // Reached after every branch, so the guard is released whether the click succeeded or
            // failed.
            _state.value = _state.value.copy(isOpening = false)
        }
    }

    /** True when the offer needs usage verification but access is missing. */
    private fun needsUsageAccess(): Boolean {
        val offer = _state.value.offer ?: return false
        // For example, mode "usage" with access not granted gives true, while any other mode gives
        // false whatever the access.
        return offer.verificationMode == USAGE_MODE && !usageAccess.isGranted()
    }

    /** Settings intent for the usage-access gate, or null when unavailable. */
    fun usageAccessSettingsIntent(): Intent? {
        val intent = usageAccess.settingsIntent()
        // The intent is built first but returned only when the settings screen is available.
        return if (usageAccess.settingsAvailable()) intent else null
    }

    fun openTroubleshoot() {
        viewModelScope.launch {
            _state.value = _state.value.copy(isTroubleshootLoading = true)
            val result = offerRepository.troubleshoot(offerId)
            // A failed request leaves troubleshoot null but still makes the panel visible.
            _state.value = _state.value.copy(
                troubleshoot = (result as? Resource.Success)?.data,
                isTroubleshootLoading = false,
                isTroubleshootVisible = true,
            )
        }
    }

    fun dismissTroubleshoot() {
        // Only hides the panel; the fetched troubleshoot data stays in state.
        _state.value = _state.value.copy(isTroubleshootVisible = false)
    }

    /** Raises a support ticket against this offer. */
    fun contactSupport(message: String, email: String?) {
        // Without a loaded offer there is no title, so no ticket is sent and no event is emitted.
        val title = _state.value.offer?.title ?: return
        viewModelScope.launch {
            // A title of Daily Bonus gives the subject "Offer issue: Daily Bonus".
            val result = supportRepository.createTicket(
                subject = "Offer issue: $title",
                message = message,
                offerId = offerId,
                email = email,
            )
            _events.send(
                when (result) {
                    is Resource.Success -> OfferDetailEvent.TicketRaised
                    else -> OfferDetailEvent.OpenFailed((result as Resource.Error).code ?: ApiErrorCode.Unknown)
                },
            )
            // The panel closes after the event is sent, whether the ticket succeeded or failed.
            _state.value = _state.value.copy(isTroubleshootVisible = false)
        }
    }
}
