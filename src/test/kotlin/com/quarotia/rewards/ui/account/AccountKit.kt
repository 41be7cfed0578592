/*
 * Compose test steps that walk MainActivity from first launch to the settings and account screens.
 * Each navigation helper calls the one before it, so accountHub runs home, then settings, then its
 * own taps. Each helper waits for a text on the target screen before returning. googleReturns
 * completes a Google sign-in by feeding a result to the activity's pending launcher rather than
 * running any sign-in UI.
 */
package com.quarotia.rewards.ui.account

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.quarotia.rewards.awaitText
import com.quarotia.rewards.settle
import com.quarotia.rewards.tapFirst
import com.quarotia.rewards.ui.MainActivity
import org.robolectric.Shadows.shadowOf

/**
 * Every helper extends this rule type, so tests call them as app.tap, app.home and so on.
 */
typealias App = AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity>

/** Waits for [text] and taps it. */
fun App.tap(text: String) = tapFirst(hasText(text))

/** Waits for the control labelled [description] and taps it. */
fun App.tapIcon(description: String) = tapFirst(hasContentDescription(description))

/** Waits for the text field labelled [label]. */
fun App.field(label: String): SemanticsNodeInteraction {
    awaitText(label)
    // Matching both a node with a set-text action and the label picks the editable field rather
    // than a plain text with the same words.
    return onNode(hasSetTextAction() and hasText(label))
}

/** Types [value] into the text field labelled [label]. */
fun App.type(label: String, value: String) {
    field(label).performTextInput(value)
}

/** Replaces the text of the field labelled [label] with [value]. */
fun App.replace(label: String, value: String) {
    field(label).performTextReplacement(value)
}

/** First launch: onboarding Skip, then the home tabs. */
fun App.home() {
    tap("Skip")
    awaitText("Profile")
    // Settling for a second lets the home screen finish loading before the next tap.
    settle(1000)
}

/** Home, header gear: Settings. */
fun App.settings() {
    home()
    tapIcon("Settings")
    awaitText("Dark mode")
}

/** Settings > Account: the account hub. */
fun App.accountHub() {
    settings()
    tap("Account")
    awaitText("My account")
}

/** The account hub's sign-out: Welcome. */
fun App.welcome() {
    accountHub()
    tapIcon("Sign out")
    tap("Yes")
    awaitText("Continue as guest")
}

/** What Google's SignInHubActivity returns to the launcher that started it: the signed-in account, with its ID token. */
fun App.googleReturns(idToken: String) {
    // The sign-in launch must already have been started; taking it here sends the result back to
    // that launcher.
    val started = shadowOf(activity).nextStartedActivityForResult
    // The expiry is one hour from now, counted in epoch seconds.
    val account = GoogleSignInAccount.zab("g-$idToken", idToken, "$idToken@gmail.example", "G Player", "G", "Player",
        null, System.currentTimeMillis() / 1000 + 3600, "obf-$idToken", emptySet<Scope>())
    // The result is delivered on the UI thread, as the activity would receive it.
    runOnUiThread { shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account)) }
}

/** Settings after the guest signed in with Google from its sign-in sheet. */
fun App.signedInSettings(idToken: String) {
    settings()
    tap("Sign in")
    tap("SIGN IN WITH GOOGLE")
    googleReturns(idToken)
    awaitText("Delete account")
}
