/*
 * Drives the home feed against the stub server's seed: tab sections, banner taps, sort chips, the
 * SEE ALL list and the daily streak claim. Each test starts with home(), which gets past
 * onboarding. It then finds nodes by text or content description, scrolling to them first, and
 * reads results back from the activity's shadow or the server's users.
 */
package com.quarotia.rewards.ui.offers

import android.content.Intent
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToKeyAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToKey
import androidx.compose.ui.test.getBoundsInRoot
import com.quarotia.rewards.AppHostRule
import com.quarotia.rewards.awaitText
import com.quarotia.rewards.eventually
import com.quarotia.rewards.scrollTo
import com.quarotia.rewards.settle
import com.quarotia.rewards.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Sections are those stubs/stubapi-seed.json gives the "earn", "games" and "surveys" screens.
@RunWith(RobolectricTestRunner::class)
class FeedTest {
    @get:Rule(order = 0) val host = AppHostRule()
    @get:Rule(order = 1) val app = createAndroidComposeRule<MainActivity>()

    @Test fun tabsShowTheServersSectionsBannersPartnersAndQuests() {
        app.home()
        // scrollTo only requires each text to be reachable, so these checks prove presence, not
        // order.
        val apps = listOf("Featured", "ShopMate", "Quests", "Claim a daily streak", "CashCards", "Watch and earn",
            "Watch a review", "Offer partners", "ayeT-Studios", "Web Wall")
        // The banner is found by content description, not by text.
        app.scrollTo(hasContentDescription("Double payout weekend"))
        apps.forEach { app.scrollTo(hasText(it)) }
        app.tap("Games")
        listOf("Tile Quest", "Merge Farm", "Game partners", "Digital Turbine").forEach { app.scrollTo(hasText(it)) }
        app.tap("Surveys")
        listOf("Quick poll", "Travel study", "Survey partners", "Norrovia").forEach { app.scrollTo(hasText(it)) }
    }

    @Test fun bannersOpenTheirOfferOrTrackedLink() {
        app.home()
        app.scrollTo(hasContentDescription("How it works"))
        app.onNodeWithContentDescription("How it works").performClick()
        // The shadow records the started intent instead of opening it, so the link's data is
        // compared.
        assertEquals("https://api.host.example/pages/faq", shadowOf(app.activity).nextStartedActivity.data.toString())
        app.scrollTo(hasContentDescription("Double payout weekend"))
        // The other banner opens an offer's detail, shown by its START button and the offer's
        // title.
        app.onNodeWithContentDescription("Double payout weekend").performClick()
        app.awaitText("START")
        app.onNodeWithText("CashCards").assertExists()
    }

    @Test fun sortChipsReSortTheList() {
        app.home()
        fun order(): List<String> {
            // Scrolls the first scrollable container to its footer before measuring, so every
            // comparison is made from the same scroll position.
            app.onAllNodes(hasScrollToKeyAction()).onFirst().performScrollToKey("footer")
            // Sorts the three titles by the top edge of their last match, giving their order down
            // the screen; if a title also shows higher up, onLast takes the lowest one.
            return listOf("CashCards", "ShopMate", "Budgetly").sortedBy { app.onAllNodesWithText(it).onLast().getBoundsInRoot().top.value }
        }
        // eventually retries until the list has loaded in its default order.
        app.eventually { assertEquals(listOf("CashCards", "ShopMate", "Budgetly"), order()) }
        app.scrollTo(hasText("New"))
        app.tap("New")
        // After New the order is fully reversed, which holds only if the list was sorted again.
        app.eventually { assertEquals(listOf("Budgetly", "ShopMate", "CashCards"), order()) }
    }

    @Test fun seeAllOpensTheSectionsOfferListWithItsTypeAndSort() {
        app.home()
        app.tap("Games")
        app.scrollTo(hasText("SEE ALL"))
        app.tap("SEE ALL")
        app.awaitText("Tile Quest")
        // The games section's filters: type game, most popular first.
        val tops = listOf("Tile Quest", "Merge Farm").map { app.onAllNodesWithText(it).onFirst().getBoundsInRoot().top.value }
        // Compares the first match of each title and requires Tile Quest above Merge Farm.
        assertEquals(tops.sorted(), tops)
        // An offer from the Apps tab must be absent, showing the list is filtered by type.
        app.onNodeWithText("ShopMate").assertDoesNotExist()
    }

    @Test fun dailyStreakClaimCreditsTheWallet() {
        app.home()
        app.tap("Claim")
        // The streak counter reads 1 days after the first claim.
        app.awaitText("1 days")
        // onFirst takes the first of possibly several nodes showing the amount.
        app.onAllNodesWithText("$0.11").onFirst().assertExists()
        // The server's only user must now hold 0.11 available; the 1e-9 tolerance absorbs Double
        // rounding.
        assertEquals(0.11, host.server.users.single().available, 1e-9)
    }
}
