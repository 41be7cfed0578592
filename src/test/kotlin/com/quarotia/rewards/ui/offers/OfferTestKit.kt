package com.quarotia.rewards.ui.offers

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import com.quarotia.rewards.awaitText
import com.quarotia.rewards.settle

/** From the app's start through onboarding to the Apps tab's level card. */
fun ComposeTestRule.home() {
    awaitText("Skip")
    onNodeWithText("Skip").performClick()
    awaitText("Level 1")
}

/** Scrolls the screen's (outermost) list, or its scrolling column, to the node matching [matcher]. */
fun ComposeTestRule.scrollTo(matcher: SemanticsMatcher) {
    val lists = onAllNodes(hasScrollToNodeAction())
    if (lists.fetchSemanticsNodes().isEmpty()) onAllNodes(matcher).onFirst().performScrollTo()
    else lists.onFirst().performScrollToNode(matcher)
}

/** Taps the last clickable node showing exactly [text] (tabs sit last, below the screen's content), then settles. */
fun ComposeTestRule.tap(text: String, millis: Long = 1500) {
    onAllNodes(hasText(text) and hasClickAction()).onLast().performClick()
    settle(millis)
}
