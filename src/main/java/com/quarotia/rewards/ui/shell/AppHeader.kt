/*
 * Draws the app's top header as one row: a streak chip and a balance chip sit at the start, and
 * the notification and settings buttons are pushed to the end edge. The header holds no state. The
 * caller passes in the values to show and a callback for each tap target, and each control
 * forwards its click straight to the matching callback.
 */
package com.quarotia.rewards.ui.shell

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.NotificationsNone
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.quarotia.rewards.R
import com.quarotia.rewards.ui.common.arcade.HeaderBalanceChip
import com.quarotia.rewards.ui.common.arcade.HeaderGlassBadgedIconButton
import com.quarotia.rewards.ui.common.arcade.HeaderGlassIconButton
import com.quarotia.rewards.ui.common.arcade.HeaderStreakChip
import com.quarotia.rewards.ui.theme.arcade.ArcadeSpace

/**
 * streakClaimable defaults to false, so callers that leave it out get a chip with pulses off.
 */
@Composable
fun AppHeader(
    balance: String,
    streakDays: Int,
    notificationCount: Int,
    onOpenBalance: () -> Unit,
    onOpenStreak: () -> Unit,
    onOpenNotifications: () -> Unit,
    onOpenSettings: () -> Unit,
    modifier: Modifier = Modifier,
    streakClaimable: Boolean = false,
) {
    // The caller's modifier comes first in the chain, so the full width and gutter padding added
    // here apply inside whatever the caller set.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = ArcadeSpace.gutter, vertical = ArcadeSpace.sm),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each control gets its contentDescription from a string resource, so screen readers can
        // name the action.
        HeaderStreakChip(
            days = streakDays,
            onClick = onOpenStreak,
            pulses = streakClaimable,
            contentDescription = stringResource(R.string.header_streak_action),
        )
        // The same small gap is used between the two right-hand buttons, so both groups have even
        // spacing.
        Spacer(Modifier.width(ArcadeSpace.sm))
        HeaderBalanceChip(
            balance = balance,
            onClick = onOpenBalance,
            contentDescription = stringResource(R.string.header_credits_action),
        )
        // Single weighted spacer: left group at the start, right cluster
        // pushed to the end edge.
        Spacer(Modifier.weight(1f))
        // notificationCount is passed on unchanged. How zero or large counts look is decided by
        // HeaderGlassBadgedIconButton.
        HeaderGlassBadgedIconButton(
            icon = Icons.Rounded.NotificationsNone,
            count = notificationCount,
            onClick = onOpenNotifications,
            contentDescription = stringResource(R.string.header_notifications_action),
        )
        Spacer(Modifier.width(ArcadeSpace.sm))
        HeaderGlassIconButton(
            icon = Icons.Rounded.Settings,
            onClick = onOpenSettings,
            contentDescription = stringResource(R.string.header_settings_action),
        )
    }
}
