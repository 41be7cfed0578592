package com.quarotia.rewards.ui.common.ads

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.quarotia.rewards.CashLoopApplication
import com.quarotia.rewards.ads.RewardedAdManager
import com.quarotia.rewards.ads.UnityRewardedAdManager

@Composable
fun rememberRewardedAd(adUnitId: String?): RewardedAdPresenter {
    val context = LocalContext.current
    val activity = remember(context) { context.findActivity() }

    // Preload an ad so it is ready by the time show() is called
    LaunchedEffect(adUnitId) {
        val appConfig = CashLoopApplication.instance.takeIf { it.isAppConfigInitialized() }
            ?.appConfig ?: return@LaunchedEffect
        val unityRewardedId = appConfig.ads.unity.rewardedId

        if (appConfig.ads.admob.enabled && !adUnitId.isNullOrBlank()) {
            if (!RewardedAdManager.isReady()) {
                RewardedAdManager.loadAd(context, adUnitId, onAdLoaded = {}, onAdFailed = {})
                return@LaunchedEffect
            }
        }

        if (appConfig.ads.unity.enabled && !unityRewardedId.isNullOrBlank()) {
            UnityRewardedAdManager.loadAd(unityRewardedId, onAdLoaded = {}, onAdFailed = {})
        }
    }

    return remember(activity, adUnitId) {
        RewardedAdPresenter(activity, adUnitId)
    }
}

class RewardedAdPresenter(
    private val activity: Activity?,
    private val adUnitId: String?
) {
    fun show(
        onRewarded: (Int) -> Unit,
        onUnavailable: () -> Unit
    ) {
        val targetActivity = activity ?: run {
            onUnavailable()
            return
        }
        val appConfig = CashLoopApplication.instance.takeIf { it.isAppConfigInitialized() }
            ?.appConfig ?: run {
            onUnavailable()
            return
        }
        val unityRewardedId = appConfig.ads.unity.rewardedId

        if (appConfig.ads.admob.enabled && !adUnitId.isNullOrBlank()) {
            if (!RewardedAdManager.isReady()) {
                RewardedAdManager.loadAd(targetActivity, adUnitId, onAdLoaded = {}, onAdFailed = {})
                onUnavailable()
                return
            }

            // Only report unavailability if the ad closed without granting a reward
            var rewarded = false
            RewardedAdManager.showAd(
                activity = targetActivity,
                onAdRewarded = { rewardItem ->
                    rewarded = true
                    onRewarded(rewardItem.amount)
                },
                onAdDismissed = {
                    if (!rewarded) {
                        onUnavailable()
                    }
                }
            )
            return
        }

        if (appConfig.ads.unity.enabled && !unityRewardedId.isNullOrBlank()) {
            var rewarded = false
            UnityRewardedAdManager.showAd(
                activity = targetActivity,
                adUnitId = unityRewardedId,
                onAdRewarded = {
                    rewarded = true
                    onRewarded(appConfig.ads.rewardedAdCoins)
                },
                onAdDismissed = {
                    if (!rewarded) {
                        onUnavailable()
                    }
                }
            )
            return
        }

        onUnavailable()
    }
}

private fun Context.findActivity(): Activity? {
    var current: Context? = this
    while (current is ContextWrapper) {
        if (current is Activity) return current
        current = current.baseContext
    }
    return null
}
