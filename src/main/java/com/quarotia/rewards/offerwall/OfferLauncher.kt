package com.quarotia.rewards.offerwall

import android.app.Activity

/**
 * One launcher can serve several providers; launch reports its outcome as a LaunchResult.
 */
interface OfferLauncher {
    /** The provider slugs this launcher handles. */
    val handles: Set<String>

    suspend fun launch(activity: Activity, request: OfferLaunchRequest): LaunchResult
}
