package com.quarotia.rewards.offerwall

/**
 * Whether a launcher actually opened the offer.
 */
sealed interface LaunchResult {

    /** The provider's own surface is open. */
    data object Opened : LaunchResult

    /**
     * The provider could not open the offer and the caller should take the advertiser page.
     */
    data class Unavailable(val reason: String) : LaunchResult

    /**
     * The launch failed.
     */
    data class Failed(val reason: String) : LaunchResult
}
