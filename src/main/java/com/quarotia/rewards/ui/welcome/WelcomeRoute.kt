/*
 * Connects the welcome screen's actions to navigation, guest sign-in and Google or Facebook
 * sign-in. Each social provider gets an activity-result launcher: Google through
 * GoogleSignContract and Facebook through the LoginManager contract. Their results go to
 * WelcomeViewModel, with onSignInAsGuest passed along. Email entry goes to handleContinue, which
 * receives both navigation callbacks. All handlers are remembered and handed to WelcomeScreen.
 */
package com.quarotia.rewards.ui.welcome

import android.app.Activity
import android.util.Log
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.quarotia.rewards.contracts.GoogleSignContract
import com.quarotia.rewards.ui.auth.SocialProvider
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import kotlinx.coroutines.launch

@Composable
fun WelcomeRoute(
    onNavigateToSignIn: (String) -> Unit,
    onNavigateToSignUp: (String) -> Unit,
    onSignInAsGuest: () -> Unit,
    googleSignInClient: GoogleSignInClient,
    facebookCallbackManager: CallbackManager,
    loginManager: LoginManager
) {
    val welcomeViewModel = hiltViewModel<WelcomeViewModel>()

    val coroutineScope = rememberCoroutineScope()

    val currentActivity = LocalActivity.current as Activity

    val googleSignInContract = GoogleSignContract(googleSignInClient)
    val googleSignInLauncher = rememberLauncherForActivityResult(
        googleSignInContract,
    ) { credential ->
        coroutineScope.launch {
            // A null credential is dropped, so the view model is called only when the Google
            // contract returns one.
            if (credential != null) {
                welcomeViewModel.signInWithGoogle(credential, onSignInAsGuest)
            }
        }
    }

    // The contract is tied to facebookCallbackManager, so the Facebook SDK and LoginManager share
    // one callback registry for this flow.
    val facebookSignInContract = loginManager.createLogInActivityResultContract(
        callbackManager = facebookCallbackManager,
    )
    val facebookSignInLauncher = rememberLauncherForActivityResult(
        contract = facebookSignInContract,
    ) {
        // The raw result code and intent go back to LoginManager, which decides between the
        // onSuccess, onCancel and onError callbacks below.
        loginManager.onActivityResult(
            resultCode = it.resultCode,
            data = it.data,
            callback = object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    welcomeViewModel.signInWithFacebook(result.accessToken, onSignInAsGuest)
                }

                // A cancel or an error is only logged, so the screen stays as it was and the user
                // can try again.
                override fun onCancel() {
                    Log.e("FacebookLoginContract", "Facebook sign in cancelled")
                }

                override fun onError(error: FacebookException) {
                    Log.e("FacebookLoginContract", "Facebook sign in failed")
                }
            },
        )
    }

    // Keying remember on the view model and both callbacks keeps one lambda instance across
    // recompositions until one of them changes.
    val handleEmailContinue: (String) -> Unit = remember(welcomeViewModel, onNavigateToSignIn, onNavigateToSignUp) {
        { email ->
            welcomeViewModel.handleContinue(email, onNavigateToSignIn, onNavigateToSignUp)
        }
    }

    val handleSignIn: () -> Unit = remember(onNavigateToSignIn) {
        {
            // Passes an empty email, since this path has no address typed in; handleEmailContinue
            // passes the entered one.
            onNavigateToSignIn("")
        }
    }

    val handleSignUp: () -> Unit = remember(onNavigateToSignUp) {
        {
            onNavigateToSignUp("")
        }
    }

    val handleGuest: () -> Unit = remember(welcomeViewModel, onSignInAsGuest) {
        {
            welcomeViewModel.signInAsGuest(onSignInAsGuest)
        }
    }

    // Only Google and Facebook have a sign-in flow; any other SocialProvider is logged and ignored.
    val handleSocialProvider: (SocialProvider) -> Unit = remember(googleSignInLauncher, facebookSignInLauncher) {
        { provider ->
            when (provider) {
                is SocialProvider.Google -> {
                    // The Google contract takes null as its launch input.
                    googleSignInLauncher.launch(null)
                }

                is SocialProvider.Facebook -> {
                    // An empty list launches the Facebook login without naming any permissions.
                    facebookSignInLauncher.launch(emptyList())
                }

                else -> Log.e("WelcomeRoute", "Unsupported provider: ${provider.id}")
            }
        }
    }

    WelcomeScreen(
        onSignInSignUp = handleEmailContinue,
        onSignIn = handleSignIn,
        onSignUp = handleSignUp,
        onSignInAsGuest = handleGuest,
        onSignInAsSocial = handleSocialProvider
    )
}
