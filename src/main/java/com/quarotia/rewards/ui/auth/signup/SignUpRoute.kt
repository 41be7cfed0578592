/*
 * Connects the sign-up screen to its view model. It observes the registration state, shows errors
 * in a dismissible snackbar and navigates home on success. It also passes the view model's
 * register function and a loading flag down to SignUpScreen.
 */
package com.quarotia.rewards.ui.auth.signup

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
import kotlinx.coroutines.launch

@Composable
fun SignUpRoute(
    email: String,
    navigateToHome: () -> Unit,
    onSignInAsGuest: () -> Unit,
    onNavUp: () -> Unit,
    signUpViewModel: SignUpViewModel = hiltViewModel()
) {
    val signUpState by signUpViewModel.registerState.collectAsState()
    val snackBarHostState = remember { SnackbarHostState() }
    val snackBarActionLabel = stringResource(id = R.string.dismiss)
    val scope = rememberCoroutineScope()
    // Only the Loading state disables the form; the initial null state, before any submission,
    // counts as not loading.
    val isLoading: Boolean = signUpState is Resource.Loading

    // Keyed on signUpState, so the effect restarts whenever a new state arrives. An Error whose
    // message is null shows no snackbar.
    LaunchedEffect(signUpState) {
        when (val resource = signUpState) {
            is Resource.Error -> {
                resource.message?.let {
                    // showSnackbar suspends until the snackbar is dismissed or times out. Running
                    // it in the remembered scope keeps a new state from cancelling the snackbar
                    // that is showing.
                    scope.launch {
                        snackBarHostState.showSnackbar(
                            message = it,
                            actionLabel = snackBarActionLabel
                        )
                    }
                }
            }

            is Resource.Success -> {
                navigateToHome()
            }

            else -> {}
        }
    }

    // Form submission goes straight to the view model's register, which then drives signUpState
    // and this effect.
    SignUpScreen(
        email = email,
        onSignUpSubmitted = signUpViewModel::register,
        onSignInAsGuest = onSignInAsGuest,
        onNavUp = onNavUp,
        snackBarHostState = snackBarHostState,
        isLoading = isLoading
    )
}
