// Stand-in for the FairBid SDK's Digital Turbine Offer Wall API (com.fyber.fairbid.ads.OfferWall, not served): start()
// keeps the app id, salt and listener; show() records what it was given and tells the listener onShow, as the SDK
// does once its wall is up, or onShowError when a test's own call set showError. No wall is behind it.
package com.fyber.fairbid.ads

import android.app.Activity
import com.fyber.fairbid.ads.offerwall.OfferWallError
import com.fyber.fairbid.ads.offerwall.OfferWallListener
import com.fyber.fairbid.ads.offerwall.ShowOptions

object OfferWall {
    class Launch(val appId: String, val salt: String, val userId: String?, val options: ShowOptions, val placementId: String?)

    var lastLaunch: Launch? = null
        private set

    /** Set by a test to make the wall refuse to show. */
    var showError: OfferWallError? = null

    private var userId: String? = null
    private var appId: String? = null
    private var salt = ""
    private var listener: OfferWallListener? = null

    fun setUserId(userId: String) {
        this.userId = userId
    }

    fun start(activity: Activity, appId: String, listener: OfferWallListener, salt: String) {
        this.appId = appId
        this.listener = listener
        this.salt = salt
    }

    fun show(options: ShowOptions) = show(options, null)

    fun show(options: ShowOptions, placementId: String?) {
        val started = checkNotNull(appId) { "OfferWall.start was not called" }
        lastLaunch = Launch(started, salt, userId, options, placementId)
        showError?.let { listener?.onShowError(placementId, it) } ?: listener?.onShow(placementId)
    }
}
