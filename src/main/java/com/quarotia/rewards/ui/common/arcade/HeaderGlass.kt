/*
 * Builds the pill-shaped header controls for the arcade theme: a shared glass surface modifier, a
 * generic chip that becomes a button only when given a click handler, and icon, badge, PRO, streak
 * and balance variants. Most variants go through HeaderGlassChip, which applies its modifiers in a
 * fixed order: touch size and press motion, then height, then the glass surface, then click
 * handling, then inner padding. Colors are read from ArcadeTheme.colors on each composition, so
 * dark and light modes get different fills, borders and shadows. In light mode the PRO chip skips
 * the generic chip and builds its own chain with a gold gradient and glow.
 */
package com.quarotia.rewards.ui.common.arcade

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.WorkspacePremium
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.quarotia.rewards.ui.theme.arcade.ArcadeGradient
import com.quarotia.rewards.ui.theme.arcade.ArcadeShadow
import com.quarotia.rewards.ui.theme.arcade.ArcadeTheme
import com.quarotia.rewards.ui.theme.arcade.ArcadeType
import com.quarotia.rewards.ui.theme.arcade.arcadePressable
import com.quarotia.rewards.ui.theme.arcade.arcadePulse
import com.quarotia.rewards.ui.theme.arcade.arcadeShadow

/* ── 1. Shared visual language ────────────────────────────────────────────── */

/** Standard height of every header chip / icon button — one visual weight. */
val HeaderChipHeight: Dp = 36.dp

/* Dark ink used on the gold badge. */
val OnGold = Color(0xFF3B2A00)
/**
 * Used only as the glow colour under the light-mode PRO chip, at 32% alpha.
 */
private val GOLD_GLOW = Color(0xFFFFB300)

/**
 * The glass surface shared by every header pill: vertical gradient fill +
 * hairline border; light mode adds a card shadow underneath.
 */
@Composable
fun Modifier.headerGlassSurface(shape: Shape): Modifier {
    // The isDark flag picks one of two chains. Dark mode gets no shadow, only a gradient from
    // surfaceAlt down to surface and a border in the outline colour.
    val colors = ArcadeTheme.colors
    return if (colors.isDark) {
        this
            .background(
                Brush.verticalGradient(listOf(colors.surfaceAlt, colors.surface)),
                shape,
            )
            .border(1.dp, colors.outline, shape)
    } else {
        // The shadow comes before the background so it draws beneath the fill. The gradient runs
        // from nearly opaque white into the surface colour, and the border is ink at 10% alpha
        // rather than the outline colour.
        this
            .arcadeShadow(ArcadeShadow.card(false), shape)
            .background(
                Brush.verticalGradient(
                    listOf(
                        Color.White.copy(alpha = 0.95f),
                        colors.surface.copy(alpha = 0.92f),
                    ),
                ),
                shape,
            )
            .border(1.dp, colors.ink.copy(alpha = 0.10f), shape)
    }
}

/**
 * With a null onClick the chip is decorative and gets no minimum touch size, press motion or
 * button semantics. With a handler, one interaction source drives both arcadePressable and
 * clickable. The default shape rounds the corners by half the height, so a 36 dp chip has 18 dp
 * corners and forms a full capsule.
 */
@Composable
fun HeaderGlassChip(
    modifier: Modifier = Modifier,
    height: Dp = HeaderChipHeight,
    shape: Shape = RoundedCornerShape(height / 2),
    padding: PaddingValues = PaddingValues(horizontal = 12.dp),
    onClick: (() -> Unit)? = null,
    contentDescription: String? = null,
    content: @Composable RowScope.() -> Unit,
) {
    // remember keeps one interaction source across recompositions, so arcadePressable sees the
    // same presses that clickable reports. It is created even when onClick is null.
    val interaction = remember { MutableInteractionSource() }
    var m = modifier
        // Press motion and minimum touch size first…
        .let { if (onClick != null) it.minimumInteractiveComponentSize().arcadePressable(interaction) else it }
        .height(height)
        // …visuals after: background/border wrap the final pressable size.
        .headerGlassSurface(shape)
    // Added after the surface, so the clickable area matches the drawn pill. Indication is null,
    // which leaves arcadePressable's motion as the only press feedback, and contentDescription
    // doubles as the click label.
    if (onClick != null) {
        m = m.clickable(
            interactionSource = interaction,
            indication = null,
            role = Role.Button,
            onClickLabel = contentDescription,
            onClick = onClick,
        )
    }
    // Padding goes last, so it insets only the content and not the surface or the touch area.
    Row(
        modifier = m.padding(padding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        content = content,
    )
}

/* ── 2. Chip families ─────────────────────────────────────────────────────── */

/** 1:1 glass icon button. */
@Composable
fun HeaderGlassIconButton(
    icon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: Dp = HeaderChipHeight,
    tint: Color? = null,
    contentDescription: String? = null,
) {
    val colors = ArcadeTheme.colors
    // Width is set equal to height, which makes the button square. Padding is zero, so the centred
    // Box below fills the whole chip.
    HeaderGlassChip(
        modifier = modifier.width(size),
        height = size,
        padding = PaddingValues(0.dp),
        onClick = onClick,
        contentDescription = contentDescription,
    ) {
        // weight(1f) lets the Box take the full row width, so the icon sits in the exact centre.
        Box(Modifier.weight(1f), contentAlignment = Alignment.Center) {
            // The icon is half the button size, so a 36 dp button shows an 18 dp icon. Without a
            // tint it falls back to the theme's ink colour.
            Icon(
                icon,
                contentDescription = contentDescription,
                modifier = Modifier.size(size * 0.5f),
                tint = tint ?: colors.ink,
            )
        }
    }
}

/** Glass icon button with a count badge in the top-end corner. */
@Composable
fun HeaderGlassBadgedIconButton(
    icon: ImageVector,
    count: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: Dp = HeaderChipHeight,
    contentDescription: String? = null,
) {
    val colors = ArcadeTheme.colors
    // The caller's modifier goes on this wrapper, not on the button, so size is passed to the
    // button separately. The badge is aligned to the top-end corner and overlaps it.
    Box(modifier, contentAlignment = Alignment.TopStart) {
        HeaderGlassIconButton(icon, onClick, size = size, contentDescription = contentDescription)
        // A zero or negative count hides the badge entirely.
        if (count > 0) {
            // RoundedCornerShape(50) means 50 percent, so the badge is fully rounded. The 16 dp
            // minimum makes a circle, and the horizontal padding lets it stretch into a pill for
            // wider text. The canvas-coloured border separates it from the button underneath.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .background(colors.primary, RoundedCornerShape(50))
                    .border(1.5.dp, colors.canvas, RoundedCornerShape(50))
                    .defaultMinSize(16.dp, 16.dp)
                    .padding(horizontal = 4.dp),
                contentAlignment = Alignment.Center,
            ) {
                // Counts above 9 collapse to a fixed label: 12 shows "9+", while 7 shows "7".
                Text(
                    text = if (count > 9) "9+" else count.toString(),
                    style = ArcadeType.caps.copy(fontSize = 9.sp),
                    color = colors.onPrimary,
                )
            }
        }
    }
}

/** The PRO badge: gradient label on glass in dark, gradient fill in light. */
@Composable
fun HeaderGlassProChip(
    onClick: () -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    height: Dp = HeaderChipHeight,
) {
    val colors = ArcadeTheme.colors
    val shape = RoundedCornerShape(height / 2)
    // This interaction source is used only in the light branch. The dark branch relies on the one
    // HeaderGlassChip remembers.
    val interaction = remember { MutableInteractionSource() }
    val textStyle = ArcadeType.caps.copy(fontSize = 11.sp)
    if (colors.isDark) {
        // Dark: a glass surface whose label takes the gradient.
        HeaderGlassChip(
            modifier = modifier,
            height = height,
            onClick = onClick,
            contentDescription = label,
        ) {
            // Gradient ink via an offscreen layer + SrcIn mask.
            Row(
                modifier = Modifier
                    .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
                    .drawWithContent {
                        // The white icon and label are drawn first. The gradient rectangle is then
                        // drawn with SrcIn, which keeps it only where content pixels exist. The
                        // offscreen layer confines that blend to this Row, so the glass behind it
                        // is left untouched.
                        drawContent()
                        drawRect(
                            ArcadeGradient.proBadge,
                            blendMode = BlendMode.SrcIn,
                        )
                    },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Only alpha matters under SrcIn, so plain white serves as the mask colour. The
                // icon has no description because the label text carries the meaning.
                Icon(Icons.Rounded.WorkspacePremium, null, Modifier.size(15.dp), Color.White)
                Spacer(Modifier.width(5.dp))
                Text(text = label, style = textStyle, color = Color.White)
            }
        }
    } else {
        // Follows the same order as HeaderGlassChip: touch size and press motion, then height,
        // then surface, then click, then padding. minWidth equal to the height keeps a short label
        // at least circular, and the gold shadow sits 3 dp below the gradient fill.
        Row(
            modifier = modifier
                .minimumInteractiveComponentSize()
                .arcadePressable(interaction)
                .height(height)
                .defaultMinSize(minWidth = height)
                .arcadeShadow(
                    Shadow(
                        radius = 10.dp,
                        color = GOLD_GLOW.copy(alpha = 0.32f),
                        offset = DpOffset(0.dp, 3.dp),
                    ),
                    shape,
                )
                .background(ArcadeGradient.proBadge, shape)
                .clickable(
                    interactionSource = interaction,
                    indication = null,
                    role = Role.Button,
                    onClick = onClick,
                )
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // OnGold, the dark ink, keeps the icon and label readable on the bright gradient.
            Icon(Icons.Rounded.WorkspacePremium, null, Modifier.size(15.dp), OnGold)
            Spacer(Modifier.width(5.dp))
            Text(text = label, style = textStyle, color = OnGold)
        }
    }
}

/* ── 3. Stats chips ───────────────────────────────────────────────────────── */

/** Streak: 🔥 + days, optionally pulsing. */
@Composable
fun HeaderStreakChip(
    days: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    pulses: Boolean = false,
    contentDescription: String? = null,
) {
    val colors = ArcadeTheme.colors
    // arcadePulse goes on the caller's modifier before HeaderGlassChip adds its own, so the whole
    // chip pulses up to 1.05 scale.
    HeaderGlassChip(
        modifier = if (pulses) modifier.arcadePulse(maxScale = 1.05f) else modifier,
        onClick = onClick,
        contentDescription = contentDescription,
    ) {
        Text("🔥", fontSize = 14.sp)
        Spacer(Modifier.width(6.dp))
        Text(
            text = "$days",
            style = ArcadeType.score.copy(fontSize = 15.sp),
            color = if (days > 0) colors.ink else colors.inkMuted,
        )
    }
}

/** Balance: $ + money. Same height/emoji/numeral treatment as the streak. */
@Composable
fun HeaderBalanceChip(
    balance: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
) {
    val colors = ArcadeTheme.colors
    // The balance arrives as an already formatted string and is shown unchanged. Unlike the
    // streak, it is never dimmed.
    HeaderGlassChip(
        modifier = modifier,
        onClick = onClick,
        contentDescription = contentDescription,
    ) {
        Text("\uD83D\uDCB2", fontSize = 14.sp)
        Spacer(Modifier.width(6.dp))
        Text(
            text = balance,
            style = ArcadeType.score.copy(fontSize = 15.sp),
            color = colors.ink,
        )
    }
}
