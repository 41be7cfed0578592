// Stand-in for the FairBid SDK's offer wall listener (com.fyber.fairbid.ads.offerwall.OfferWallListener, not served),
// with the callbacks the app implements.
package com.fyber.fairbid.ads.offerwall

interface OfferWallListener {
    fun onShow(placementId: String?)

    fun onShowError(placementId: String?, error: OfferWallError)

    fun onClose(placementId: String?)
}
