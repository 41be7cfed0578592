package com.quarotia.rewards.ui.offers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quarotia.rewards.data.models.OfferStep
import com.quarotia.rewards.ui.theme.arcade.ArcadeColors
import com.quarotia.rewards.ui.theme.arcade.ArcadePlay
import com.quarotia.rewards.ui.theme.arcade.ArcadeSpace
import com.quarotia.rewards.ui.theme.arcade.ArcadeType
import com.quarotia.rewards.util.Money

// Content of a single offer step row:
// a numbered badge, the step title and optional description, and the payout amount.
@Composable
private fun StepRowContent(
    colors: ArcadeColors,
    step: OfferStep,
) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
        // Numbered badge.
        Box(
            modifier = Modifier
                .size(28.dp)
                .clip(CircleShape)
                .background(colors.surfaceAlt),
            contentAlignment = Alignment.Center,
        ) {
            // The badge shows step.order as given, so numbering follows the data rather than the
            // row's position in the list.
            Text(
                "${step.order}",
                style = ArcadeType.caps.copy(fontSize = 11.sp),
                color = colors.inkMuted,
            )
        }
        Spacer(Modifier.width(ArcadeSpace.md))
        // weight(1f) makes this column take all width left after the fixed 28dp badge and the
        // payout text, so a long title or description wraps here instead of pushing the payout off
        // the row.
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(step.title, style = ArcadeType.label, color = colors.ink)
            val desc = step.description
            // Null, empty and whitespace-only descriptions are all skipped, and the 2dp spacer
            // goes with them, so a title-only step stays centred against the badge.
            if (!desc.isNullOrBlank()) {
                Spacer(Modifier.height(2.dp))
                Text(desc, style = ArcadeType.caption, color = colors.inkMuted)
            }
        }
        // This gap is smaller than the one after the badge, keeping the payout close to the text.
        Spacer(Modifier.width(ArcadeSpace.sm))
        // Per-step payout.
        Text(Money.formatCash(step.payout), style = ArcadeType.score.copy(fontSize = 15.sp), color = ArcadePlay.correct)
    }
}
