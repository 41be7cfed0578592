/*
 * Shows a Google Mobile Ads banner in Compose by wrapping an AdView in AndroidView. The factory
 * builds the view, sets size and unit, and starts a load. The update block sets the unit if it
 * differs, then issues a fresh ad request.
 */
package com.quarotia.rewards.ui.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

@Composable
fun BannerAdView(adUnitId: String) {
    val context = LocalContext.current
    // Keying on adUnitId throws away the old AdView and runs the factory again when the unit
    // changes, so the view never switches units in place.
    key(adUnitId) {
    AndroidView(
        factory = {
            AdView(context).apply {
                // The size and unit must be set before loadAd, so these lines stay ahead of the
                // request.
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
                // The factory sets the unit only once; a changed adUnitId recreates the view
                // through the surrounding key, so this check normally finds them equal.
                adView.adUnitId = adUnitId
            }
            adView.loadAd(AdRequest.Builder().build())
        }
    )
    }
}
