/*
 * Compose badges and payout text for offer cards. A shared translucent black pill backs the rating
 * and platform labels drawn over images, while the duration chip, boost badge and payout row take
 * theme colors and sit inline. The composables that take an optional value return before emitting
 * anything when it is null or not positive, so callers can pass raw nullable fields straight in.
 * The payout row reads the payout, original payout and boost flag directly from an Offer.
 */
package com.quarotia.rewards.ui.offers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Schedule
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quarotia.rewards.R
import com.quarotia.rewards.data.models.Offer
import com.quarotia.rewards.ui.theme.arcade.ArcadePlay
import com.quarotia.rewards.ui.theme.arcade.ArcadeTheme
import com.quarotia.rewards.ui.theme.arcade.ArcadeType
import com.quarotia.rewards.util.Money

/**
 * RoundedCornerShape(50) is a percentage of the shortest side, so the pill gets fully round ends;
 * clip runs before background so the fill follows that shape, and padding comes after background
 * so the fill covers the padding too.
 */
@Composable
private fun OverlayPill(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(50))
            .background(Color.Black.copy(alpha = 0.55f))
            .padding(horizontal = 8.dp, vertical = 4.dp),
    ) { content() }
}

/** Star rating badge (image overlay). Hidden when [rating] is absent or not positive. */
@Composable
fun RatingPill(rating: Double?, modifier: Modifier = Modifier) {
    if (rating == null || rating <= 0.0) return
    OverlayPill(modifier = modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                formatRating(rating),
                style = ArcadeType.caps.copy(fontSize = 11.sp),
                color = Color.White,
            )
            Spacer(Modifier.width(3.dp))
            // The star is a separate Text so it can take the gold color, and it keeps the same
            // 11.sp size as the number so the two sit at a matching height.
            Text("★", color = ArcadePlay.gold, fontSize = 11.sp)
        }
    }
}

/**
 * Whole ratings drop the decimal, so 4.0 shows as "4", while 4.56 rounds to "4.6"; format uses the
 * default locale, so the separator may be a comma.
 */
private fun formatRating(rating: Double): String =
    if (rating % 1.0 == 0.0) rating.toInt().toString() else "%.1f".format(rating)

/** Platform indicator badge (image overlay). */
@Composable
fun PlatformPill(modifier: Modifier = Modifier) {
    OverlayPill(modifier = modifier) {
        Text(
            stringResource(R.string.offers_mobile_app),
            style = ArcadeType.caps.copy(fontSize = 10.sp),
            color = Color.White,
        )
    }
}

/** Estimated time-to-complete chip with a clock icon. Hidden when [minutes] is absent. */
@Composable
fun DurationPill(minutes: Int?, modifier: Modifier = Modifier) {
    // Zero and negative minutes are hidden as well as null.
    if (minutes == null || minutes <= 0) return
    val colors = ArcadeTheme.colors
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Icon(
            Icons.Rounded.Schedule,
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = colors.inkMuted,
        )
        Spacer(Modifier.width(4.dp))
        // minutes both selects the plural form and fills the format argument, so 1 and 15 can use
        // different wording in English.
        Text(
            pluralStringResource(R.plurals.offer_minutes, minutes, minutes),
            color = colors.inkMuted,
            style = ArcadeType.caption,
        )
    }
}

/** Boost callout. Hidden when [percent] is absent. */
@Composable
fun BoostBadge(percent: Int?, modifier: Modifier = Modifier) {
    // A zero or negative percent also renders nothing.
    if (percent == null || percent <= 0) return
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(50))
            .background(ArcadePlay.correct)
            .padding(horizontal = 8.dp, vertical = 3.dp),
    ) {
        // A percent of 20 renders as "+20%".
        Text(
            "+$percent%",
            style = ArcadeType.caps.copy(fontSize = 10.sp, fontWeight = FontWeight.ExtraBold),
            color = Color.Black,
        )
    }
}

/**
 * Payout display. When an original payout is present it is struck through before the current
 * figure; boosted offers show the payout in boost color.
 */
@Composable
fun PayoutText(offer: Offer, modifier: Modifier = Modifier, fontSize: TextUnit = 17.sp) {
    val colors = ArcadeTheme.colors
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // The struck-through original and its spacer appear only when originalPayout is non-null,
        // at 80 percent of fontSize, so the default 17.sp gives 13.6.sp.
        offer.originalPayout?.let { original ->
            Text(
                Money.formatCash(original),
                style = ArcadeType.caption.copy(
                    fontSize = fontSize * 0.8f,
                    textDecoration = TextDecoration.LineThrough,
                ),
                color = ArcadePlay.wrong.copy(alpha = 0.75f),
            )
            Spacer(Modifier.width(6.dp))
        }
        // Boosted offers use the correct color, and all others use the theme ink color.
        Text(
            Money.formatCash(offer.payout),
            style = ArcadeType.score.copy(fontSize = fontSize, fontWeight = FontWeight.ExtraBold),
            color = if (offer.isBoosted) ArcadePlay.correct else colors.ink,
            )
    }
}
