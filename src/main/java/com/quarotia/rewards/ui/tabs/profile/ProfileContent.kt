/*
 * Renders the Profile tab as one vertically scrolling column driven by a single ProfileViewState
 * collected from ProfileViewModel, with a promo-code sheet layered after the column whenever that
 * state carries promo data. Only ProfileContent touches the view model: it collects state, starts
 * one coroutine that feeds view-model events to the toast, and wraps claim and promo actions in
 * remembered lambdas. Each private composable below it receives plain values and callbacks and
 * keeps no state of its own. Navigation leaves through the caller's lambdas, while streak, quest
 * and promo actions go back into the view model, whose new state then recomposes the screen.
 */
package com.quarotia.rewards.ui.tabs.profile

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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowRight
import androidx.compose.material.icons.rounded.AccountBalance
import androidx.compose.material.icons.rounded.AttachMoney
import androidx.compose.material.icons.rounded.Bolt
import androidx.compose.material.icons.rounded.CardGiftcard
import androidx.compose.material.icons.rounded.Celebration
import androidx.compose.material.icons.rounded.Language
import androidx.compose.material.icons.rounded.LocalFireDepartment
import androidx.compose.material.icons.rounded.Person
import androidx.compose.material.icons.rounded.Redeem
import androidx.compose.material.icons.rounded.Savings
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.material.icons.rounded.Share
import androidx.compose.material.icons.rounded.TrackChanges
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quarotia.rewards.R
import com.quarotia.rewards.ui.common.arcade.ArcadeAvatar
import com.quarotia.rewards.ui.common.arcade.ArcadeButtonStyle
import com.quarotia.rewards.ui.common.arcade.ArcadeCard
import com.quarotia.rewards.ui.common.arcade.ArcadePillButton
import com.quarotia.rewards.ui.common.arcade.ArcadeProgressBar
import com.quarotia.rewards.ui.common.arcade.ArcadeSectionHeader
import com.quarotia.rewards.ui.common.arcade.ArcadeStatTextTile
import com.quarotia.rewards.ui.common.arcade.HeaderGlassIconButton
import com.quarotia.rewards.ui.common.arcade.LocalArcadeToast
import com.quarotia.rewards.ui.engagement.PromoCodeSheet
import com.quarotia.rewards.ui.engagement.QuestRow
import com.quarotia.rewards.ui.theme.arcade.ArcadePlay
import com.quarotia.rewards.ui.theme.arcade.ArcadeSpace
import com.quarotia.rewards.ui.theme.arcade.ArcadeTheme
import com.quarotia.rewards.ui.theme.arcade.ArcadeTint
import com.quarotia.rewards.ui.theme.arcade.ArcadeType
import com.quarotia.rewards.util.Money

/**
 * The Profile tab root: an identity header, the level / streak card, a 2x2 stat grid (the earned
 * tile → [openTransactions], the My Offers tile → [openMyOffers]), a quest preview, a referral
 * banner when a referral summary is present, then the tappable row list (Promo Code, Transactions,
 * Account Information, Refer a Friend, Languages, Settings).
 *
 * The promo row opens the view model's [PromoCodeSheet]. Claim and promo outcomes arriving on
 * [ProfileViewModel.events] flash a toast; the toast texts are resolved before the effect starts.
 */
@Composable
fun ProfileContent(
    openQuests: () -> Unit,
    openReferral: () -> Unit,
    openMyOffers: () -> Unit,
    openTransactions: () -> Unit,
    openAccountInformation: () -> Unit,
    openLanguages: () -> Unit,
    openSettings: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ProfileViewModel = hiltViewModel(),
) {
    val colors = ArcadeTheme.colors
    // The screen collects only while the lifecycle is at least STARTED, and each new state
    // emission recomposes every section that reads it.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val toast = LocalArcadeToast.current
    // The toast texts are resolved here because stringResource is composable and cannot be called
    // inside the LaunchedEffect coroutine, so plain strings are handed to the collector.
    val claimedToast = stringResource(R.string.profile_reward_claimed)
    val failureToast = stringResource(R.string.profile_action_failed)
    // Keyed on Unit, this effect starts once when ProfileContent enters composition and is not
    // restarted on recomposition, so the collector keeps the toast and strings captured on that
    // first run; leaving composition cancels it.
    LaunchedEffect(Unit) {
        // collect suspends for as long as the effect lives, handing each event to the collector
        // built from the toast host and the two pre-resolved texts.
        viewModel.events.collect(ProfileEventCollector(toast, claimedToast, failureToast))
    }

    // Background comes before verticalScroll so it fills the viewport, while the bottom padding
    // comes after it and so becomes extra space at the end of the scrolled content.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(colors.canvas)
            .verticalScroll(rememberScrollState())
            .padding(bottom = ArcadeSpace.xxl),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null user, a null name or a blank name all fall back to the guest string, for example
        // a name of "  " fails isNotBlank, takeIf yields null and the elvis picks the guest text.
        val userName = state.user?.name?.takeIf { it.isNotBlank() } ?: stringResource(R.string.profile_guest)
        Identity(
            userName = userName,
            photoUrl = state.user?.profilePhoto,
            onOpenSettings = openSettings,
        )

        Spacer(Modifier.height(ArcadeSpace.lg))
        // Remembered per view model so the same lambda instance is passed on every recomposition
        // instead of a new one each time.
        val onClaimStreak = remember(viewModel) { { viewModel.claimStreak() } }
        LevelCard(
            state = state,
            onClaim = onClaimStreak,
            modifier = Modifier.padding(horizontal = ArcadeSpace.gutter),
        )

        Spacer(Modifier.height(ArcadeSpace.lg))
        StatsGrid(
            state = state,
            onEarnings = openTransactions,
            onOffers = openMyOffers,
            modifier = Modifier.padding(horizontal = ArcadeSpace.gutter),
        )

        // With no preview quests, the header, its See All link and the quest column are all left
        // out, not drawn empty.
        if (state.previewQuests.isNotEmpty()) {
            ArcadeSectionHeader(
                title = stringResource(R.string.profile_quests),
                seeAllLabel = stringResource(R.string.common_see_all),
                onSeeAll = openQuests,
            )
            Column(
                modifier = Modifier.padding(horizontal = ArcadeSpace.gutter),
                verticalArrangement = Arrangement.spacedBy(ArcadeSpace.sm),
            ) {
                for (q in state.previewQuests) {
                    // Remembered inside a loop without key(), this slot is matched by position, so
                    // q is part of the key to make the lambda target the quest now at that
                    // position when the list changes order or content.
                    val onClaimQuest = remember(viewModel, q) { { viewModel.claimQuest(q) } }
                    QuestRow(
                        quest = q,
                        onClaim = onClaimQuest,
                    )
                }
            }
        }

        // The spacer sits inside the let, so no gap is left when there is no referral summary.
        state.referral?.let { ref ->
            Spacer(Modifier.height(ArcadeSpace.xl))
            ReferralBanner(
                friendGift = ref.friendGift,
                onClick = openReferral,
                modifier = Modifier.padding(horizontal = ArcadeSpace.gutter),
            )
        }

        // The row list comes last: six rows with a divider between each neighbouring pair, five
        // dividers in all.
        Spacer(Modifier.height(ArcadeSpace.xl))
        ProfileGroup {
            // Unlike the other rows, this one does not navigate; it asks the view model to open
            // the promo sheet, which appears through state.promo below.
            ProfileRow(Icons.Rounded.Redeem, ArcadeTint.blush, stringResource(R.string.profile_row_promo), onClick = remember(viewModel) { { viewModel.openPromoSheet() } })
            RowDivider()
            ProfileRow(Icons.Rounded.CardGiftcard, ArcadeTint.mint, stringResource(R.string.profile_row_transactions), openTransactions)
            RowDivider()
            ProfileRow(Icons.Rounded.Person, ArcadeTint.lilac, stringResource(R.string.profile_row_account), openAccountInformation)
            RowDivider()
            ProfileRow(Icons.Rounded.Share, ArcadeTint.peach, stringResource(R.string.profile_row_refer), openReferral)
            RowDivider()
            ProfileRow(Icons.Rounded.Language, ArcadeTint.amber, stringResource(R.string.profile_row_language), openLanguages)
            RowDivider()
            ProfileRow(Icons.Rounded.Settings, ArcadeTint.sky, stringResource(R.string.profile_row_settings), openSettings)
        }
    }

    // Drawn after and outside the scrolling Column, so the sheet is not part of the scrolled
    // content; whether it shows depends only on state.promo being non-null.
    state.promo?.let { promo ->
        PromoCodeSheet(
            state = promo,
            onCode = remember(viewModel) { { code: String -> viewModel.updatePromoCode(code) } },
            onSubmit = remember(viewModel) { { viewModel.redeemPromoCode() } },
            onDismiss = remember(viewModel) { { viewModel.dismissPromoSheet() } },
        )
    }
}

/** Identity header: avatar + name + settings button. */
@Composable
private fun Identity(
    userName: String,
    photoUrl: String?,
    onOpenSettings: () -> Unit,
) {
    val colors = ArcadeTheme.colors
    // Top padding here gives the header its space from the screen edge, since the parent Column
    // adds none at the top.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = ArcadeSpace.gutter, top = ArcadeSpace.lg, end = ArcadeSpace.gutter),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ArcadeAvatar(name = userName, photoUrl = photoUrl, size = 60.dp, ringColor = colors.primary)
        Spacer(Modifier.width(ArcadeSpace.md))
        // weight(1f) lets the name take all width left between avatar and button, pushing the
        // settings button to the end, and a long name is cut to one ellipsized line.
        Text(
            text = userName,
            style = ArcadeType.title.copy(fontSize = 20.sp),
            color = colors.ink,
            modifier = Modifier.weight(1f),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        HeaderGlassIconButton(
            icon = Icons.Rounded.Settings,
            onClick = onOpenSettings,
            contentDescription = stringResource(R.string.header_settings_action),
        )
    }
}

/** Level card: next-level reward, XP bar, streak and balance mini-stats, and the daily streak claim. */
@Composable
private fun LevelCard(
    state: ProfileViewState,
    onClaim: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = ArcadeTheme.colors
    // level, streak and nextReward are read once from the state so the card body uses one
    // consistent snapshot.
    val level = state.level
    val streak = state.streak
    val nextReward = level.nextRewardCash
    ArcadeCard(modifier = modifier.fillMaxWidth()) {
        // The next-level reward pill and its spacer are shown only below the maximum level, even
        // though nextRewardCash is read either way.
        if (!level.isMaxLevel) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colors.surfaceAlt, RoundedCornerShape(50))
                    .padding(vertical = 6.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(R.string.profile_next_level_reward, Money.formatCash(nextReward)),
                    style = ArcadeType.caption,
                    color = colors.inkMuted,
                )
            }

            Spacer(Modifier.height(ArcadeSpace.md))
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = stringResource(R.string.profile_level, level.level),
                style = ArcadeType.label,
                color = colors.ink,
            )
            // The "xp / nextAt" counter appears only when a next threshold exists, for example
            // "350 / 500"; without one only the level label is shown.
            level.nextAt?.let {
                Text(
                    text = "${level.xp} / $it",
                    style = ArcadeType.caption,
                    color = colors.inkMuted,
                )
            }
        }

        Spacer(Modifier.height(6.dp))
        // Without a next threshold the target falls back to the current xp, so the bar fills
        // completely: xp 900 and floor 800 give value 100 of total 100.
        val target = level.nextAt ?: level.xp
        // Progress is measured from the floor of the current level: xp 350, floor 200 and nextAt
        // 500 give value 150 of total 300, a half bar. The coercions keep value at least 0 when xp
        // is below the floor and total at least 1 when target equals the floor.
        ArcadeProgressBar(
            value = (level.xp - level.currentFloor).coerceAtLeast(0),
            total = (target - level.currentFloor).coerceAtLeast(1),
            showCounter = false,
        )
        Spacer(Modifier.height(ArcadeSpace.lg))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Both mini-stats use weight(1f), so the streak and the available balance split the
            // row width equally.
            MiniStat(
                icon = Icons.Rounded.LocalFireDepartment,
                label = stringResource(R.string.profile_current_streak),
                value = stringResource(R.string.profile_days, streak.currentStreak),
                modifier = Modifier.weight(1f),
            )
            MiniStat(
                icon = Icons.Rounded.AttachMoney,
                label = stringResource(R.string.profile_balance_label),
                value = Money.formatCash(state.wallet.available),
                modifier = Modifier.weight(1f),
            )
        }
        Spacer(Modifier.height(ArcadeSpace.md))
        // claimedToday picks the label and also replaces the claim callback with null, so once
        // today's claim is recorded the button gets no handler.
        val claimLabel = if (streak.claimedToday) stringResource(R.string.profile_claimed_today) else stringResource(R.string.profile_claim_reward)
        // loading follows isClaimingStreak, so the button reflects a claim that is still in flight
        // until the view model clears that flag.
        ArcadePillButton(
            text = claimLabel,
            onClick = if (streak.claimedToday) null else onClaim,
            style = ArcadeButtonStyle.Primary,
            color = ArcadePlay.correct,
            loading = state.isClaimingStreak,
            height = 48.dp,
        )
    }
}

/** A small icon-led label/value mini-stat inside the level card. */
@Composable
private fun MiniStat(
    icon: ImageVector,
    label: String,
    value: String,
    modifier: Modifier = Modifier,
) {
    val colors = ArcadeTheme.colors
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description, so accessibility services read only the label and
        // value texts.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = colors.inkMuted,
        )
        Spacer(Modifier.width(ArcadeSpace.sm))
        Column {
            Text(label, style = ArcadeType.caption, color = colors.inkMuted)
            Text(value, style = ArcadeType.label, color = colors.ink)
        }
    }
}

/**
 * 2x2 [ArcadeStatTextTile] grid: lifetime earned (→ [onEarnings]), lifetime withdrawn,
 * My Offers (→ [onOffers]) and the longest streak.
 */
@Composable
private fun StatsGrid(
    state: ProfileViewState,
    onEarnings: () -> Unit,
    onOffers: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Two rows of two weighted tiles each; only the earned and My Offers tiles are clickable,
    // while withdrawn and longest streak are display-only.
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(ArcadeSpace.md)) {
        Row(horizontalArrangement = Arrangement.spacedBy(ArcadeSpace.md)) {
            ArcadeStatTextTile(
                icon = Icons.Rounded.Savings,
                label = stringResource(R.string.profile_stat_earned),
                value = Money.formatCash(state.wallet.lifetimeEarned),
                modifier = Modifier
                    .weight(1f)
                    .clickable(onClick = onEarnings),
            )
            ArcadeStatTextTile(
                icon = Icons.Rounded.AccountBalance,
                label = stringResource(R.string.profile_stat_withdrawn),
                value = Money.formatCash(state.wallet.lifetimeWithdrawn),
                modifier = Modifier.weight(1f),
            )
        }
        Row(horizontalArrangement = Arrangement.spacedBy(ArcadeSpace.md)) {
            // This tile shows a fixed "view" text as its value instead of a number, acting as a
            // link to the caller's offers screen.
            ArcadeStatTextTile(
                icon = Icons.Rounded.TrackChanges,
                label = stringResource(R.string.profile_stat_my_offers),
                value = stringResource(R.string.profile_stat_view),
                modifier = Modifier
                    .weight(1f)
                    .clickable(onClick = onOffers),
            )
            // The longest streak reuses the same day-count string as the current streak in the
            // level card.
            ArcadeStatTextTile(
                icon = Icons.Rounded.Bolt,
                label = stringResource(R.string.profile_stat_longest_streak),
                value = stringResource(R.string.profile_days, state.streak.longestStreak),
                modifier = Modifier.weight(1f),
            )
        }
    }
}

/** Referral banner showing the friend gift; tapping it calls [onClick]. */
@Composable
private fun ReferralBanner(
    friendGift: Double,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = ArcadeTheme.colors
    // Passing onClick to ArcadeCard makes the whole banner the tap target; the trailing chevron
    // has no handler of its own.
    ArcadeCard(
        modifier = modifier.fillMaxWidth(),
        onClick = onClick,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Icon(
                imageVector = Icons.Rounded.Celebration,
                contentDescription = null,
                modifier = Modifier.size(28.dp),
                tint = ArcadePlay.correct,
            )
            Spacer(Modifier.width(ArcadeSpace.md))
            Column(
                modifier = Modifier.weight(1f),
            ) {
                Text(stringResource(R.string.profile_refer_title), style = ArcadeType.label, color = colors.ink)
                Spacer(Modifier.height(2.dp))
                // friendGift is a Double formatted through Money.formatCash before it is placed
                // into the body string.
                Text(
                    text = stringResource(R.string.profile_refer_body, Money.formatCash(friendGift)),
                    style = ArcadeType.caption,
                    color = colors.inkMuted,
                )
            }
            Icon(
                imageVector = Icons.AutoMirrored.Rounded.KeyboardArrowRight,
                contentDescription = null,
                tint = colors.inkFaint,
            )
        }
    }
}

/** The Profile row list container: a card without inner padding holding the tappable rows. */
@Composable
private fun ProfileGroup(
    content: @Composable () -> Unit,
) {
    // Horizontal padding is applied here rather than by the caller, unlike the other sections;
    // zero content padding and clipContent let each row's clickable area run to the card edges and
    // stay within the card shape.
    ArcadeCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = ArcadeSpace.gutter),
        contentPadding = PaddingValues(0.dp),
        clipContent = true,
    ) {
        content()
    }
}

/**
 * One tappable navigation row: a tinted icon tile, the label, and a trailing chevron. The single
 * tint is turned into a tile background and an icon colour through ArcadeTint.surface and
 * ArcadeTint.onSurface, each chosen by the theme's isDark flag.
 */
@Composable
private fun ProfileRow(
    icon: ImageVector,
    tint: Color,
    label: String,
    onClick: () -> Unit,
) {
    val colors = ArcadeTheme.colors
    // clickable comes before padding, so the padded area is part of the touch target and the click
    // indication covers the full row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = ArcadeSpace.lg, vertical = ArcadeSpace.md),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(38.dp)
                .background(ArcadeTint.surface(tint, colors.isDark), RoundedCornerShape(11.dp)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = ArcadeTint.onSurface(tint, colors.isDark),
            )
        }
        Spacer(Modifier.width(ArcadeSpace.md))
        // weight(1f) on the label pushes the chevron to the row's end, whatever the label length.
        Text(label, style = ArcadeType.label, color = colors.ink, modifier = Modifier.weight(1f))
        Icon(
            imageVector = Icons.AutoMirrored.Rounded.KeyboardArrowRight,
            contentDescription = null,
            tint = colors.inkFaint,
        )
    }
}

/**
 * A thin divider inset on the start side so it begins past the icon column rather than spanning
 * the full card width, and inset on the end by the same lg spacing that the rows use for their
 * horizontal padding.
 */
@Composable
private fun RowDivider() {
    val colors = ArcadeTheme.colors
    HorizontalDivider(
        modifier = Modifier.padding(start = 68.dp, end = ArcadeSpace.lg),
        thickness = 1.dp,
        color = colors.outline,
    )
}
