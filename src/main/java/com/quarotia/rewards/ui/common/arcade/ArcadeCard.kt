/*
 * Builds a rounded card by chaining modifiers in a fixed order: optional press handling, shadow,
 * gradient or solid fill, border, clip, then click handling. Content is laid out in a padded
 * column inside a box. ArcadePanel forwards one uniform padding to the card and leaves every other
 * option at its default.
 */
package com.quarotia.rewards.ui.common.arcade

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.quarotia.rewards.ui.theme.arcade.ArcadeRadius
import com.quarotia.rewards.ui.theme.arcade.ArcadeShadow
import com.quarotia.rewards.ui.theme.arcade.ArcadeSpace
import com.quarotia.rewards.ui.theme.arcade.ArcadeTheme
import com.quarotia.rewards.ui.theme.arcade.arcadePressable
import com.quarotia.rewards.ui.theme.arcade.arcadeShadow

/**
 * The fill comes from gradient if set, otherwise containerColor, otherwise the theme surface. One
 * shape is used for the shadow, fill, border and clip so their corners match.
 */
@Composable
fun ArcadeCard(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(ArcadeSpace.lg),
    onClick: (() -> Unit)? = null,
    containerColor: Color? = null,
    gradient: Brush? = null,
    radius: Dp = ArcadeRadius.card,
    border: BorderStroke? = null,
    elevated: Boolean = true,
    clipContent: Boolean = false,
    content: @Composable ColumnScope.() -> Unit,
) {
    val colors = ArcadeTheme.colors
    val shape = RoundedCornerShape(radius)
    // One interaction source is remembered across recompositions and passed to both
    // arcadePressable and clickable.
    val interaction = remember { MutableInteractionSource() }
    // An explicit border always wins. Otherwise dark, elevated cards get a 1dp outline, and light
    // or flat cards get none.
    val resolvedBorder = border ?: if (colors.isDark && elevated) {
        BorderStroke(1.dp, colors.outline)
    } else {
        null
    }
    val base = modifier
        .then(if (onClick != null) Modifier.arcadePressable(interaction) else Modifier)
        .arcadeShadow(if (elevated) ArcadeShadow.card(colors.isDark) else null, shape)
        .then(if (gradient != null) Modifier.background(gradient, shape) else Modifier)
        .then(
            if (gradient == null) {
                // When a gradient is given, containerColor is ignored.
                Modifier.background(containerColor ?: colors.surface, shape)
            } else {
                Modifier
            },
        )
        .then(if (resolvedBorder != null) Modifier.border(resolvedBorder, shape) else Modifier)
        .then(if (clipContent) Modifier.clip(shape) else Modifier)
        .then(
            if (onClick != null) {
                // The default indication is turned off with null; the press state still flows
                // through the shared interaction source.
                Modifier.clickable(
                    interactionSource = interaction,
                    indication = null,
                    role = Role.Button,
                    onClick = onClick,
                )
            } else {
                Modifier
            },
        )
    Box(modifier = base, contentAlignment = Alignment.TopStart) {
        // The padding is applied inside the box, so it falls within the fill and border rather
        // than outside them.
        Column(modifier = Modifier.padding(contentPadding), content = content)
    }
}

/** A plain surface card with the same [contentPadding] on every side. */
@Composable
fun ArcadePanel(
    modifier: Modifier = Modifier,
    contentPadding: Dp = ArcadeSpace.lg,
    content: @Composable ColumnScope.() -> Unit,
) {
    // A single Dp becomes equal padding on all four sides, so the panel is not clickable and stays
    // elevated.
    ArcadeCard(modifier = modifier, contentPadding = PaddingValues(contentPadding), content = content)
}
