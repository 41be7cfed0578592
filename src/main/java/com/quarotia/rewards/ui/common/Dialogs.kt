/*
 * Four confirmation dialogs are built on ArcadeDialog: account deletion, sign-out, cash-out and
 * quiz exit. Each takes its title, text and button labels from string resources and picks its own
 * icon. The caller owns the visibility state, since each dialog only forwards the confirm click
 * and the dismiss request to its two callbacks. Destructive actions pass arcadeDialogDanger as the
 * tint, and the others keep ArcadeDialog's default.
 */
package com.quarotia.rewards.ui.common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.Logout
import androidx.compose.material.icons.rounded.DeleteForever
import androidx.compose.material.icons.rounded.ExitToApp
import androidx.compose.material.icons.rounded.Redeem
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quarotia.rewards.R
import com.quarotia.rewards.ui.common.arcade.ArcadeDialog
import com.quarotia.rewards.ui.common.arcade.arcadeDialogDanger

/**
 * The confirm label comes from R.string.delete rather than the yes string, and the danger tint
 * marks the action as destructive.
 */
@Composable
fun DeleteAccountDialog(
    onDismiss: () -> Unit,
    onConfirmDelete: () -> Unit,
) {
    ArcadeDialog(
        title = stringResource(R.string.delete_account_title),
        description = stringResource(R.string.delete_account_description),
        confirmButtonLabel = stringResource(R.string.delete),
        onConfirmButtonClick = onConfirmDelete,
        onDismissRequest = onDismiss,
        dismissButtonLabel = stringResource(R.string.no),
        icon = Icons.Rounded.DeleteForever,
        tint = arcadeDialogDanger
    )
}

/**
 * No tint is passed, so ArcadeDialog's default applies.
 */
@Composable
fun SignOutDialog(
    onDismiss: () -> Unit,
    onConfirmSignOut: () -> Unit,
) {
    ArcadeDialog(
        title = stringResource(R.string.sign_out),
        description = stringResource(R.string.sign_out_description),
        confirmButtonLabel = stringResource(R.string.yes),
        onConfirmButtonClick = onConfirmSignOut,
        onDismissRequest = onDismiss,
        dismissButtonLabel = stringResource(R.string.no),
        icon = Icons.AutoMirrored.Rounded.Logout
    )
}

@Composable
fun ConfirmCashOutDialog(
    onDismiss: () -> Unit,
    onConfirmCashOut: () -> Unit,
) {
    ArcadeDialog(
        title = stringResource(R.string.confirm_cashout_title),
        description = stringResource(R.string.confirm_cashout_description),
        confirmButtonLabel = stringResource(R.string.yes),
        onConfirmButtonClick = onConfirmCashOut,
        onDismissRequest = onDismiss,
        dismissButtonLabel = stringResource(R.string.no),
        icon = Icons.Rounded.Redeem
    )
}

/**
 * The dismiss label uses R.string.cancel instead of no, and the exit action gets the danger tint.
 */
@Composable
fun QuizExitWarningDialog(
    onDismiss: () -> Unit,
    onConfirmExit: () -> Unit,
) {
    ArcadeDialog(
        title = stringResource(R.string.exit_quiz_title),
        description = stringResource(R.string.exit_quiz_message),
        confirmButtonLabel = stringResource(R.string.exit),
        onConfirmButtonClick = onConfirmExit,
        onDismissRequest = onDismiss,
        dismissButtonLabel = stringResource(R.string.cancel),
        icon = Icons.Rounded.ExitToApp,
        tint = arcadeDialogDanger,
    )
}
