/*
 * Builds a home-feed card from a HomeHeader: an optional next-reward caption, the level and XP
 * count, a progress bar, streak and wallet-balance stat tiles, and a claim button. The card keeps
 * no state of its own; everything it shows is read from the header on each composition, and a
 * claim tap is only passed out through onClaim. The private Stat helper draws each icon, label and
 * value tile.
 */
package com.quarotia.rewards.ui.tabs.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.LocalFireDepartment
import androidx.compose.material.icons.rounded.Redeem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.quarotia.rewards.R
import com.quarotia.rewards.data.models.HomeHeader
import com.quarotia.rewards.ui.common.arcade.ArcadeButtonStyle
import com.quarotia.rewards.ui.common.arcade.ArcadePillButton
import com.quarotia.rewards.ui.common.arcade.ArcadeCard
import com.quarotia.rewards.ui.theme.arcade.ArcadePlay
import com.quarotia.rewards.ui.theme.arcade.ArcadeRadius
import com.quarotia.rewards.ui.theme.arcade.ArcadeSpace
import com.quarotia.rewards.ui.theme.arcade.ArcadeTheme
import com.quarotia.rewards.ui.theme.arcade.ArcadeType
import com.quarotia.rewards.util.Money

/** Level + XP progress + streak + balance + claim CTA. */
@Composable
fun FeedLevelCard(
    header: HomeHeader,
    onClaim: () -> Unit,
    modifier: Modifier = Modifier
) {
    val colors = ArcadeTheme.colors
    val level = header.level
    val streak = header.streak
    ArcadeCard(modifier = modifier.fillMaxWidth()) {
        // The next-reward caption and its spacer appear only while the level is not at max, so a
        // max-level card starts straight at the level row.
        if (!level.isMaxLevel) {
            Text(
                stringResource(
                    R.string.feed_level_next_reward,
                    Money.formatCash(level.nextRewardCash)
                ),
                style = ArcadeType.caption,
                color = colors.inkMuted
            )
            Spacer(Modifier.height(ArcadeSpace.sm))
        }

        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text(
                stringResource(R.string.feed_level_number, level.level),
                style = ArcadeType.heading,
                color = colors.ink
            )
            val nextAt = level.nextAt
            // A null nextAt marks the top level and switches to the max-level string with the raw
            // XP; otherwise the text is "xp / nextAt", for example "340 / 500".
            Text(
                if (nextAt != null) "${level.xp} / $nextAt" else stringResource(R.string.feed_level_max, level.xp),
                style = ArcadeType.caption,
                color = colors.inkMuted
            )
        }
        Spacer(Modifier.height(ArcadeSpace.sm))
        val nextAt = level.nextAt
        // Progress is measured within the current level, not from zero: with currentFloor 200,
        // nextAt 500 and xp 340, span is 300 and the fill is 140 / 300 ≈ 0.47. The span floor of 1
        // keeps the division finite when nextAt equals currentFloor, and coerceIn holds the fill
        // between empty and full if xp falls outside the band. At max level the bar is full.
        val progress = if (nextAt == null) 1f else {
            val span = (nextAt - level.currentFloor).coerceAtLeast(1)
            ((level.xp - level.currentFloor).toFloat() / span.toFloat()).coerceIn(0f, 1f)
        }
        // The outer box is the full-width track; both boxes use a 50 percent corner radius so the
        // 6 dp bar has round ends.
        Box(
            Modifier
                .fillMaxWidth()
                .height(6.dp)
                .clip(RoundedCornerShape(50))
                .background(colors.surfaceAlt)
        ) {
            // The fill box takes the progress fraction of the track's width, so a progress of 0.47
            // paints just under half of it.
            Box(
                Modifier
                    .fillMaxWidth(progress)
                    .height(6.dp)
                    .clip(RoundedCornerShape(50))
                    .background(ArcadePlay.correct)
            )
        }

        Spacer(Modifier.height(ArcadeSpace.md))
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The streak value is the current streak count formatted through the days string
            // resource.
            Stat(
                icon = Icons.Rounded.LocalFireDepartment,
                tint = ArcadePlay.streak,
                label = stringResource(R.string.feed_level_streak),
                value = stringResource(R.string.feed_level_days, streak.currentStreak)
            )
            Stat(
                icon = Icons.Rounded.Redeem,
                tint = ArcadePlay.correct,
                label = stringResource(R.string.feed_level_balance),
                value = Money.formatCash(header.wallet.available)
            )
        }

        // The claim button appears only until the streak reports today as claimed; the card does
        // not change that flag itself, so the button stays until a new header arrives.
        if (!streak.claimedToday) {
            Spacer(Modifier.height(ArcadeSpace.md))
            ArcadePillButton(
                text = stringResource(R.string.feed_level_claim),
                onClick = onClaim,
                style = ArcadeButtonStyle.Primary,
                height = 46.dp,
                color = ArcadePlay.correct
            )
        }
    }
}

/**
 * Stat lays out a tinted icon chip beside a small label stacked over a larger value.
 */
@Composable
private fun Stat(icon: ImageVector, tint: Color, label: String, value: String) {
    val colors = ArcadeTheme.colors
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The chip background is the icon tint at 16 percent alpha, clipped to the same chip
        // shape, so each stat's icon and backdrop share one colour.
        Box(
            Modifier
                .size(34.dp)
                .clip(ArcadeRadius.chipShape)
                .background(tint.copy(alpha = 0.16f), ArcadeRadius.chipShape),
            contentAlignment = Alignment.Center
        ) {
            Icon(icon, null, Modifier.size(18.dp), tint = tint)
        }
        Spacer(Modifier.width(ArcadeSpace.sm))
        Column {
            // Font sizes are overridden on copies of the theme styles, so the shared caption and
            // heading styles stay unchanged.
            Text(label, style = ArcadeType.caption.copy(fontSize = 11.sp), color = colors.inkMuted)
            Text(value, style = ArcadeType.heading.copy(fontSize = 15.sp), color = colors.ink)
        }
    }
}
