/*
 * Drives MainActivity from the launcher through its Compose UI against the stub server that
 * AppHostRule provides. It covers onboarding on first launch only, the maintenance and
 * force-update gates, back navigation across tabs with a double-back exit, a config with offers
 * turned off, the header buttons and the offline dialog. Each test launches the activity itself
 * through ActivityScenario and closes it with use. Screens are recognized by visible text, waited
 * for with awaitText.
 */
package com.quarotia.rewards.ui

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.quarotia.rewards.AppHostRule
import com.quarotia.rewards.awaitNode
import com.quarotia.rewards.awaitText
import com.quarotia.rewards.setOnline
import com.quarotia.rewards.settle
import com.quarotia.rewards.stubapi.StubApiServer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app from its launcher: splash, onboarding, gates, the home shell and the offline dialog. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * A lower order makes this the outer rule, so the host is set up before the compose rule and
     * torn down after it.
     */
    @get:Rule(order = 0) val host = AppHostRule()
    @get:Rule(order = 1) val app = createEmptyComposeRule()

    private fun launch() = ActivityScenario.launch(MainActivity::class.java)

    /**
     * Skip appears only on onboarding, and "Games" is the text taken as proof that the home shell
     * is showing.
     */
    private fun skipOnboardingToHome() {
        app.awaitText("Skip")
        app.onNodeWithText("Skip").performClick()
        app.awaitText("Games")
    }

    @Test
    fun firstLaunchGoesThroughOnboardingAndAReturningUserGoesStraightHome() {
        launch().use { skipOnboardingToHome() }
        // A second launch in the same test is a returning user. Finding no "Skip" node proves
        // onboarding was not shown again.
        launch().use {
            app.awaitText("Games")
            assertEquals(0, app.onAllNodesWithText("Skip").fetchSemanticsNodes().size)
        }
    }

    @Test
    fun maintenanceAndForceUpdateGatesShowAndRetryBootsAgain() {
        // With both flags set, the maintenance gate shows first. Clearing it and pressing Try
        // again boots again, which reaches the update gate next.
        host.server.maintenance = true
        host.server.mustUpdate = true
        launch().use {
            app.awaitText("Under maintenance")
            host.server.maintenance = false
            app.onNodeWithText("Try again").performClick()
            app.awaitText("Update required")
        }
        host.server.mustUpdate = false
        // With both gates cleared, boot reaches onboarding.
        launch().use { app.awaitText("Skip") }
    }

    @Test
    fun tabsSwitchBackReturnsToAppsAndASecondBackExits() {
        launch().use { scenario ->
            skipOnboardingToHome()
            app.onNodeWithText("Cashout").performClick()
            app.awaitText("Available")
            // The first back press leaves Cashout, and "Available" disappearing shows the app
            // returned to the first tab instead of exiting.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            app.settle(500)
            assertEquals(0, app.onAllNodesWithText("Available").fetchSemanticsNodes().size)
            // A back press on the first tab only shows the exit prompt. The third press below then
            // finishes the activity.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            app.awaitText("Press back again to exit")
            var finishing = false
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed(); finishing = it.isFinishing }
            assertTrue(finishing)
        }
    }

    @Test
    fun withOffersTurnedOffBackOnTheFirstShownTabOffersToExit() {
        // The rule's server is stopped, and a new one is started on a copy of the seed where
        // config.features.offers is false.
        host.server.stop()
        val seed = StubApiServer.loadSeed()
        val config = seed.getValue("config").jsonObject
        // Adding a pair to the features map replaces the existing "offers" entry, and the nested
        // maps are rebuilt the same way up to the seed.
        val features = JsonObject(config.getValue("features").jsonObject + ("offers" to JsonPrimitive(false)))
        val server = StubApiServer(seed = JsonObject(seed + ("config" to JsonObject(config + ("features" to features))))).start()
        try {
            launch().use { scenario ->
                app.awaitText("Skip")
                app.onNodeWithText("Skip").performClick()
                app.awaitText("Surveys")
                // With offers off, the Games tab is absent and Surveys is the first tab shown.
                assertEquals(0, app.onAllNodesWithText("Games").fetchSemanticsNodes().size)
                // One back press on that first shown tab is enough to bring up the exit prompt.
                scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
                app.awaitText("Press back again to exit")
            }
        } finally {
            // This server was started here rather than by the rule, so the test stops it itself.
            server.stop()
        }
    }

    @Test
    fun headerOpensNotificationsAndSettings() {
        launch().use { scenario ->
            skipOnboardingToHome()
            app.awaitNode(hasContentDescription("Notifications"))
            app.onNodeWithContentDescription("Notifications").performClick()
            app.awaitText("Mark all")
            // Back from notifications returns to the home header, where the Settings button is
            // looked for next.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            app.awaitNode(hasContentDescription("Settings"))
            app.onNodeWithContentDescription("Settings").performClick()
            app.awaitText("Dark")
        }
    }

    @Test
    fun offlineDialogShowsWithoutNetworkAndRetryRechecks() {
        // The network is marked offline before launch, so the first check at start-up fails and
        // the dialog shows.
        setOnline(false)
        launch().use {
            app.awaitText("No connection")
            setOnline(true)
            app.onNodeWithText("Retry").performClick()
            app.awaitText("Skip")
        }
    }
}
