/*
 * Checks that RemoteConfigService starts uninitialised, that initialize() sets isInitialized, and
 * that apiBaseUrl then returns the registered default because no value is published.
 */
package com.quarotia.rewards.data.config

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteConfigServiceTest {
    @Test
    fun initializeActivatesAndApiBaseUrlReadsTheDefault() = runBlocking {
        val service = RemoteConfigService()
        assertFalse(service.isInitialized)
        service.initialize()
        assertTrue(service.isInitialized)
        // No api_base_url was published, so the registered "" default is what the splash applies.
        assertEquals("", service.apiBaseUrl)
    }
}
