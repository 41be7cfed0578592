/*
 * Creates a 320 by 50 Unity banner for a placement and starts loading it. The banner is placed
 * into the given container only after a successful load. Failure, show, click and
 * leave-application events are only logged.
 */
package com.quarotia.rewards.ads

import android.app.Activity
import android.util.Log
import android.widget.RelativeLayout
import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize

object UnityBannerAdManager {
    private const val TAG = "UnityBannerAdManager"

    fun loadBannerAd(context: Activity, adUnitId: String, bannerContainer: RelativeLayout) {
        // Each call builds a new BannerView and keeps no reference to it apart from the listener
        // and, once loaded, the container.
        val bannerView = BannerView(context, adUnitId, UnityBannerSize(320, 50))
        
        bannerView.listener = object : BannerView.IListener {
            override fun onBannerLoaded(bannerAdView: BannerView) {
                Log.d(TAG, "Unity banner ad loaded: ${bannerAdView.placementId}")
                // Because the view is added from the load callback, the container stays empty
                // until the SDK reports success, and it stays empty on failure.
                bannerContainer.addView(bannerAdView)
            }

            override fun onBannerFailedToLoad(bannerAdView: BannerView, errorInfo: BannerErrorInfo) {
                Log.e(TAG, "Unity banner ad failed to load: [${errorInfo.errorCode}] ${errorInfo.errorMessage}")
            }

            override fun onBannerShown(bannerAdView: BannerView) {
                Log.d(TAG, "Unity banner ad shown: ${bannerAdView.placementId}")
            }

            override fun onBannerClick(bannerAdView: BannerView) {
                Log.d(TAG, "Unity banner ad clicked: ${bannerAdView.placementId}")
            }

            override fun onBannerLeftApplication(bannerAdView: BannerView) {
                Log.d(TAG, "Unity banner ad left application: ${bannerAdView.placementId}")
            }
        }
        
        // The listener is assigned first, so it is in place when loading starts.
        bannerView.load()
    }
}
