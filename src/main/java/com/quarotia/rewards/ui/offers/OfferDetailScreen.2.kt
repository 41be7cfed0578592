package com.quarotia.rewards.ui.offers

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.quarotia.rewards.R
import com.quarotia.rewards.ui.common.arcade.ArcadeToastState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun OfferDetailScreen(
    viewModel: OfferDetailViewModel,
    toast: ArcadeToastState,
    sheetState: SheetState,
    onCloseSheet: () -> Unit,
) {
    val context = LocalContext.current
    // collectAsState recomposes this screen on every new state, so the dialog and sheet always
    // read the latest troubleshoot data.
    val state by viewModel.state.collectAsState()
    // Strings are resolved here because stringResource is composable and cannot be called inside
    // the onClick lambdas below.
    val usageAccessUnavailable = stringResource(R.string.usage_access_unavailable)
    val defaultSupportMessage = stringResource(R.string.support_default_message)
    var showUsageAccessPrompt by remember { mutableStateOf(false) }

    // The prompt flag lives in remember, so it resets to hidden if this composable leaves the
    // composition.
    if (showUsageAccessPrompt) {
        AlertDialog(
            onDismissRequest = { showUsageAccessPrompt = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        showUsageAccessPrompt = false
                        // Open the system usage-access settings if the device offers them.
                        val intent = viewModel.usageAccessSettingsIntent()
                        if (intent != null) {
                            context.startActivity(intent)
                        } else {
                            // A null intent means no settings screen can be opened, so the user
                            // gets a toast instead of a crash or a silent tap.
                            toast.show(usageAccessUnavailable)
                        }
                    },
                ) {
                    Text(stringResource(R.string.usage_access_enable))
                }
            },
            dismissButton = {
                TextButton(
                    onClick = {
                        showUsageAccessPrompt = false
                        viewModel.openOffer(true)
                    },
                ) {
                    Text(stringResource(R.string.usage_access_skip))
                }
            },
        )
    }

    ModalBottomSheet(
        onDismissRequest = onCloseSheet,
        sheetState = sheetState,
    ) {
        // A missing troubleshoot section still renders the sheet, with no steps, no email and
        // ticket raising off.
        TroubleshootSheet(
            steps = state.troubleshoot?.steps ?: emptyList(),
            supportEmail = state.troubleshoot?.supportEmail,
            canRaiseTicket = state.troubleshoot?.canRaiseTicket == true,
            onContactSupport = { viewModel.contactSupport(defaultSupportMessage, null) },
        )
    }
}
