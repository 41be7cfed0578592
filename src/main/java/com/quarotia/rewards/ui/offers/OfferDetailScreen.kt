/*
 * Renders the detail page for one offer from the view model's state flow, and feeds the view
 * model's one-off events into an OfferDetailEventCollector that can launch the offer, show toasts
 * or raise the usage-access prompt. OfferDetailScreen chooses between a spinner, an error state
 * and pull-to-refresh content, then layers the usage-access dialog and the troubleshooting bottom
 * sheet over it. OfferDetailContent stacks the header, payout and start button above two tabs:
 * RewardsTab lists sorted steps and the troubleshoot link, and DetailsTab shows instructions and
 * requirements. Opening, refreshing, troubleshooting and contacting support call back into the
 * view model, while the screen itself keeps only the selected tab and the prompt flag.
 */
package com.quarotia.rewards.ui.offers

import androidx.activity.compose.LocalActivity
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material.icons.rounded.Timer
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quarotia.rewards.R
import com.quarotia.rewards.data.models.OfferDetail
import com.quarotia.rewards.data.models.OfferStep
import com.quarotia.rewards.offerwall.LocalOfferLaunchers
import com.quarotia.rewards.ui.common.arcade.ArcadeButtonStyle
import com.quarotia.rewards.ui.common.arcade.ArcadeCard
import com.quarotia.rewards.ui.common.arcade.ArcadeChunkyButton
import com.quarotia.rewards.ui.common.arcade.ArcadeDialog
import com.quarotia.rewards.ui.common.arcade.ArcadeErrorState
import com.quarotia.rewards.ui.common.arcade.ArcadePillButton
import com.quarotia.rewards.ui.common.arcade.ArcadeToastKind
import com.quarotia.rewards.ui.common.arcade.ArcadeToolbarButton
import com.quarotia.rewards.ui.common.arcade.LocalArcadeToast
import com.quarotia.rewards.ui.theme.arcade.ArcadeColors
import com.quarotia.rewards.ui.theme.arcade.ArcadePlay
import com.quarotia.rewards.ui.theme.arcade.ArcadeRadius
import com.quarotia.rewards.ui.theme.arcade.ArcadeSpace
import com.quarotia.rewards.ui.theme.arcade.ArcadeTheme
import com.quarotia.rewards.ui.theme.arcade.ArcadeType
import com.quarotia.rewards.util.Money
import java.util.Locale

/**
 * The opt-in covers the experimental Material 3 bottom-sheet and pull-to-refresh APIs used below;
 * the screen reads all offer data from the view model state and never holds its own copy.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OfferDetailScreen(
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: OfferDetailViewModel = hiltViewModel(),
) {
    val colors = ArcadeTheme.colors
    // Collection pauses while the lifecycle is below STARTED, and each new state value triggers
    // recomposition of the branches below.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val toast = LocalArcadeToast.current
    val activity = LocalActivity.current
    val launchers = LocalOfferLaunchers.current
    // Strings are resolved here because stringResource only works during composition, while the
    // event collector and click handlers run outside it.
    val openFailedText = stringResource(R.string.offer_open_failed)
    val ticketRaisedText = stringResource(R.string.support_ticket_raised)
    // Created unconditionally, so the sheet state exists before the sheet is first shown.
    val sheetState = rememberModalBottomSheetState()
    // Saved with rememberSaveable, so a prompt that was already requested survives rotation and
    // process recreation instead of being lost with the event. Kept as a MutableState (not a
    // delegate) so the event collector can raise it.
    val showUsageAccessPrompt = rememberSaveable { mutableStateOf(false) }
    // Resolved up front for the dialog's click handler, which cannot call stringResource itself.
    val usageUnavailableText = stringResource(R.string.usage_access_unavailable)
    val fallbackSupportMessageText = stringResource(R.string.support_default_message)

    // Keyed on Unit, so the effect starts once when the screen enters composition and is not
    // restarted on recomposition; the collector keeps the activity, launchers, toast and strings
    // captured at that point, and leaving composition cancels the collection.
    LaunchedEffect(Unit) {
        // collect suspends for the life of the effect, handing each event to the collector in the
        // order it was emitted.
        viewModel.events.collect(
            OfferDetailEventCollector(
                launchActivity = activity,
                launchers = launchers,
                toast = toast,
                openFailed = openFailedText,
                ticketRaised = ticketRaisedText,
                showUsageAccessPrompt = showUsageAccessPrompt,
            ),
        )
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(colors.canvas),
        contentAlignment = Alignment.TopStart,
    ) {
        // Branch order matters: a first load with no offer shows the spinner, a finished load with
        // no offer shows the error state, and once an offer exists a reload keeps the content on
        // screen. For example, isLoading true with an offer present goes to the last branch, where
        // it shows only as the refresh indicator.
        when {
            state.isLoading && state.offer == null -> {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = colors.primary,
                )
            }
            state.offer == null -> {
                // remember(viewModel) keeps the same lambda instance across recompositions, so the
                // retry callback only changes if the view model does; the same pattern is used for
                // the other callbacks below.
                ArcadeErrorState(
                    onRetry = remember(viewModel) { { viewModel.load() } },
                )
            }
            else -> {
                // isRefreshing is bound straight to isLoading, so the indicator stays up for as
                // long as the view model reports a load in progress.
                PullToRefreshBox(
                    isRefreshing = state.isLoading,
                    onRefresh = remember(viewModel) { { viewModel.load() } },
                    modifier = Modifier.fillMaxSize(),
                ) {
                    // The !! relies on the earlier branch having already handled a null offer.
                    OfferDetailContent(
                        offer = state.offer!!,
                        isOpening = state.isOpening,
                        onBack = onBack,
                        onOpen = remember(viewModel) { { viewModel.openOffer() } },
                        onTroubleshoot = remember(viewModel) { { viewModel.openTroubleshoot() } },
                    )
                }
            }
        }
    }

    // Reading .value here subscribes this composition to the flag, so when the event collector
    // sets it the dialog appears.
    if (showUsageAccessPrompt.value) {
        ArcadeDialog(
            title = stringResource(R.string.usage_access_title),
            description = stringResource(R.string.usage_access_message),
            confirmButtonLabel = stringResource(R.string.usage_access_enable),
            onConfirmButtonClick = {
                showUsageAccessPrompt.value = false
                // Open the system usage-access settings if the device offers them.
                val intent = viewModel.usageAccessSettingsIntent()
                if (intent != null) {
                    // Only reached with a non-null intent from the view model.
                    context.startActivity(intent)
                } else {
                    // When the device offers no usage-access settings, the user gets an error
                    // toast instead and the prompt stays closed.
                    toast.show(
                        text = usageUnavailableText,
                        kind = ArcadeToastKind.Error,
                    )
                }
            },
            // Skip (and back or an outside tap) opens the offer without the usage-access check.
            onDismissRequest = {
                showUsageAccessPrompt.value = false
                viewModel.openOffer(skipUsageAccessCheck = true)
            },
            icon = Icons.Rounded.Timer,
            dismissButtonLabel = stringResource(R.string.usage_access_skip),
        )
    }

    // Visibility lives in view-model state, so closing the sheet goes through dismissTroubleshoot
    // rather than local state.
    if (state.isTroubleshootVisible) {
        ModalBottomSheet(
            onDismissRequest = remember(viewModel) { { viewModel.dismissTroubleshoot() } },
            sheetState = sheetState,
            containerColor = colors.surface,
        ) {
            // A null troubleshoot payload gives an empty step list, no email and no ticket button;
            // the == true comparison turns a null canRaiseTicket into false.
            TroubleshootSheet(
                steps = state.troubleshoot?.steps ?: emptyList(),
                supportEmail = state.troubleshoot?.supportEmail,
                canRaiseTicket = state.troubleshoot?.canRaiseTicket == true,
                onContactSupport = { viewModel.contactSupport(fallbackSupportMessageText, null) },
            )
        }
    }
}

/**
 * The tab index is saved with rememberSaveable, so the chosen tab survives rotation and process
 * recreation.
 */
@Composable
private fun OfferDetailContent(
    offer: OfferDetail,
    isOpening: Boolean,
    onBack: () -> Unit,
    onOpen: () -> Unit,
    onTroubleshoot: () -> Unit,
) {
    val colors = ArcadeTheme.colors
    var tab by rememberSaveable { mutableIntStateOf(0) }
    // verticalScroll comes before the inset and bottom paddings, so those paddings apply to the
    // scrolled content and move with it.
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
            // The pill appears only when userOfferStatus is present; its text comes from
            // userStatus.status (empty if null) and its tint from that status object's
            // isSuccess().
            offer.userStatus?.userOfferStatus?.let { status -> StatusPill(offer.userStatus?.status ?: "", status.isSuccess()) }
        }

        Row(
            Modifier.fillMaxWidth().background(colors.surface).padding(ArcadeSpace.lg),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is preferred and the banner is used only when the icon is null.
            OfferArtwork(offer.icon ?: offer.banner, offer.title, Modifier.size(64.dp).clip(RoundedCornerShape(ArcadeRadius.tile)))
            Spacer(Modifier.width(ArcadeSpace.md))
            Column(Modifier.weight(1f)) {
                Text(offer.title, color = colors.ink, style = ArcadeType.label, maxLines = 2, overflow = TextOverflow.Ellipsis)
                Spacer(Modifier.height(4.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The struck-through original amount is drawn only when the offer carries one.
                    offer.originalPayout?.let {
                        Text(
                            Money.formatCash(it),
                            color = ArcadePlay.wrong.copy(alpha = 0.75f),
                            style = ArcadeType.caption.copy(textDecoration = TextDecoration.LineThrough),
                        )
                        Spacer(Modifier.width(6.dp))
                    }
                    // Multi-step offers show their maximum payout, single-step offers their
                    // payout; for example, an offer with isMultiStep true shows maxPayout even
                    // when payout holds a smaller figure.
                    Text(
                        Money.formatCash(if (offer.isMultiStep) offer.maxPayout else offer.payout),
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
            // busy is tied to isOpening, so the button shows progress while the view model opens
            // the offer.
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

        // Index 0 is Rewards and any other value shows Details, matching the label order in
        // DetailTabs.
        if (tab == 0) {
            RewardsTab(offer = offer, onTroubleshoot = onTroubleshoot)
        } else {
            DetailsTab(offer = offer)
        }
    }
}

// Rounded pill tinted green on success and streak-coloured otherwise. The label gets its first
// letter upper-cased and underscores turned into spaces.
@Composable
private fun StatusPill(label: String, isSuccess: Boolean) {
    // The same tint is used at full strength for the text and at 15% alpha for the background.
    val tint = if (isSuccess) ArcadePlay.correct else ArcadePlay.streak
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(50))
            .background(tint.copy(alpha = 0.15f))
            .padding(horizontal = ArcadeSpace.md, vertical = 6.dp),
    ) {
        Text(
            text = label.replaceFirstChar { it.uppercase(Locale.ROOT) }.replace('_', ' '),
            color = tint,
            style = ArcadeType.caps.copy(fontSize = 11.sp),
        )
    }
}

// Text tabs with an underline bar under the selected one.
@Composable
private fun DetailTabs(selected: Int, onSelect: (Int) -> Unit) {
    val colors = ArcadeTheme.colors
    // List order defines the tab indices: 0 is Rewards and 1 is Details.
    val labels = listOf(
        stringResource(R.string.offer_tab_rewards),
        stringResource(R.string.offer_tab_details),
    )
    Row(modifier = Modifier.padding(horizontal = ArcadeSpace.gutter)) {
        labels.forEachIndexed { index, label ->
            val isSelected = index == selected
            Column(
                modifier = Modifier
                    .clickable { onSelect(index) }
                    .padding(end = ArcadeSpace.xl),
            ) {
                Text(
                    text = label,
                    color = if (isSelected) colors.ink else colors.inkMuted,
                    style = ArcadeType.label.copy(
                        fontWeight = if (isSelected) FontWeight.ExtraBold else FontWeight.Normal,
                    ),
                )
                Spacer(Modifier.height(6.dp))
                Box(
                    Modifier
                        .height(2.dp)
                        .width(if (isSelected) 48.dp else 0.dp)
                        .background(ArcadePlay.correct),
                )
            }
        }
    }
}

@Composable
private fun RewardsTab(offer: OfferDetail, onTroubleshoot: () -> Unit) {
    val colors = ArcadeTheme.colors
    Column(
        modifier = Modifier.padding(horizontal = ArcadeSpace.gutter),
        verticalArrangement = Arrangement.spacedBy(ArcadeSpace.sm),
    ) {
        // An empty step list shows one card with the full payout instead of step rows.
        if (offer.steps.isEmpty()) {
            // Offers without steps unlock their whole payout at once
            ArcadeCard(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = stringResource(R.string.offer_single_step_unlock, Money.formatCash(offer.payout)),
                    style = ArcadeType.bodyText,
                    color = colors.ink,
                )
            }
        } else {
            // sortedBy is stable, so steps that share an order value keep their incoming order;
            // the sort runs again on each recomposition.
            for (step in offer.steps.sortedBy { it.order }) {
                StepRow(step)
            }
        }

        Spacer(Modifier.height(ArcadeSpace.md))
        // The link is shown whether or not the offer has steps, and tapping it asks the view model
        // to open the troubleshooting sheet.
        Text(
            text = stringResource(R.string.offer_troubleshoot),
            style = ArcadeType.caption.copy(
                textDecoration = TextDecoration.Underline,
            ),
            color = colors.inkMuted,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .clickable(onClick = onTroubleshoot)
                .padding(ArcadeSpace.sm),
        )
    }
}

@Composable
private fun StepRow(step: OfferStep) {
    val colors = ArcadeTheme.colors
    // Each step gets its own full-width card, and RewardsTab spaces the cards evenly.
    ArcadeCard(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(ArcadeSpace.md),
    ) {
        StepRowContent(colors, step)
    }
}

// Content of a single offer step row:
// a numbered badge, the step title and optional description, and the payout amount.
@Composable
private fun StepRowContent(
    colors: ArcadeColors,
    step: OfferStep,
) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
        // Numbered badge.
        Box(
            modifier = Modifier
                .size(28.dp)
                .clip(CircleShape)
                .background(colors.surfaceAlt),
            contentAlignment = Alignment.Center,
        ) {
            // The badge shows the step's own order value, not its list position, so gaps in the
            // numbering appear as they are.
            Text(
                "${step.order}",
                style = ArcadeType.caps.copy(fontSize = 11.sp),
                color = colors.inkMuted,
            )
        }
        Spacer(Modifier.width(ArcadeSpace.md))
        // weight(1f) lets the title column take the leftover width, which pushes the payout to the
        // trailing edge.
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(step.title, style = ArcadeType.label, color = colors.ink)
            val desc = step.description
            // A null or blank description is skipped along with its spacer, so single-line steps
            // stay compact.
            if (!desc.isNullOrBlank()) {
                Spacer(Modifier.height(2.dp))
                Text(desc, style = ArcadeType.caption, color = colors.inkMuted)
            }
        }
        Spacer(Modifier.width(ArcadeSpace.sm))
        // Per-step payout.
        Text(Money.formatCash(step.payout), style = ArcadeType.score.copy(fontSize = 15.sp), color = ArcadePlay.correct)
    }
}

/*
 * The detail tab of the offer screen: the instructions,
 * the requirements card and the fallback message when neither is present.
 */
@Composable
private fun DetailsTab(offer: OfferDetail) {
    Column(
        modifier = Modifier.padding(horizontal = ArcadeSpace.gutter),
        verticalArrangement = Arrangement.spacedBy(ArcadeSpace.md),
    ) {
        // Blank instructions count as absent, which matches the fallback check at the end of this
        // function.
        offer.instructions?.takeIf { it.isNotBlank() }?.let {
            Text(
                text = it,
                style = ArcadeType.bodyText,
                color = ArcadeTheme.colors.ink,
            )
        }
        if (offer.requirements.isNotEmpty()) {
            ArcadeCard(modifier = Modifier.fillMaxWidth()) {
                offer.requirements.forEachIndexed { index, req ->
                    if (index > 0) {
                        Spacer(Modifier.height(ArcadeSpace.sm))
                        HorizontalDivider(color = ArcadeTheme.colors.outline)
                        Spacer(Modifier.height(ArcadeSpace.sm))
                    }
                    Row(modifier = Modifier.fillMaxWidth()) {
                        Text(
                            text = req.label,
                            style = ArcadeType.caption,
                            color = ArcadeTheme.colors.inkMuted,
                            modifier = Modifier.weight(1f),
                        )
                        // A requirement with no value shows its label alone across the row.
                        req.value?.let {
                            Text(
                                text = it,
                                style = ArcadeType.label,
                                color = ArcadeTheme.colors.ink,
                            )
                        }
                    }
                }
            }
        }
        // The fallback message appears exactly when neither the instructions text nor the
        // requirements card was drawn.
        if (offer.instructions.isNullOrBlank() && offer.requirements.isEmpty()) {
            Text(
                text = stringResource(R.string.offer_no_details),
                style = ArcadeType.caption,
                color = ArcadeTheme.colors.inkMuted,
            )
        }
    }
}

// Troubleshooting sheet: lists fix-it steps, an optional contact-support button
// and the support email when one is set.
@Composable
private fun TroubleshootSheet(
    steps: List<String>,
    supportEmail: String?,
    canRaiseTicket: Boolean,
    onContactSupport: () -> Unit,
) {
    val colors = ArcadeTheme.colors
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(ArcadeSpace.gutter)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.spacedBy(ArcadeSpace.md),
    ) {
        Text(stringResource(R.string.offer_troubleshoot), style = ArcadeType.heading, color = colors.ink)
        // Each step is a bullet row; an empty list leaves only the heading and whatever follows
        // it.
        steps.forEach { step ->
            Row(verticalAlignment = Alignment.Top) {
                Text("•", style = ArcadeType.bodyText, color = colors.inkMuted)
                Spacer(Modifier.width(ArcadeSpace.sm))
                Text(step, style = ArcadeType.bodyText, color = colors.inkMuted)
            }
        }
        // The contact button depends only on canRaiseTicket, independently of whether a support
        // email is present.
        if (canRaiseTicket) {
            ArcadePillButton(
                text = stringResource(R.string.offer_contact_support),
                onClick = onContactSupport,
                style = ArcadeButtonStyle.Primary,
            )
        }
        // The email is shown as plain text with no tap action, and a blank value hides it.
        if (!supportEmail.isNullOrBlank()) {
            Text(supportEmail, style = ArcadeType.caption, color = colors.inkFaint)
        }
    }
}
