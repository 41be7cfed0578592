/*
 * Renders the player's offer history as a Compose screen: a back toolbar, three status filter
 * chips and a paged list of offer rows. The filter and the paged list state come from two
 * view-model flows. User actions go back through the view model: chip taps call selectFilter,
 * retry calls refresh, and the list footer calls loadMore. Each row shows the offer's artwork,
 * title and status colour, the amount earned, and progress while the offer is still open.
 */
package com.quarotia.rewards.ui.offers

import androidx.compose.foundation.background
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.TrackChanges
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quarotia.rewards.R
import com.quarotia.rewards.data.models.UserOffer
import com.quarotia.rewards.data.models.UserOfferStatus
import com.quarotia.rewards.ui.common.arcade.ArcadeCard
import com.quarotia.rewards.ui.common.arcade.ArcadeChip
import com.quarotia.rewards.ui.common.arcade.ArcadeProgressBar
import com.quarotia.rewards.ui.common.arcade.ArcadeEmptyState
import com.quarotia.rewards.ui.common.arcade.ArcadeErrorState
import com.quarotia.rewards.ui.common.arcade.ArcadeToolbarButton
import com.quarotia.rewards.ui.theme.arcade.ArcadePlay
import com.quarotia.rewards.ui.theme.arcade.ArcadeRadius
import com.quarotia.rewards.ui.theme.arcade.ArcadeSpace
import com.quarotia.rewards.ui.theme.arcade.ArcadeTheme
import com.quarotia.rewards.ui.theme.arcade.ArcadeType
import com.quarotia.rewards.util.Money

/**
 * Filterable history of the player's offers.
 */
@Composable
fun MyOffersScreen(
    onBack: () -> Unit,
    onOpenOffer: (Int) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: MyOffersViewModel = hiltViewModel()
) {
    val c = ArcadeTheme.colors
    // Both flows are collected with lifecycle awareness, so collection pauses while the screen is
    // below the started state.
    val filter by viewModel.filter.collectAsStateWithLifecycle()
    val paged by viewModel.state.collectAsStateWithLifecycle()

    Column(
        modifier
            .fillMaxSize()
            .background(c.canvas)
            .statusBarsPadding()
    ) {
        Row(
            Modifier.fillMaxWidth().padding(ArcadeSpace.md),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ArcadeToolbarButton(Icons.AutoMirrored.Rounded.ArrowBack, onBack)
            Spacer(Modifier.width(ArcadeSpace.md))
            Text(stringResource(R.string.my_offers_title), color = c.ink, style = ArcadeType.heading)
        }
        Row(
            Modifier.fillMaxWidth().padding(horizontal = ArcadeSpace.gutter),
            horizontalArrangement = Arrangement.spacedBy(ArcadeSpace.sm)
        ) {
            // The null status stands for "all". A chip is selected only when the current filter
            // equals its status, so at most one of the three chips is highlighted.
            listOf(
                null to R.string.my_offers_all,
                UserOfferStatus.InProgress to R.string.my_offers_in_progress,
                UserOfferStatus.Completed to R.string.my_offers_completed
            ).forEach { (status, label) ->
                ArcadeChip(
                    stringResource(label),
                    selected = filter == status,
                    onClick = { viewModel.selectFilter(status) }
                )
            }
        }
        Spacer(Modifier.height(ArcadeSpace.md))

        Box(Modifier.fillMaxSize()) {
            // Branch order matters. The spinner and the error view appear only while no items are
            // loaded, so a reload or a failed page on top of existing items keeps the list on
            // screen. The empty state is reached only when neither of those matched.
            when {
                paged.isLoading && paged.items.isEmpty() -> CircularProgressIndicator(
                    Modifier.align(Alignment.Center), color = c.primary
                )

                paged.error != null && paged.items.isEmpty() -> ArcadeErrorState(onRetry = viewModel::refresh)

                paged.isEmpty -> ArcadeEmptyState(
                    title = stringResource(R.string.my_offers_empty_title),
                    body = stringResource(R.string.my_offers_empty_body),
                    icon = Icons.Rounded.TrackChanges
                )

                else -> LazyColumn(
                    modifier = Modifier.navigationBarsPadding(),
                    contentPadding = PaddingValues(
                        start = ArcadeSpace.gutter, end = ArcadeSpace.gutter,
                        bottom = ArcadeSpace.xxl
                    ),
                    verticalArrangement = Arrangement.spacedBy(ArcadeSpace.sm)
                ) {
                    // Rows are keyed by id so their identity survives page appends and filter
                    // changes. LazyColumn rejects duplicate keys, so the ids in one state must be
                    // unique.
                    items(paged.items, key = { it.id }) { item ->
                        UserOfferRow(item) { item.offer?.let { onOpenOffer(it.id) } }
                    }
                    if (paged.hasMore) {
                        item(key = "more") {
                            // Reaching the footer asks for the next page
                            LaunchedEffect(paged.items.size) {
                                viewModel.loadMore()
                            }
                            Box(
                                Modifier.fillMaxWidth().padding(ArcadeSpace.lg),
                                contentAlignment = Alignment.Center
                            ) {
                                // The footer spinner shows for as long as hasMore is true, whether
                                // or not a request is in flight.
                                CircularProgressIndicator(
                                    Modifier.size(22.dp), color = c.primary, strokeWidth = 2.dp
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Builds one card per user offer. Every field from the nested offer is null-tolerant, so a row
 * without an offer still renders a title-less card.
 */
@Composable
private fun UserOfferRow(userOffer: UserOffer, onClick: () -> Unit) {
    val c = ArcadeTheme.colors
    val offer = userOffer.offer
    val status = userOffer.userOfferStatus
    ArcadeCard(
        Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(ArcadeSpace.md),
        onClick = onClick
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            OfferArtwork(
                url = offer?.icon ?: offer?.banner,
                title = offer?.title.orEmpty(),
                modifier = Modifier.size(52.dp).clip(RoundedCornerShape(ArcadeRadius.tile))
            )
            Spacer(Modifier.width(ArcadeSpace.md))
            Column(Modifier.weight(1f)) {
                Text(offer?.title.orEmpty(), color = c.ink, style = ArcadeType.label, maxLines = 1, overflow = TextOverflow.Ellipsis)
                Spacer(Modifier.height(2.dp))
                Text(
                    userOffer.statusLabel.ifBlank { userOffer.status },
                    color = when {
                        // Success is checked before terminal, so a status that is both successful
                        // and terminal gets the correct colour. A null or non-terminal status gets
                        // the streak colour.
                        status?.isSuccess() == true -> ArcadePlay.correct
                        status?.isTerminal() == true -> ArcadePlay.wrong
                        else -> ArcadePlay.streak
                    },
                    style = ArcadeType.caption
                )
            }
            Spacer(Modifier.width(ArcadeSpace.sm))
            Text(
                Money.formatCash(userOffer.earned),
                color = if (userOffer.earned > 0) ArcadePlay.correct else c.inkFaint,
                style = ArcadeType.score.copy(fontSize = 15.sp)
            )
        }
        // A null status counts as not terminal here, so the bar appears whenever the percentage is
        // above zero and the status is missing or still open.
        if (status?.isTerminal() != true && userOffer.progressPercent > 0) {
            Spacer(Modifier.height(ArcadeSpace.sm))
            // The bar's maximum is fixed at 100 because the value is a percentage.
            ArcadeProgressBar(userOffer.progressPercent, 100, Modifier, false)
        }
    }
}
