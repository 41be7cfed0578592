/*
 * Layout and drawing Modifier extensions: one centres content and caps its width on wide screens,
 * the other paints a dashed outline that follows a Shape over the content.
 */
package com.quarotia.rewards.util

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * fillMaxWidth takes all the offered width, wrapContentWidth centres a narrower child, and widthIn
 * caps it; on a 1200.dp screen that leaves 840.dp of content with 180.dp on each side.
 */
fun Modifier.supportWideScreen() = this
	.fillMaxWidth()
	.wrapContentWidth(Alignment.CenterHorizontally)
	.widthIn(max = 840.dp)

/**
 * Draws a dashed border around the composable using the given [shape].
 */
fun Modifier.dashedBorder(
	color: Color,
	shape: Shape,
	strokeWidth: Dp = 1.dp,
	dashWidth: Dp = 4.dp,
	gapWidth: Dp = 4.dp,
	cap: StrokeCap = StrokeCap.Round
): Modifier = this.drawWithContent {
	// The outline is rebuilt on every draw from the current size, so the dashes follow resizes.
	val outline = shape.createOutline(size, layoutDirection, this)
	val path = Path().apply { addOutline(outline) }
	val strokePx = strokeWidth.toPx()
	val stroke = Stroke(
		width = strokePx,
		cap = cap,
		pathEffect = PathEffect.dashPathEffect(
			floatArrayOf(dashWidth.toPx(), gapWidth.toPx())
		)
	)
	// Content is drawn first so the dashes lie on top of it.
	drawContent()
	drawPath(path = path, color = color, style = stroke)
}
