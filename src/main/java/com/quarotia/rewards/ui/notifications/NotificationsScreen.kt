/*
 * Shows the notification inbox as a full-height column, with a toolbar above a body that takes all
 * remaining space. NotificationsScreen reads state from the view model and redraws whenever that
 * state changes. It passes user actions to the view model (markAllRead, and load on retry) and to
 * the caller (onClose). The body chooses one of four views from that state. Each loaded
 * notification is drawn by NotificationRow as a card with an icon tile, a title, an optional
 * timestamp and an optional message.
 */
package com.quarotia.rewards.ui.notifications

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.NotificationsNone
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quarotia.rewards.R
import com.quarotia.rewards.data.models.AppNotification
import com.quarotia.rewards.ui.common.arcade.ArcadeCard
import com.quarotia.rewards.ui.common.arcade.ArcadeEmptyState
import com.quarotia.rewards.ui.common.arcade.ArcadeErrorState
import com.quarotia.rewards.ui.common.arcade.ArcadeOverlayToolbar
import com.quarotia.rewards.ui.common.arcade.ArcadeToolbarButton
import com.quarotia.rewards.ui.theme.arcade.ArcadeRadius
import com.quarotia.rewards.ui.theme.arcade.ArcadeSpace
import com.quarotia.rewards.ui.theme.arcade.ArcadeTheme
import com.quarotia.rewards.ui.theme.arcade.ArcadeTint
import com.quarotia.rewards.ui.theme.arcade.ArcadeType

@Composable
fun NotificationsScreen(
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: NotificationsViewModel = hiltViewModel(),
) {
    val colors = ArcadeTheme.colors
    // Collection pauses while the lifecycle is below STARTED, so changes made in the background
    // appear when the screen becomes visible again.
    val state by viewModel.state.collectAsStateWithLifecycle()

    Column(
        modifier = modifier.fillMaxSize().background(colors.canvas),
    ) {
        ArcadeOverlayToolbar(
            title = {},
            trailing = {
                // Only offered while something is still unread.
                if (state.unreadCount > 0) {
                    // The tap only calls markAllRead and changes nothing locally; the label
                    // disappears only once the view model reports an unreadCount of 0.
                    Text(
                        text = stringResource(R.string.notifications_mark_all_read),
                        style = ArcadeType.caps.copy(fontSize = 11.sp),
                        color = ArcadeTheme.colors.primary,
                        modifier = Modifier
                            .clickable { viewModel.markAllRead() }
                            .padding(ArcadeSpace.sm),
                    )
                }
            },
            navigationIcon = {
                ArcadeToolbarButton(
                    icon = Icons.Rounded.Close,
                    onClick = onClose,
                    contentDescription = stringResource(R.string.common_close),
                )
            },
        )

        // weight(1f) gives this Box all the height left under the toolbar, which lets the spinner
        // centre itself and the list scroll inside that area.
        Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
            // Branches are checked top to bottom. For example, isLoading with 3 notifications
            // falls through to the list, an error with an empty list shows the error state, and no
            // loading, no error and an empty list shows the empty state.
            when {
                // Spinner and error state only replace the list while nothing is loaded yet.
                state.isLoading && state.notifications.isEmpty() ->
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                // The error value itself is not shown here; retry simply runs load again.
                state.error != null && state.notifications.isEmpty() ->
                    ArcadeErrorState(onRetry = viewModel::load)
                state.notifications.isEmpty() -> ArcadeEmptyState(
                    title = stringResource(R.string.notifications_empty),
                    icon = Icons.Rounded.NotificationsNone,
                )
                else -> LazyColumn(
                    modifier = Modifier.navigationBarsPadding(),
                    contentPadding = PaddingValues(
                        start = ArcadeSpace.gutter,
                        top = ArcadeSpace.sm,
                        end = ArcadeSpace.gutter,
                        bottom = ArcadeSpace.xxl,
                    ),
                    verticalArrangement = Arrangement.spacedBy(ArcadeSpace.sm),
                ) {
                    // Keying by id lets Compose track each item's state as the list changes.
                    // LazyColumn fails on duplicate keys, so the ids in state.notifications must
                    // be unique.
                    itemsIndexed(state.notifications, key = { _, n -> n.id }) { _, notification ->
                        NotificationRow(notification = notification)
                    }
                }
            }
        }
    }
}

/**
 * Draws one notification card from the notification and the theme alone; it has no click handling
 * and no view model access.
 */
@Composable
private fun NotificationRow(
    notification: AppNotification,
    modifier: Modifier = Modifier,
) {
    val colors = ArcadeTheme.colors
    ArcadeCard(modifier = modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.Top) {
            // The 38dp tile uses the sky tint, passed through colors.isDark so its background
            // matches light or dark mode.
            Box(
                modifier = Modifier
                    .size(38.dp)
                    .background(
                        ArcadeTint.surface(ArcadeTint.sky, colors.isDark),
                        ArcadeRadius.tileShape,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // With a null contentDescription, screen readers skip this icon, and the title
                // text carries the meaning.
                Icon(
                    imageVector = Icons.Rounded.NotificationsNone,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = ArcadeTint.onSurface(ArcadeTint.sky, colors.isDark),
                )
            }
            Spacer(Modifier.width(ArcadeSpace.md))
            // This column takes the width left after the 38dp tile and the md spacer, so long text
            // wraps rather than pushing the card wider.
            Column(modifier = Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.Top) {
                    // weight(1f) keeps the timestamp at its natural width on the right, and a long
                    // title wraps beside it.
                    Text(
                        text = notification.title,
                        style = ArcadeType.label,
                        color = colors.ink,
                        modifier = Modifier.weight(1f),
                    )
                    // createdAt is shown as stored, without formatting. Null or blank values, such
                    // as "", skip both the spacer and the text, so no empty gap is left after the
                    // title.
                    notification.createdAt
                        ?.takeIf { it.isNotBlank() }
                        ?.let {
                            Spacer(Modifier.width(ArcadeSpace.sm))
                            Text(
                                text = it,
                                style = ArcadeType.caption,
                                color = colors.inkFaint,
                            )
                        }
                }
                // A blank message such as "  " also skips the 4dp spacer, so a card with only a
                // title stays compact.
                if (notification.message.isNotBlank()) {
                    Spacer(Modifier.height(4.dp))
                    Text(
                        text = notification.message,
                        style = ArcadeType.bodyText,
                        color = colors.inkMuted,
                    )
                }
            }
        }
    }
}
