// Stand-in for the CalnoVex SDK's text styles (ai.calnovex.sdk.offerwall.theme.BLStyle, not published): the one style
// BLText uses.
package ai.calnovex.sdk.offerwall.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

object BLStyle {
    val normal = TextStyle(fontSize = 14.sp)
}
