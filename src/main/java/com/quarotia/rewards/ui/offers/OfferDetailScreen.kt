package com.quarotia.rewards.ui.offers

import android.content.Intent
import android.provider.Settings
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Timer
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quarotia.rewards.R
import com.quarotia.rewards.data.models.OfferDetail
import com.quarotia.rewards.offerwall.LocalOfferLaunchers
import com.quarotia.rewards.ui.common.arcade.ArcadeButton
import com.quarotia.rewards.ui.common.arcade.ArcadeDialog
import com.quarotia.rewards.ui.common.arcade.ArcadeErrorState
import com.quarotia.rewards.ui.common.arcade.ArcadePanel
import com.quarotia.rewards.ui.common.arcade.LocalArcadeToast
import com.quarotia.rewards.ui.common.arcade.ArcadeToastKind
import com.quarotia.rewards.ui.theme.arcade.ArcadeTheme

@Composable
fun OfferDetailScreen(
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: OfferDetailViewModel = hiltViewModel(),
) {
    val colors = ArcadeTheme.colors
    val state by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val toast = LocalArcadeToast.current
    val activity = LocalActivity.current
    val launchers = LocalOfferLaunchers.current
    // Strings are resolved up front because stringResource is composable and cannot be called
    // inside the event collector or the dialog callbacks below.
    val openFailedText = stringResource(R.string.offer_open_failed)
    val ticketRaisedText = stringResource(R.string.support_ticket_raised)
    val sheetState = rememberModalBottomSheetState()
    var showUsageAccessPrompt by rememberSaveable { mutableStateOf(false) }
    val usageUnavailableText = stringResource(R.string.usage_access_unavailable)
    val fallbackSupportMessageText = stringResource(R.string.support_default_message)

    // Keyed on Unit so the collector starts once per composition of this screen and is cancelled
    // when it leaves; one-shot events are handled here rather than kept in state, so a
    // recomposition cannot replay them.
    LaunchedEffect(Unit) {
        viewModel.events.collect { event ->
            when (event) {
                OfferDetailEvent.OpenOffer -> {
                    // The lambda runs only if the launcher reports the offer could not be opened;
                    // success shows nothing here.
                    launchers.launch(activity) {
                        toast.show(text = openFailedText, kind = ArcadeToastKind.Error)
                    }
                }
                OfferDetailEvent.TicketRaised -> {
                    toast.show(text = ticketRaisedText, kind = ArcadeToastKind.Success)
                }
                OfferDetailEvent.RequestUsageAccessPrompt -> {
                    // Saved with rememberSaveable, so a prompt that was already requested survives
                    // rotation and process recreation instead of being lost with the event.
                    showUsageAccessPrompt = true
                }
            }
        }
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(colors.canvas),
        contentAlignment = Alignment.TopStart,
    ) {
        when {
            // The spinner shows only when there is nothing to display yet; a reload while an offer
            // is already shown keeps the content visible instead of blanking it.
            state.isLoading && state.offer == null -> {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = colors.primary,
                )
            }
            // Reached when loading has finished without an offer, so retry is the only way forward
            // from here.
            state.offer == null -> {
                ArcadeErrorState(
                    onRetry = remember(viewModel) { { viewModel.load() } },
                )
            }
            else -> {
                // The non-null assertion holds because both branches above cover a null offer.
                return@Box OfferDetailContent(
                    offer = state.offer!!,
                    isOpening = state.isOpening,
                    onBack = onBack,
                    onOpen = remember(viewModel) { { viewModel.openOffer() } },
                    onTroubleshoot = remember(viewModel) { { viewModel.openTroubleshoot() } },
                )
            }
        }
    }

    if (showUsageAccessPrompt) {
        ArcadeDialog(
            title = stringResource(R.string.usage_access_title),
            description = stringResource(R.string.usage_access_message),
            confirmButtonLabel = stringResource(R.string.usage_access_enable),
            onConfirmButtonClick = {
                showUsageAccessPrompt = false
                // Toast only if the settings screen could not be opened.
                runCatching {
                    // FLAG_ACTIVITY_NEW_TASK lets this start from a plain context that may not be
                    // an activity; some devices have no usage-access settings screen, which is why
                    // the launch is wrapped.
                    context.startActivity(
                        Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                    )
                }.onFailure {
                    toast.show(
                        text = usageUnavailableText,
                        kind = ArcadeToastKind.Error,
                    )
                }
                viewModel.watchUsageAccessAfterSettings()
            },
            onDismissRequest = {
                showUsageAccessPrompt = false
                viewModel.skipUsageAccessPrompt()
            },
            icon = Icons.Rounded.Timer,
            dismissButtonLabel = stringResource(R.string.usage_access_skip),
        )
    }

    // Whether the sheet is open is kept in view-model state, so closing it goes through
    // dismissTroubleshoot rather than a local flag.
    if (state.showTroubleshoot) {
        ModalBottomSheet(
            onDismissRequest = remember(viewModel) { { viewModel.dismissTroubleshoot() } },
            sheetState = sheetState,
            containerColor = colors.surface,
        ) {
            // The sheet content leaves the composition when the sheet closes, so its saved message
            // resets to the default on the next open.
            TroubleshootSheetContent(
                isRaising = state.isRaisingTicket,
                defaultMessage = fallbackSupportMessageText,
                onSubmit = remember(viewModel) { { msg -> viewModel.raiseTicket(msg) } },
                onCancel = remember(viewModel) { { viewModel.dismissTroubleshoot() } },
            )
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
    val scroll = rememberScrollState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
            .verticalScroll(scroll),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        TextButton(
            onClick = onBack,
            colors = ButtonDefaults.textButtonColors(
                contentColor = colors.textMuted,
            ),
        ) { Text(stringResource(R.string.common_back)) }

        ArcadePanel(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = 0.dp,
        ) {
            Column {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(180.dp)
                        .clip(RoundedCornerShape(topStart = 14.dp, topEnd = 14.dp))
                        .background(offer.heroColor),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = offer.iconLetter,
                        style = ArcadeTheme.typography.display,
                        color = colors.onPrimary,
                    )
                }
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Text(
                        text = offer.title,
                        style = ArcadeTheme.typography.screenTitle,
                        color = colors.textPrimary,
                    )
                    Text(
                        text = stringResource(R.string.offer_category),
                        style = ArcadeTheme.typography.caption,
                        color = colors.textMuted,
                    )
                }
            }
        }

        // A reward of 50 displays as "+50"; the plus sign is added here, not taken from the
        // resource.
        StatRow(stringResource(R.string.offer_stars_reward), "+${offer.starsReward}")
        StatRow(
            stringResource(R.string.offer_required_time),
            stringResource(R.string.offer_required_minutes, offer.requiredMinutes),
        )

        // Disabled while an open is in flight so repeated taps cannot start several launches.
        ArcadeButton(onClick = onOpen, fullWidth = true, enabled = !isOpening) {
            Text(
                if (isOpening) stringResource(R.string.offer_opening)
                else stringResource(R.string.offer_start),
            )
        }

        TextButton(
            onClick = onTroubleshoot,
            colors = ButtonDefaults.textButtonColors(
                contentColor = colors.textMuted,
            ),
        ) { Text(stringResource(R.string.offer_troubleshoot)) }
    }
}

@Composable
private fun ColumnScope.TroubleshootSheetContent(
    isRaising: Boolean,
    defaultMessage: String,
    onSubmit: (message: String) -> Unit,
    onCancel: () -> Unit,
) {
    val colors = ArcadeTheme.colors
    // Seeded from the localized default once, then owned locally.
    var message by rememberSaveable { mutableStateOf(defaultMessage) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .imePadding()
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(
            text = stringResource(R.string.offer_troubleshoot),
            style = ArcadeTheme.typography.screenTitle,
            color = colors.textPrimary,
        )
        SelectionContainer {
            Text(
                text = stringResource(R.string.offer_troubleshoot_sheet_body),
                style = ArcadeTheme.typography.body,
                color = colors.textPrimary,
            )
        }
        OutlinedTextField(
            value = message,
            onValueChange = { message = it },
            placeholder = {
                Text(
                    stringResource(R.string.support_default_message),
                    color = colors.textMuted,
                )
            },
            enabled = !isRaising,
            singleLine = false,
            minLines = 4,
            modifier = Modifier.fillMaxWidth(),
        )
        ArcadeButton(
            onClick = { onSubmit(message) },
            fullWidth = true,
            enabled = !isRaising && message.isNotBlank(),
        ) {
            Text(
                if (isRaising) stringResource(R.string.offer_ticket_submitting)
                else stringResource(R.string.offer_contact_support),
            )
        }
        TextButton(
            onClick = onCancel,
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.textButtonColors(
                contentColor = colors.textMuted,
            ),
        ) { Text(stringResource(R.string.cancel)) }
        // Extra space below Cancel so it does not sit flush against the sheet's bottom edge.
        Spacer(Modifier.height(8.dp))
    }
}
