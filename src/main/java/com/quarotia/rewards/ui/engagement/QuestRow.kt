/*
 * Renders one quest as an arcade card with three parts: a header row with an optional icon, the
 * title, an optional description and the cash reward; a row with a progress bar and its label; and
 * a pill button shown only once the quest is claimable or claimed. QuestRow reads only the Quest
 * fields and the theme, and reports taps through onClaim. progressLabel supplies the text beside
 * the bar.
 */
package com.quarotia.rewards.ui.engagement

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quarotia.rewards.R
import com.quarotia.rewards.data.models.Quest
import com.quarotia.rewards.ui.common.arcade.ArcadeButtonStyle
import com.quarotia.rewards.ui.common.arcade.ArcadeCard
import com.quarotia.rewards.ui.common.arcade.ArcadePillButton
import com.quarotia.rewards.ui.common.arcade.ArcadeProgressBar
import com.quarotia.rewards.ui.theme.arcade.ArcadePlay
import com.quarotia.rewards.ui.theme.arcade.ArcadeSpace
import com.quarotia.rewards.ui.theme.arcade.ArcadeTheme
import com.quarotia.rewards.ui.theme.arcade.ArcadeType
import com.quarotia.rewards.util.Money

/** One quest: a progress bar toward the target and a claim button once it is claimable or claimed. */
@Composable
fun QuestRow(
    quest: Quest,
    onClaim: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = ArcadeTheme.colors

    ArcadeCard(modifier.fillMaxWidth(), contentPadding = PaddingValues(ArcadeSpace.md)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon and its trailing spacer appear together, and only for a non-blank icon, so
            // the title starts at the card edge when there is no icon.
            if (!quest.icon.isNullOrBlank()) {
                Text(quest.icon, fontSize = 22.sp)
                Spacer(Modifier.width(ArcadeSpace.md))
            }
            // weight(1f) gives the text column all leftover width, which pushes the reward amount
            // to the right end of the row.
            Column(Modifier.weight(1f)) {
                Text(quest.title, style = ArcadeType.label, color = colors.ink)
                if (!quest.description.isNullOrBlank()) {
                    Spacer(Modifier.height(2.dp))
                    Text(
                        quest.description,
                        style = ArcadeType.caption,
                        color = colors.inkMuted,
                    )
                }
            }
            Spacer(Modifier.width(ArcadeSpace.sm))
            // The reward is dimmed once the quest is claimed and shown in the correct colour
            // otherwise.
            Text(
                Money.formatCash(quest.rewardCash),
                color = if (quest.isClaimed) colors.inkFaint else ArcadePlay.correct,
                style = ArcadeType.score.copy(fontSize = 15.sp),
            )
        }

        Spacer(Modifier.height(ArcadeSpace.sm))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Both values are truncated with toInt, and the total is raised to at least 1. For
            // example, progress 2.7 with target 0 gives value 2 and total 1.
            ArcadeProgressBar(
                value = quest.progress.toInt(),
                total = quest.target.toInt().coerceAtLeast(1),
                modifier = Modifier.weight(1f),
                false,
            )
            Spacer(Modifier.width(ArcadeSpace.sm))
            // For monetary criteria both numbers are formatted as cash; otherwise they are
            // truncated to integers, so progress 2.5 with target 10 reads "2 / 10". A null
            // questCriteria takes the integer branch.
            Text(
                progressLabel(quest),
                style = ArcadeType.caption,
                color = colors.inkMuted,
            )
        }

        if (quest.isClaimable || quest.isClaimed) {
            Spacer(Modifier.height(ArcadeSpace.sm))
            // A claimed quest still shows the button with the claimed label, but onClick is null
            // unless the quest is claimable. Only a claimable quest can therefore call onClaim.
            ArcadePillButton(
                text = if (quest.isClaimed) stringResource(R.string.quest_claimed) else stringResource(R.string.quest_claim),
                onClick = if (quest.isClaimable) onClaim else null,
                style = ArcadeButtonStyle.Primary,
                height = 42.dp,
                color = ArcadePlay.correct,
            )
        }
    }
}

/** Money quests show as cash; count quests show plain numbers. */
@Composable
private fun progressLabel(quest: Quest): String =
    if (quest.questCriteria?.isMonetary() == true) {
        "${Money.formatCash(quest.progress)} / ${Money.formatCash(quest.target)}"
    } else {
        "${quest.progress.toInt()} / ${quest.target.toInt()}"
    }
