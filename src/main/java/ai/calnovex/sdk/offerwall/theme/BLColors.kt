/*
 * Exposes the primary, dark primary and accent colours from Android colour resources. The getters
 * are composable because colorResource reads them from composition, so they can only be called
 * inside a composable.
 */
package ai.calnovex.sdk.offerwall.theme

import ai.calnovex.sdk.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

object BLColors {
    val Primary: Color
        @Composable
        get() {
            return colorResource(R.color.colorPrimary)
        }

    val PrimaryDark: Color
        @Composable
        get() {
            return colorResource(R.color.colorPrimaryDark)
        }

    val Accent: Color
        @Composable
        get() {
            return colorResource(R.color.colorAccent)
        }
}
