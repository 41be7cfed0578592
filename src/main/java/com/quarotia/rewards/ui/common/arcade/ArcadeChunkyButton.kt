/*
 * Draws a pressable button as two stacked rounded boxes: a darker lip that fills the whole slot,
 * and a face that is edge shorter and slides down onto the lip while pressed. Clicks on the face
 * feed a remembered interaction source, whose pressed state drives an animated offset between zero
 * and edge. Leaving onClick null or setting busy disables the button and halves the alpha of both
 * layers; busy also swaps the label for a spinner. Colors fall back to the theme, and the lip is
 * derived from the fill by scaling its RGB channels toward black.
 */
package com.quarotia.rewards.ui.common.arcade

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.quarotia.rewards.ui.theme.arcade.ArcadeMotion
import com.quarotia.rewards.ui.theme.arcade.ArcadeTheme
import com.quarotia.rewards.ui.theme.arcade.ArcadeType

/**
 * The lip and face share this corner radius, so their outlines line up when the face sinks.
 */
private val ArcadeChunkyRadius: Dp = 16.dp

/**
 * A "chunky" button: a fixed body with a solid darker **lip** that the face
 * sinks onto when pressed.
 *
 * [color]/[contentColor] default to the theme's primary/onPrimary colors.
 */
@Composable
fun ArcadeChunkyButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    color: Color? = null,
    contentColor: Color? = null,
    icon: ImageVector? = null,
    busy: Boolean = false,
    expand: Boolean = true,
    height: Dp = 56.dp,
    edge: Dp = 5.dp,
) {
    val colors = ArcadeTheme.colors
    // Besides busy, a null onClick is the only way to disable the button; there is no separate
    // enabled flag.
    val enabled = onClick != null && !busy
    val interactionSource = remember { MutableInteractionSource() }
    // This reads the same source handed to clickable below, so only touches on the face count as
    // presses.
    val pressed by interactionSource.collectIsPressedAsState()
    val fill = color ?: colors.primary
    val ink = contentColor ?: colors.onPrimary
    // The lip darkens more in dark themes. A fill red of 0.8 gives a lip red of 0.8 × 0.66 ≈ 0.53
    // when dark and 0.8 × 0.78 ≈ 0.62 when light, and alpha is kept.
    val lip = fill.darken(if (colors.isDark) 0.34f else 0.22f)
    // Travel reaches edge only when the button is both pressed and enabled, so a disabled button
    // never sinks.
    val travel by animateDpAsState(
        targetValue = if (pressed && enabled) edge else 0.dp,
        animationSpec = tween(ArcadeMotion.FAST),
        label = "chunkyTravel",
    )
    val shape = RoundedCornerShape(ArcadeChunkyRadius)

    // The outer box is height + edge tall, 56 + 5 = 61 dp by default, which leaves an edge-high
    // strip of lip visible under the face at rest. The face's offset comes before its clickable,
    // so its hit area moves down with it.
    Box(
        modifier = modifier
            .then(if (expand) Modifier.fillMaxWidth() else Modifier)
            .height(height + edge),
        contentAlignment = Alignment.TopStart,
    ) {
        // The lip — solid darker rail; the face sinks down onto it on press.
        Box(
            Modifier
                .matchParentSize()
                .clip(shape)
                .background(if (enabled) lip else lip.copy(alpha = 0.5f)),
        )
        // The face.
        Box(
            Modifier
                .then(if (expand) Modifier.fillMaxWidth() else Modifier)
                .height(height)
                .offset(y = travel)
                .clip(shape)
                .background(if (enabled) fill else fill.copy(alpha = 0.5f))
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = enabled,
                    role = Role.Button,
                    onClick = remember(onClick) { { onClick?.invoke() } },
                )
                .padding(horizontal = 20.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Busy also disables the button, so the spinner shows on a faded face that ignores
            // clicks.
            if (busy) {
                CircularProgressIndicator(
                    modifier = Modifier.size(22.dp),
                    color = ink,
                    strokeWidth = 2.5.dp,
                )
            } else {
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The 8 dp spacer is added only along with an icon, so an icon-less label
                    // stays centered.
                    icon?.let {
                        // With no content description, the label text is the only accessible name.
                        Icon(it, contentDescription = null, modifier = Modifier.size(20.dp), tint = ink)
                        Spacer(Modifier.width(8.dp))
                    }
                    // The label is uppercased and kept to one line, and it is cut with an ellipsis
                    // when the face's width can't hold it.
                    Text(
                        text.uppercase(),
                        style = ArcadeType.caps.copy(fontSize = 15.sp, letterSpacing = 0.8.sp),
                        color = ink,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        }
    }
}

/** Multiply towards black by [amount], preserving alpha. */
private fun Color.darken(amount: Float): Color =
    Color(red * (1f - amount), green * (1f - amount), blue * (1f - amount), alpha)
