/*
 * Renders SignInScreen with an empty string, callbacks that do nothing, a new SnackbarHostState
 * and both boolean flags false.
 */
package com.quarotia.rewards.ui.auth.signin

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

internal val SignInScreenPreviewContent: @Composable () -> Unit = {
    SignInScreen(
        "",
        { _, _ ->
        },
        {
        },
        {
        },
        {
        },
        SnackbarHostState(),
        false,
        false
    )
}
