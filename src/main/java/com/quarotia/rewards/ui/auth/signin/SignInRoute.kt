/*
 * Connects the sign-in screen to SignInViewModel. Login state, forgot-password state and the
 * forgot-password loading flag are collected as Compose state, and each change of the two result
 * states triggers navigation or a snackbar. SignInScreen gets the view model's actions as
 * callbacks and the shared SnackbarHostState to display messages.
 */
package com.quarotia.rewards.ui.auth.signin

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.quarotia.rewards.R
import com.quarotia.rewards.api.Resource
import com.quarotia.rewards.data.models.MobileUser
import kotlinx.coroutines.launch

@Composable
fun SignInRoute(
    email: String,
    navigateToHome: () -> Unit,
    onSignInAsGuest: () -> Unit,
    onNavUp: () -> Unit,
    signInViewModel: SignInViewModel = hiltViewModel(),
) {
    val loginState by signInViewModel.loginState.collectAsState()
    val forgotPasswordState by signInViewModel.forgotPasswordState.collectAsState()
    val isForgotPasswordLoading by signInViewModel.isForgotPasswordLoading.collectAsState()

    val snackBarState = remember { SnackbarHostState() }
    // Strings are resolved here during composition because stringResource is composable and cannot
    // be called inside the coroutines below.
    val snackBarActionLabel = stringResource(id = R.string.dismiss)
    val resetEmailSentMessage = stringResource(id = R.string.forgot_password_email_sent)

    val scope = rememberCoroutineScope()

    // Only Loading disables the form; a null, Success or Error state leaves it enabled.
    val isLoading = loginState is Resource.Loading

    // Reruns only when loginState changes, so re-emitting an equal state does not navigate or show
    // the error again. The local val allows smart casts, which the delegated property does not.
    LaunchedEffect(loginState) {
        when (val state: Resource<MobileUser>? = loginState) {
            is Resource.Success -> navigateToHome()
            is Resource.Error -> state.message?.let { message ->
                scope.launch {
                    snackBarState.showSnackbar(
                        message = message,
                        actionLabel = snackBarActionLabel,
                    )
                }
            }

            else -> {}
        }
    }

    // An Error with a null message shows nothing; Success always shows the fixed reset-email text.
    LaunchedEffect(forgotPasswordState) {
        when (val state = forgotPasswordState) {
            is Resource.Success -> {
                scope.launch {
                    snackBarState.showSnackbar(
                        message = resetEmailSentMessage,
                        actionLabel = snackBarActionLabel,
                    )
                }
            }

            is Resource.Error -> state.message?.let { message ->
                scope.launch {
                    snackBarState.showSnackbar(
                        message = message,
                        actionLabel = snackBarActionLabel,
                    )
                }
            }

            else -> {}
        }
    }

    // Login goes straight to the view model, while forgot-password runs in the composition scope
    // with the email typed on screen.
    SignInScreen(
        email = email,
        onSignInSubmitted = signInViewModel::login,
        onSignInAsGuest = onSignInAsGuest,
        onForgotPassword = { typedEmail ->
            scope.launch {
                // Sends the email typed in SignInScreen's field.
                signInViewModel.forgotPassword(typedEmail)
            }
        },
        onNavUp = onNavUp,
        snackBarHostState = snackBarState,
        isForgotPasswordLoading = isForgotPasswordLoading,
        isLoading = isLoading,
    )
}
