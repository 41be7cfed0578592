/*
 * Exercises the e-mail entry on the Welcome screen, which is reached by signing out through the
 * account hub. The rules run in order: AppHostRule starts the host, the known rule creates a
 * Firebase account for KNOWN and signs out again, and only then does the compose rule launch
 * MainActivity. continueWith types an address and continues. The app branches on whether that
 * address already has an account: KNOWN goes to the password sign-in, and a new address goes to
 * sign-up.
 */
package com.quarotia.rewards.ui.account

import androidx.compose.ui.test.assertIsFocused
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import com.google.firebase.auth.FirebaseAuth
import com.quarotia.rewards.AppHostRule
import com.quarotia.rewards.awaitText
import com.quarotia.rewards.settle
import com.quarotia.rewards.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Welcome's e-mail-first entry, sign-in, forgot password and sign-up, reached through the account hub's sign-out. */
@RunWith(RobolectricTestRunner::class)
class EmailAuthTest {
    @get:Rule(order = 0) val host = AppHostRule()
    /** An account that already exists in Firebase for [KNOWN]. */
    @get:Rule(order = 1) val known = object : ExternalResource() {
        // Signing out right after creation keeps the app from starting as this user.
        override fun before() = FirebaseAuth.getInstance().run { createUserWithEmailAndPassword(KNOWN, "secret1"); signOut() }
    }
    @get:Rule(order = 2) val app = createAndroidComposeRule<MainActivity>()

    private fun continueWith(email: String) {
        app.welcome()
        app.type("Email", email)
        app.tap("Continue")
    }

    @Test
    fun knownEmailSignsInWithItsPassword() {
        continueWith(KNOWN)
        app.type("Password", "secret1")
        app.tap("Sign in")
        app.awaitText("Profile")
        // Sign-in must reach the server as a non-guest user carrying this e-mail.
        assertTrue(host.server.users.any { it.email == KNOWN && !it.isGuest })
    }

    @Test
    fun wrongPasswordIsShownAsItsError() {
        continueWith(KNOWN)
        app.type("Password", "wrong-one")
        app.tap("Sign in")
        app.awaitText("Incorrect email or password.")
    }

    @Test
    fun forgotPasswordSendsTheResetLink() {
        continueWith(KNOWN)
        app.tap("Forgot password?")
        app.awaitText("A password reset link has been sent to your email")
    }

    @Test
    fun newEmailSignsUpWithNameAndReferralCode() {
        continueWith("new.player@example.com")
        // The first server user supplies the referral code, and its id must come back as the new
        // user's referredBy.
        val referrer = host.server.users.first()
        app.type("Name", "New Player")
        app.type("Password", "secret2")
        app.type("Confirm password", "secret2")
        app.type("Referral code (optional)", referrer.referralCode)
        app.tap("Create account")
        app.awaitText("Profile")
        val user = host.server.users.single { it.email == "new.player@example.com" }
        assertEquals(referrer.id, user.referredBy)
        assertEquals("New Player", user.name)
    }

    @Test
    fun mismatchedConfirmationIsRefused() {
        continueWith("other.player@example.com")
        app.type("Password", "secret2")
        app.type("Confirm password", "secret3")
        // Settling lets the form's validation run before the button is checked.
        app.settle(300)
        // Requiring a click action picks the button rather than any other node showing the same
        // text.
        app.onNode(hasText("Create account") and hasClickAction()).assertIsNotEnabled()
    }

    @Test
    fun nameFieldsNextActionMovesOnToTheEmail() {
        continueWith("next.player@example.com")
        app.field("Name").performClick().performImeAction()
        app.field("Email").assertIsFocused()
    }

    private companion object {
        const val KNOWN = "known.player@example.com"
    }
}
