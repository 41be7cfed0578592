package com.quarotia.rewards.ui.offers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.quarotia.rewards.R
import com.quarotia.rewards.data.models.OfferDetail
import com.quarotia.rewards.data.models.OfferStep
import com.quarotia.rewards.ui.common.arcade.ArcadeCard
import com.quarotia.rewards.ui.theme.arcade.ArcadeColors
import com.quarotia.rewards.ui.theme.arcade.ArcadeSpace
import com.quarotia.rewards.ui.theme.arcade.ArcadeTheme
import com.quarotia.rewards.ui.theme.arcade.ArcadeType
import com.quarotia.rewards.util.Money

@Composable
private fun RewardsTab(offer: OfferDetail, onTroubleshoot: () -> Unit) {
    val colors = ArcadeTheme.colors
    Column(
        modifier = Modifier.padding(horizontal = ArcadeSpace.gutter),
        verticalArrangement = Arrangement.spacedBy(ArcadeSpace.sm),
    ) {
        if (offer.steps.isEmpty()) {
            // Offers without steps unlock their whole payout at once
            ArcadeCard(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = stringResource(R.string.offer_single_step_unlock, Money.formatCash(offer.payout)),
                    style = ArcadeType.bodyText,
                    color = colors.ink,
                )
            }
        } else {
            // Steps are shown by their order field, not list position; sortedBy is stable, so
            // steps with equal order keep their incoming sequence, and it returns a new list,
            // leaving offer.steps as is.
            for (step in offer.steps.sortedBy { it.order }) {
                StepRow(step)
            }
        }

        Spacer(Modifier.height(ArcadeSpace.md))
        // The troubleshoot link shows in both branches, including offers with no steps.
        Text(
            text = stringResource(R.string.offer_troubleshoot),
            style = ArcadeType.caption.copy(
                textDecoration = TextDecoration.Underline,
            ),
            color = colors.inkMuted,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .clickable(onClick = onTroubleshoot)
                .padding(ArcadeSpace.sm),
        )
    }
}

@Composable
private fun StepRow(step: OfferStep) {
    val colors = ArcadeTheme.colors
    ArcadeCard(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(ArcadeSpace.md),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the text column all width left after the payout, so long titles
            // wrap instead of pushing the amount off the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(step.title, style = ArcadeType.label, color = colors.ink)
                // isNullOrBlank also smart-casts description to non-null for Text, and skips
                // whitespace-only values so no empty gap plus spacer appears.
                if (!step.description.isNullOrBlank()) {
                    Spacer(Modifier.height(2.dp))
                    Text(step.description, style = ArcadeType.caption, color = colors.inkMuted)
                }
                if (!step.deadline.isNullOrBlank()) {
                    Spacer(Modifier.height(2.dp))
                    Text(step.deadline, style = ArcadeType.caption, color = colors.inkMuted)
                }
            }
            Text(
                Money.formatCash(step.payout),
                style = ArcadeType.label,
                color = ArcadeColors.ArcadeYellow,
            )
        }
    }
}
