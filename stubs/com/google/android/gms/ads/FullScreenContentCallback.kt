// Stand-in for AdMob's FullScreenContentCallback (com.google.android.gms.ads, play-services-ads-api is not served).
package com.google.android.gms.ads

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}

    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
}
