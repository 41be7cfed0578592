/*
 * Checks that the Apps offer list fetches a second page once it is scrolled to its end. A rule
 * ordered before the host writes an enlarged copy of the stub seed to a temp file and points the
 * stubapi.seed system property at it, for the host's server to load. The test then counts offer
 * requests in the server's request log.
 */
package com.quarotia.rewards.ui.offers

import androidx.compose.ui.test.hasScrollToKeyAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToKey
import com.quarotia.rewards.AppHostRule
import com.quarotia.rewards.eventually
import com.quarotia.rewards.scrollTo
import com.quarotia.rewards.stubapi.StubApiServer
import com.quarotia.rewards.ui.MainActivity
import java.io.File
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedPagingTest {
    /** The stub's seed with 25 more low-paying apps, so the Apps list has a second page (20 a page). */
    @get:Rule(order = -1) val seed = object : ExternalResource() {
        override fun before() {
            val base = StubApiServer.loadSeed()
            // The first seeded offer serves as the template, so the copies keep every other field
            // it has.
            val first = base.getValue("offers").jsonArray.first().jsonObject
            // Map plus replaces the listed keys: copy i gets id 1000 + i (1001 to 1025), the title
            // Extra i, a 0.01 payout and is_featured false.
            val more = (1..25).map { i -> JsonObject(first + mapOf("id" to JsonPrimitive(1000 + i), "title" to JsonPrimitive("Extra $i"),
                "payout" to JsonPrimitive(0.01), "is_featured" to JsonPrimitive(false))) }
            // deleteOnExit removes the file when the JVM ends, not when this test ends.
            val file = File.createTempFile("seed", ".json").apply { deleteOnExit() }
            // Appends the 25 copies after the original offers and keeps every other top-level key
            // of the seed.
            file.writeText(JsonObject(base + ("offers" to JsonArray(base.getValue("offers").jsonArray + more))).toString())
            System.setProperty("stubapi.seed", file.path)
        }
        // Clearing the property keeps later test classes in the same JVM on the default seed.
        override fun after() { System.clearProperty("stubapi.seed") }
    }
    @get:Rule(order = 0) val host = AppHostRule()
    @get:Rule(order = 1) val app = createAndroidComposeRule<MainActivity>()

    @Test fun scrollingToTheEndLoadsTheNextPage() {
        app.home()
        fun offerPages() = host.server.requestLog.count { it == "GET /api/v1/offers" }
        // Exactly one offers request means the first page has loaded and no further page has been
        // fetched yet.
        app.eventually { assertEquals(1, offerPages()) }
        app.eventually {
            // Scrolls the first scrollable container to its footer key; inside eventually it
            // repeats until the log shows the second request.
            app.onAllNodes(hasScrollToKeyAction()).onFirst().performScrollToKey("footer")
            assertEquals(2, offerPages())
        }
        // Extra 25 is the last appended offer, so finding it shows the second page reached the
        // list.
        app.eventually { app.scrollTo(hasText("Extra 25")) }
    }
}
