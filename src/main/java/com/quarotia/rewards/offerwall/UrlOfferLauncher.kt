package com.quarotia.rewards.offerwall

import android.app.Activity
import com.quarotia.rewards.util.openTrackedLink
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The fallback launcher: opens the offer's tracked URL through the
 * tracked-link router.
 */
@Singleton
class UrlOfferLauncher @Inject constructor() : OfferLauncher {

    // Deliberately empty: this claims no provider, the registry only ever
    // reaches it as the fallback.
    override val handles: Set<String> = emptySet()

    /**
     * Returns Failed rather than Unavailable, since as the last fallback nothing further is tried
     * after it.
     */
    override suspend fun launch(activity: Activity, request: OfferLaunchRequest): LaunchResult =
        if (openTrackedLink(activity, request.url)) LaunchResult.Opened
        else LaunchResult.Failed("Could not open the offer link")
}
