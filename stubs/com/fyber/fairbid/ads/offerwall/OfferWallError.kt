// Stand-in for the FairBid SDK's offer wall error (com.fyber.fairbid.ads.offerwall.OfferWallError, not served): the app
// only prints it.
package com.fyber.fairbid.ads.offerwall

class OfferWallError(private val message: String) {
    override fun toString() = message
}
