/*
 * Holds two composable lambdas that each render SignUpScreen with an empty first argument, no-op
 * callbacks, a new SnackbarHostState and loading turned off.
 */
package com.quarotia.rewards.ui.auth.signup

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

internal object ComposableSingletonsSignUpScreen {

    /**
     * The onSignUpSubmitted handler takes five arguments and ignores them all.
     */
    val lambda1: @Composable () -> Unit = {
        SignUpScreen(
            "",
            onSignUpSubmitted = { _, _, _, _, _ -> },
            onSignInAsGuest = { },
            onNavUp = { },
            snackBarHostState = SnackbarHostState(),
            isLoading = false,
        )
    }

    /**
     * Passes the same arguments as lambda1.
     */
    val lambda2: @Composable () -> Unit = {
        SignUpScreen(
            "",
            onSignUpSubmitted = { _, _, _, _, _ -> },
            onSignInAsGuest = { },
            onNavUp = { },
            snackBarHostState = SnackbarHostState(),
            isLoading = false,
        )
    }
}
