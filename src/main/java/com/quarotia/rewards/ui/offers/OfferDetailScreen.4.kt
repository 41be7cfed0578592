package com.quarotia.rewards.ui.offers

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quarotia.rewards.R
import com.quarotia.rewards.ui.theme.arcade.ArcadePlay
import com.quarotia.rewards.ui.theme.arcade.ArcadeSpace
import com.quarotia.rewards.ui.theme.arcade.ArcadeTheme
import com.quarotia.rewards.ui.theme.arcade.ArcadeType
import java.util.Locale

// Rounded pill tinted green on success and streak-coloured otherwise. The label gets its first
// letter upper-cased and underscores turned into spaces.
@Composable
private fun StatusPill(label: String, isSuccess: Boolean) {
    val tint = if (isSuccess) ArcadePlay.correct else ArcadePlay.streak
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(50))
            .background(tint.copy(alpha = 0.15f))
            .padding(horizontal = ArcadeSpace.md, vertical = 6.dp),
    ) {
        Text(
            text = label.replaceFirstChar { it.uppercase(Locale.ROOT) }.replace('_', ' '),
            color = tint,
            style = ArcadeType.caps.copy(fontSize = 11.sp),
        )
    }
}

// Text tabs with an underline bar under the selected one.
@Composable
private fun DetailTabs(selected: Int, onSelect: (Int) -> Unit) {
    val colors = ArcadeTheme.colors
    val labels = listOf(
        stringResource(R.string.offer_tab_rewards),
        stringResource(R.string.offer_tab_details),
    )
    // Selection is by list position: 0 is the rewards tab and 1 the details tab, and a selected
    // value outside that range leaves no tab underlined.
    Row(modifier = Modifier.padding(horizontal = ArcadeSpace.gutter)) {
        labels.forEachIndexed { index, label ->
            val isSelected = index == selected
            Column(
                modifier = Modifier
                    .clickable { onSelect(index) }
                    .padding(end = ArcadeSpace.xl),
            ) {
                Text(
                    text = label,
                    color = if (isSelected) colors.ink else colors.inkMuted,
                    style = ArcadeType.label.copy(
                        fontWeight = if (isSelected) FontWeight.ExtraBold else FontWeight.Normal,
                    ),
                )
                Spacer(Modifier.height(6.dp))
                // The bar keeps its 6dp spacer for every tab and only its width drops to 0dp when
                // unselected, so switching tabs never shifts the label heights.
                Box(
                    Modifier
                        .height(2.dp)
                        .width(if (isSelected) 48.dp else 0.dp)
                        .background(ArcadePlay.correct),
                )
            }
        }
    }
}
