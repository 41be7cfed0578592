/*
 * Lays out the toolbar of secondary screens. ArcadeOverlayToolbar arranges a navigation slot, a
 * title slot that takes the leftover width, and optional trailing actions in a row padded below
 * the status bar. The title slot receives the heading style and ink colour through composition
 * locals. ArcadeToolbarTitle and ArcadeToolbarButton are ready-made fillers for those slots:
 * one-line ellipsised text, and a 40 dp ArcadeIconButton with a 20 dp icon.
 */
package com.quarotia.rewards.ui.common.arcade

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.quarotia.rewards.ui.theme.arcade.ArcadeSpace
import com.quarotia.rewards.ui.theme.arcade.ArcadeTheme
import com.quarotia.rewards.ui.theme.arcade.ArcadeType

/**
 * Toolbar of a secondary screen, drawn under the status bar: navigation button, title in the
 * toolbar style, then the optional [trailing] actions at the end edge.
 */
@Composable
fun ArcadeOverlayToolbar(
    navigationIcon: @Composable () -> Unit,
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    // The empty default is the shared instance in ComposableSingletons$ArcadeToolbarKt.
    trailing: @Composable RowScope.() -> Unit = `ComposableSingletons$ArcadeToolbarKt`.emptyTrailing,
) {
    // statusBarsPadding comes before the md padding, so the md spacing is measured from below the
    // status bar.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .padding(ArcadeSpace.md),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Any composable can fill this slot; nothing here limits its size.
        navigationIcon()
        Spacer(Modifier.width(ArcadeSpace.md))
        // Weight gives the title the width left by the buttons, so a long title ends in an
        // ellipsis instead of pushing the actions off the row.
        Box(Modifier.weight(1f)) {
            // The ink is also the content colour, so a title given its own style without a colour reads too.
            CompositionLocalProvider(LocalContentColor provides ArcadeTheme.colors.ink) {
                // The title lambda is drawn under the heading style with the ink colour, so plain
                // Text inside it matches ArcadeToolbarTitle.
                ProvideTextStyle(ArcadeType.heading.copy(color = ArcadeTheme.colors.ink), title)
            }
        }
        // trailing runs in RowScope, so actions can use weight or alignment; by default the slot
        // is empty.
        trailing()
    }
}

/** Title text in the toolbar style. */
@Composable
fun ArcadeToolbarTitle(text: String, modifier: Modifier = Modifier) {
    // One line with an ellipsis keeps a long title from growing the toolbar's height.
    Text(
        text = text,
        modifier = modifier,
        color = ArcadeTheme.colors.ink,
        style = ArcadeType.heading,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

/** Small round icon button for toolbars (back, close). */
@Composable
fun ArcadeToolbarButton(
    icon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
) {
    // Fixed 40 dp and 20 dp sizes, so every toolbar button matches.
    ArcadeIconButton(
        icon = icon,
        modifier = modifier,
        onClick = onClick,
        size = 40.dp,
        iconSize = 20.dp,
        contentDescription = contentDescription,
    )
}
