/*
 * Keeps composable lambdas as fields of one object, so each is created once and reused. Three show
 * branding inside an animated-visibility scope, two show button labels inside a row, and one shows
 * the welcome screen with empty callbacks.
 */
package com.quarotia.rewards.ui.welcome

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quarotia.rewards.R

internal object ComposableSingletonsWelcomeScreen {
  val branding1Content: @Composable AnimatedVisibilityScope.() -> Unit = { Branding1() }

  val branding2Content: @Composable AnimatedVisibilityScope.() -> Unit = { Branding2() }

  val branding3Content: @Composable AnimatedVisibilityScope.() -> Unit = { Branding3() }

  /**
   * The label is read from resources during composition, so it follows the current configuration.
   */
  val signInButtonContent: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.sign_in),
    )
  }

  /**
   * The text style comes from the theme in effect where this lambda is composed.
   */
  val continueButtonContent: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.user_continue),
      style = MaterialTheme.typography.titleSmall,
    )
  }

  // Welcome screen with every callback left as a no-op.
  val welcomeScreenContent: @Composable () -> Unit = {
    WelcomeScreen(
      { },
      { },
      { },
      { },
      { },
    )
  }
}
