package com.quarotia.rewards.ui

import android.app.Activity
import com.quarotia.rewards.offerwall.LaunchResult
import com.quarotia.rewards.offerwall.OfferLaunchRequest
import com.quarotia.rewards.offerwall.OfferLauncherRegistry
import com.quarotia.rewards.ui.common.arcade.ArcadeToastState

/**
 * Launch a feed offer through the [OfferLauncherRegistry]. Shows [openFailed] toast
 * when the launcher could not open the offer.
 */
suspend fun launchFeedOffer(
    launchers: OfferLauncherRegistry,
    activity: Activity,
    request: OfferLaunchRequest,
    toast: ArcadeToastState,
    openFailed: String,
) {
    // Any result other than Opened, not just an explicit failure, shows the toast.
    if (launchers.launch(activity, request) !is LaunchResult.Opened) {
        toast.show(openFailed)
    }
}
