/*
 * Draws pill-shaped filter chips and a horizontally scrolling row of them. ArcadeChip reads one
 * selected flag to choose between a gradient fill and an outline border, and to pick the text and
 * icon colours. The same remembered interaction source goes to both arcadePressable and clickable.
 * ArcadeChipBar creates one chip per label and marks the chip whose index equals selectedIndex. It
 * reports taps by index through onSelected and scrolls the selected chip into view whenever
 * selectedIndex changes.
 */
package com.quarotia.rewards.ui.common.arcade

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quarotia.rewards.ui.theme.arcade.ArcadeGradient
import com.quarotia.rewards.ui.theme.arcade.ArcadeRadius
import com.quarotia.rewards.ui.theme.arcade.ArcadeSpace
import com.quarotia.rewards.ui.theme.arcade.ArcadeTheme
import com.quarotia.rewards.ui.theme.arcade.ArcadeType
import com.quarotia.rewards.ui.theme.arcade.arcadePressable

/**
 * Filter / scope pill. Selected chips fill with the action gradient and carry
 * white text; unselected are quiet ghosts. A chip with an [onClick] is
 * interactive; one without is a static tag.
 */
@Composable
fun ArcadeChip(
    label: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    emoji: String? = null,
    icon: ImageVector? = null,
    count: Int? = null,
) {
    val colors = ArcadeTheme.colors
    // A selected chip gets the gradient background. An unselected chip gets only a 1.2 dp outline
    // in the shape of the chip.
    val bg = if (selected) {
        Modifier.background(ArcadeGradient.action, ArcadeRadius.chipShape)
    } else {
        Modifier.border(1.2.dp, colors.outline, ArcadeRadius.chipShape)
    }
    val contentColor = if (selected) Color.White else colors.inkMuted
    // Remembered so the same source survives recomposition, letting arcadePressable observe the
    // presses that clickable records.
    val interaction = remember { MutableInteractionSource() }
    // Padding is applied last, so it sits inside the background, the border and the click area,
    // and the whole padded pill responds to taps.
    val base = modifier
        .arcadePressable(interaction)
        .clip(ArcadeRadius.chipShape)
        .then(bg)
        .clickable(
            interactionSource = interaction,
            indication = null,
            enabled = onClick != null,
            role = Role.Tab,
            onClick = { onClick?.invoke() },
        )
        .semantics { this.selected = selected }
        .padding(horizontal = ArcadeSpace.lg, vertical = 10.dp)

    Row(base, verticalAlignment = Alignment.CenterVertically) {
        // If both emoji and icon are given, only the emoji is shown.
        when {
            emoji != null -> {
                Text(emoji, fontSize = 15.sp)
                Spacer(Modifier.width(6.dp))
            }
            icon != null -> {
                Icon(icon, null, Modifier.size(16.dp), tint = contentColor)
                Spacer(Modifier.width(6.dp))
            }
        }
        Text(label, style = ArcadeType.label.copy(fontSize = 14.sp), color = contentColor)
        // Only null hides the count. A count of 0 still shows "0".
        if (count != null) {
            Spacer(Modifier.width(6.dp))
            Text(
                text = count.toString(),
                style = ArcadeType.caps.copy(fontSize = 11.sp),
                color = if (selected) Color.White.copy(alpha = 0.7f) else colors.inkFaint,
            )
        }
    }
}

/**
 * Horizontally scrolling chip bar.
 */
@Composable
fun ArcadeChipBar(
    labels: List<String>,
    selectedIndex: Int,
    onSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
    emojis: List<String>? = null,
    contentPadding: PaddingValues = PaddingValues(horizontal = ArcadeSpace.gutter),
) {
    // Keyed on selectedIndex, so the scroll runs again each time the selection changes.
    val state = androidx.compose.foundation.lazy.rememberLazyListState()
    // Keep the selected chip on screen.
    androidx.compose.runtime.LaunchedEffect(selectedIndex) {
        // An index outside the labels, such as -1, skips the scroll. In that case no chip in the
        // bar is selected.
        if (selectedIndex in labels.indices) state.animateScrollToItem(selectedIndex)
    }
    androidx.compose.foundation.lazy.LazyRow(
        modifier = modifier,
        state = state,
        horizontalArrangement = Arrangement.spacedBy(ArcadeSpace.sm),
        contentPadding = contentPadding,
    ) {
        itemsIndexed(labels) { index, label ->
            ArcadeChip(
                label = label,
                selected = index == selectedIndex,
                onClick = { onSelected(index) },
                emoji = emojis?.getOrNull(index),
            )
        }
    }
}
