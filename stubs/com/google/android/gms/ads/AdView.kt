// Stand-in for AdMob's banner AdView and AdSize (com.google.android.gms.ads, play-services-ads-api is not served).
// With no ad to serve the view stays empty, as AdMob's does on NO_FILL.
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField val BANNER = AdSize(320, 50)
    }
}

class AdView(context: Context) : FrameLayout(context) {
    var adSize: AdSize? = null
    var adUnitId: String? = null

    /**
     * Checks nothing, while AdMob throws IllegalStateException if the ad size or ad unit id is
     * unset.
     */
    fun loadAd(request: AdRequest) {}
}
