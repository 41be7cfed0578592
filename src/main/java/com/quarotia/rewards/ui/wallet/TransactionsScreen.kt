/*
 * Renders a paged wallet ledger by collecting a view-model state and choosing between a centered
 * spinner, an error with retry, an empty state or a lazy list of transaction cards. Each card
 * shows an icon picked from the entry's ledger type, a description that falls back to the type
 * label, an optional timestamp and a signed amount coloured by the debit flag. Paging is driven
 * from the UI: while the state reports more pages, a trailing list item asks the view model for
 * the next one, so loading follows scrolling rather than a timer.
 */
package com.quarotia.rewards.ui.wallet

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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.automirrored.rounded.Undo
import androidx.compose.material.icons.rounded.AccountBalance
import androidx.compose.material.icons.rounded.Build
import androidx.compose.material.icons.rounded.CardGiftcard
import androidx.compose.material.icons.rounded.Circle
import androidx.compose.material.icons.rounded.ConfirmationNumber
import androidx.compose.material.icons.rounded.EmojiEvents
import androidx.compose.material.icons.rounded.Group
import androidx.compose.material.icons.rounded.LocalFireDepartment
import androidx.compose.material.icons.rounded.ReceiptLong
import androidx.compose.material.icons.rounded.Star
import androidx.compose.material.icons.rounded.TrackChanges
import androidx.compose.material.icons.rounded.Tv
import androidx.compose.material.icons.rounded.Warning
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.quarotia.rewards.R
import com.quarotia.rewards.data.models.LedgerType
import com.quarotia.rewards.data.models.WalletTransaction
import com.quarotia.rewards.ui.common.arcade.ArcadeCard
import com.quarotia.rewards.ui.common.arcade.ArcadeEmptyState
import com.quarotia.rewards.ui.common.arcade.ArcadeErrorState
import com.quarotia.rewards.ui.common.arcade.ArcadeToolbarButton
import com.quarotia.rewards.ui.theme.arcade.ArcadePlay
import com.quarotia.rewards.ui.theme.arcade.ArcadeSpace
import com.quarotia.rewards.ui.theme.arcade.ArcadeTheme
import com.quarotia.rewards.ui.theme.arcade.ArcadeType
import com.quarotia.rewards.util.Money

/**
 * Wallet transaction history — a running cash ledger (earned, debits and reversals, signed).
 *
 * The list is paged: while more pages exist, a trailing loader item requests the next page.
 */
@Composable
fun TransactionsScreen(
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: TransactionsViewModel = hiltViewModel(),
) {
    val colors = ArcadeTheme.colors
    // Collection pauses when the lifecycle drops below STARTED, and every new state emission
    // recomposes the branches below.
    val paged by viewModel.state.collectAsStateWithLifecycle()

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(colors.canvas)
            .statusBarsPadding(),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(ArcadeSpace.md),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ArcadeToolbarButton(icon = Icons.AutoMirrored.Rounded.ArrowBack, onClick = onBack)
            Spacer(Modifier.width(ArcadeSpace.md))
            Text(stringResource(R.string.transactions_title), style = ArcadeType.heading, color = colors.ink)
        }

        Box(modifier = Modifier.fillMaxSize()) {
            // Branch order matters: the spinner and error branches win only while no items are
            // loaded, so once a page is shown a later load or failure keeps the list on screen,
            // e.g. 20 items with isLoading true still falls through to the list.
            when {
                paged.isLoading && paged.items.isEmpty() -> CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = colors.primary,
                )
                // Retry calls refresh rather than loadMore, so a failure on the first page
                // restarts from the top.
                paged.error != null && paged.items.isEmpty() -> ArcadeErrorState(onRetry = viewModel::refresh)
                paged.isEmpty -> ArcadeEmptyState(
                    title = stringResource(R.string.transactions_empty_title),
                    body = stringResource(R.string.transactions_empty_body),
                    icon = Icons.Rounded.ReceiptLong,
                )
                else -> {
                    // Navigation-bar padding goes on the list itself so the last rows and the
                    // loader can scroll clear of the system bar.
                    LazyColumn(
                        modifier = Modifier.navigationBarsPadding(),
                        contentPadding = PaddingValues(
                            start = ArcadeSpace.gutter,
                            end = ArcadeSpace.gutter,
                            bottom = ArcadeSpace.xxl,
                        ),
                        verticalArrangement = Arrangement.spacedBy(ArcadeSpace.sm),
                    ) {
                        // Keys must be unique within the list, since LazyColumn rejects
                        // duplicates; stable ids also keep row state in place when a page is
                        // appended.
                        items(paged.items, key = { it.id }) { transaction ->
                            TransactionRow(transaction)
                        }
                        if (paged.hasMore) {
                            // A fixed key keeps the loader the same item across recompositions, so
                            // its effect is not restarted just because rows above it changed.
                            item(key = "more") {
                                // Re-fires whenever the item count changes, i.e. once per appended page.
                                LaunchedEffect(paged.items.size) {
                                    // The lazy list composes this item only near the viewport, so
                                    // the request fires when the user scrolls to the end; if a
                                    // load adds nothing the size key stays the same, and the
                                    // effect reruns only after the item leaves and re-enters
                                    // composition.
                                    viewModel.loadMore()
                                }
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(ArcadeSpace.lg),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    CircularProgressIndicator(
                                        modifier = Modifier.size(22.dp),
                                        strokeWidth = 2.dp,
                                        color = colors.primary,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one ledger entry as a card: icon, then a weighted text column that takes the remaining
 * width, then the amount.
 */
@Composable
private fun TransactionRow(transaction: WalletTransaction) {
    val colors = ArcadeTheme.colors
    ArcadeCard(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(ArcadeSpace.md),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon is decorative with no content description; the text beside it carries the
            // meaning for accessibility.
            Icon(
                imageVector = transaction.ledgerType.icon(),
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                tint = colors.inkMuted,
            )
            Spacer(Modifier.width(ArcadeSpace.md))
            // Weight 1f lets the title shrink and ellipsize before the amount is pushed off the
            // row.
            Column(modifier = Modifier.weight(1f)) {
                // A null or blank description, such as "  ", falls back to typeLabel, so the row
                // never shows an empty title.
                Text(
                    text = transaction.description?.takeIf { it.isNotBlank() } ?: transaction.typeLabel,
                    style = ArcadeType.label,
                    color = colors.ink,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // The timestamp is shown as received with no formatting; when it is null both the
                // spacer and the caption are skipped.
                transaction.createdAt?.let { raw ->
                    Spacer(Modifier.height(2.dp))
                    Text(raw, style = ArcadeType.caption, color = colors.inkFaint)
                }
            }
            Spacer(Modifier.width(ArcadeSpace.sm))
            // The amount carries its own sign: "+" is prepended only when the raw cash is non-negative.
            val sign = if (transaction.cash >= 0) "+" else ""
            // Colour comes from isDebit, not from the sign of cash, so the two fields decide sign
            // and colour separately; a cash value of 0 gets a "+" prefix.
            Text(
                text = sign + Money.formatCash(transaction.cash),
                style = ArcadeType.score.copy(fontSize = 15.sp),
                color = if (transaction.isDebit) ArcadePlay.wrong else ArcadePlay.correct,
            )
        }
    }
}

/** A small per-entry glyph so the ledger reads at a glance. */
private fun LedgerType?.icon(): ImageVector = when (this) {
    // The when is an expression over the enum plus null with no else, so adding a LedgerType
    // constant fails to compile until it gets an icon here.
    LedgerType.OfferConversion -> Icons.Rounded.TrackChanges
    LedgerType.SignupBonus -> Icons.Rounded.CardGiftcard
    LedgerType.Referral -> Icons.Rounded.Group
    LedgerType.Quest -> Icons.Rounded.EmojiEvents
    LedgerType.Streak -> Icons.Rounded.LocalFireDepartment
    LedgerType.LevelUp -> Icons.Rounded.Star
    LedgerType.PromoCode -> Icons.Rounded.ConfirmationNumber
    LedgerType.RewardedAd -> Icons.Rounded.Tv
    LedgerType.Cashout -> Icons.Rounded.AccountBalance
    // The auto-mirrored undo arrow flips in right-to-left layouts, unlike the other icons in this
    // mapping.
    LedgerType.CashoutRefund -> Icons.AutoMirrored.Rounded.Undo
    LedgerType.Reversal -> Icons.Rounded.Warning
    LedgerType.AdminAdjustment -> Icons.Rounded.Build
    // A null type still gets a neutral glyph, so rows with a missing type render with the same
    // layout as the rest.
    null -> Icons.Rounded.Circle
}
