/*
 * Wraps one JSON item in a HomeSection and decodes it with FeedJson, checking that dataSource
 * alone picks the SectionItems variant. All four offer sources give Offers. Providers, quests and
 * banners each give their own type, and an unrecognised source gives Unknown instead of failing.
 */
package com.quarotia.rewards.ui.tabs.feed

import com.quarotia.rewards.data.models.HomeSection
import com.quarotia.rewards.data.models.SectionItems
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class FeedSectionTest {
    private fun items(source: String, item: String): SectionItems =
        HomeSection(dataSource = source, items = listOf(Json.parseToJsonElement(item)))
            .decodeItems(FeedJson)

    @Test
    fun decodesItemsByDataSource() {
        // unknown_key has no model field, so decoding passes only if FeedJson ignores unknown
        // keys.
        val offer = """{"id":7,"title":"Quiz","payout":1.5,"unknown_key":1}"""
        for (source in listOf("featured_offers", "offers_by_type", "surveys", "custom_ids")) {
            val decoded = items(source, offer) as SectionItems.Offers
            assertEquals(7, decoded.value.single().id)
        }
        assertEquals("ayet", (items("providers", """{"id":2,"slug":"ayet"}""") as SectionItems.Providers).value.single().slug)
        assertEquals(3, (items("quests", """{"id":3,"title":"Play"}""") as SectionItems.Quests).value.single().id)
        assertEquals("Sale", (items("banners", """{"id":4,"title":"Sale"}""") as SectionItems.Banners).value.single().title)
        // The item is a valid offer, so Unknown comes from the source name alone.
        assertEquals(SectionItems.Unknown, items("leaderboard", offer))
    }
}
