package com.quarotia.rewards.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/**
 * Holds at most one loaded ad; a new load result replaces it, so only the latest loaded ad is ever
 * shown.
 */
object RewardedAdManager {
    private const val TAG = "RewardedAdManager"
    private var rewardedAd: RewardedAd? = null

    /**
     * Checks if an ad has been successfully loaded and is ready to be shown.
     */
    fun isReady(): Boolean = rewardedAd != null

    /**
     * Loads the rewarded ad in the background.
     */
    fun loadAd(
        context: Context,
        adUnitId: String,
        onAdLoaded: () -> Unit,
        onAdFailed: (LoadAdError) -> Unit
    ) {
        val adRequest = AdRequest.Builder().build()
        // The application context is passed so the load request does not keep the calling activity
        // alive until its callback runs.
        RewardedAd.load(context.applicationContext, adUnitId, adRequest, object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                rewardedAd = ad
                onAdLoaded()
            }
            override fun onAdFailedToLoad(adError: LoadAdError) {
                // A failed load clears any ad kept from an earlier load, so isReady() turns false.
                rewardedAd = null
                onAdFailed(adError)
            }
        })
    }

    /**
     * Shows the already loaded ad, if any.
     */
    fun showAd(
        activity: Activity,
        onAdRewarded: (RewardItem) -> Unit,
        onAdDismissed: () -> Unit
    ) {
        // With no loaded ad this returns at once and neither callback is called.
        val adToShow = rewardedAd ?: return
        rewardedAd = null // The stored ad can be shown only once.

        // The unit id and app context are captured now because the field is cleared and the
        // activity may be gone when the dismiss callback runs.
        val adUnitId = adToShow.adUnitId
        val appContext = activity.applicationContext

        // Set before show() so that dismissal or a show failure is always reported to this
        // listener.
        adToShow.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                onAdDismissed()
                // Pre-load the next ad.
                loadAd(appContext, adUnitId, {}, {})
            }

            // A show failure still calls onAdDismissed, so callers get one path for ending the ad.
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.w(TAG, "Rewarded ad failed to show: ${adError.message}")
                onAdDismissed()
                // Also pre-load on failure to ensure readiness.
                loadAd(appContext, adUnitId, {}, {})
            }
        }

        // Show the ad.
        adToShow.show(activity) { rewardItem ->
            onAdRewarded(rewardItem)
        }
    }
}
