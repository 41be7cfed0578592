/*
 * Covers an offer's detail page and what START does. For an offer launched through an SDK, START
 * records a click on the server and hands that click's id to the SDK. For a usage-verified offer,
 * it first sends the user to the usage access settings. The tests also cover the troubleshoot
 * screen's support ticket, the My offers status filter and the partners grid. Effects are read
 * back from the host server's users and request log, the SDK's last launch and the activity
 * shadow's started intents.
 */
package com.quarotia.rewards.ui.offers

import android.app.AppOpsManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Process
import android.provider.Settings
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.elmelix.sdk.AyetSdk
import com.quarotia.rewards.AppHostRule
import com.quarotia.rewards.awaitText
import com.quarotia.rewards.eventually
import com.quarotia.rewards.scrollTo
import com.quarotia.rewards.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Offers are those of stubs/stubapi-seed.json: ShopMate (101) through ayeT's SDK, Budgetly (102) verified by usage.
@RunWith(RobolectricTestRunner::class)
class OfferDetailTest {
    @get:Rule(order = 0) val host = AppHostRule()
    @get:Rule(order = 1) val app = createAndroidComposeRule<MainActivity>()

    @Test fun detailShowsTheOfferAndStartLaunchesItThroughItsProvidersSdk() {
        app.openOffer("ShopMate")
        // The unlock text carries the offer's $1.50 payout.
        app.onNodeWithText("Complete the offer to unlock $1.50").assertExists()
        app.tap("Details")
        app.onNodeWithText("Install the app and sign up.").assertExists()
        app.onNodeWithText("New users only").assertExists()
        // START gets a longer 3,000 ms settle, leaving time for the click request and the SDK
        // launch.
        app.tap("START", 3000)
        app.eventually {
            assertTrue("POST /api/v1/offers/101/click" in host.server.requestLog)
            // The click id the server stored for the user's only offer must equal the SDK's
            // trackingCustom1, so the launch and the server record share one click.
            assertEquals(host.server.users.single().offers.single().clickId, AyetSdk.lastLaunch!!.trackingCustom1)
        }
    }

    @Test fun usageVerifiedOfferAsksForUsageAccessFirst() {
        // A fresh install has not been given usage access; the device has the settings screen that grants it.
        shadowOf(app.activity.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.activity.packageName, AppOpsManager.MODE_DEFAULT)
        // Built once so its action can be compared with the intent that Open settings starts.
        val settings = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
        // Registering a settings activity makes this intent resolve in the shadow package manager.
        shadowOf(app.activity.packageManager).addResolveInfoForIntent(settings,
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "UsageAccess" } })
        app.openOffer("Budgetly")
        app.tap("START")
        app.awaitText("Allow usage access")
        app.tap("Open settings")
        // The started intent must carry the usage access settings action.
        assertEquals(settings.action, shadowOf(app.activity).nextStartedActivity.action)
        // No click was posted, so START stopped at the permission prompt before registering the
        // offer on the server.
        assertTrue(host.server.requestLog.none { it.endsWith("/click") })
    }

    @Test fun troubleshootShowsTheServersStepsAndContactSupportRaisesATicket() {
        app.openOffer("ShopMate")
        app.tap("START", 3000)
        // Tapped with the same 3,000 ms settle as START.
        app.tap("Having trouble?", 3000)
        app.onNodeWithText("Partners can take up to 24 hours to confirm.").assertExists()
        app.onNodeWithText("support@host.example").assertExists()
        app.tap("Contact support")
        app.awaitText("Your support ticket has been sent")
        // The server's only ticket for the user takes its subject from the offer's title.
        assertEquals("Offer issue: ShopMate", host.server.users.single().tickets.single().subject)
    }

    @Test fun myOffersFilterByStatus() {
        // earnShopMate starts the offer, has the server confirm it by postback and goes back to
        // the tabs.
        app.earnShopMate(host.server)
        app.tap("Profile")
        app.scrollTo(hasText("View"))
        app.tap("View")
        app.awaitText("ShopMate")
        app.tap("In progress")
        // The one offer is confirmed, so In progress is empty while Completed lists it.
        app.awaitText("No offers yet")
        app.tap("Completed")
        app.awaitText("ShopMate")
    }

    @Test fun partnersGridLaunchesAProvider() {
        app.home()
        app.scrollTo(hasText("Web Wall"))
        app.tap("SEE ALL")
        app.awaitText("Partners")
        app.tap("Web Wall", 3000)
        val url = shadowOf(app.activity).nextStartedActivity.data.toString()
        // Passing url as the message shows the actual link on failure; only the wall's prefix and
        // the placement parameter are checked, not the rest of the query.
        assertTrue(url, url.startsWith("https://wall.web.example/?") && "placement=partners_page" in url)
    }
}
