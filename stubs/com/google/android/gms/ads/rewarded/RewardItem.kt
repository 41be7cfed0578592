// Stand-in for AdMob's RewardItem (com.google.android.gms.ads.rewarded, play-services-ads-api is not served).
package com.google.android.gms.ads.rewarded

class RewardItem(val amount: Int, val type: String)
