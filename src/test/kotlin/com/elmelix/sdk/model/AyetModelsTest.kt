/*
 * Checks that two model factories map a JSON object onto their data classes, comparing the result
 * with expected values through data-class equality.
 */
package com.elmelix.sdk.model

import android.app.Application
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AyetModelsTest {
    @Test
    fun initResponseReadsItsJson() {
        val json = JSONObject(
            """{"user_status":"active","device":{"uuid":"d-1","legacy_identifier":"old"},
            "user":{"id":42,"external_identifier":"u-7","publisher_id":3,"publisher_placement_id":9,"currency_granted":150},
            "adslots":[{"id":5,"name":"wall","type":"offerwall"}],"placeholder_ow":"ow","keepaliveDuration":60,"keepaliveInterval":10}"""
        )
        // The nested device and user objects and the adslots array each map to their own model
        // inside the expected response.
        val expected = SdkInitResponse(
            "active", DeviceInfo("d-1", "old"), UserInfo(42, "u-7", 3, 9, 150),
            listOf(Adslot(5, "wall", "offerwall")), "ow", "", "", 60, 10,
        )
        // Passes only when every field, nested ones included, is equal.
        assertEquals(expected, SdkInitResponse.fromJson(json))
    }

    @Test
    fun notificationReadsItsJson() {
        val json = JSONObject("""{"title":"Bonus","text":"You earned 50","image_url":"https://cdn.example/b.png"}""")
        // Three keys are present, and the fourth constructor value is expected to be null.
        assertEquals(Notification("Bonus", "You earned 50", "https://cdn.example/b.png", null), Notification.fromJson(json))
    }
}
