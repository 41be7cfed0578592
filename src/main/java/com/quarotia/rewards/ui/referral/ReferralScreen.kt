/*
 * Draws the referral page from two flows of ReferralViewModel. One is a screen state holding the
 * summary, a loading flag and whether friends are shown; the other is a separate paged friends
 * list. Under a top toolbar, the body shows a spinner, an error with retry, or, once a summary
 * exists, a lazy list with cards for the code, stats and rewards followed by the friends section.
 * Friend rows appear only after see-all sets showFriends, and a trailing list item drives page
 * loading. The private composables below each render one card from the summary or one friend.
 */
package com.quarotia.rewards.ui.referral

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.ContentCopy
import androidx.compose.material.icons.rounded.Share
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quarotia.rewards.R
import com.quarotia.rewards.data.models.ReferralStatus
import com.quarotia.rewards.data.models.ReferralSummary
import com.quarotia.rewards.data.models.ReferredFriend
import com.quarotia.rewards.ui.common.arcade.ArcadeButtonStyle
import com.quarotia.rewards.ui.common.arcade.ArcadeCard
import com.quarotia.rewards.ui.common.arcade.ArcadeErrorState
import com.quarotia.rewards.ui.common.arcade.ArcadeOverlayToolbar
import com.quarotia.rewards.ui.common.arcade.ArcadePillButton
import com.quarotia.rewards.ui.common.arcade.ArcadeSectionHeader
import com.quarotia.rewards.ui.common.arcade.ArcadeStatColumn
import com.quarotia.rewards.ui.common.arcade.ArcadeToolbarButton
import com.quarotia.rewards.ui.common.arcade.ArcadeToolbarTitle
import com.quarotia.rewards.ui.common.arcade.LocalArcadeToast
import com.quarotia.rewards.ui.theme.arcade.ArcadeSpace
import com.quarotia.rewards.ui.theme.arcade.ArcadeTheme
import com.quarotia.rewards.ui.theme.arcade.ArcadeType
import com.quarotia.rewards.util.Money

/**
 * Referral page: the user's code with copy and share, the referral stats and rewards, and the
 * paged list of invited friends, which loads its next page when its end comes into view.
 */
@Composable
fun ReferralScreen(
    onBackPress: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ReferralViewModel = hiltViewModel(),
) {
    val colors = ArcadeTheme.colors
    // Collection pauses while the lifecycle is below STARTED, so a hidden screen reads no new
    // state.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val friends by viewModel.friends.collectAsStateWithLifecycle()
    // Copied to a local so the when branches below can smart-cast it to non-null. A property read
    // through the delegated state cannot be smart-cast.
    val summary = state.summary

    Column(modifier = modifier.fillMaxSize().background(colors.canvas)) {
        ArcadeOverlayToolbar(
            navigationIcon = {
                ArcadeToolbarButton(
                    icon = Icons.AutoMirrored.Rounded.ArrowBack,
                    onClick = onBackPress,
                    contentDescription = stringResource(R.string.common_back),
                )
            },
            title = { ArcadeToolbarTitle(stringResource(R.string.referral_title)) },
        )

        // The weight gives the body all the height left under the toolbar.
        Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
            when {
                // Spinner and error state only replace the page while no summary is loaded yet.
                state.isLoading && summary == null ->
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center), color = colors.primary)
                // Reached when nothing is loading and there is still no summary; retry calls load
                // again.
                summary == null -> ArcadeErrorState(onRetry = viewModel::load)
                else -> LazyColumn(
                    modifier = Modifier.navigationBarsPadding(),
                    contentPadding = PaddingValues(
                        start = ArcadeSpace.gutter,
                        top = ArcadeSpace.sm,
                        end = ArcadeSpace.gutter,
                        bottom = ArcadeSpace.xxl,
                    ),
                    verticalArrangement = Arrangement.spacedBy(ArcadeSpace.md),
                ) {
                    // Fixed keys keep each card's identity across recompositions as friend rows
                    // are added below them.
                    item(key = "code") { ReferralCodeCard(summary) }
                    item(key = "stats") { ReferralStats(summary) }
                    item(key = "rewards") { ReferralRewards(summary) }
                    item(key = "friends_header") {
                        // onSeeAll is null once friends are shown. Before that it calls
                        // showFriends(true), which makes the friend rows below compose.
                        ArcadeSectionHeader(
                            title = stringResource(R.string.referral_friends),
                            onSeeAll = if (state.showFriends) null else { { viewModel.showFriends(true) } },
                            seeAllLabel = stringResource(R.string.common_see_all),
                            contentPadding = PaddingValues(),
                        )
                    }
                    if (state.showFriends) {
                        // Rows are keyed by friend id, so ids must be unique within the list,
                        // because LazyColumn rejects duplicate keys.
                        items(friends.items, key = { it.id }) { friend -> FriendRow(friend) }
                        // Reaching the end of the list asks for the next page while there is one.
                        if (friends.hasMore && friends.items.isNotEmpty()) {
                            // The trailing item exists only while another page is expected and a
                            // first page is present, so an empty list never triggers paging.
                            item(key = "more") {
                                // Runs when this item is composed, which happens when it scrolls
                                // into view. It runs again whenever the item count changes while
                                // the item stays composed. Example: with 20 friends shown and this
                                // item visible, loadMoreFriends is called; when the list grows to
                                // 40, the changed key calls it again if the end is still visible.
                                // A load that adds nothing leaves the key unchanged, so no repeat
                                // call follows until the item leaves and re-enters composition.
                                LaunchedEffect(friends.items.size) { viewModel.loadMoreFriends() }
                                // The spinner shows only while a page is being appended; otherwise
                                // the item draws nothing.
                                if (friends.isAppending) {
                                    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                                        CircularProgressIndicator(color = colors.primary)
                                    }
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
 * Resolves the context, the toast host and both strings during composition, because the click
 * lambdas run outside composition and cannot call stringResource.
 */
@Composable
private fun ReferralCodeCard(summary: ReferralSummary) {
    val colors = ArcadeTheme.colors
    val context = LocalContext.current
    val toast = LocalArcadeToast.current
    val copied = stringResource(R.string.referral_copied)
    val shareTitle = stringResource(R.string.referral_share_cta)
    ArcadeCard(modifier = Modifier.fillMaxWidth()) {
        Text(stringResource(R.string.referral_headline), style = ArcadeType.heading, color = colors.ink)
        Spacer(Modifier.height(ArcadeSpace.md))
        Text(stringResource(R.string.referral_your_code), style = ArcadeType.caps, color = colors.inkMuted)
        // A null code shows as empty text.
        Text(summary.code.orEmpty(), style = ArcadeType.hero, color = colors.primary)
        Spacer(Modifier.height(ArcadeSpace.md))
        Row(horizontalArrangement = Arrangement.spacedBy(ArcadeSpace.sm)) {
            // Copies shareUrl, not the code, to the clipboard with the copied message as the clip
            // label, then shows that same message as a toast.
            ArcadePillButton(
                text = stringResource(R.string.referral_copy_link),
                modifier = Modifier.weight(1f),
                onClick = {
                    context.getSystemService(ClipboardManager::class.java)
                        ?.setPrimaryClip(ClipData.newPlainText(copied, summary.shareUrl))
                    toast.show(copied)
                },
                style = ArcadeButtonStyle.Soft,
                icon = Icons.Rounded.ContentCopy,
            )
            // Sends plain text through the system chooser, titled with the share label. A blank
            // shareText falls back to the share URL.
            ArcadePillButton(
                text = shareTitle,
                modifier = Modifier.weight(1f),
                onClick = {
                    val send = Intent(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, summary.shareText.ifBlank { summary.shareUrl })
                    context.startActivity(Intent.createChooser(send, shareTitle))
                },
                icon = Icons.Rounded.Share,
            )
        }
    }
}

/**
 * Three evenly spaced columns: invited and qualified counts as plain integers, and total earnings
 * formatted by Money.formatCash.
 */
@Composable
private fun ReferralStats(summary: ReferralSummary) {
    ArcadeCard(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            ArcadeStatColumn(stringResource(R.string.referral_invited), summary.totalFriends.toString())
            ArcadeStatColumn(stringResource(R.string.referral_qualified), summary.qualifiedFriends.toString())
            ArcadeStatColumn(stringResource(R.string.referral_earned), Money.formatCash(summary.totalEarned))
        }
    }
}

@Composable
private fun ReferralRewards(summary: ReferralSummary) {
    ArcadeCard(modifier = Modifier.fillMaxWidth()) {
        // All three cash amounts pass through Money.formatCash, so they share one format.
        RewardLine(stringResource(R.string.referral_per_friend), Money.formatCash(summary.perFriendBonus))
        RewardLine(stringResource(R.string.referral_friend_gift), Money.formatCash(summary.friendGift))
        RewardLine(stringResource(R.string.referral_cashout_bonus), Money.formatCash(summary.cashoutBonus))
        // The percentage is trimmed through BigDecimal. 7.5 shows as 7.5%, and 10.0 shows as 10%
        // because stripTrailingZeros yields 1E+1 and toPlainString writes it without an exponent.
        RewardLine(stringResource(R.string.referral_lifetime_cut), "${summary.earningsPercent.toBigDecimal().stripTrailingZeros().toPlainString()}%")
    }
}

/**
 * The label takes all spare width, which pushes the value to the right edge.
 */
@Composable
private fun RewardLine(label: String, value: String) {
    val colors = ArcadeTheme.colors
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(label, style = ArcadeType.bodyText, color = colors.inkMuted, modifier = Modifier.weight(1f))
        Text(value, style = ArcadeType.label, color = colors.ink)
    }
}

@Composable
private fun FriendRow(friend: ReferredFriend) {
    val colors = ArcadeTheme.colors
    // Only Qualified counts as qualified; every other status shows the pending label in the faint
    // colour.
    val qualified = friend.referralStatus == ReferralStatus.Qualified
    ArcadeCard(modifier = Modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                // A null or blank name falls back to the anonymous-friend label.
                Text(
                    friend.name?.takeIf { it.isNotBlank() } ?: stringResource(R.string.referral_anonymous_friend),
                    style = ArcadeType.label,
                    color = colors.ink,
                )
                Text(
                    stringResource(if (qualified) R.string.referral_qualified else R.string.referral_pending),
                    style = ArcadeType.caption,
                    color = if (qualified) colors.primary else colors.inkFaint,
                )
            }
            Spacer(Modifier.width(ArcadeSpace.sm))
            // The amount earned from this friend sits at the row's end, after a small gap.
            Text(Money.formatCash(friend.earnedFromThem), style = ArcadeType.label, color = colors.ink)
        }
    }
}
