/*
 * Draws the arcade-styled badge widgets: a circular padlock badge, a greyscaled locked wrapper, a
 * star difficulty row and a profile avatar with a letter fallback. ArcadeLockedOverlay runs its
 * content through the private greyscale modifier and stacks ArcadeLockBadge on top. The avatar
 * builds one inner circle and wraps it with or without a ring border. Colours, shapes, spacing and
 * type all come from the Arcade theme objects.
 */
package com.quarotia.rewards.ui.common.arcade

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.rounded.Star
import androidx.compose.material.icons.rounded.StarOutline
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.SubcomposeAsyncImage

import com.quarotia.rewards.ui.theme.arcade.ArcadePlay
import com.quarotia.rewards.ui.theme.arcade.ArcadeRadius
import com.quarotia.rewards.ui.theme.arcade.ArcadeSpace
import com.quarotia.rewards.ui.theme.arcade.ArcadeTheme
import com.quarotia.rewards.ui.theme.arcade.ArcadeTint
import com.quarotia.rewards.ui.theme.arcade.ArcadeType

/**
 * Lock badge, locked-overlay (desaturated), difficulty stars, avatar.
 * Tokens come from [ArcadeTheme].
 */

/** Red circular padlock badge. */
@Composable
fun ArcadeLockBadge(modifier: Modifier = Modifier, size: Dp = 32.dp, icon: ImageVector = Icons.Filled.Lock) {
    // The clip and the background both use CircleShape, so the red fill stays round. The icon is
    // half the badge size, so the default 32dp gives a 16dp padlock.
    Box(
        modifier.size(size).clip(CircleShape).background(ArcadePlay.wrong, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        androidx.compose.material3.Icon(icon, null, Modifier.size(size * 0.5f), tint = Color.White)
    }
}

/**
 * Greyscales [content] and overlays a lock badge when [locked]. When not
 * locked, renders content unchanged.
 */
@Composable
fun ArcadeLockedOverlay(
    locked: Boolean = true,
    modifier: Modifier = Modifier,
    badgeAlignment: Alignment = Alignment.TopStart,
    badgePadding: Dp = ArcadeSpace.sm,
    content: @Composable BoxScope.() -> Unit,
) {
    // The unlocked path still wraps content in a TopStart Box, so callers get the same BoxScope
    // and alignment either way.
    if (!locked) {
        Box(modifier, contentAlignment = Alignment.TopStart) { content() }
        return
    }
    Box(modifier, contentAlignment = Alignment.TopStart) {
        // Only this inner Box is desaturated. The badge is a sibling drawn afterwards, so it keeps
        // its red colour and sits above the content.
        Box(
            Modifier.greyscale(),
            contentAlignment = Alignment.TopStart,
        ) { content() }
        // Padding comes after align, which insets the badge from the chosen corner by
        // badgePadding.
        ArcadeLockBadge(Modifier.align(badgeAlignment).padding(badgePadding))
    }
}

/** Star rating: `filled` of `max` gold stars. */
@Composable
fun ArcadeDifficultyStars(
    level: Int,
    modifier: Modifier = Modifier,
    max: Int = 3,
    label: String? = null,
    compact: Boolean = false,
) {
    // This clamps the level into 0..max, so level 5 with max 3 gives 3 and level -1 gives 0.
    // coerceIn throws if max is negative.
    val filled = level.coerceIn(0, max)
    Row(
        modifier
            .clip(ArcadeRadius.chipShape)
            .background(Color.Black.copy(alpha = 0.45f), ArcadeRadius.chipShape)
            .padding(horizontal = if (compact) 8.dp else ArcadeSpace.md, vertical = if (compact) 4.dp else 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Compact mode drops the label even when one is given.
        if (label != null && !compact) {
            Text(label.uppercase(), color = Color.White, style = ArcadeType.caps)
            Spacer(Modifier.width(6.dp))
        }
        // Exactly max icons are drawn, and the first filled are solid gold. For level 2 of 3,
        // indices 0 and 1 are filled and index 2 is an outline.
        repeat(max) { i ->
            val on = i < filled
            androidx.compose.material3.Icon(
                if (on) Icons.Rounded.Star else Icons.Rounded.StarOutline, null,
                Modifier.size(if (compact) 12.dp else 15.dp),
                tint = if (on) ArcadePlay.gold else Color.White.copy(alpha = 0.55f),
            )
        }
    }
}

/**
 * Profile avatar with a deterministic initial fallback derived from [name] and
 * an optional colored ring. When [photoUrl] is empty or fails to load, the
 * seeded initial shows instead of a broken-image placeholder. Loads via Coil's
 * [SubcomposeAsyncImage].
 */
@Composable
fun ArcadeAvatar(
    modifier: Modifier = Modifier,
    photoUrl: String? = null,
    name: String? = null,
    size: Dp = 44.dp,
    ringColor: Color? = null,
    ringWidth: Dp = 3.dp,
) {
    val colors = ArcadeTheme.colors
    // A null name seeds with "anon", so every unnamed avatar gets the same tint.
    val tint = ArcadeTint.forSeed(name ?: "anon")
    // The name is trimmed before taking its first character, so "  ada" gives "A". A null, empty
    // or all-blank name gives "?".
    val initial = name?.trim()?.firstOrNull()?.toString()?.uppercase() ?: "?"
    // One lambda holds the circle so both ring branches render an identical avatar.
    val inner = @Composable {
        Box(
            Modifier
                .size(size)
                .clip(CircleShape)
                .background(ArcadeTint.surface(tint, colors.isDark), CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            // The font size scales with the diameter: the default 44dp gives 17.6sp.
            val textStyle = ArcadeType.heading.copy(fontSize = (size.value * 0.4f).sp)
            val textColor = ArcadeTint.onSurface(tint, colors.isDark)
            if (photoUrl.isNullOrEmpty()) {
                // Letter fallback: no photo at all.
                Text(initial, color = textColor, style = textStyle)
            } else {
                // The error slot shows the same initial and colours as the no-photo branch.
                SubcomposeAsyncImage(
                    model = photoUrl,
                    contentDescription = null,
                    modifier = Modifier.size(size),
                    contentScale = ContentScale.Crop,
                    // Letter fallback: photo failed to load.
                    error = {
                        Box(contentAlignment = Alignment.Center) {
                            Text(initial, color = textColor, style = textStyle)
                        }
                    },
                )
            }
        }
    }
    // The border is drawn first, then padding by ringWidth pushes the inner circle inside it. The
    // outer Box wraps its content, so the total is size plus twice ringWidth (44 + 6 = 50dp).
    if (ringColor != null) {
        Box(
            modifier.border(ringWidth, ringColor, CircleShape).padding(ringWidth),
            contentAlignment = Alignment.Center,
        ) { inner() }
    } else {
        Box(modifier, contentAlignment = Alignment.Center) { inner() }
    }
}

/** Desaturates a composable's pixels via a zero-saturation color filter layer. */
private fun Modifier.greyscale(): Modifier = this.drawWithCache {
    // drawWithCache builds this Paint once and reuses it across redraws until the size or the read
    // state changes.
    val paint = Paint().apply {
        colorFilter = ColorFilter.colorMatrix(ColorMatrix().apply { setToSaturation(0f) })
    }
    onDrawWithContent {
        // Content is drawn into an offscreen layer sized to the node. restore then composites that
        // layer through the zero-saturation filter, so the layer and restore calls must stay
        // paired around drawContent.
        drawContext.canvas.saveLayer(Rect(Offset.Zero, size), paint)
        drawContent()
        drawContext.canvas.restore()
    }
}
