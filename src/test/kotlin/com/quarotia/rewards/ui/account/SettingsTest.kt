/*
 * Checks the settings screen in several ways. Dark mode is checked by sampling pixels of the drawn
 * window and by comparing text colours. The sound and push switches are checked across a reopen.
 * Sign-out and delete are checked after a Google sign-in, and the language check looks at what is
 * sent to the server. GraphicsMode NATIVE makes Robolectric actually render, which canvasLuminance
 * needs. Server checks go through host.server, using the current Firebase uid to find the user
 * record.
 */
package com.quarotia.rewards.ui.account

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.TextLayoutResult
import com.google.firebase.auth.FirebaseAuth
import com.quarotia.rewards.AppHostRule
import com.quarotia.rewards.awaitText
import com.quarotia.rewards.eventually
import com.quarotia.rewards.settle
import com.quarotia.rewards.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsTest {
    @get:Rule(order = 0) val host = AppHostRule()
    @get:Rule(order = 1) val app = createAndroidComposeRule<MainActivity>()

    private fun back() = app.runOnUiThread { app.activity.onBackPressedDispatcher.onBackPressed() }

    /**
     * Finds the toggle whose parent row carries the label, since the switch itself has no text.
     */
    private fun switch(label: String) = app.onNode(isToggleable() and hasParent(hasText(label)))

    private fun uid() = FirebaseAuth.getInstance().currentUser!!.uid

    /** Luminance of the screen's canvas at its left edge, half-way down. */
    private fun canvasLuminance(): Float {
        app.waitForIdle()
        // Draws the whole decor view onto a bitmap of the same size on the UI thread and samples
        // pixel (2, height / 2). Luminance runs from 0 for black to 1 for white.
        val view = app.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        app.runOnUiThread { view.draw(Canvas(bitmap)) }
        return Color.luminance(bitmap.getPixel(2, view.height / 2))
    }

    /** The colour [text] is laid out in. */
    private fun textColor(text: String) = mutableListOf<TextLayoutResult>().also { layouts ->
        app.onNodeWithText(text, useUnmergedTree = true).performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layouts) }
    }.single().layoutInput.style.color

    @Test
    fun darkModeChangesTheTheme() {
        app.settings()
        // The light theme must read above 0.5, and the dark theme below 0.2 once dark mode is on.
        assertTrue(canvasLuminance() > 0.5f)
        app.tap("Dark mode")
        app.settle(500)
        switch("Dark mode").assertIsOn()
        assertTrue(canvasLuminance() < 0.2f)
        // The screen's title is drawn in the theme's ink, as its rows are.
        assertEquals(textColor("Dark mode"), textColor("Settings"))
    }

    @Test
    fun soundAndPushTogglesPersistAndPushReachesTheProfile() {
        app.settings()
        switch("Sound").assertIsOff()
        switch("Push notifications").assertIsOff()
        app.tap("Sound")
        app.tap("Push notifications")
        app.settle(1000)
        // Going back and reopening settings checks that both switches were stored, not only shown.
        back()
        app.tapIcon("Settings")
        app.awaitText("Dark mode")
        switch("Sound").assertIsOn()
        switch("Push notifications").assertIsOn()
        app.tap("Push notifications")
        // Turning push off again must reach the server's pushAllowed flag.
        app.eventually { assertFalse(host.server.user(uid())!!.pushAllowed) }
    }

    @Test
    fun signOutReturnsToAFreshGuest() {
        app.signedInSettings("google-token-out")
        val signedIn = uid()
        app.tap("Sign out")
        app.tap("Yes")
        app.awaitText("Profile")
        app.eventually {
            // A new uid, with a guest record on the server for it, shows that sign-out started a
            // fresh guest rather than keeping the old account.
            assertNotEquals(signedIn, uid())
            assertTrue(host.server.user(uid())!!.isGuest)
        }
    }

    @Test
    fun deleteAccountRemovesIt() {
        app.signedInSettings("google-token-del")
        val deleted = uid()
        app.tap("Delete account")
        app.tap("Delete")
        app.awaitText("Profile")
        assertTrue("DELETE /api/v1/auth/account" in host.server.requestLog)
        // The DELETE request must be logged, and the server must have no record left for the old
        // uid.
        assertEquals(null, host.server.user(deleted))
    }

    @Test
    fun languageChoiceChangesTheLocaleSentToTheServer() {
        app.settings()
        app.tap("Language")
        app.tap("Deutsch")
        app.awaitText("Dark mode")
        back()
        app.awaitText("Profile")
        // The server's last seen locale must become de once a request goes out after the change.
        app.eventually { assertEquals("de", host.server.lastLocale) }
    }
}
