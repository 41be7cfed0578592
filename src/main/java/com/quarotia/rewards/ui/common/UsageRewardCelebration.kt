/*
 * Reads the usage-credit holder from a composition local and observes its pending credit. While a
 * credit exists, it overlays confetti and a dialog whose dismiss and confirm actions both call
 * back into that same holder.
 */
package com.quarotia.rewards.ui.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Celebration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.quarotia.rewards.R
import com.quarotia.rewards.ui.common.arcade.ArcadeConfetti
import com.quarotia.rewards.ui.common.arcade.ArcadeDialog
import com.quarotia.rewards.usage.LocalUsageCredits
import com.quarotia.rewards.util.Money

/**
 * Celebration for a pending usage credit: confetti plus a dialog showing the credited
 * cash amount. Confirming or dismissing the dialog acknowledges the credit. Renders
 * nothing while no credit is pending.
 */
@Composable
fun UsageRewardCelebration(modifier: Modifier = Modifier) {
    val credits = LocalUsageCredits.current
    // Collection follows the lifecycle, so updates arrive only while the host is at least started,
    // and each new value recomposes this function.
    val reward by credits.pendingCredit.collectAsStateWithLifecycle()
    // A null credit returns before any layout is emitted.
    val pending = reward ?: return
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // Drawn before the dialog, so the dialog sits on top of the confetti.
        ArcadeConfetti()
        // Both callbacks reuse a method reference remembered per holder, so they stay stable
        // across recompositions.
        ArcadeDialog(
            title = stringResource(R.string.usage_reward_title, Money.formatCash(pending.cash)),
            description = stringResource(R.string.usage_reward_body),
            confirmButtonLabel = stringResource(R.string.usage_reward_confirm),
            onDismissRequest = remember(credits) { credits::acknowledgeCredit },
            onConfirmButtonClick = remember(credits) { credits::acknowledgeCredit },
            confirmIcon = Icons.Rounded.Celebration,
        )
    }
}
