/*
 * Drives RewardedAdManager and UnityRewardedAdManager against ad SDK classes whose static fill
 * fields decide each load's outcome. Callbacks are recorded as strings in events so their order
 * can be compared. A null fill makes the load fail, and the @After hook resets both fields so one
 * test's fill cannot reach the next.
 */
package com.quarotia.rewards.ads

import android.app.Application
import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAds.UnityAdsShowCompletionState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RewardedAdsTest {
    /**
     * A fresh activity is built for each test instance; the show calls are given it.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val events = mutableListOf<String>()

    @After
    fun noFill() {
        RewardedAd.fill = null
        UnityAds.fill = null
    }

    @Test
    fun admobAdPaysAndReloadsAfterDismiss() {
        // With no fill, the load reports NO_FILL and the manager is not ready.
        RewardedAdManager.loadAd(activity, "unit-1", {}, { events += "failed ${it.code}" })
        assertFalse(RewardedAdManager.isReady())

        RewardedAd.fill = RewardItem(25, "coins")
        RewardedAdManager.loadAd(activity, "unit-1", { events += "loaded" }, {})
        // The reward callback fires before the dismissal one. isReady is true afterwards even
        // though loadAd is not called again.
        RewardedAdManager.showAd(activity, { events += "reward ${it.amount}" }, { events += "dismissed" })

        assertEquals(listOf("failed ${AdRequest.ERROR_CODE_NO_FILL}", "loaded", "reward 25", "dismissed"), events)
        assertTrue(RewardedAdManager.isReady())
    }

    @Test
    fun unityAdGrantsOnlyWhenCompleted() {
        // There are three rounds. After no fill, showing only dismisses. SKIPPED dismisses without
        // a reward. COMPLETED rewards and then dismisses. The expected list encodes exactly that
        // order.
        UnityRewardedAdManager.loadAd("rewarded", {}, { events += "no fill" })
        UnityRewardedAdManager.showAd(activity, "rewarded", { events += "reward" }, { events += "dismissed" })

        UnityAds.fill = UnityAdsShowCompletionState.SKIPPED
        UnityRewardedAdManager.loadAd("rewarded", {}, {})
        UnityRewardedAdManager.showAd(activity, "rewarded", { events += "reward" }, { events += "dismissed" })

        UnityAds.fill = UnityAdsShowCompletionState.COMPLETED
        UnityRewardedAdManager.loadAd("rewarded", {}, {})
        UnityRewardedAdManager.showAd(activity, "rewarded", { events += "reward" }, { events += "dismissed" })

        assertEquals(listOf("no fill", "dismissed", "dismissed", "reward", "dismissed"), events)
    }
}
