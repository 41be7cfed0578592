/*
 * Draws a section header: a tinted chip with an optional icon and the title, an optional subtitle
 * below it, and an optional "see all" action at the end of the row. The chip color is the given
 * tint, or one derived from the title when none is given. The icon comes from a case-insensitive
 * keyword lookup in sectionIcon. The action row shares one interaction source between
 * arcadePressable and clickable, so its press feedback follows the same gestures that fire
 * onSeeAll.
 */
package com.quarotia.rewards.ui.common.arcade

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowForward
import androidx.compose.material.icons.rounded.Assignment
import androidx.compose.material.icons.rounded.AutoAwesome
import androidx.compose.material.icons.rounded.CardGiftcard
import androidx.compose.material.icons.rounded.Diamond
import androidx.compose.material.icons.rounded.EmojiEvents
import androidx.compose.material.icons.rounded.LocalFireDepartment
import androidx.compose.material.icons.rounded.PhoneAndroid
import androidx.compose.material.icons.rounded.Public
import androidx.compose.material.icons.rounded.Schedule
import androidx.compose.material.icons.rounded.Star
import androidx.compose.material.icons.rounded.TrackChanges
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

import com.quarotia.rewards.ui.theme.arcade.ArcadePlay
import com.quarotia.rewards.ui.theme.arcade.ArcadeRadius
import com.quarotia.rewards.ui.theme.arcade.ArcadeSpace
import com.quarotia.rewards.ui.theme.arcade.ArcadeTheme
import com.quarotia.rewards.ui.theme.arcade.ArcadeTint
import com.quarotia.rewards.ui.theme.arcade.ArcadeType
import com.quarotia.rewards.ui.theme.arcade.arcadePressable

import java.util.Locale

/**
 * A caller-supplied contentPadding replaces the whole default, which is gutter at the sides, xl
 * above and md below.
 */
@Composable
fun ArcadeSectionHeader(
    title: String,
    modifier: Modifier = Modifier,
    icon: String? = null,
    tint: Color? = null,
    subtitle: String? = null,
    onSeeAll: (() -> Unit)? = null,
    seeAllLabel: String = "SEE ALL",
    contentPadding: PaddingValues = PaddingValues(
        start = ArcadeSpace.gutter,
        top = ArcadeSpace.xl,
        end = ArcadeSpace.gutter,
        bottom = ArcadeSpace.md,
    ),
) {
    val colors = ArcadeTheme.colors
    // With no explicit tint, ArcadeTint.forSeed(title) picks the chip color from the title string.
    // Both the chip surface and its icon and text colors are computed from this one value.
    val chipTint = tint ?: ArcadeTint.forSeed(title)
    // remember keeps one MutableInteractionSource across recompositions. A fresh source on each
    // recomposition would drop a press that is still in progress, and the pressable effect would
    // stop matching the click handler.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = modifier.padding(contentPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives this column only the width left after the see-all row takes its natural
        // width. A long title therefore ellipsizes rather than pushing the action off screen.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // clip and background use the same chip shape. The chip wraps its content, so it is
            // only as wide as the icon and title.
            Row(
                modifier = Modifier
                    .clip(ArcadeRadius.chipShape)
                    .background(ArcadeTint.surface(chipTint, colors.isDark), ArcadeRadius.chipShape)
                    .padding(horizontal = ArcadeSpace.md, vertical = 7.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // sectionIcon returns null for a null or unknown name. That case skips both the
                // icon and its 6dp spacer, so the title is not indented.
                val vector = sectionIcon(icon)
                if (vector != null) {
                    Icon(
                        imageVector = vector,
                        contentDescription = null,
                        modifier = Modifier.size(17.dp),
                        tint = ArcadeTint.onSurface(chipTint, colors.isDark),
                    )
                    Spacer(Modifier.width(6.dp))
                }
                // The title stays on one line and ends in an ellipsis when the chip runs out of
                // width.
                Text(
                    text = title,
                    color = ArcadeTint.onSurface(chipTint, colors.isDark),
                    style = ArcadeType.heading.copy(fontSize = 17.sp),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            // The subtitle has no line limit and may wrap. Its xs start inset lines it up slightly
            // inside the chip edge.
            if (subtitle != null) {
                Spacer(Modifier.height(6.dp))
                Text(
                    text = subtitle,
                    modifier = Modifier.padding(start = ArcadeSpace.xs),
                    color = colors.inkMuted,
                    style = ArcadeType.caption,
                )
            }
        }
        if (onSeeAll != null) {
            // clickable comes before padding, so the sm start gap is part of the touch target.
            // indication = null turns off the default ripple, and arcadePressable gives the
            // feedback from the shared interaction source instead.
            Row(
                modifier = Modifier
                    .arcadePressable(interactionSource)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = onSeeAll,
                    )
                    .padding(start = ArcadeSpace.sm),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = seeAllLabel,
                    color = ArcadePlay.correct,
                    style = ArcadeType.caps.copy(fontSize = 12.sp),
                )
                Spacer(Modifier.width(4.dp))
                // The auto-mirrored arrow flips in right-to-left layouts, so it points away from
                // the label in either direction.
                Icon(
                    imageVector = Icons.AutoMirrored.Rounded.ArrowForward,
                    contentDescription = null,
                    modifier = Modifier.size(15.dp),
                    tint = ArcadePlay.correct,
                )
            }
        }
    }
}

/**
 * Lowercasing with Locale.ROOT makes matching independent of the device locale. For example,
 * "Fire" becomes "fire" and maps to LocalFireDepartment, while "flame" returns null. Several
 * keywords share an icon: hot and fire, new and sparkles, clock and quick, phone and cellphone,
 * premium and diamond.
 */
private fun sectionIcon(name: String?): ImageVector? {
    return when (name?.lowercase(Locale.ROOT)) {
        "clipboard" -> Icons.Rounded.Assignment
        "target" -> Icons.Rounded.TrackChanges
        "trophy" -> Icons.Rounded.EmojiEvents
        "premium" -> Icons.Rounded.Diamond
        "hot" -> Icons.Rounded.LocalFireDepartment
        "new" -> Icons.Rounded.AutoAwesome
        "fire" -> Icons.Rounded.LocalFireDepartment
        "gift" -> Icons.Rounded.CardGiftcard
        "star" -> Icons.Rounded.Star
        "clock" -> Icons.Rounded.Schedule
        "globe" -> Icons.Rounded.Public
        "phone" -> Icons.Rounded.PhoneAndroid
        "quick" -> Icons.Rounded.Schedule
        "cellphone" -> Icons.Rounded.PhoneAndroid
        "diamond" -> Icons.Rounded.Diamond
        "sparkles" -> Icons.Rounded.AutoAwesome
        else -> null
    }
}
