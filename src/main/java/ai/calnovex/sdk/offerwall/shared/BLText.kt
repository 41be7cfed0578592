/*
 * Draws one string at full width inside a box, adding a fixed height and a click handler only when
 * the caller supplies them.
 */
package ai.calnovex.sdk.offerwall.shared

import ai.calnovex.sdk.offerwall.theme.BLStyle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp

@Composable
internal fun BLText(
    text: String,
    height: Dp? = null,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    style: TextStyle = BLStyle.normal,
    contentAlignment: Alignment = Alignment.CenterStart
) {
    // Full width is added after the caller's modifier, so it always applies. A null height or
    // onClick leaves the chain unchanged; for example, height = null skips height().
    val mod = modifier.fillMaxWidth().let { m ->
        height?.let { m.height(it) } ?: m
    }.let { m ->
        onClick?.let { m.clickable(onClick = it) } ?: m
    }

    // The box takes the alignment, so by default the text sits vertically centred at the start
    // edge.
    Box(
        modifier = mod,
        contentAlignment = contentAlignment
    ) {
        BasicText(text = text, style = style)
    }
}

@Preview(showBackground = true)
@Composable
fun BLTextPreview() {
    BLText(text = "This is a preview of the BLText composable.")
}
