/*
 * Launches each partner offer wall through the app's launchers against a stub API server and
 * checks what reached each SDK: settings from the server, the user id, and the click id from the
 * partner click. Each test starts the server and then builds a signed-in MainActivity. openPartner
 * produces the launch request, and launch hands it to activity.offerLaunchers. The SDK classes
 * record lastLaunch and take showError, and started intents are read from the Robolectric shadow.
 */
package com.quarotia.rewards.offerwall

import ai.calnovex.sdk.CalnoVex
import android.content.Context
import com.elmelix.sdk.AyetSdk
import com.fyber.fairbid.ads.OfferWall
import com.fyber.fairbid.ads.offerwall.OfferWallError
import com.quarotia.rewards.stubapi.StubApiServer
import com.quarotia.rewards.ui.MainActivity
import io.norrovia.offerwall.MCOfferwallSDK
import io.norrovia.offerwall.controller.MCOfferwallActivity
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Settings are those stubs/stubapi-seed.json gives each provider.
@RunWith(RobolectricTestRunner::class)
class OfferLaunchTest {
    private val server = StubApiServer()
    private lateinit var activity: MainActivity

    @Before fun setUp() {
        server.start()
        activity = signedInMainActivity()
    }

    /**
     * Stopping the server after each test lets the next test start its own.
     */
    @After fun tearDown() = server.stop()

    private fun launch(request: OfferLaunchRequest) = onMain { activity.offerLaunchers.launch(activity, request) }

    /**
     * Takes the next started intent and returns its data, which is the URL of a fallback browser
     * launch.
     */
    private fun startedUrl() = shadowOf(activity).nextStartedActivity.data.toString()

    @Test fun eachSlugReachesItsSdkWithTheServersSettingsAndClickId() {
        val userId = onMain { activity.protoManager.getUserId().first() }
        // The stored user id must belong to a user the server knows, since each SDK is expected to
        // receive exactly this id.
        assertTrue(server.users.any { it.id.toString() == userId })

        val ayet = activity.openPartner("ayet")
        assertEquals(LaunchResult.Opened, launch(ayet))
        with(AyetSdk.lastLaunch!!) {
            assertEquals(listOf(21873, userId, ayet.clickId, "offerwall"), listOf(appId, this.userId, trackingCustom1, adslot))
        }

        assertEquals(LaunchResult.Opened, launch(activity.openPartner("calnovex")))
        with(CalnoVex.lastLaunch!!) { assertEquals(listOf("cnx-key-5c1e", userId), listOf(token, this.userId)) }

        val norrovia = activity.openPartner("norrovia")
        assertEquals(LaunchResult.Opened, launch(norrovia))
        // Norrovia is checked through the shared preferences its SDK writes and the activity it
        // starts, not through a lastLaunch record.
        val sdk = activity.getSharedPreferences(MCOfferwallSDK.PREFS, Context.MODE_PRIVATE)
        assertEquals(listOf("nrv-key-0d3b", userId, norrovia.clickId), listOf("api_key", "user_id", "aff_sub1").map { sdk.getString(it, null) })
        val wall = shadowOf(activity).nextStartedActivity
        assertEquals(MCOfferwallActivity::class.java.name, wall.component?.className)
        assertEquals("main", wall.getStringExtra("adunit_id"))

        // A second Digital Turbine launch must open too, not wait forever on the first launch's listener.
        repeat(2) {
            val dt = activity.openPartner("digital_turbine")
            assertEquals(LaunchResult.Opened, launch(dt))
            with(OfferWall.lastLaunch!!) {
                assertEquals(listOf("130944", "dt-key-77f2", userId, dt.clickId, "games"),
                    listOf(appId, salt, this.userId, options.customParams["click_id"], placementId))
            }
        }
    }

    /**
     * Both a slug with no SDK and a Digital Turbine show error must still end as Opened, by
     * starting the click's tracked URL.
     */
    @Test fun unknownSlugAndSdkRefusalFallBackToTheTrackedLink() {
        val web = activity.openPartner("webwall")
        assertEquals(LaunchResult.Opened, launch(web))
        assertEquals(web.url, startedUrl())

        OfferWall.showError = OfferWallError("No offers for this user")
        try {
            val dt = activity.openPartner("digital_turbine")
            assertEquals(LaunchResult.Opened, launch(dt))
            assertEquals(dt.url, startedUrl())
        } finally {
            OfferWall.showError = null
        }
    }
}
