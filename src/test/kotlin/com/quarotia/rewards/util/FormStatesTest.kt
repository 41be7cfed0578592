/*
 * Checks EmailState, PasswordState and ConfirmPasswordState directly, with no UI. Validity follows
 * the current text. getError returns something only once the field has gained and lost focus and
 * showing errors is enabled. A confirm state compares against its password's current text.
 */
package com.quarotia.rewards.util

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FormStatesTest {

    @Test
    fun emailStateRefusesEmptyAndMalformedAddressesAndShowsItsErrorOnlyAfterFocus() {
        val email = EmailState()
        assertFalse(email.isValid)
        for (bad in listOf("user", "user@", "@example.com", "user example@example.com")) {
            email.text = bad
            assertFalse(bad, email.isValid)
        }
        email.enableShowErrors()
        // enableShowErrors alone is not enough: the field has never been focused, so there is
        // still no error.
        assertNull(email.getError())
        email.onFocusChange(true)
        email.onFocusChange(false)
        email.enableShowErrors()
        // The message names the last text set, the one with a space.
        assertEquals("Invalid email: user example@example.com", email.getError())
        email.text = "maria@example.com"
        assertTrue(email.isValid)
        // A valid address clears the error even while showing errors is enabled.
        assertNull(email.getError())
        assertEquals("ana@example.com", EmailState("ana@example.com").text)
    }

    @Test
    fun confirmPasswordStateFollowsTheLivePassword() {
        val password = PasswordState().apply { text = "secret1" }
        val confirm = ConfirmPasswordState(password).apply { text = "secret2" }
        assertFalse(confirm.isValid)
        confirm.onFocusChange(true)
        confirm.enableShowErrors()
        assertEquals("Passwords don't match", confirm.getError())
        password.text = "secret2"
        // Changing only the password makes the confirmation valid, so the confirm state reads the
        // live password rather than a copy.
        assertTrue(confirm.isValid)
        assertNull(confirm.getError())
        password.text = "abc"
        confirm.text = "abc"
        // With both set to abc the confirmation is still invalid, so matching alone is not enough.
        assertFalse(confirm.isValid)
    }
}
