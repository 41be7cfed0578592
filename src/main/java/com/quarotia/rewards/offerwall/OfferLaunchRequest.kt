package com.quarotia.rewards.offerwall

/**
 * Everything a launcher needs to open an offer.
 */
data class OfferLaunchRequest(
    val offerId: Int,
    val providerSlug: String?,
    val clickId: String,
    val url: String,
    val packageName: String? = null,
    val verificationMode: String? = null,
)
