package com.quarotia.rewards.ui.cashout

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.quarotia.rewards.R
import com.quarotia.rewards.data.models.CashoutOption
import com.quarotia.rewards.data.models.CashoutRequest
import com.quarotia.rewards.data.models.CashoutStatus
import com.quarotia.rewards.ui.common.arcade.ArcadeCard
import com.quarotia.rewards.ui.theme.arcade.ArcadePlay
import com.quarotia.rewards.ui.theme.arcade.ArcadeSpace
import com.quarotia.rewards.ui.theme.arcade.ArcadeTheme
import com.quarotia.rewards.ui.theme.arcade.ArcadeType
import com.quarotia.rewards.util.Money
import com.quarotia.rewards.util.parseColorOrNull

/**
 * Every catalogue card takes this width, so cards line up regardless of headline or title length.
 */
private val OPTION_CARD_WIDTH = 168.dp

// ── a catalogue card ─────────────────────────────────────────────────────────────────────────────

/**
 * One catalogue card — the denomination on top, the artwork on its backdrop in the middle, and
 * the minimum (or the reason it cannot be taken) at the bottom. The whole card is the button
 * while the option is in stock.
 */
@Composable
fun CashoutOptionCard(
    option: CashoutOption,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val c = ArcadeTheme.colors
    val available = option.inStock

    // Passing null instead of onClick leaves an out-of-stock card visible but not clickable, so
    // the card itself is the only gate on taking an option.
    ArcadeCard(
        onClick = if (available) onClick else null,
        modifier = modifier.width(OPTION_CARD_WIDTH),
        contentPadding = PaddingValues(ArcadeSpace.md),
    ) {
        // Denomination. A fixed card sells ONE thing; everything else sells a band.
        Text(
            text = option.headline(),
            style = ArcadeType.label.copy(fontWeight = FontWeight.ExtraBold),
            color = if (available) c.ink else c.inkFaint,
            maxLines = 1,
            modifier = Modifier.align(Alignment.CenterHorizontally),
        )

        Spacer(Modifier.height(ArcadeSpace.sm))

        // The artwork sits on the category's colour, falling back to the surface colour; without
        // an image the title stands in for it.
        val backdrop = parseColorOrNull(option.category?.backgroundColor) ?: c.surfaceAlt
        // The 1.6 aspect ratio fixes the artwork height from the card width. At 168 dp wide, minus
        // the card padding on each side, every card's artwork block is the same height whatever
        // the image.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.6f)
                .clip(RoundedCornerShape(10.dp))
                .background(backdrop),
            contentAlignment = Alignment.Center,
        ) {
            // A blank image string is treated like a missing one, so the title is shown rather
            // than an empty image request.
            option.image?.takeIf { it.isNotBlank() }?.let { face ->
                AsyncImage(
                    model = face,
                    contentDescription = option.title,
                    contentScale = ContentScale.Fit,
                    alpha = if (available) 1f else 0.35f,
                    modifier = Modifier.fillMaxSize().padding(ArcadeSpace.sm),
                )
            } ?: Text(
                text = option.title,
                modifier = Modifier.padding(ArcadeSpace.sm),
                color = c.ink,
                style = ArcadeType.label,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }

        Spacer(Modifier.height(ArcadeSpace.sm))

        // Branch order sets precedence. Out of stock wins over KYC, so an option that is both
        // shows only the stock message. The minimum appears only when neither applies.
        when {
            !available -> Text(
                text = stringResource(R.string.cashout_out_of_stock),
                style = ArcadeType.caption,
                color = ArcadePlay.wrong,
            )
            option.requiresKyc -> Text(
                text = stringResource(R.string.cashout_requires_kyc),
                style = ArcadeType.caption,
                color = ArcadePlay.streak,
            )
            else -> Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = stringResource(R.string.cashout_minimum),
                    style = ArcadeType.caption,
                    color = c.inkMuted,
                )
                Text(
                    text = Money.formatCash(option.minAmount, option.currency),
                    style = ArcadeType.caption,
                    color = c.ink,
                )
            }
        }
    }
}

/**
 * The denomination line. A card sold at one price reads as that price; a card sold over a band
 * reads as the band, or as "from" the minimum when there is no upper bound.
 */
@Composable
private fun CashoutOption.headline(): String =
    if (isFixed) {
        // A fixed card with no price still shows a figure, taken from the minimum, so the headline
        // is never empty.
        Money.formatCash(price ?: minAmount, currency)
    } else {
        val top = maxAmount
        // With no upper bound the band has nothing to show on the right, so it reads as "from" the
        // minimum instead of an open range.
        if (top == null) stringResource(R.string.cashout_from, Money.formatCash(minAmount, currency))
        else "${Money.formatCash(minAmount, currency)} – ${Money.formatCash(top, currency)}"
    }

// ── a withdrawal in the history ───────────────────────────────────────────────────────────────────

/**
 * A withdrawal already in flight: what, how much, where it is going, why it was rejected if it
 * was, and whether it can still be taken back.
 */
@Composable
fun WithdrawalRow(
    request: CashoutRequest,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val c = ArcadeTheme.colors

    ArcadeCard(
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(ArcadeSpace.md),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Weight 1 lets the text column take whatever the amount column leaves, so the amount
            // and chip are never squeezed.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = request.optionTitle,
                    style = ArcadeType.label,
                    color = c.ink,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                Spacer(Modifier.height(2.dp))
                Text(
                    text = request.payoutTarget,
                    style = ArcadeType.caption,
                    color = c.inkMuted,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            // This gap keeps a long title or payout target, ellipsised in the weighted column,
            // from running into the amount.
            Spacer(Modifier.width(ArcadeSpace.md))
            Column(horizontalAlignment = Alignment.End) {
                Text(
                    text = Money.formatCash(request.amount),
                    style = ArcadeType.score.copy(fontSize = 16.sp),
                    color = c.ink,
                )
                Spacer(Modifier.height(4.dp))
                StatusChip(request)
            }
        }

        // A blank rejection reason is skipped along with a null one, which avoids a stray spacer
        // with no text under it.
        request.rejectionReason?.takeIf { it.isNotBlank() }?.let { reason ->
            Spacer(Modifier.height(ArcadeSpace.sm))
            Text(text = reason, style = ArcadeType.caption, color = ArcadePlay.wrong)
        }

        // The cancel action appears only while the request reports itself cancellable, and this
        // row never decides that itself.
        if (request.isCancellable) {
            Spacer(Modifier.height(ArcadeSpace.sm))
            Text(
                text = stringResource(R.string.cashout_cancel),
                style = ArcadeType.caps.copy(fontSize = 11.sp),
                color = ArcadePlay.wrong,
                modifier = Modifier
                    .align(Alignment.End)
                    .clip(RoundedCornerShape(50))
                    .background(ArcadePlay.wrong.copy(alpha = 0.12f))
                    .clickable(onClick = onCancel)
                    .padding(horizontal = ArcadeSpace.md, vertical = 6.dp),
            )
        }
    }
}

/**
 * PAID reads as correct, REJECTED and CANCELLED as wrong, and anything else (including an
 * unknown status) in the streak colour. The label falls back to the raw status when blank.
 */
@Composable
private fun StatusChip(request: CashoutRequest) {
    // An unrecognised status falls to else and takes the streak colour, so a new server status
    // still renders as a neutral chip.
    val tone = when (request.cashoutStatus) {
        CashoutStatus.Paid -> ArcadePlay.correct
        CashoutStatus.Rejected, CashoutStatus.Cancelled -> ArcadePlay.wrong
        else -> ArcadePlay.streak
    }
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(50))
            .background(tone.copy(alpha = 0.15f))
            .padding(horizontal = 8.dp, vertical = 3.dp),
    ) {
        Text(
            text = request.statusLabel.ifBlank { request.status },
            style = ArcadeType.caps.copy(fontSize = 10.sp),
            color = tone,
        )
    }
}
