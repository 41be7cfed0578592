/*
 * Shows a paged offer list under a back toolbar, drawing its content from the state the ViewModel
 * exposes. On each state change the body becomes one of four views: a full-screen spinner, an
 * error view whose retry calls refresh, an empty view, or the list itself. The scroll position
 * drives paging: a derived flag is watched by a long-lived effect, and that effect calls loadMore.
 * A failed append is retried from the list's footer through retryAppend, and rows already loaded
 * stay on screen.
 */
package com.quarotia.rewards.ui.offers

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
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Payments
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quarotia.rewards.R
import com.quarotia.rewards.data.models.Offer
import com.quarotia.rewards.ui.common.arcade.ArcadeEmptyState
import com.quarotia.rewards.ui.common.arcade.ArcadeErrorState
import com.quarotia.rewards.ui.common.arcade.ArcadeToolbarButton
import com.quarotia.rewards.ui.theme.arcade.ArcadeSpace
import com.quarotia.rewards.ui.theme.arcade.ArcadeTheme
import com.quarotia.rewards.ui.theme.arcade.ArcadeType

/**
 * Full offer list with a back toolbar. Pagination is scroll-driven: nearing the end of the
 * loaded items asks the ViewModel for the next page.
 */
@Composable
fun OfferListScreen(
    title: String,
    onBack: () -> Unit,
    onOpenOffer: (Offer) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: OfferListViewModel = hiltViewModel(),
) {
    val colors = ArcadeTheme.colors
    // Each new state triggers a recomposition, and collection pauses while the lifecycle is below
    // STARTED.
    val paged by viewModel.state.collectAsStateWithLifecycle()
    // One remembered state object is shared by the LazyColumn, the derived flag and the effect
    // key, so the scroll position survives recomposition.
    val listState = rememberLazyListState()

    // Prefetch trigger: true once the visible end is within PREFETCH_DISTANCE of the loaded
    // tail. derivedStateOf so snapshotFlow only emits when this boolean flips.
    val shouldLoadMore by remember {
        derivedStateOf {
            // With nothing visible, the last index falls back to 0.
            val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            // The count includes the footer item. For example, 20 offers plus the footer give 21
            // items, so the flag turns true once index 17 is visible. Before the LazyColumn is
            // composed, for instance while the spinner shows, the count is 0, and the total > 0
            // check keeps the flag false.
            val total = listState.layoutInfo.totalItemsCount
            total > 0 && lastVisible >= total - PREFETCH_DISTANCE
        }
    }
    // Keying on the list state starts the effect once instead of on every recomposition. Because
    // snapshotFlow drops repeated equal values, staying near the end calls loadMore only once,
    // until the flag turns false and then true again.
    LaunchedEffect(listState) {
        snapshotFlow { shouldLoadMore }
            .collect { nearEnd -> if (nearEnd) viewModel.loadMore() }
    }

    Column(
        modifier = modifier.fillMaxSize().background(colors.canvas).statusBarsPadding(),
    ) {
        // The toolbar sits outside the Box, so it stays visible in every loading, error and empty
        // state.
        Row(
            modifier = Modifier.fillMaxWidth().padding(ArcadeSpace.md),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ArcadeToolbarButton(icon = Icons.AutoMirrored.Rounded.ArrowBack, onClick = onBack)
            Spacer(Modifier.width(ArcadeSpace.md))
            Text(text = title, style = ArcadeType.heading, color = colors.ink)
        }

        Box(modifier = Modifier.fillMaxSize()) {
            // The first matching branch wins. A load or error that happens while items already
            // exist falls through to the list, so the loaded rows stay visible.
            when {
                paged.isLoading && paged.items.isEmpty() ->
                    CircularProgressIndicator(color = colors.primary, modifier = Modifier.align(Alignment.Center))

                paged.error != null && paged.items.isEmpty() ->
                    ArcadeErrorState(onRetry = { viewModel.refresh() })

                // This is reached only when the state is neither loading-empty nor error-empty.
                paged.isEmpty ->
                    ArcadeEmptyState(
                        title = stringResource(R.string.feed_empty_apps),
                        body = stringResource(R.string.feed_empty_body),
                        icon = Icons.Rounded.Payments,
                    )

                else -> LazyColumn(
                    state = listState,
                    contentPadding = PaddingValues(
                        start = ArcadeSpace.gutter,
                        end = ArcadeSpace.gutter,
                        bottom = ArcadeSpace.xxl,
                    ),
                    verticalArrangement = Arrangement.spacedBy(ArcadeSpace.sm),
                    modifier = Modifier.navigationBarsPadding(),
                ) {
                    // Keying rows by offer id keeps each row's identity and position stable as
                    // pages are appended. Keys must be unique within a LazyColumn, so a repeated
                    // id throws at layout.
                    items(
                        items = paged.items,
                        key = { it.id },
                    ) { offer ->
                        OfferListRow(offer = offer, onClick = { onOpenOffer(offer) })
                    }

                    // Tail footer: load-more progress while appending, a tappable retry hint if
                    // the next page failed, a 1dp spacer otherwise. Items already rendered stay.
                    item(key = "footer") {
                        // The footer always exists, which makes the last offer index one less than
                        // totalItemsCount in the prefetch check.
                        Box(
                            modifier = Modifier.fillMaxWidth().padding(vertical = ArcadeSpace.lg),
                            contentAlignment = Alignment.Center,
                        ) {
                            when {
                                // The append spinner is checked before the append error, so a
                                // retry that is in progress shows progress instead of the old
                                // failure.
                                paged.isAppending -> CircularProgressIndicator(
                                    color = colors.primary,
                                    modifier = Modifier.size(24.dp),
                                    strokeWidth = 2.dp,
                                )
                                // Because clickable comes before padding, the padded area around
                                // the text also responds to taps.
                                paged.appendError != null -> Text(
                                    text = stringResource(R.string.feed_load_more_failed),
                                    color = colors.inkMuted,
                                    style = ArcadeType.caption,
                                    modifier = Modifier
                                        .clickable { viewModel.retryAppend() }
                                        .padding(ArcadeSpace.sm),
                                )
                                else -> Spacer(Modifier.height(1.dp))
                            }
                        }
                    }
                }
            }
        }
    }
}

// Start prefetching the next page when the last visible item is within this many rows of the
// loaded tail.
private const val PREFETCH_DISTANCE = 4
