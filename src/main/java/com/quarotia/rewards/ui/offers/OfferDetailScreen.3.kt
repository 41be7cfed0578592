package com.quarotia.rewards.ui.offers

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quarotia.rewards.R
import com.quarotia.rewards.data.models.OfferDetail
import com.quarotia.rewards.ui.common.arcade.ArcadeChunkyButton
import com.quarotia.rewards.ui.common.arcade.ArcadeToolbarButton
import com.quarotia.rewards.ui.theme.arcade.ArcadePlay
import com.quarotia.rewards.ui.theme.arcade.ArcadeRadius
import com.quarotia.rewards.ui.theme.arcade.ArcadeSpace
import com.quarotia.rewards.ui.theme.arcade.ArcadeTheme
import com.quarotia.rewards.ui.theme.arcade.ArcadeType
import com.quarotia.rewards.util.Money

@Composable
fun OfferDetailScreen(
    viewModel: OfferDetailViewModel,
    onBack: () -> Unit,
    onOpenOffer: (clickUrl: String, offerId: String) -> Unit,
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val isRefreshing by viewModel.isRefreshing.collectAsStateWithLifecycle()

    // Branch order matters: isLoading wins over any stale offer or error, and if none of the three
    // conditions holds nothing is drawn at all.
    when {
        state.isLoading -> Box(
            Modifier.fillMaxSize().background(ArcadeTheme.colors.background),
            contentAlignment = Alignment.Center,
        ) {
            Text(text = stringResource(R.string.loading_ellipsis), color = ArcadeTheme.colors.muted, style = ArcadeType.caption)
        }

        // An error only replaces the screen when no offer is loaded yet; with an offer already
        // shown, a failed refresh keeps the content and this branch is skipped.
        state.error != null && state.offer == null -> Box(
            Modifier.fillMaxSize().background(ArcadeTheme.colors.background).padding(ArcadeSpace.lg),
            contentAlignment = Alignment.Center,
        ) {
            ArcadeError(
                message = state.error!!,
                onRetry = { viewModel.retryLoad() },
            )
        }

        state.offer != null -> {
            // Pull-to-refresh wraps only the loaded content, so the loading and error screens
            // cannot be refreshed this way; retry is the route there.
            PullToRefreshBox(
                isRefreshing = isRefreshing,
                onRefresh = { viewModel.onPullToRefresh() },
                modifier = Modifier.fillMaxSize(),
            ) {
                OfferDetailContent(
                    offer = state.offer!!,
                    isOpening = state.isOpening,
                    onBack = onBack,
                    onOpen = { viewModel.openOffer(onOpenOffer) },
                    onTroubleshoot = { viewModel.openTroubleshootModal() },
                )
            }
            // The modal is shown only while openUrlAfterTroubleshoot is non-null; the URL itself
            // is not passed in, and both paths call openOffer, so dismissing must clear that field
            // for the modal to close.
            state.openUrlAfterTroubleshoot?.let { url ->
                OfferTroubleshootModal(
                    open = true,
                    taskName = state.offer!!.title,
                    onDismiss = { viewModel.dismissTroubleshoot() },
                    onOpen = { viewModel.openOffer(onOpenOffer) },
                )
            }
        }
    }
}

@Composable
private fun OfferDetailContent(
    offer: OfferDetail,
    isOpening: Boolean,
    onBack: () -> Unit,
    onOpen: () -> Unit,
    onTroubleshoot: () -> Unit,
) {
    val colors = ArcadeTheme.colors
    // The selected tab survives configuration changes and process recreation; 0 is the rewards tab
    // and any other value shows details.
    var tab by rememberSaveable { mutableIntStateOf(0) }
    // Insets are applied after verticalScroll, so the padding sits inside the scrolled content and
    // scrolls away with it rather than staying fixed.
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .statusBarsPadding()
            .navigationBarsPadding()
            .padding(bottom = ArcadeSpace.xxl),
    ) {
        Row(
            Modifier.fillMaxWidth().padding(ArcadeSpace.md),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ArcadeToolbarButton(icon = Icons.AutoMirrored.Rounded.ArrowBack, onClick = onBack)
            Spacer(Modifier.width(ArcadeSpace.md))
            // The pill appears only when userOfferStatus exists, but its label comes from status,
            // which falls back to an empty string, so a blank pill can show.
            offer.userStatus?.userOfferStatus?.let { status -> StatusPill(offer.userStatus?.status ?: "", status.isSuccess) }
        }

        Row(
            Modifier.fillMaxWidth().background(colors.surface).padding(ArcadeSpace.lg),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is preferred and the banner used as fallback; both may be null, leaving
            // OfferArtwork to handle the missing image.
            OfferArtwork(offer.icon ?: offer.banner, offer.title, Modifier.size(64.dp).clip(RoundedCornerShape(ArcadeRadius.tile)))
            Spacer(Modifier.width(ArcadeSpace.md))
            Column(Modifier.weight(1f)) {
                Text(offer.title, color = colors.ink, style = ArcadeType.label, maxLines = 2, overflow = TextOverflow.Ellipsis)
                Spacer(Modifier.height(4.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The struck-through original payout is drawn only when one is present,
                    // followed by a 6 dp gap before the current amount.
                    offer.originalPayout?.let {
                        Text(
                            Money.formatCash(it),
                            color = ArcadePlay.wrong.copy(alpha = 0.75f),
                            style = ArcadeType.caption.copy(textDecoration = TextDecoration.LineThrough),
                        )
                        Spacer(Modifier.width(6.dp))
                    }
                    // Multi-step offers advertise their maxPayout rather than the single payout,
                    // so the headline figure is the most a user can earn across all steps.
                    Text(
                        Money.formatCash(if (offer.isMultiStep()) offer.maxPayout else offer.payout),
                        color = ArcadePlay.correct,
                        style = ArcadeType.stat.copy(fontSize = 26.sp),
                    )
                }
            }
        }

        Box(
            Modifier.fillMaxWidth().background(colors.surface).padding(horizontal = ArcadeSpace.lg).padding(bottom = ArcadeSpace.lg),
            contentAlignment = Alignment.TopStart,
        ) {
            // While isOpening is true the button shows its loading state, which signals that an
            // open is already in progress.
            ArcadeChunkyButton(
                text = stringResource(R.string.offer_start),
                onClick = onOpen,
                color = ArcadePlay.correct,
                contentColor = Color.Black,
                icon = Icons.Rounded.PlayArrow,
                busy = isOpening,
            )
        }

        Spacer(Modifier.height(ArcadeSpace.lg))

        DetailTabs(selected = tab, onSelect = { tab = it })
        HorizontalDivider(color = colors.outline)
        Spacer(Modifier.height(ArcadeSpace.lg))

        if (tab == 0) {
            RewardsTab(offer = offer, onTroubleshoot = onTroubleshoot)
        } else {
            DetailsTab(offer = offer)
        }
    }
}

/**
 * Success statuses use the correct colour, all others the primary colour, each with a 15% alpha
 * fill behind the uppercased label.
 */
@Composable
private fun StatusPill(label: String, isSuccess: Boolean) {
    val colors = ArcadeTheme.colors
    Text(
        text = label.uppercase(),
        style = ArcadeType.caps,
        color = if (isSuccess) ArcadePlay.correct else colors.primary,
        modifier = Modifier
            .clip(RoundedCornerShape(ArcadeRadius.pill))
            .border(2.dp, colors.outline, RoundedCornerShape(ArcadeRadius.pill))
            .background(if (isSuccess) ArcadePlay.correct.copy(alpha = 0.15f) else colors.primary.copy(alpha = 0.15f))
            .padding(horizontal = 10.dp, vertical = 5.dp),
    )
}
