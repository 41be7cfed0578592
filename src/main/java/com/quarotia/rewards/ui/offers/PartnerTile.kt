/*
 * Renders one Provider as a card made of an image area, which holds the logo and a BoostBadge, and
 * a text column with the rating, the name and, for unopenable providers, an extra note. One flag
 * read from isOpenableByUrl controls the click handler, the logo alpha, the name colour and that
 * note, so all four change together.
 */
package com.quarotia.rewards.ui.offers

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
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.quarotia.rewards.R
import com.quarotia.rewards.data.models.Provider
import com.quarotia.rewards.ui.common.arcade.ArcadeCard
import com.quarotia.rewards.ui.theme.arcade.ArcadePlay
import com.quarotia.rewards.ui.theme.arcade.ArcadeSpace
import com.quarotia.rewards.ui.theme.arcade.ArcadeTheme
import com.quarotia.rewards.ui.theme.arcade.ArcadeType

/**
 * A partner tile for the offers screen. A provider that can't be opened by URL
 * is still shown, but dimmed, not clickable, and with an "unavailable" note.
 */
@Composable
fun PartnerTile(
    provider: Provider,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = ArcadeTheme.colors
    // Read once and reused, so the click handling, the dimming and the note all follow the same
    // value during a composition.
    val tappable = provider.isOpenableByUrl
    ArcadeCard(
        modifier = modifier,
        contentPadding = PaddingValues(0.dp),
        onClick = if (tappable) onClick else null,
        clipContent = true,
    ) {
        // The aspect ratio fixes the height from the width: a 135dp wide tile gets a 100dp tall
        // image area. The Box centres the logo and lets the badge be aligned to a corner.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.35f),
            contentAlignment = Alignment.Center,
        ) {
            // A null or blank logo skips the image but keeps the sized Box, so tiles without a
            // logo keep the same image-area height.
            if (!provider.logo.isNullOrBlank()) {
                // Fit keeps the whole logo visible inside the padded area, and alpha 0.4 gives the
                // dimmed look.
                AsyncImage(
                    model = provider.logo,
                    contentDescription = provider.name,
                    contentScale = ContentScale.Fit,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(ArcadeSpace.lg),
                    alpha = if (tappable) 1f else 0.4f,
                )
            }
            // Declared after the logo, so it draws on top of it in the Box's top-end corner.
            BoostBadge(
                percent = provider.boostPercent,
                modifier = Modifier.align(Alignment.TopEnd).padding(6.dp),
            )
        }
        Column(
            modifier = Modifier.padding(ArcadeSpace.sm),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Rating, shown only when it is positive; whole numbers drop the decimal.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // Zero or negative ratings become null and are hidden like a missing rating.
                val rating = provider.rating?.takeIf { it > 0 }
                if (rating != null) {
                    // A zero remainder means no fractional part: 4.0 shows as "4", while 4.27 is
                    // formatted with one decimal as "4.3" in the default locale.
                    val display = if (rating % 1.0 == 0.0) rating.toInt().toString() else "%.1f".format(rating)
                    Text(
                        display,
                        style = ArcadeType.caps.copy(fontSize = 10.sp),
                        color = colors.inkMuted,
                    )
                    androidx.compose.foundation.layout.Spacer(modifier = Modifier.width(3.dp))
                    Text(
                        text = "★",
                        fontSize = 10.sp,
                        color = ArcadePlay.gold,
                    )
                }
            }
            // The Row above has no children when there is no rating, but this 2dp gap is still
            // added.
            Spacer(Modifier.height(2.dp))
            // One line with an ellipsis stops long names from making the tile taller.
            Text(
                text = provider.name,
                style = ArcadeType.caption.copy(fontSize = 12.sp),
                color = if (tappable) colors.ink else colors.inkFaint,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // This is the only row that depends on tappable, so unopenable tiles have one more
            // line of text than openable ones.
            if (!tappable) {
                Text(
                    text = androidx.compose.ui.res.stringResource(R.string.partner_unavailable),
                    style = ArcadeType.caption.copy(fontSize = 10.sp),
                    color = colors.inkFaint,
                    maxLines = 1,
                )
            }
        }
    }
}
