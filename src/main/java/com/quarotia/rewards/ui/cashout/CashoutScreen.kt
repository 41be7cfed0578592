package com.quarotia.rewards.ui.cashout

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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ReceiptLong
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quarotia.rewards.R
import com.quarotia.rewards.api.PagedState
import com.quarotia.rewards.data.models.CashoutGroup
import com.quarotia.rewards.data.models.CashoutOption
import com.quarotia.rewards.data.models.CashoutRequest
import com.quarotia.rewards.ui.common.arcade.ArcadeEmptyState
import com.quarotia.rewards.ui.common.arcade.ArcadeErrorState
import com.quarotia.rewards.ui.common.arcade.ArcadeToastKind
import com.quarotia.rewards.ui.common.arcade.LocalArcadeToast
import com.quarotia.rewards.ui.offers.BoostBadge
import com.quarotia.rewards.ui.theme.arcade.ArcadePlay
import com.quarotia.rewards.ui.theme.arcade.ArcadeSpace
import com.quarotia.rewards.ui.theme.arcade.ArcadeTheme
import com.quarotia.rewards.ui.theme.arcade.ArcadeType
import com.quarotia.rewards.util.Money

// Cash-out tab: an Options/Withdrawals pane switcher over two panes:
//
//  • Options pane  — the available balance and the cash-out option groups,
//    each shown as a horizontally scrolling row of option cards.
//  • Withdrawals pane — the paginated list of cash-out requests.
//
// While a sheet is open, the request sheet is shown on top.
@Composable
fun CashoutScreen(
    modifier: Modifier = Modifier,
    viewModel: CashoutViewModel = hiltViewModel(),
) {
    val colors = ArcadeTheme.colors
    val state by viewModel.state.collectAsStateWithLifecycle()
    val requests by viewModel.requests.collectAsStateWithLifecycle()
    val toast = LocalArcadeToast.current
    val submittedMessage = stringResource(R.string.cashout_submitted)
    val cancelledMessage = stringResource(R.string.cashout_cancelled)
    val actionFailed = stringResource(R.string.cashout_action_failed)

    // One-shot submit/cancel results → a brief success/error toast.
    LaunchedEffect(Unit) {
        // Collected in an effect keyed on Unit, so one collector lives for as long as the screen
        // is composed. The toast strings are read before this, in composition, because
        // stringResource cannot be called inside the coroutine. A failure with a null message
        // falls back to the generic action-failed text.
        viewModel.events.collect { event ->
            when (event) {
                is CashoutEvent.Submitted -> toast.show(
                    submittedMessage, ArcadeToastKind.Success,
                )
                is CashoutEvent.Cancelled -> toast.show(
                    cancelledMessage, ArcadeToastKind.Success,
                )
                is CashoutEvent.Failed -> toast.show(
                    event.message ?: actionFailed, ArcadeToastKind.Error,
                )
            }
        }
    }

    Column(
        modifier = modifier.fillMaxSize().background(colors.canvas),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The switcher stays outside the Box so it remains fixed above whichever pane is
        // scrolling.
        PaneSwitcher(
            pane = state.pane,
            onSelect = viewModel::selectPane,
            modifier = Modifier.padding(ArcadeSpace.gutter),
        )
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Only the selected pane is composed. Switching panes drops the other pane's
            // composition, including its scroll position.
            when (state.pane) {
                CashoutPane.Options -> OptionsPane(state = state, viewModel = viewModel)
                // Requests come from their own paged flow, separate from the options state, so
                // each pane loads and fails independently.
                CashoutPane.Withdrawals -> WithdrawalsPane(
                    requests = requests,
                    viewModel = viewModel,
                )
            }
        }
    }

    // The request sheet, shown while one is open.
    state.sheet?.let { sheet ->
        CashoutRequestSheet(
            sheet = sheet,
            available = state.wallet.available,
            onAmount = viewModel::updateAmount,
            onTarget = viewModel::updateTarget,
            onSubmit = viewModel::submit,
            onDismiss = viewModel::dismissSheet,
        )
    }
}

/**
 * The Options/Withdrawals tab switcher. The two tabs share the width equally.
 */
@Composable
private fun PaneSwitcher(
    pane: CashoutPane,
    onSelect: (CashoutPane) -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = ArcadeTheme.colors
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(ArcadeSpace.sm),
        verticalAlignment = Alignment.Top,
    ) {
        listOf(
            CashoutPane.Options to R.string.cashout_pane_options,
            CashoutPane.Withdrawals to R.string.cashout_pane_withdrawals,
        ).forEach { (tab, labelRes) ->
            val selected = tab == pane
            Box(
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(50))
                    // Inactive tabs carry the surface fill; the active tab is
                    // filled with a soft wash of the "correct" color.
                    .background(
                        if (selected) ArcadePlay.correct.copy(alpha = 0.15f)
                        else colors.surface,
                    )
                    .clickable { onSelect(tab) }
                    .padding(vertical = 14.dp),
                contentAlignment = Alignment.Center,
            ) {
                // Active = bolder label; inactive = muted normal weight.
                Text(
                    text = stringResource(labelRes),
                    style = ArcadeType.label.copy(
                        fontWeight = if (selected) FontWeight.ExtraBold else FontWeight.Normal,
                    ),
                    color = if (selected) ArcadePlay.correct else colors.inkMuted,
                )
            }
        }
    }
}

/** Options pane: the Available balance block + the cash-out option groups. */
@Composable
private fun OptionsPane(state: CashoutViewState, viewModel: CashoutViewModel) {
    val colors = ArcadeTheme.colors
    when {
        // The spinner and the error state replace the list only while there are no groups yet.
        // Once groups have loaded, a refresh or an error leaves the existing list on screen
        // instead of blanking it.
        state.isLoading && state.groups.isEmpty() -> Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) { CircularProgressIndicator(modifier = Modifier.align(Alignment.Center), color = colors.primary) }
        state.error != null && state.groups.isEmpty() -> ArcadeErrorState(onRetry = viewModel::loadOptions)
        else -> LazyColumn(
            // No horizontal padding — each group's LazyRow carries its own gutter,
            // so the row bleeds edge-to-edge.
            contentPadding = PaddingValues(bottom = ArcadeSpace.xxl),
            verticalArrangement = Arrangement.spacedBy(ArcadeSpace.lg),
        ) {
            // The balance row uses a fixed key, and the empty row below uses its own, so neither
            // clashes with group ids in the same list. Group ids must be unique, because
            // LazyColumn keys must not repeat.
            item(key = "balance") {
                AvailableBalance(available = state.wallet.available, pending = state.wallet.pending)
            }
            if (state.groups.isEmpty()) {
                item(key = "empty") { ArcadeEmptyState(
                        title = stringResource(R.string.cashout_empty_title),
                        body = stringResource(R.string.cashout_empty_body),
                    ) }
            } else {
                // Each group renders as a full-width block. Its own LazyRow adds the side gutter,
                // which is why this list has only bottom padding.
                items(state.groups, key = { it.id }) { group ->
                    GroupBlock(group = group, onOption = viewModel::selectOption)
                }
            }
        }
    }
}

/** The live "Available to cash out" balance — prominent ink + a pending caption. */
@Composable
private fun AvailableBalance(available: Double, pending: Double) {
    val colors = ArcadeTheme.colors
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = ArcadeSpace.lg),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.cashout_available),
            style = ArcadeType.caption,
            color = colors.inkMuted,
        )
        Spacer(Modifier.height(ArcadeSpace.sm))
        Text(
            text = Money.formatCash(available),
            style = ArcadeType.stat.copy(fontSize = 44.sp),
            color = colors.ink,
        )
        // The pending caption is hidden at zero, and also for negative values.
        if (pending > 0) {
            Spacer(Modifier.height(4.dp))
            Text(
                text = stringResource(R.string.cashout_pending, Money.formatCash(pending)),
                style = ArcadeType.caption,
                color = ArcadePlay.streak,
            )
        }
    }
}

/**
 * One group block: a section heading with an optional boost pill, followed by
 * a single horizontally scrolling [LazyRow] of the group's option cards.
 */
@Composable
internal fun GroupBlock(group: CashoutGroup, onOption: (CashoutOption) -> Unit) {
    val colors = ArcadeTheme.colors

    // The boost shown on the heading: the first option's non-null bonus percent,
    // or null when no option carries one.
    val boost = group.options.firstNotNullOfOrNull { it.bonusPercent }?.toInt()

    Column {
        // Section heading — padded by the gutter so it lines up with the cards.
        Row(
            modifier = Modifier.padding(horizontal = ArcadeSpace.gutter),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = group.name, style = ArcadeType.heading, color = colors.ink)
            Spacer(Modifier.width(ArcadeSpace.sm))
            // This also hides bonuses between 0 and 1 percent, since they truncate to 0.
            if (boost != null && boost > 0) BoostBadge(percent = boost)
        }
        Spacer(Modifier.height(ArcadeSpace.md))

        // No horizontal padding on the LazyRow so the cards bleed past the edges;
        // the gutter lives in contentPadding so the first card still starts in
        // line with the heading above.
        LazyRow(
            contentPadding = PaddingValues(horizontal = ArcadeSpace.gutter),
            horizontalArrangement = Arrangement.spacedBy(ArcadeSpace.sm),
        ) {
            // Option ids must be unique within a group, since LazyRow rejects duplicate keys.
            items(group.options, key = { it.id }) { option ->
                CashoutOptionCard(option = option, onClick = { onOption(option) })
            }
        }
    }
}

/**
 * The Withdrawals pane: the paginated list of cash-out requests, loading more
 * when the bottom is reached.
 */
@Composable
private fun WithdrawalsPane(
    requests: PagedState<CashoutRequest>,
    viewModel: CashoutViewModel,
) {
    val colors = ArcadeTheme.colors
    when {
        requests.isLoading && requests.items.isEmpty() -> Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) { CircularProgressIndicator(modifier = Modifier.align(Alignment.Center), color = colors.primary) }
        // Only a first-page failure shows the full error state. If a later page fails, the rows
        // already loaded stay visible.
        requests.error != null && requests.items.isEmpty() -> ArcadeErrorState(
            onRetry = viewModel::loadRequests,
        )
        // Checked after loading and error, so the empty message appears only once a load has
        // settled with nothing to show.
        requests.isEmpty -> ArcadeEmptyState(
            icon = Icons.Rounded.ReceiptLong,
            title = stringResource(R.string.cashout_no_withdrawals_title),
            body = stringResource(R.string.cashout_no_withdrawals_body),
        )
        else -> LazyColumn(
            contentPadding = PaddingValues(
                start = ArcadeSpace.gutter,
                end = ArcadeSpace.gutter,
                bottom = ArcadeSpace.xxl,
            ),
            verticalArrangement = Arrangement.spacedBy(ArcadeSpace.sm),
        ) {
            // Request ids must be unique across every loaded page. A page overlapping an earlier
            // one would repeat a key and crash the list.
            items(requests.items, key = { it.id }) { request ->
                WithdrawalRow(request = request, onCancel = { viewModel.cancel(request) })
            }
            // The footer exists only while more pages remain. Reaching it is what drives the next
            // load, so scrolling to the bottom pulls the next page without a separate scroll
            // listener.
            if (requests.hasMore) {
                item(key = "more") {
                    // Keyed on the item count, so this fires once each time a page lands and the
                    // footer is recomposed at a new size. If a load adds no items while hasMore
                    // stays true, the key is unchanged and no further load is requested.
                    LaunchedEffect(requests.items.size) { viewModel.loadMoreRequests() }
                    Box(
                        modifier = Modifier.fillMaxWidth().padding(ArcadeSpace.lg),
                        contentAlignment = Alignment.Center,
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(22.dp),
                            color = colors.primary,
                            strokeWidth = 2.dp,
                        )
                    }
                }
            }
        }
    }
}
