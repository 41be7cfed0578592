// Stand-in for the Unity Ads banner view (com.unity3d.services.banners.BannerView, not served). load() reports what
// Unity reports with no ad to serve (NO_FILL), unless a test set UnityAds.fill.
package com.unity3d.services.banners

import android.app.Activity
import android.widget.RelativeLayout
import com.unity3d.ads.UnityAds

class BannerView(activity: Activity, val placementId: String, val size: UnityBannerSize) : RelativeLayout(activity) {
    interface IListener {
        fun onBannerLoaded(bannerAdView: BannerView)

        fun onBannerFailedToLoad(bannerAdView: BannerView, errorInfo: BannerErrorInfo)

        fun onBannerShown(bannerAdView: BannerView)

        fun onBannerClick(bannerAdView: BannerView)

        fun onBannerLeftApplication(bannerAdView: BannerView)
    }

    var listener: IListener? = null

    /**
     * Reports at once and shows nothing; Unity loads asynchronously and places the banner in this
     * view.
     */
    fun load() {
        if (UnityAds.fill == null) {
            listener?.onBannerFailedToLoad(this, BannerErrorInfo("No fill for placement $placementId", BannerErrorCode.NO_FILL))
        } else {
            listener?.onBannerLoaded(this)
        }
    }
}
