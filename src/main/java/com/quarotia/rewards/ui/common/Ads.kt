package com.quarotia.rewards.ui.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

/**
 * Each call to update requests a new ad, while the factory loads one when the view is first
 * created.
 */
@Composable
fun BannerAdView(adUnitId: String) {
    val context = LocalContext.current
    AndroidView(
        factory = {
            AdView(context).apply {
                adSize = AdSize.BANNER
                this.adUnitId = adUnitId
                loadAd(AdRequest.Builder().build())
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        update = { adView ->
            if (adView.adUnitId != adUnitId) {
                // The factory sets the unit only once, so a later adUnitId reaches an existing
                // view only through this check.
                adView.adUnitId = adUnitId
            }
            adView.loadAd(AdRequest.Builder().build())
        }
    )
}
