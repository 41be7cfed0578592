// Stand-in for the ayeT offerwall SDK's entry point (com.elmelix.sdk.AyetSdk, not published): it takes the app id,
// user id, tracking value and adslot and records the last offerwall it was asked to show. No wall is behind it.
package com.elmelix.sdk

import android.app.Activity

object AyetSdk {
    class Launch(val appId: Int, val userId: String, val trackingCustom1: String?, val adslot: String)

    var lastLaunch: Launch? = null
        private set

    private var appId = 0
    private var userId: String? = null
    private var trackingCustom1: String? = null

    fun init(activity: Activity, appId: Int, userId: String) {
        this.appId = appId
        this.userId = userId
    }

    fun setTrackingCustom1(value: String) {
        trackingCustom1 = value
    }

    fun showOfferwall(activity: Activity, adslot: String) {
        val user = checkNotNull(userId) { "AyetSdk.init was not called" }
        lastLaunch = Launch(appId, user, trackingCustom1, adslot)
    }
}
