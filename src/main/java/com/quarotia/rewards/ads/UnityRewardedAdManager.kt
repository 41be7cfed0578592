/*
 * Loads and shows Unity rewarded ads by placement id and turns SDK listener events into plain
 * callbacks. The two methods share no state, so the caller must pass the same placement id to both
 * and must wait for the load callback before showing. Showing grants a reward only for a fully
 * completed view, and it reports dismissal after both completion and failure.
 */
package com.quarotia.rewards.ads

import android.app.Activity
import android.util.Log
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsShowOptions

object UnityRewardedAdManager {
    private const val TAG = "UnityRewardedAdManager"

    /**
     * onAdFailed gets only the SDK's message text, and the error code is dropped.
     */
    fun loadAd(adUnitId: String, onAdLoaded: () -> Unit, onAdFailed: (String) -> Unit) {
        UnityAds.load(adUnitId, object : IUnityAdsLoadListener {
            override fun onUnityAdsAdLoaded(placementId: String) {
                Log.d(TAG, "Unity Rewarded Ad loaded successfully for placement: $placementId")
                onAdLoaded()
            }

            override fun onUnityAdsFailedToLoad(
                placementId: String,
                error: UnityAds.UnityAdsLoadError,
                message: String
            ) {
                Log.e(TAG, "Unity Rewarded Ad failed to load for placement: $placementId with error: $message")
                onAdFailed(message)
            }
        })
    }

    fun showAd(
        activity: Activity,
        adUnitId: String,
        onAdRewarded: () -> Unit,
        onAdDismissed: () -> Unit
    ) {
        UnityAds.show(activity, adUnitId, UnityAdsShowOptions(), object : IUnityAdsShowListener {
            override fun onUnityAdsShowFailure(
                placementId: String,
                error: UnityAds.UnityAdsShowError,
                message: String
            ) {
                Log.e(TAG, "Unity Rewarded Ad failed to show for placement: $placementId with error: $message")
                // A show failure is reported as a dismissal with no reward, so callers resume just
                // as they would after an unrewarded ad.
                onAdDismissed()
            }

            override fun onUnityAdsShowStart(placementId: String) {
                Log.d(TAG, "Unity Rewarded Ad started showing for placement: $placementId")
            }

            override fun onUnityAdsShowClick(placementId: String) {
                Log.d(TAG, "Unity Rewarded Ad clicked for placement: $placementId")
            }

            override fun onUnityAdsShowComplete(
                placementId: String,
                state: UnityAds.UnityAdsShowCompletionState
            ) {
                Log.d(TAG, "Unity Rewarded Ad completed for placement: $placementId with state: $state")
                // Only the COMPLETED state grants the reward, so a skipped view reaches this
                // method but gives nothing.
                if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
                    onAdRewarded()
                }
                // Dismissal is reported after the reward, so for a completed ad the caller sees
                // onAdRewarded before onAdDismissed.
                onAdDismissed()
            }
        })
    }
}
