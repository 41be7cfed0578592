/*
 * Walks the onboarding pages to home and to the legal pages, checking that the terms and privacy
 * pages load the URLs from the app's config into a WebView.
 */
package com.quarotia.rewards.ui.account

import android.webkit.WebView
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.quarotia.rewards.AppHostRule
import com.quarotia.rewards.CashLoopApplication
import com.quarotia.rewards.awaitText
import com.quarotia.rewards.settle
import com.quarotia.rewards.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    @get:Rule(order = 0) val host = AppHostRule()
    @get:Rule(order = 1) val app = createAndroidComposeRule<MainActivity>()

    private fun webViewUrl(): String? {
        // Searches the view tree depth-first for the first WebView, since the WebView is not
        // reachable through Compose semantics.
        fun find(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(app.activity.window.decorView)?.let { shadowOf(it).lastLoadedUrl }
    }

    @Test
    fun getStartedAfterTheLastPageOpensHome() {
        app.tap("Continue")
        app.tap("Continue")
        app.tap("Get started")
        app.awaitText("Profile")
    }

    @Test
    fun termsAndPrivacyOpenInTheWebView() {
        app.tap("Continue")
        app.tap("Continue")
        app.tap("Terms")
        app.awaitText("Terms of Use")
        val links = CashLoopApplication.instance.appConfig.links
        assertEquals(links.termsUrl, webViewUrl())
        // Going back from the terms page returns to the last onboarding page, where Privacy Policy
        // is tapped.
        app.runOnUiThread { app.activity.onBackPressedDispatcher.onBackPressed() }
        app.tap("Privacy Policy")
        // The privacy page is checked only after a settle, since the test has no title text to
        // wait for.
        app.settle(500)
        assertEquals(links.privacyUrl, webViewUrl())
    }
}
