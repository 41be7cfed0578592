// Stand-in for AdMob's RewardedAdLoadCallback (com.google.android.gms.ads.rewarded, play-services-ads-api is not served).
package com.google.android.gms.ads.rewarded

import com.google.android.gms.ads.LoadAdError

abstract class RewardedAdLoadCallback {
    open fun onAdLoaded(ad: RewardedAd) {}

    open fun onAdFailedToLoad(adError: LoadAdError) {}
}
