/*
 * Renders small stat displays for the arcade-themed UI: a numeric tile, a text tile and a compact
 * centered column. Both tiles hand their clipped, padded, optionally tinted background, click
 * handling and corner icon to a private surface composable. They pass it a content lambda that
 * receives the current theme colors. Every clickable element gives one remembered interaction
 * source to both arcadePressable and clickable, with indication set to null so clickable draws no
 * default indication.
 */
package com.quarotia.rewards.ui.common.arcade

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quarotia.rewards.ui.theme.arcade.ArcadeColors
import com.quarotia.rewards.ui.theme.arcade.ArcadeRadius
import com.quarotia.rewards.ui.theme.arcade.ArcadeSpace
import com.quarotia.rewards.ui.theme.arcade.ArcadeTheme
import com.quarotia.rewards.ui.theme.arcade.ArcadeTint
import com.quarotia.rewards.ui.theme.arcade.ArcadeType
import com.quarotia.rewards.ui.theme.arcade.arcadeCountUp
import com.quarotia.rewards.ui.theme.arcade.arcadePressable

/**
 * Numeric tile: an upper-cased, one-line label above the value in stat style, with an optional
 * unit beside the value.
 */
@Composable
fun ArcadeStatTile(
    label: String,
    value: Int,
    modifier: Modifier = Modifier,
    unit: String? = null,
    icon: ImageVector? = null,
    tint: Color? = null,
    animate: Boolean = true,
    onClick: (() -> Unit)? = null,
) {
    // With animate true the drawn number comes from arcadeCountUp(value) rather than from value
    // itself; with false the value is drawn as given.
    val shown = if (animate) arcadeCountUp(value) else value
    StatTileSurface(modifier, tint, icon, onClick) { colors ->
        Text(
            label.uppercase(),
            style = ArcadeType.caps.copy(fontSize = 11.sp),
            color = colors.inkMuted,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Spacer(Modifier.height(ArcadeSpace.sm))
        // Bottom alignment rests the smaller caption-style unit on the same bottom edge as the
        // larger stat number.
        Row(verticalAlignment = Alignment.Bottom) {
            Text(
                shown.toString(),
                style = ArcadeType.stat,
                color = colors.ink,
            )
            // A null unit drops both the spacer and the text, so no 5 dp gap trails the number.
            if (unit != null) {
                Spacer(Modifier.width(5.dp))
                Text(
                    unit,
                    style = ArcadeType.caption,
                    color = colors.inkMuted,
                )
            }
        }
    }
}

/**
 * Text counterpart of the numeric tile: it takes a preformatted string, never animates, and
 * ellipsizes the value to one line.
 */
@Composable
fun ArcadeStatTextTile(
    label: String,
    value: String,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    tint: Color? = null,
    onClick: (() -> Unit)? = null,
) {
    StatTileSurface(modifier, tint, icon, onClick) { colors ->
        Text(
            label.uppercase(),
            style = ArcadeType.caps.copy(fontSize = 11.sp),
            color = colors.inkMuted,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Spacer(Modifier.height(ArcadeSpace.sm))
        Text(
            value,
            style = ArcadeType.stat,
            color = colors.ink,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Lighter variant with no background or icon: the value sits above the label, both centered, and
 * color overrides only the value's ink, falling back to the theme ink.
 */
@Composable
fun ArcadeStatColumn(label: String, value: String, modifier: Modifier = Modifier, color: Color? = null, onClick: (() -> Unit)? = null) {
    val colors = ArcadeTheme.colors
    val src = remember { MutableInteractionSource() }
    Column(
        modifier
            .arcadePressable(src)
            .then(if (onClick != null) Modifier.clickable(interactionSource = src, indication = null, onClick = onClick) else Modifier),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(value, style = ArcadeType.score(18), color = color ?: colors.ink)
        Spacer(Modifier.height(4.dp))
        Text(
            label.uppercase(),
            style = ArcadeType.caps,
            color = colors.inkMuted,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * The shared tile surface runs the caller's content inside a Column and lays the optional icon
 * over it within the same Box.
 */
@Composable
private fun StatTileSurface(
    modifier: Modifier,
    tint: Color?,
    icon: ImageVector?,
    onClick: (() -> Unit)?,
    content: @Composable ColumnScope.(ArcadeColors) -> Unit,
) {
    val colors = ArcadeTheme.colors
    val src = remember { MutableInteractionSource() }
    // Clip comes before background so the fill follows tileShape, and padding comes last so the
    // clickable area includes the padding while only the content is inset.
    Box(
        modifier
            .arcadePressable(src)
            .clip(ArcadeRadius.tileShape)
            .background(if (tint != null) ArcadeTint.surface(tint, colors.isDark) else colors.surfaceAlt, ArcadeRadius.tileShape)
            .then(if (onClick != null) Modifier.clickable(interactionSource = src, indication = null, onClick = onClick) else Modifier)
            .padding(ArcadeSpace.lg),
    ) {
        Column { content(colors) }
        // The icon is drawn after the Column, so it overlays the content in the top-end corner at
        // 20 dp, with no content description.
        if (icon != null) {
            Icon(icon, null, tint = colors.inkMuted, modifier = Modifier.align(Alignment.TopEnd).size(20.dp))
        }
    }
}
