/*
 * Builds three themed buttons for Compose screens: a pill button whose fill, text colour and
 * border come from a style switch, a circular icon button with an optional count badge, and a
 * wrapper around Material's Button for labels the caller composes. The first two draw their own
 * clickable boxes with no ripple (indication = null). Each of them passes one remembered
 * MutableInteractionSource to both arcadePressable and clickable, and fades through an animated
 * alpha when it is not tappable. The third leaves its disabled look to Material. All three read
 * their colours from ArcadeTheme.colors at composition.
 */
package com.quarotia.rewards.ui.common.arcade

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ProvideTextStyle

import com.quarotia.rewards.ui.theme.arcade.ArcadeGradient
import com.quarotia.rewards.ui.theme.arcade.ArcadePlay
import com.quarotia.rewards.ui.theme.arcade.ArcadeRadius
import com.quarotia.rewards.ui.theme.arcade.ArcadeSpace
import com.quarotia.rewards.ui.theme.arcade.ArcadeTheme
import com.quarotia.rewards.ui.theme.arcade.ArcadeTint
import com.quarotia.rewards.ui.theme.arcade.ArcadeType
import com.quarotia.rewards.ui.theme.arcade.arcadePressable

/**
 * The single pill-shaped button. The label is set in [ArcadeType.label], single line,
 * ellipsized; an optional [icon] is shown before it.
 *
 *  - [loading]: spinner, tap disabled, stays the same height.
 *  - [expand]: `true` fills the container width (default); `false` hugs the label
 *    (compact dialog actions).
 *  - [height]: defaults to 54dp.
 *  - [color]: overrides the fill of the [ArcadeButtonStyle.Primary] style.
 */
@Composable
fun ArcadePillButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    style: ArcadeButtonStyle = ArcadeButtonStyle.Primary,
    icon: ImageVector? = null,
    loading: Boolean = false,
    expand: Boolean = true,
    height: Dp = 54.dp,
    color: Color? = null
) {
    val colors = ArcadeTheme.colors
    // A null onClick or a loading state disables the tap, and the button fades to show it.
    val enabled = onClick != null && !loading
    // The source is remembered so it survives recomposition, and the same instance goes to
    // arcadePressable and clickable so the press effect follows the taps this clickable handles.
    val interactionSource = remember { MutableInteractionSource() }
    // Each branch of the when below assigns all four of these vals, and Kotlin needs that for
    // definite assignment, so a new ArcadeButtonStyle value needs its own branch here.
    val fill: Color?
    val gradient: Brush?
    val foreground: Color
    val border: BorderStroke?
    when (style) {
        ArcadeButtonStyle.Primary -> {
            // The color parameter is read only in this branch; the other styles ignore it.
            fill = color ?: colors.primary
            gradient = null
            foreground = colors.onPrimary
            border = null
        }
        ArcadeButtonStyle.Gradient -> {
            // A null fill makes the background step below use the gradient brush.
            fill = null
            gradient = ArcadeGradient.action
            foreground = Color.White
            border = null
        }
        ArcadeButtonStyle.Soft -> {
            fill = colors.surfaceAlt
            gradient = null
            foreground = colors.ink
            border = null
        }
        ArcadeButtonStyle.Outline -> {
            // Outline draws a transparent background, so its visible edge comes only from the
            // border.
            fill = Color.Transparent
            gradient = null
            foreground = colors.ink
            border = BorderStroke(1.5.dp, colors.outline)
        }
        ArcadeButtonStyle.Ghost -> {
            fill = Color.Transparent
            gradient = null
            foreground = colors.inkMuted
            border = null
        }
    }
    // This fades over 160 ms between 1 and 0.45. For example, setting loading = true dims the
    // button to 0.45 while the spinner shows.
    val contentAlpha by animateFloatAsState(
        targetValue = if (enabled) 1f else 0.45f,
        animationSpec = tween(160),
        label = "arcadeButtonAlpha"
    )
    // Modifier order matters here. Alpha comes early so it also dims the background, border and
    // content. Clip comes before background so the fill stays inside the chip shape. Padding comes
    // last so it insets only the content, not the tap area or the fill.
    Box(
        modifier = modifier
            .arcadePressable(interactionSource)
            .alpha(contentAlpha)
            .then(if (expand) Modifier.fillMaxWidth() else Modifier)
            .height(height)
            .clip(ArcadeRadius.chipShape)
            .then(
                when {
                    // The gradient is checked before the fill, so a style that sets a brush always
                    // paints the brush.
                    gradient != null -> Modifier.background(gradient, ArcadeRadius.chipShape)
                    fill != null -> Modifier.background(fill, ArcadeRadius.chipShape)
                    else -> Modifier
                }
            )
            .then(border?.let { Modifier.border(it, ArcadeRadius.chipShape) } ?: Modifier)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                role = Role.Button,
                onClick = { onClick?.invoke() }
            )
            .padding(horizontal = if (expand) ArcadeSpace.lg else ArcadeSpace.xl),
        contentAlignment = Alignment.Center
    ) {
        // The spinner replaces both the icon and the label, while the fixed height keeps the
        // button from collapsing vertically.
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier.size(22.dp),
                color = foreground,
                strokeWidth = 2.2.dp
            )
        } else {
            // In expand mode the Row fills the width so Arrangement.Center centres the icon and
            // label together; in compact mode the Row wraps its content.
            Row(
                modifier = if (expand) Modifier.fillMaxWidth() else Modifier,
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (icon != null) {
                    Icon(
                        imageVector = icon,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = foreground
                    )
                    // This fixed-width spacer separates the icon from the label.
                    Box(Modifier.width(ArcadeSpace.sm))
                }
                // maxLines = 1 with Ellipsis cuts a long label to one line ending in an ellipsis
                // instead of growing the button.
                Text(
                    text = text,
                    color = foreground,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ArcadeType.label
                )
            }
        }
    }
}

/**
 * Small circular toolbar button. The adaptive foreground works on every surface via
 * [ArcadeTint.onSurface]. An optional [badge] renders a small wrong-coral pill (faint
 * when the count is 0); counts above 99 show as "99+".
 */
@Composable
fun ArcadeIconButton(
    icon: ImageVector,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    tint: Color? = null,
    size: Dp = 48.dp,
    iconSize: Dp = 22.dp,
    badge: Int? = null,
    contentDescription: String? = null
) {
    val c = ArcadeTheme.colors
    // Unlike the pill button, there is no loading state; only a missing onClick disables this
    // button.
    val enabled = onClick != null
    val source = remember { MutableInteractionSource() }
    // The surface is the tint or surfaceAlt, adjusted for dark mode by ArcadeTint.surface. With a
    // tint, the glyph colour comes from ArcadeTint.onSurface; without one it is ink.
    val base = tint ?: c.surfaceAlt
    val glyph = if (tint != null) ArcadeTint.onSurface(tint, c.isDark) else c.ink
    // A disabled icon button fades further than the pill, down to 0.35.
    val alpha by animateFloatAsState(
        targetValue = if (enabled) 1f else 0.35f,
        animationSpec = tween(160),
        label = "arcadeIconButtonAlpha"
    )
    // The outer Box is exactly the button size and only hosts the circle and the badge, so the
    // badge aligned TopEnd overlaps the circle's corner inside these bounds.
    Box(
        modifier = modifier.size(size).alpha(alpha),
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier
                .size(size)
                .arcadePressable(source)
                .clip(CircleShape)
                .background(ArcadeTint.surface(base, c.isDark), CircleShape)
                .clickable(
                    interactionSource = source,
                    indication = null,
                    enabled = enabled,
                    role = Role.Button,
                    onClick = { onClick?.invoke() }
                ),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = icon,
                contentDescription = contentDescription,
                modifier = Modifier.size(iconSize),
                tint = glyph
            )
        }
        // Any non-null badge is drawn, including 0. Counts of 0 or below get the inkFaint fill and
        // larger counts get ArcadePlay.wrong, so 0 shows "0" faintly and 150 shows "99+".
        if (badge != null) {
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .defaultMinSize(minWidth = 18.dp)
                    .clip(ArcadeRadius.chipShape)
                    .background(
                        if (badge > 0) ArcadePlay.wrong else c.inkFaint,
                        ArcadeRadius.chipShape
                    )
                    .border(1.5.dp, c.surface, ArcadeRadius.chipShape)
                    .padding(horizontal = 5.dp, vertical = 1.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = if (badge > 99) "99+" else "$badge",
                    color = Color.White,
                    style = ArcadeType.caps
                )
            }
        }
    }
}

/**
 * Primary pill button whose label is composed by the caller. [fullWidth] fills the container
 * width; a disabled button keeps its place.
 */
@Composable
fun ArcadeButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    fullWidth: Boolean = false,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit,
) {
    val colors = ArcadeTheme.colors
    // The button uses Material's Button, so its disabled colours and tap feedback come from
    // ButtonDefaults rather than the alpha fade used above. The 54dp height is applied after the
    // caller's modifier.
    Button(
        onClick = onClick,
        modifier = modifier.then(if (fullWidth) Modifier.fillMaxWidth() else Modifier).height(54.dp),
        enabled = enabled,
        shape = ArcadeRadius.chipShape,
        colors = ButtonDefaults.buttonColors(containerColor = colors.primary, contentColor = colors.onPrimary),
    ) {
        // ProvideTextStyle makes Text calls inside content default to ArcadeType.label unless they
        // set their own style.
        ProvideTextStyle(ArcadeType.label) { content() }
    }
}
