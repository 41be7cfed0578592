package com.quarotia.rewards.usage

import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.os.Process
import androidx.test.core.app.ApplicationProvider
import com.quarotia.rewards.offerwall.LaunchResult
import com.quarotia.rewards.offerwall.onMain
import com.quarotia.rewards.offerwall.signedInMainActivity
import com.quarotia.rewards.offerwall.viewModel
import com.quarotia.rewards.stubapi.StubApiServer
import com.quarotia.rewards.ui.offers.OfferDetailEvent
import com.quarotia.rewards.ui.offers.OfferDetailViewModel
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder

@RunWith(RobolectricTestRunner::class)
class UsageReportTest {
    private val server = StubApiServer().start()

    @After fun tearDown() = server.stop()

    @Test fun usageVerifiedOfferIsRecordedAndItsMinutesReachTheServer() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        val activity = signedInMainActivity()

        // Offer 102 (stubapi-seed.json): com.budgetly.app, verified by usage, 3 minutes over 2 sessions, pays 0.80.
        val detail = activity.viewModel<OfferDetailViewModel>(OfferDetailViewModel.ARG_OFFER_ID to 102)
        onMain { detail.state.first { it.offer != null } }
        detail.openOffer()
        val launch = onMain { detail.events.first() } as OfferDetailEvent.Launch
        assertEquals(LaunchResult.Opened, onMain { activity.offerLaunchers.launch(activity, launch.request) })

        // The user then opens the app twice (the clock is the real one) and spends four minutes in it.
        val start = System.currentTimeMillis()
        val stats = shadowOf(app.getSystemService(UsageStatsManager::class.java))
        stats.addEvent("com.budgetly.app", start, UsageEvents.Event.ACTIVITY_RESUMED)
        stats.addEvent("com.budgetly.app", start + 1, UsageEvents.Event.ACTIVITY_RESUMED)
        stats.addUsageStats(UsageStatsManager.INTERVAL_BEST, UsageStatsBuilder.newBuilder().setPackageName("com.budgetly.app")
            .setFirstTimeStamp(start).setLastTimeStamp(start + 1).setTotalTimeInForeground(240_000).build())
        Thread.sleep(10)

        assertEquals(0.8, onMain { activity.usageReporter.reportAll() }, 1e-9)
        assertTrue("POST /api/v1/me/offers/102/usage" in server.requestLog)
        assertEquals(UsageCredit(0.8, 1), activity.usageReporter.pendingCredit.value)
        // Settled offers are not reported again.
        assertEquals(0.0, onMain { activity.usageReporter.reportAll() }, 1e-9)
    }
}
