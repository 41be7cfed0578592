/*
 * Shows a modal bottom sheet that offers Google and Facebook sign-in, plus a button to close it.
 * Each provider button starts an activity-result launcher registered during composition. The
 * Google result arrives as an id token and goes to the WelcomeViewModel inside a coroutine. The
 * Facebook result is passed back through the LoginManager, whose callback hands the access token
 * to the same view model. Both sign-in calls also pass onDismiss along to the view model.
 */
package com.quarotia.rewards.ui.auth

import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Login
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.quarotia.rewards.R
import com.quarotia.rewards.contracts.GoogleSignContract
import com.quarotia.rewards.ui.common.arcade.ArcadeButtonStyle
import com.quarotia.rewards.ui.common.arcade.ArcadeChunkyButton
import com.quarotia.rewards.ui.common.arcade.ArcadePillButton
import com.quarotia.rewards.ui.theme.arcade.ArcadeRadius
import com.quarotia.rewards.ui.theme.arcade.ArcadeSpace
import com.quarotia.rewards.ui.theme.arcade.ArcadeTheme
import com.quarotia.rewards.ui.theme.arcade.ArcadeType
import com.quarotia.rewards.ui.welcome.WelcomeViewModel
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import kotlinx.coroutines.launch

/**
 * Log tag, used only by the Facebook error path below.
 */
private const val TAG = "SignInSheet"

/**
 * Sign-in surface presented as a bottom sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SignInSheet(
  onDismiss: () -> Unit,
  googleSignInClient: GoogleSignInClient,
  facebookCallbackManager: CallbackManager,
  loginManager: LoginManager,
  modifier: Modifier = Modifier
) {
  val colors = ArcadeTheme.colors
  // Remembered so the sheet's expand and hide state survives recomposition; handed to
  // ModalBottomSheet.
  val sheetState: SheetState = rememberModalBottomSheetState()

  // Hilt supplies this from the nearest ViewModelStoreOwner, so the same instance persists across
  // recompositions of the sheet.
  val viewModel: WelcomeViewModel = hiltViewModel()
  val scope = rememberCoroutineScope()

  // The launcher is registered once and keeps this callback; the contract yields a nullable id
  // token.
  val googleLauncher = rememberLauncherForActivityResult(
    GoogleSignContract(googleSignInClient)
  ) { idToken ->
    scope.launch {
      // A null token is ignored, so the sheet simply stays open. The launch uses the
      // composition-bound scope, which is cancelled if the sheet leaves composition.
      if (idToken != null) viewModel.signInWithGoogle(idToken, onDismiss)
    }
  }

  // The Facebook contract is tied to the callback manager. The raw ActivityResult is then
  // forwarded to loginManager.onActivityResult, which dispatches to the anonymous callback below.
  val facebookLauncher = rememberLauncherForActivityResult(
    loginManager.createLogInActivityResultContract(facebookCallbackManager)
  ) { result ->
    loginManager.onActivityResult(
      result.resultCode,
      result.data,
      object : FacebookCallback<LoginResult> {
        override fun onSuccess(result: LoginResult) {
          // On success, the access token and onDismiss go to the view model, mirroring the Google
          // path.
          viewModel.signInWithFacebook(result.accessToken, onDismiss)
        }

        // Cancelling leaves the sheet open and logs nothing.
        override fun onCancel() {
          // no-op
        }

        override fun onError(error: FacebookException) {
          // Failures are only logged; the user sees no message and the sheet stays open.
          Log.w(TAG, "Facebook sign in failed", error)
        }
      }
    )
  }

  // A swipe-down or scrim tap calls onDismiss directly, the same as the later button.
  ModalBottomSheet(
    onDismissRequest = onDismiss,
    modifier = modifier,
    sheetState = sheetState,
    shape = ArcadeRadius.sheetShape,
    containerColor = colors.surface
  ) {
    // navigationBarsPadding keeps the bottom buttons clear of the system navigation bar.
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .navigationBarsPadding()
        .padding(horizontal = ArcadeSpace.xl)
        .padding(bottom = ArcadeSpace.xl),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      Box(
        modifier = Modifier
          .size(56.dp)
          .padding(bottom = 0.dp),
        contentAlignment = Alignment.Center
      ) {
        // The icon is decorative, so it has no content description; the title text below carries
        // the meaning.
        Icon(
          imageVector = Icons.Rounded.Login,
          contentDescription = null,
          modifier = Modifier.size(32.dp),
          tint = colors.primary
        )
      }

      Spacer(Modifier.height(ArcadeSpace.sm))

      Text(
        text = stringResource(R.string.sign_in_sheet_title),
        color = colors.ink,
        textAlign = TextAlign.Center,
        style = ArcadeType.title
      )

      Spacer(Modifier.height(ArcadeSpace.xs))

      Text(
        text = stringResource(R.string.sign_in_sheet_body),
        color = colors.inkMuted,
        textAlign = TextAlign.Center,
        style = ArcadeType.caption
      )

      Spacer(Modifier.height(ArcadeSpace.xl))

      // Google is the prominent chunky action. Facebook below uses the softer pill style.
      ArcadeChunkyButton(
        text = stringResource(R.string.sign_in_with_google),
        onClick = { googleLauncher.launch(null) }
      )

      Spacer(Modifier.height(ArcadeSpace.md))

      ArcadePillButton(
        text = stringResource(R.string.sign_in_with_facebook),
        onClick = { facebookLauncher.launch(emptyList()) },
        style = ArcadeButtonStyle.Soft
      )

      Spacer(Modifier.height(ArcadeSpace.lg))

      // Footer row: a caption framed by two fixed 64dp dividers with small gaps on each side.
      Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
      ) {
        HorizontalDivider(
          modifier = Modifier.width(64.dp),
          color = colors.outline
        )
        Spacer(Modifier.width(ArcadeSpace.sm))
        Text(
          text = stringResource(R.string.sign_in_sheet_footer),
          color = colors.inkFaint,
          style = ArcadeType.caption
        )
        Spacer(Modifier.width(ArcadeSpace.sm))
        HorizontalDivider(
          modifier = Modifier.width(64.dp),
          color = colors.outline
        )
      }

      Spacer(Modifier.height(ArcadeSpace.md))

      // Closes the sheet through onDismiss without signing in.
      ArcadePillButton(
        text = stringResource(R.string.sign_in_sheet_later),
        onClick = onDismiss,
        style = ArcadeButtonStyle.Ghost
      )
    }
  }
}
