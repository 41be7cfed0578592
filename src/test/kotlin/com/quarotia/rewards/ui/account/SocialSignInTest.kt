/*
 * Drives the real sign-in screens under Robolectric, then reads the host rule's stub server for
 * the user now current in FirebaseAuth. Each test starts at Welcome and taps a provider. For
 * Facebook, the provider's reply is fed back to the activity. The test then waits for the Profile
 * tab and checks the stored user's guest flag or provider.
 */
package com.quarotia.rewards.ui.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.facebook.AccessToken
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.google.firebase.auth.FirebaseAuth
import com.quarotia.rewards.AppHostRule
import com.quarotia.rewards.awaitText
import com.quarotia.rewards.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Guest, Google and Facebook sign-in from Welcome, and the Settings sign-in sheet. The providers' own
 * activities can't run here: the test hands back the result they give, for the intent the launcher started.
 */
@RunWith(RobolectricTestRunner::class)
class SocialSignInTest {
    /**
     * Order 0 makes this the outer rule, so its setup runs before the compose rule at order 1
     * launches MainActivity, and its teardown runs after the activity closes.
     */
    @get:Rule(order = 0) val host = AppHostRule()
    @get:Rule(order = 1) val app = createAndroidComposeRule<MainActivity>()

    /** What Facebook's login activity returns: a token result for the request it was started with. */
    private fun facebookReturns(token: String) {
        // Takes the next startActivityForResult the shadow recorded, which must be the one issued
        // when the Facebook icon was tapped; with none recorded, reading its intent fails the
        // test.
        val started = shadowOf(app.activity).nextStartedActivityForResult
        // Recovers the LoginClient.Request the SDK packed into the launch intent, so the reply
        // carries the same application id and permissions that were asked for; each !! fails at
        // once if the extras are not there.
        val request = started.intent.getBundleExtra(LoginFragment.REQUEST_KEY)!!.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        // The user id is derived from the token, e.g. facebook-token-1 gives
        // fb-user-facebook-token-1; the trailing nulls leave the remaining AccessToken fields
        // null.
        val accessToken = AccessToken(token, request.applicationId, "fb-user-$token", request.permissions, null, null, null, null, null, null)
        // The token result goes under the key the login fragment reads its result from.
        val result = Bundle().apply { putParcelable(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, accessToken)) }
        // Delivered on the UI thread and matched to the original intent, so the activity's result
        // callback runs as it would when the login activity finishes with RESULT_OK.
        app.runOnUiThread { shadowOf(app.activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtras(result)) }
    }

    /**
     * Both !! fail the test if no one is signed in or the server holds no record for that uid.
     */
    private fun signedInUser() = host.server.user(FirebaseAuth.getInstance().currentUser!!.uid)!!

    @Test
    fun continueAsGuestOpensHomeAsAGuest() {
        app.welcome()
        app.tap("Continue as guest")
        // Waiting for Profile means the home tabs are up before the server record is read.
        app.awaitText("Profile")
        assertEquals(true, signedInUser().isGuest)
    }

    @Test
    fun googleSignInFromWelcome() {
        app.welcome()
        app.tapIcon("Sign in with Google")
        app.googleReturns("google-token-1")
        app.awaitText("Profile")
        assertEquals("google.com", signedInUser().provider)
        assertFalse(signedInUser().isGuest)
    }

    @Test
    fun facebookSignInFromWelcome() {
        app.welcome()
        app.tapIcon("Sign in with Facebook")
        facebookReturns("facebook-token-1")
        app.awaitText("Profile")
        assertEquals("facebook.com", signedInUser().provider)
    }

    @Test
    fun settingsSheetSignsTheGuestIn() {
        app.signedInSettings("google-token-2")
        assertEquals("google.com", signedInUser().provider)
    }
}
