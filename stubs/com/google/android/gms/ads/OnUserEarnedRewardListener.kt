// Stand-in for AdMob's OnUserEarnedRewardListener (com.google.android.gms.ads, play-services-ads-api is not served).
package com.google.android.gms.ads

import com.google.android.gms.ads.rewarded.RewardItem

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(rewardItem: RewardItem)
}
