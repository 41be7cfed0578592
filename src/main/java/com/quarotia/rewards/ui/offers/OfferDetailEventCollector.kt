/*
 * Turns offer-detail events into UI effects: it launches offers through the registry from the
 * given activity, shows the usage-access prompt through shared state, or shows a toast with one of
 * the two messages passed in.
 */
package com.quarotia.rewards.ui.offers

import android.app.Activity

import androidx.compose.runtime.MutableState

import com.quarotia.rewards.offerwall.LaunchResult
import com.quarotia.rewards.offerwall.OfferLauncherRegistry
import com.quarotia.rewards.ui.common.arcade.ArcadeToastState

import kotlinx.coroutines.flow.FlowCollector

internal class OfferDetailEventCollector(
    private val launchActivity: Activity?,
    private val launchers: OfferLauncherRegistry,
    private val toast: ArcadeToastState,
    private val openFailed: String,
    private val ticketRaised: String,
    private val showUsageAccessPrompt: MutableState<Boolean>,
) : FlowCollector<OfferDetailEvent> {
    override suspend fun emit(value: OfferDetailEvent) {
        when (value) {
            is OfferDetailEvent.Launch -> {
                // With no activity, no launch is attempted and the result counts as failed, so the
                // failure toast shows.
                val result = launchActivity?.let { launchers.launch(it, value.request) }
                    ?: LaunchResult.Failed("No activity")
                // Any result other than Opened shows the open-failed message, not only Failed.
                if (result !is LaunchResult.Opened) {
                    toast.show(openFailed)
                }
            }
            // This collector only sets the prompt flag to true and never resets it.
            OfferDetailEvent.NeedsUsageAccess -> showUsageAccessPrompt.value = true
            is OfferDetailEvent.OpenFailed -> toast.show(openFailed)
            OfferDetailEvent.TicketRaised -> toast.show(ticketRaised)
        }
    }
}
