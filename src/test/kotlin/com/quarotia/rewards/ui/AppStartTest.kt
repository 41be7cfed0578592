package com.quarotia.rewards.ui

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.quarotia.rewards.AppHostRule
import com.quarotia.rewards.awaitText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule(order = 0) val host = AppHostRule()
    @get:Rule(order = 1) val app = createAndroidComposeRule<MainActivity>()

    @Test
    fun firstLaunchGoesThroughOnboardingToTheHomeTabs() {
        app.awaitText("Skip")
        app.onNodeWithText("Skip").performClick()
        app.awaitText("Games")
        app.onNodeWithText("Profile").assertExists()
    }
}
