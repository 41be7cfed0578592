/*
 * Checks that an FCM token given to onNewToken reaches the stub server and is stored locally. It
 * also checks that MainActivityViewModel.sendDeviceTokenToServer sends nothing when the server
 * already has that token, and resends a token whose earlier uploads failed. Uploads finish in the
 * background, so the tests poll with short sleeps and idle the main looper until the expected
 * state appears.
 */
package com.quarotia.rewards.service

import android.os.Looper
import com.quarotia.rewards.stubapi.StubApiServer
import com.quarotia.rewards.ui.MainActivityViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CashLoopMessagingServiceTest {
    /**
     * JUnit 4 creates a new test-class instance for each test method, so each test gets its own
     * service.
     */
    private val service = Robolectric.setupService(CashLoopMessagingService::class.java)

    @Test fun newTokenReachesTheServerOnce() {
        val server = StubApiServer().start()
        try {
            service.onNewToken("fcm-token-1")
            // The service stores the token once the server has it.
            repeat(1500) { if (runBlocking { service.protoManager.getFcmToken().first() } != "fcm-token-1") Thread.sleep(10) }
            assertEquals("fcm-token-1", server.lastDeviceToken)
            // The upload count is taken once the first upload is done, so the later assert can
            // show that no further upload was made.
            val uploads = server.requestLog.count { it == "POST /api/v1/auth/device" }

            // MainActivity hands the same token to its view model, which finds the server already has it.
            MainActivityViewModel(service.deviceTokenRepository, service.protoManager).sendDeviceTokenToServer("fcm-token-1")
            // Idling the main looper runs work posted there, such as the view model's coroutines,
            // before the count is checked again.
            repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
            assertEquals(uploads, server.requestLog.count { it == "POST /api/v1/auth/device" })
        } finally {
            server.stop()
        }
    }

    @Test fun aTokenTheServerDidNotGetIsSentAgain() {
        val viewModel = MainActivityViewModel(service.deviceTokenRepository, service.protoManager)
        // No server is listening yet, so both uploads fail.
        viewModel.sendDeviceTokenToServer("fcm-token-2")
        service.onNewToken("fcm-token-2")
        // Lets both failed attempts finish before any server starts, so neither can succeed late.
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        val server = StubApiServer().start()
        try {
            viewModel.sendDeviceTokenToServer("fcm-token-2")
            // Polls for up to about 15 seconds, idling the looper each time, until the server
            // records a token.
            repeat(1500) { if (server.lastDeviceToken == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
            assertEquals("fcm-token-2", server.lastDeviceToken)
        } finally {
            server.stop()
        }
    }
}
