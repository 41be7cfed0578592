package com.quarotia.rewards.ui.offers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.quarotia.rewards.R
import com.quarotia.rewards.data.models.OfferDetail
import com.quarotia.rewards.ui.common.arcade.ArcadeCard
import com.quarotia.rewards.ui.theme.arcade.ArcadeSpace
import com.quarotia.rewards.ui.theme.arcade.ArcadeTheme
import com.quarotia.rewards.ui.theme.arcade.ArcadeType

/*
 * This file holds the detail tab of the offer screen: the instructions,
 * the requirements card and the fallback message when neither is present.
 */

@Composable
private fun DetailsTab(offer: OfferDetail) {
    // Spacing of md applies only between children that actually rendered.
    Column(
        modifier = Modifier.padding(horizontal = ArcadeSpace.gutter),
        verticalArrangement = Arrangement.spacedBy(ArcadeSpace.md),
    ) {
        // Blank or whitespace-only instructions are treated as absent, so no empty text row takes
        // space in the column.
        offer.instructions?.takeIf { it.isNotBlank() }?.let {
            Text(
                text = it,
                style = ArcadeType.bodyText,
                color = ArcadeTheme.colors.ink,
            )
        }
        if (offer.requirements.isNotEmpty()) {
            ArcadeCard(modifier = Modifier.fillMaxWidth()) {
                offer.requirements.forEachIndexed { index, req ->
                    if (index > 0) {
                        Spacer(Modifier.height(ArcadeSpace.sm))
                        HorizontalDivider(color = ArcadeTheme.colors.outline)
                        Spacer(Modifier.height(ArcadeSpace.sm))
                    }
                    Row(modifier = Modifier.fillMaxWidth()) {
                        // Weight 1f makes the label take all width the value leaves, pushing the
                        // value to the right edge; long labels wrap instead of squeezing it.
                        Text(
                            text = req.label,
                            style = ArcadeType.caption,
                            color = ArcadeTheme.colors.inkMuted,
                            modifier = Modifier.weight(1f),
                        )
                        // A requirement with no value renders its label alone across the full row.
                        req.value?.let {
                            Text(
                                text = it,
                                style = ArcadeType.label,
                                color = ArcadeTheme.colors.ink,
                            )
                        }
                    }
                }
            }
        }
        // Shown only when neither block above rendered: same blank test as the instructions check
        // and same emptiness test as the requirements check, so exactly one of content or this
        // message appears.
        if (offer.instructions.isNullOrBlank() && offer.requirements.isEmpty()) {
            Text(
                text = stringResource(R.string.offer_no_details),
                style = ArcadeType.caption,
                color = ArcadeTheme.colors.inkMuted,
            )
        }
    }
}
