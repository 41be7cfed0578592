package com.quarotia.rewards.offerwall

/**
 * Records an in-flight usage-verified offer by its offer id, package name and
 * click time.
 */
interface UsageOfferTracker {
    /**
     * Called before the offer is launched, with the click time in epoch milliseconds.
     */
    suspend fun track(offerId: Int, packageName: String, clickedAtMillis: Long)
}
