// Stand-in for the Unity Ads SDK (com.unity3d.ads.UnityAds, not served). Like Unity with no ad to serve, load() reports
// NO_FILL and show() of a placement that never loaded reports NOT_READY. A test may set [fill]: loads then succeed and
// each shown ad ends in that completion state.
package com.unity3d.ads

import android.app.Activity

object UnityAds {
    enum class UnityAdsLoadError { NO_FILL }

    enum class UnityAdsShowError { NOT_READY }

    enum class UnityAdsShowCompletionState { SKIPPED, COMPLETED }

    /** Test hook: null (the default) means no fill. */
    var fill: UnityAdsShowCompletionState? = null

    private val loaded = mutableSetOf<String>()

    fun load(placementId: String, listener: IUnityAdsLoadListener) {
        if (fill == null) {
            listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "No fill for placement $placementId")
        } else {
            loaded += placementId
            listener.onUnityAdsAdLoaded(placementId)
        }
    }

    /**
     * Ignores activity and options and completes at once; Unity plays the ad in that activity and
     * completes when it ends.
     */
    fun show(activity: Activity, placementId: String, showOptions: UnityAdsShowOptions, listener: IUnityAdsShowListener) {
        val state = fill
        if (!loaded.remove(placementId) || state == null) {
            listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "Placement $placementId is not ready")
            return
        }
        listener.onUnityAdsShowStart(placementId)
        listener.onUnityAdsShowComplete(placementId, state)
    }
}
