/*
 * Covers two paths. A usage-verified offer launched through the CalnoVex SDK has its foreground
 * time read from usage stats on resume, reported once to the server and celebrated with a dialog.
 * FCM messages are turned into system notifications by CashLoopMessagingService and also listed
 * under the in-app bell. Usage access is granted and usage events and stats are seeded through
 * Robolectric shadows before resume() brings the activity back to the foreground.
 */
package com.quarotia.rewards.ui.offers

import ai.calnovex.sdk.CalnoVex
import android.app.AppOpsManager
import android.app.Notification
import android.app.NotificationManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.os.Process
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import com.google.firebase.messaging.RemoteMessage
import com.quarotia.rewards.AppHostRule
import com.quarotia.rewards.awaitText
import com.quarotia.rewards.eventually
import com.quarotia.rewards.service.CashLoopMessagingService
import com.quarotia.rewards.settle
import com.quarotia.rewards.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder

@RunWith(RobolectricTestRunner::class)
class UsageAndPushTest {
    @get:Rule(order = 0) val host = AppHostRule()
    @get:Rule(order = 1) val app = createAndroidComposeRule<MainActivity>()

    /**
     * Moving the scenario to STARTED and then RESUMED runs the activity's start and resume
     * callbacks, as on returning to the app. settle then gives the follow-up work time to finish.
     */
    private fun resume() = with(app.activityRule.scenario) {
        moveToState(Lifecycle.State.STARTED)
        moveToState(Lifecycle.State.RESUMED)
        app.settle(2000)
    }

    @Test fun launchedUsageOffersMinutesAreReportedOnResumeAndCelebrated() {
        // Grants the usage-stats app-op to this app's uid and package, so the app is allowed to
        // read usage data.
        shadowOf(app.activity.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.activity.packageName, AppOpsManager.MODE_ALLOWED)
        // Budgetly (stubapi-seed.json): Calnovex's offer, verified by 3 minutes of use over 2 sessions, pays $0.80.
        app.openOffer("Budgetly")
        app.tap("START", 3000)
        // The SDK's last launch carries the id of the only server user, so the launch is tied to
        // this account.
        app.eventually { assertEquals(host.server.users.single().id.toString(), CalnoVex.lastLaunch!!.userId) }

        // The user opens Budgetly twice and spends four minutes in it, then comes back to the app.
        val start = System.currentTimeMillis()
        val stats = shadowOf(app.activity.getSystemService(UsageStatsManager::class.java))
        // Two ACTIVITY_RESUMED events count as two sessions. Together with 240,000 ms, or four
        // minutes, of foreground time, they meet the offer's three-minute, two-session rule.
        stats.addEvent("com.budgetly.app", start, UsageEvents.Event.ACTIVITY_RESUMED)
        stats.addEvent("com.budgetly.app", start + 1, UsageEvents.Event.ACTIVITY_RESUMED)
        stats.addUsageStats(UsageStatsManager.INTERVAL_BEST, UsageStatsBuilder.newBuilder().setPackageName("com.budgetly.app")
            .setFirstTimeStamp(start).setLastTimeStamp(start + 1).setTotalTimeInForeground(240_000).build())
        Thread.sleep(10)
        resume()
        app.awaitText("You earned $0.80!")
        app.tap("Great!")
        // Tapping "Great!" dismisses the dialog.
        app.onNodeWithText("You earned $0.80!").assertDoesNotExist()

        // A settled offer is not reported again.
        resume()
        // After two resumes the usage of offer 102 has been posted only once.
        assertEquals(1, host.server.requestLog.count { it == "POST /api/v1/me/offers/102/usage" })
    }

    @Test fun pushMessageBecomesANotification() {
        app.home()
        host.server.notify(host.server.users.single().id, "Offer credited", "You earned $0.80 from Budgetly.")
        // A Robolectric-created service receives the messages directly instead of through FCM.
        val service = Robolectric.setupService(CashLoopMessagingService::class.java)
        // A data-only message has no notification part to show.
        service.onMessageReceived(RemoteMessage(bundleOf("offer_id" to "102")))
        // In FCM's bundle format, "gcm.n.e" set to "1" marks the message as having a notification
        // part, and the other keys carry its title and body.
        service.onMessageReceived(RemoteMessage(bundleOf(
            "gcm.n.e" to "1", "gcm.n.title" to "Offer credited", "gcm.n.body" to "You earned $0.80 from Budgetly.")))

        // single() fails unless exactly one notification exists, which shows the data-only message
        // added none.
        val shown = shadowOf(app.activity.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Offer credited", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("You earned $0.80 from Budgetly.", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The bell lists it in the app too.
        app.onNodeWithContentDescription("Notifications").performClick()
        app.awaitText("You earned $0.80 from Budgetly.")
    }
}
