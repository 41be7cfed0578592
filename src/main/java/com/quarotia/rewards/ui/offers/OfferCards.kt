/*
 * Renders an Offer as one of four Compose cards: a 16:9 hero banner, a square grid tile, a compact
 * list row and a survey tile. Each variant wraps its content in ArcadeCard and passes the caller's
 * onClick to it; only SurveyTile can withhold the tap, and only when locked. Every variant except
 * SurveyTile draws its picture through OfferArtwork, which shows a letter placeholder when no URL
 * is usable. The hero prefers the banner over the icon, while the tile and row prefer the icon
 * over the banner.
 */
package com.quarotia.rewards.ui.offers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.quarotia.rewards.R
import com.quarotia.rewards.data.models.Offer
import com.quarotia.rewards.ui.common.arcade.ArcadeButtonStyle
import com.quarotia.rewards.ui.common.arcade.ArcadeCard
import com.quarotia.rewards.ui.common.arcade.ArcadePillButton
import com.quarotia.rewards.ui.theme.arcade.ArcadePlay
import com.quarotia.rewards.ui.theme.arcade.ArcadeRadius
import com.quarotia.rewards.ui.theme.arcade.ArcadeSpace
import com.quarotia.rewards.ui.theme.arcade.ArcadeTheme
import com.quarotia.rewards.ui.theme.arcade.ArcadeType
import com.quarotia.rewards.util.Money

/**
 * The four offer card variants.
 *
 *  - [OfferHeroCard]: edge-to-edge banner + a large Primary "Earn $X.XX" pill.
 *  - [OfferGridTile]: square artwork tile with rating + boost badges and the payout below.
 *  - [OfferListRow]: compact rectangle — icon + title + payout + estimated duration.
 *  - [SurveyTile]: survey variant with minutes pill + ★ rating + boost badge,
 *    plus a locked state.
 */

/** Featured hero card: banner artwork on top, title, payout and a Primary CTA below. */
@Composable
fun OfferHeroCard(
    offer: Offer,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val c = ArcadeTheme.colors
    ArcadeCard(
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(0.dp),
        onClick = onClick,
        clipContent = true,
    ) {
        // The height follows the width at 16:9, so a card 320dp wide gets a 180dp banner. Children
        // of this Box are drawn in order, so the pills and the badge sit on top of the artwork.
        Box(modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f)) {
            // The banner is used first and the icon second; if both are null, OfferArtwork draws
            // the title's first letter instead.
            OfferArtwork(
                url = offer.banner ?: offer.icon,
                title = offer.title,
                modifier = Modifier.fillMaxSize(),
            )
            // Rating + platform kept along the bottom edge of the banner.
            Row(
                modifier = Modifier.align(Alignment.BottomStart).padding(ArcadeSpace.md),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RatingPill(offer.rating)
                // The 6dp gap is added only for a non-null rating above 0.0, so a null or 0.0
                // rating puts PlatformPill directly after RatingPill.
                if (offer.rating != null && offer.rating > 0.0) Spacer(Modifier.width(6.dp))
                PlatformPill()
            }
            // The badge is declared after the artwork, so it is drawn above it in the top-right
            // corner.
            BoostBadge(offer.boostPercent, Modifier.align(Alignment.TopEnd).padding(ArcadeSpace.md))
        }

        // Info block below the banner.
        Column(modifier = Modifier.padding(ArcadeSpace.lg)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Setting minLines equal to maxLines fixes the title at two lines of height, so a
                // short title still gives the same card height as a long one.
                Text(
                    text = offer.title,
                    style = ArcadeType.heading,
                    color = c.ink,
                    maxLines = 2,
                    minLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.weight(1f),
                )
                Spacer(Modifier.width(ArcadeSpace.md))
                // The title's weight(1f) takes only the width left after this payout, so a long
                // title wraps or ellipsizes instead of squeezing the payout.
                PayoutText(offer, fontSize = 20.sp)
            }
            Spacer(Modifier.height(ArcadeSpace.md))
            // The button reuses the card's onClick, so tapping the button or the card triggers the
            // same action. Its label inserts Money.formatCash(offer.payout) into the
            // offer_cta_earn string.
            ArcadePillButton(
                text = stringResource(R.string.offer_cta_earn, Money.formatCash(offer.payout)),
                onClick = onClick,
                style = ArcadeButtonStyle.Primary,
                color = ArcadePlay.correct,
                height = 50.dp,
            )
        }
    }
}

/** Square artwork tile with overlaid rating + boost badge and the payout below. */
@Composable
fun OfferGridTile(
    offer: Offer,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val c = ArcadeTheme.colors
    ArcadeCard(modifier = modifier, contentPadding = PaddingValues(0.dp), onClick = onClick, clipContent = true) {
        // An aspect ratio of 1 makes the artwork square at whatever width the grid gives the tile.
        Box(modifier = Modifier.fillMaxWidth().aspectRatio(1f)) {
            OfferArtwork(url = offer.icon ?: offer.banner, title = offer.title, modifier = Modifier.fillMaxSize())
            RatingPill(offer.rating, Modifier.align(Alignment.BottomStart).padding(6.dp))
            BoostBadge(offer.boostPercent, Modifier.align(Alignment.TopEnd).padding(6.dp))
        }
        Column(modifier = Modifier.padding(ArcadeSpace.sm)) {
            Text(text = offer.title, style = ArcadeType.caption.copy(fontSize = 12.sp), color = c.ink,
                maxLines = 1, overflow = TextOverflow.Ellipsis)
            Spacer(Modifier.height(2.dp))
            PayoutText(offer, fontSize = 14.sp)
        }
    }
}

/** Compact rectangular list row — picture, title, payout, duration. */
@Composable
fun OfferListRow(
    offer: Offer,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val c = ArcadeTheme.colors
    // Unlike the hero and the grid tile, this card keeps its inner padding and does not ask
    // ArcadeCard to clip its content.
    ArcadeCard(modifier = modifier.fillMaxWidth(), contentPadding = PaddingValues(ArcadeSpace.md), onClick = onClick) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box {
                // The 64dp size and the rounded clip come from this modifier, applied before
                // OfferArtwork's own clip, whose default corner radius is 0dp.
                OfferArtwork(
                    url = offer.icon ?: offer.banner,
                    title = offer.title,
                    modifier = Modifier.size(64.dp).clip(RoundedCornerShape(ArcadeRadius.tile)),
                )
                // The badge is aligned to the bottom end of the Box, so it overlaps the icon's
                // corner.
                BoostBadge(offer.boostPercent, Modifier.align(Alignment.BottomEnd))
            }
            Spacer(Modifier.width(ArcadeSpace.md))
            Column(modifier = Modifier.weight(1f)) {
                Text(text = offer.title, style = ArcadeType.label, color = c.ink,
                    maxLines = 2, overflow = TextOverflow.Ellipsis)
                Spacer(Modifier.height(4.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    PayoutText(offer)
                    // The spacer and the duration pill appear only when estimatedMinutes is
                    // non-null, so the payout stands alone otherwise.
                    offer.estimatedMinutes?.let {
                        Spacer(Modifier.width(ArcadeSpace.md))
                        DurationPill(it)
                    }
                }
            }
        }
    }
}

/** Survey tile — minutes pill + ★ rating + boost; payout. [locked] tints the card and disables taps. */
@Composable
fun SurveyTile(
    offer: Offer,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    locked: Boolean = false,
) {
    val c = ArcadeTheme.colors
    // When locked, the card gets the surfaceAlt colour and a null onClick, so it cannot be tapped.
    // When unlocked, it passes null as the container colour and forwards onClick.
    ArcadeCard(
        modifier = modifier,
        contentPadding = PaddingValues(ArcadeSpace.md),
        containerColor = if (locked) c.surfaceAlt else null,
        onClick = if (locked) null else onClick,
    ) {
        // A null estimate becomes 0, so this tile always shows a duration pill, unlike
        // OfferListRow, which omits it.
        DurationPill(offer.estimatedMinutes ?: 0)
        Spacer(Modifier.height(ArcadeSpace.sm))
        PayoutText(offer, fontSize = 18.sp)
        Spacer(Modifier.height(ArcadeSpace.sm))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The star is always drawn. Next to it, when the rating is positive, the tile
                // shows ratingCount rather than the rating value.
                Text(text = "★", color = ArcadePlay.gold, fontSize = 13.sp)
                if (offer.rating != null && offer.rating > 0.0) {
                    Spacer(Modifier.width(4.dp))
                    Text(text = offer.ratingCount.toString(), color = c.inkMuted, style = ArcadeType.caption)
                }
            }
            BoostBadge(offer.boostPercent)
        }
    }
}

/** Artwork image with a letter-mark on a tinted placeholder when the URL is missing or blank. */
@Composable
fun OfferArtwork(url: String?, title: String, modifier: Modifier = Modifier, cornerRadius: Dp = 0.dp) {
    val c = ArcadeTheme.colors
    val shape = RoundedCornerShape(cornerRadius)
    // isNullOrBlank sends null, empty and whitespace-only URLs to the placeholder branch, so
    // AsyncImage only receives a non-blank string.
    if (url.isNullOrBlank()) {
        Box(modifier = modifier.clip(shape).background(c.surfaceAlt), contentAlignment = Alignment.Center) {
            Text(
                text = title.firstOrNull()?.toString()?.uppercase() ?: "?",
                style = ArcadeType.title,
                color = c.inkMuted,
            )
        }
    } else {
        // ContentScale.Crop fills the clipped bounds, trimming any overflow. The surfaceAlt
        // background shows through wherever the image is not yet drawn or is transparent.
        AsyncImage(
            model = url,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = modifier.clip(shape).background(c.surfaceAlt),
        )
    }
}
