// Stand-in for AdMob's RewardedAd (com.google.android.gms.ads.rewarded, play-services-ads-api is not served). Like
// AdMob with no ad to serve, load() reports NO_FILL. A test may set [fill]: loads then succeed, and each shown ad is
// watched to the end, pays that reward and is dismissed.
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener

class RewardedAd private constructor(val adUnitId: String, private val reward: RewardItem) {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    /**
     * Works on every call, unlike AdMob, which fails a second show of the same ad.
     */
    fun show(activity: Activity, listener: OnUserEarnedRewardListener) {
        listener.onUserEarnedReward(reward)
        fullScreenContentCallback?.onAdDismissedFullScreenContent()
    }

    companion object {
        /** Test hook: null (the default) means no fill. */
        var fill: RewardItem? = null

        /**
         * Calls back before returning, while AdMob answers later on the main thread.
         */
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: RewardedAdLoadCallback) {
            val reward = fill
            if (reward == null) {
                callback.onAdFailedToLoad(LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads"))
            } else {
                callback.onAdLoaded(RewardedAd(adUnitId, reward))
            }
        }
    }
}
