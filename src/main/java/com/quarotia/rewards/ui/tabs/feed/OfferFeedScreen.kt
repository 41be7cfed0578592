package com.quarotia.rewards.ui.tabs.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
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
import com.quarotia.rewards.data.models.Banner
import com.quarotia.rewards.data.models.HomeSection
import com.quarotia.rewards.data.models.Offer
import com.quarotia.rewards.data.models.OfferSort
import com.quarotia.rewards.offerwall.OfferLaunchRequest
import com.quarotia.rewards.ui.common.arcade.ArcadeChip
import com.quarotia.rewards.ui.common.arcade.ArcadeEmptyState
import com.quarotia.rewards.ui.common.arcade.ArcadeErrorState
import com.quarotia.rewards.ui.common.arcade.ArcadeSectionHeader
import com.quarotia.rewards.ui.offers.OfferListRow
import com.quarotia.rewards.ui.theme.arcade.ArcadeSpace
import com.quarotia.rewards.ui.theme.arcade.ArcadeTheme
import com.quarotia.rewards.ui.theme.arcade.ArcadeType
import kotlinx.serialization.json.Json

/**
 * The reusable feed screen, driven by [kind]: the leveling card (apps only), the section rails,
 * the "sorted by" chips, and then either a survey grid or a paged list of offers with infinite
 * scroll.
 *
 * @param kind which tab this feed is (drives sort chips, grid layout, header and empty state).
 * @param onOpenOffer called when an offer card is tapped.
 * @param onOpenProvider open the resolved [OfferLaunchRequest].
 * @param onViewAll open the full browse screen for a section.
 */
@Composable
fun OfferFeedScreen(
    kind: FeedKind,
    onOpenOffer: (Offer) -> Unit,
    onOpenProvider: (OfferLaunchRequest) -> Unit,
    onBanner: (Banner) -> Unit,
    onViewAll: (HomeSection) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: OfferFeedViewModel = hiltViewModel(key = "feed_${kind.name}"),
) {
    // The hiltViewModel key is per kind, so each tab keeps its own view model and paging state
    // rather than sharing one.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val paged by viewModel.pagedState.collectAsStateWithLifecycle()
    val colors = ArcadeTheme.colors
    val listState = rememberLazyListState()

    // Keyed on kind so the feed restarts if the same composable is reused for another tab.
    LaunchedEffect(kind) { viewModel.start(kind) }

    // Infinite-scroll trigger: last visible item within PREFETCH_DISTANCE of the end.
    val shouldLoadMore by remember {
        derivedStateOf {
            // totalItemsCount counts every LazyColumn entry, including the level card, section
            // rails, sort header, empty state and footer, not just offers.
            val last = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            val total = listState.layoutInfo.totalItemsCount
            // With 20 items and PREFETCH_DISTANCE 4, loading starts once item 16 is the last
            // visible index. The total > 0 guard keeps an empty list from requesting more, since
            // last falls back to 0 and would otherwise pass 0 >= -4.
            total > 0 && last >= total - PREFETCH_DISTANCE
        }
    }
    LaunchedEffect(listState) {
        // snapshotFlow only emits when shouldLoadMore changes, so loadMore fires on the
        // false-to-true edge, not on every scroll frame. Staying near the end after a page lands
        // will not re-trigger until the flag drops and rises again.
        snapshotFlow { shouldLoadMore }.collect { if (it) viewModel.loadMore() }
    }

    Box(modifier = modifier.fillMaxSize().background(colors.canvas), contentAlignment = Alignment.TopStart) {
        when {
            // Spinner until the section rails have settled.
            !state.loaded -> CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = colors.primary,
            )
            // The full-screen error appears only when there is nothing at all to show; if sections
            // or earlier pages exist, the list stays and the footer carries the failure.
            paged.error != null && paged.items.isEmpty() && state.sections.isEmpty() -> ArcadeErrorState(
                onRetry = { viewModel.refresh() },
            )
            else -> LazyColumn(
                state = listState,
                contentPadding = PaddingValues(bottom = ArcadeSpace.xxl),
                verticalArrangement = Arrangement.spacedBy(ArcadeSpace.sm),
            ) {
                // Leveling card, shown on the apps tab only.
                state.header?.takeIf { kind == FeedKind.Apps }?.let { header ->
                    item(key = "level_card") {
                        FeedLevelCard(
                            header = header,
                            onClaim = { viewModel.claimStreak() },
                            modifier = Modifier.padding(horizontal = ArcadeSpace.gutter, vertical = ArcadeSpace.md),
                        )
                    }
                }

                // Section rails, rendered before the paged list.
                items(state.sections, key = { "section_${it.key}" }) { section ->
                    FeedSection(
                        section = section,
                        json = FeedJson,
                        state = state,
                        viewModel = viewModel,
                        onOpenOffer = onOpenOffer,
                        onOpenProvider = onOpenProvider,
                        onBanner = onBanner,
                        onViewAll = onViewAll,
                    )
                }

                // Tab heading + sort chips, only when the kind offers more than one ordering.
                if (kind.sorts.size > 1) {
                    // One item holds both the heading and the chip row, so they scroll as one
                    // block.
                    item(key = "sorts") {
                        ArcadeSectionHeader(stringResource(kind.titleRes))
                        SortRow(kind = kind, state = state, viewModel = viewModel)
                    }
                }

                if (kind.isSurveys) {
                    // Surveys render as a grid; other kinds as rows.
                    item(key = "survey_grid") {
                        // The whole grid is one lazy item, so surveys are not recycled
                        // individually and each survey has no separate key in totalItemsCount.
                        SurveyGrid(
                            surveys = paged.items,
                            onClick = onOpenOffer,
                        )
                    }
                } else {
                    // Keys come from offer id, so a page containing a duplicate id would make
                    // LazyColumn throw on the repeated key.
                    items(paged.items, key = { "offer_${it.id}" }) { offer ->
                        OfferListRow(
                            offer = offer,
                            onClick = { onOpenOffer(offer) },
                            modifier = Modifier.padding(horizontal = ArcadeSpace.gutter),
                        )
                    }
                }

                // The empty state is only shown when both the paged list and the rails are empty;
                // a tab with rails but no offers shows the rails alone.
                if (paged.isEmpty && state.sections.isEmpty()) {
                    item(key = "empty") {
                        ArcadeEmptyState(
                            title = stringResource(kind.emptyTitleRes),
                            body = stringResource(R.string.feed_empty_body),
                            icon = Icons.Rounded.Payments,
                        )
                    }
                }

                // The footer is always present, which keeps a stable last item for the prefetch
                // check and a place for the append retry.
                item(key = "footer") {
                    FeedFooter(
                        isAppending = paged.isAppending,
                        hasError = paged.appendError != null,
                        onRetry = { viewModel.retryAppend() },
                    )
                }
            }
        }
    }
}

// Nudge loadMore this many items before the true end so the next page is already in flight.
private const val PREFETCH_DISTANCE = 4

/** Horizontal row of sort-mode pills above the list. */
@Composable
private fun SortRow(
    kind: FeedKind,
    state: OfferFeedViewState,
    viewModel: OfferFeedViewModel,
) {
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = ArcadeSpace.gutter),
        horizontalArrangement = Arrangement.spacedBy(ArcadeSpace.sm),
    ) {
        // Chip keys are sort names, so each sort in kind.sorts needs a distinct name.
        items(kind.sorts, key = { it.name }) { sort ->
            SortChip(
                sort = sort,
                state = state,
                viewModel = viewModel,
            )
        }
    }
}

/** One sort-mode pill, selected while it is the feed's current sort. */
@Composable
private fun SortChip(
    sort: OfferSort,
    state: OfferFeedViewState,
    viewModel: OfferFeedViewModel,
) {
    ArcadeChip(
        label = stringResource(sort.labelRes()),
        selected = state.sort == sort,
        onClick = { viewModel.selectSort(sort) },
    )
}

/** Loader row shown while appending a page, or a muted tap-to-retry when the append failed. */
@Composable
private fun FeedFooter(isAppending: Boolean, hasError: Boolean, onRetry: () -> Unit) {
    val colors = ArcadeTheme.colors
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = ArcadeSpace.lg),
        contentAlignment = Alignment.Center,
    ) {
        // Appending takes priority over an error, so a retry in flight shows the spinner instead
        // of the message.
        when {
            isAppending -> CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = colors.primary,
                strokeWidth = 2.dp,
            )
            hasError -> Text(
                text = stringResource(R.string.feed_load_more_failed),
                style = ArcadeType.caption,
                color = colors.inkMuted,
                modifier = Modifier.clickable(onClick = onRetry).padding(ArcadeSpace.sm),
            )
            else -> Spacer(Modifier.height(1.dp))
        }
    }
}

/**
 * Lenient parsing for section payloads: unknown keys are dropped, invalid values for non-null
 * fields with defaults fall back to those defaults, and nulls are omitted when encoding.
 */
internal val FeedJson = Json {
    isLenient = true
    ignoreUnknownKeys = true
    coerceInputValues = true
    explicitNulls = false
}
