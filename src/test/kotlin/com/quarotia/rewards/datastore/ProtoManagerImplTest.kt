/*
 * Checks that ProtoManagerImpl keeps its data in storage rather than per instance. A session saved
 * through one instance is read back through a second. Clearing the session through one instance
 * leaves the device id and theme preference that the other instance sees.
 */
package com.quarotia.rewards.datastore

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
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
class ProtoManagerImplTest {
    /**
     * Each call builds a fresh instance over the same application context, so any value the
     * instances share must come from storage.
     */
    private fun newStore() = ProtoManagerImpl(ApplicationProvider.getApplicationContext())

    @Test
    fun sessionSurvivesANewInstanceAndClearSessionKeepsDeviceAndPreferences() = runBlocking {
        val first = newStore()
        first.setDeviceId("device-1")
        first.setDarkModePreference(true)
        first.saveSession("access", "refresh", "42", isGuest = true, firebaseUid = "fb-1")

        val second = newStore()
        assertEquals("access", second.getToken().first())
        assertEquals("42", second.getUserId().first())
        assertTrue(second.isLoggedIn().first())
        assertTrue(second.isGuest().first())

        // Clearing through the second instance and reading through the first shows that both see
        // one store.
        second.clearSession()
        assertEquals("", first.getToken().first())
        assertEquals("", first.getRefreshToken().first())
        assertFalse(first.isLoggedIn().first())
        assertEquals("device-1", first.getDeviceId().first())
        assertTrue(first.isDarkModeEnabled().first() && first.getHasThemePreference().first())
    }
}
