package com.quarotia.rewards.ui.common.arcade

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quarotia.rewards.ui.theme.arcade.ArcadeMotion
import com.quarotia.rewards.ui.theme.arcade.ArcadePlay
import com.quarotia.rewards.ui.theme.arcade.ArcadeSpace
import com.quarotia.rewards.ui.theme.arcade.ArcadeTheme
import com.quarotia.rewards.ui.theme.arcade.ArcadeType
import kotlin.ranges.coerceIn

/**
 * Arcade-styled progress visuals:
 *  - [ArcadeProgressBar]: rounded track in `colors.surfaceAlt`, animated horizontal gradient fill
 *    (semi-transparent → solid color). Optional "value / total" counter to the right.
 *  - [ArcadeProgressRing]: a circular fraction gauge — track arc in `colors.surfaceAlt`, fill arc
 *    starting at -90° (12 o'clock), color state-mapped (green >33%, gold >12%, red ≤12% or when
 *    [urgent]), stroke Round-capped, animated (Linear easing); content (e.g. a countdown / label)
 *    centered on top.
 */

/**
 * Arcade progress bar: a rounded `surfaceAlt` track with the actual progress painted by an animated
 * horizontal gradient (a lighter `alpha = 0.75f` stop → the full [color]) clipped to the animated
 * width fraction. When [showCounter] is true a "value / total" readout sits to the right of the bar;
 * otherwise the bar takes the full width.
 *
 * The fill width animates (`tween(420ms, emphasis)`) toward `value / total` clamped to [0,1]; a
 * non-positive [total] renders an empty bar (fraction 0).
 *
 * @param value the numerator.
 * @param total the denominator.
 * @param modifier layout modifier for the whole row (bar + counter).
 * @param showCounter when true, render the trailing "value / total" text; when false, bar only.
 * @param height the bar track height.
 * @param color the fill color (defaults to [ArcadePlay.correct]).
 * @param animate when false, the fill jumps to the target instead of animating.
 */
@Composable
fun ArcadeProgressBar(
    value: Int,
    total: Int,
    modifier: Modifier = Modifier,
    showCounter: Boolean = true,
    height: Dp = 8.dp,
    color: Color? = null,
    animate: Boolean = true,
) {
    val colors = ArcadeTheme.colors
    val fillColor = color ?: ArcadePlay.correct
    // The guard on total avoids dividing by zero or a negative number. The clamp keeps a value
    // above total, or a negative value, inside the track. For example, 7 / 5 fills fully, and the
    // counter still reads "7 / 5".
    val target = if (total > 0) (value.toFloat() / total.toFloat()).coerceIn(0f, 1f) else 0f
    // The animation runs even when animate is false. That way, turning animate back on starts from
    // the current target instead of replaying from an old value.
    val animated by animateFloatAsState(
        targetValue = target,
        animationSpec = tween(durationMillis = 420, easing = ArcadeMotion.emphasis),
        label = "arcadeProgress",
    )
    // When animate is false, the target is used directly, so the bar jumps to the new width within
    // the same frame.
    val fraction = if (animate) {
        animated
    } else {
        target
    }
    val fillBrush = Brush.horizontalGradient(
        listOf(fillColor.copy(alpha = 0.75f), fillColor),
    )

    // This is shared between the bar-only layout and the counter layout so that only the outer
    // modifier differs. In the counter layout the caller's modifier goes on the Row, not on the
    // track.
    val trackAndFill: @Composable (Modifier) -> Unit = { barModifier ->
        Box(
            modifier = barModifier
                .height(height)
                .clip(RoundedCornerShape(height))
                .background(colors.surfaceAlt),
            contentAlignment = Alignment.TopStart,
        ) {
            // This sits inside the track's rounded clip, so a partial fill is squared off at the
            // track's outline rather than rounded on its own.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(fraction)
                    .background(fillBrush),
            )
        }
    }

    if (!showCounter) {
        // Bar-only: no trailing "value / total" counter, bar takes the full width.
        trackAndFill(modifier)
        return
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight lets the track take whatever width the counter text leaves, so longer numbers
        // shrink the bar.
        trackAndFill(Modifier.weight(1f))
        Spacer(Modifier.width(ArcadeSpace.md))
        Text(
            text = buildAnnotatedString {
                withStyle(
                    SpanStyle(
                        color = fillColor,
                        fontWeight = FontWeight.Bold,
                    ),
                ) { append(value.toString()) }
                // This uses the raw total, so a non-positive total still prints as written while
                // the bar stays empty.
                withStyle(
                    SpanStyle(
                        color = colors.inkMuted,
                        fontWeight = FontWeight.Medium,
                    ),
                ) { append(" / $total") }
            },
            style = ArcadeType.label.copy(fontSize = 14.sp),
        )
    }
}

/**
 * Arcade circular progress gauge: a track arc in `colors.surfaceAlt`, and a fill arc drawn from the
 * 12 o'clock position (-90°) clockwise over `fraction * 360°`, Round cap. The fill color is
 * state-mapped: [ArcadePlay.wrong] when [urgent] or fraction ≤ 0.12, else [ArcadePlay.gold] when
 * fraction ≤ 0.33, else [ArcadePlay.correct] — unless an explicit [color] override is supplied.
 * Animated (`tween(260ms, LinearEasing)`); content (e.g. a countdown text or an icon) is
 * centered on top via a BoxScope lambda.
 *
 * @param fraction the progress in [0,1] (0 = empty, 1 = full circle).
 * @param modifier layout modifier.
 * @param size the gauge diameter.
 * @param stroke the arc stroke width.
 * @param color an explicit fill-color override (defaults to the state-mapped color).
 * @param urgent forces the [ArcadePlay.wrong] (red) fill — use for a nearly-expired timer.
 * @param animate when false, the fill jumps to the target instead of animating.
 * @param content drawn centered inside the gauge.
 */
@Composable
fun ArcadeProgressRing(
    fraction: Float,
    modifier: Modifier = Modifier,
    size: Dp = 64.dp,
    stroke: Dp = 6.dp,
    color: Color? = null,
    urgent: Boolean = false,
    animate: Boolean = true,
    content: @Composable (BoxScope.() -> Unit)? = null,
) {
    val colors = ArcadeTheme.colors
    val target = fraction.coerceIn(0f, 1f)
    // The colour thresholds read the clamped target, not the animated sweep, so the colour
    // switches as soon as the input crosses 0.33 or 0.12 while the arc is still moving. At exactly
    // 0.12 the fill is wrong, and at exactly 0.33 it is gold.
    val fillColor = color ?: when {
        urgent || target <= 0.12f -> ArcadePlay.wrong
        target <= 0.33f -> ArcadePlay.gold
        else -> ArcadePlay.correct
    }
    // This uses a shorter, linear tween than the bar, which suits a countdown that updates
    // steadily.
    val animated by animateFloatAsState(
        targetValue = target,
        animationSpec = tween(durationMillis = 260, easing = LinearEasing),
        label = "arcadeRing",
    )
    val sweep = if (animate) {
        animated
    } else {
        target
    }

    Box(
        modifier = modifier.size(size),
        contentAlignment = Alignment.Center,
    ) {
        // Inside the draw lambda, this.size refers to the canvas size in pixels, which shadows the
        // size parameter in Dp.
        Canvas(modifier = Modifier.size(size)) {
            val strokePx = stroke.toPx()
            // Subtracting the stroke width keeps the whole stroke inside the canvas, since a
            // stroke is centred on the arc path. For example, a 64px canvas with a 6px stroke
            // gives a 58px arc placed at offset (3, 3).
            val diameter = kotlin.math.min(this.size.width, this.size.height) - strokePx
            // Half the stroke inset on each side centres the 58px arc square inside the 64px
            // canvas, leaving 3px of margin on every edge for the outer half of the stroke.
            val topLeft = Offset(strokePx / 2f, strokePx / 2f)
            val arcSize = Size(diameter, diameter)

            // Track ring.
            drawArc(
                color = colors.surfaceAlt,
                startAngle = 0f,
                sweepAngle = 360f,
                useCenter = false,
                topLeft = topLeft,
                size = arcSize,
                style = Stroke(width = strokePx, cap = StrokeCap.Round),
            )
            // Fill ring, from 12 o'clock (-90°) clockwise across `sweep * 360°`.
            if (sweep > 0f) {
                drawArc(
                    color = fillColor,
                    startAngle = -90f,
                    sweepAngle = sweep * 360f,
                    useCenter = false,
                    topLeft = topLeft,
                    size = arcSize,
                    style = Stroke(width = strokePx, cap = StrokeCap.Round),
                )
            }
        }
        if (content != null) {
            // The content lambda runs in this inner Box's scope, so its alignment modifiers are
            // relative to the content's own bounds, not to the full gauge.
            Box(contentAlignment = Alignment.Center) { content() }
        }
    }
}
