/*
 * Holds the navigation steps shared by the offer and wallet tests, built on tap and settle. home
 * gets from launch to the Apps tab, openOffer and earnShopMate build on it, and back pops a
 * screen. Each step waits for a text it expects, so the next step starts on a screen that has
 * settled.
 */
package com.quarotia.rewards.ui.offers

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import com.quarotia.rewards.awaitText
import com.quarotia.rewards.scrollTo
import com.quarotia.rewards.settle
import com.quarotia.rewards.stubapi.StubApiServer
import com.quarotia.rewards.ui.MainActivity

/** From the app's start through onboarding to the Apps tab's level card. */
fun ComposeTestRule.home() {
    // Waits before clicking because onboarding may not have composed yet.
    awaitText("Skip")
    onNodeWithText("Skip").performClick()
    awaitText("Level 1")
}

/** Presses the system back button. */
fun AndroidComposeTestRule<*, MainActivity>.back() {
    // Calls the dispatcher on the UI thread; it runs whatever back callback the current screen has
    // registered.
    runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }
    // 1,500 ms, the same as tap's default settle.
    settle(1500)
}

/** Opens the offer titled [title] from the Apps tab. */
fun ComposeTestRule.openOffer(title: String) {
    home()
    scrollTo(hasText(title))
    tap(title)
    awaitText("START")
}

/** Starts ShopMate ($1.50) and has the offer network confirm it, then goes back to the tabs. */
fun AndroidComposeTestRule<*, MainActivity>.earnShopMate(server: StubApiServer) {
    openOffer("ShopMate")
    tap("START", 3000)
    // After START the server's single user has exactly one offer; posting back its click id has
    // the server confirm it.
    server.postback(server.users.single().offers.single().clickId)
    back()
}

/** Taps the last clickable node showing exactly [text] (tabs sit last, below the screen's content), then settles. */
fun ComposeTestRule.tap(text: String, millis: Long = 1500) {
    // Requiring both the text and a click action skips plain labels with the same text; onLast
    // fails the test if nothing matches.
    onAllNodes(hasText(text) and hasClickAction()).onLast().performClick()
    settle(millis)
}
