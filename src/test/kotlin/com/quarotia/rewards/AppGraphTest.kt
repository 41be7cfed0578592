/*
 * Builds the real Hilt graph under Robolectric and checks two things. First, a second application
 * object restores the session and locale written by the first. Second, every ViewModel key in the
 * activity's component can be created through the default factory.
 */
package com.quarotia.rewards

import android.content.Context
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.test.core.app.ApplicationProvider
import com.quarotia.rewards.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The Hilt graph as the app starts it: the application's injection and every ViewModel the component knows. */
@RunWith(RobolectricTestRunner::class)
class AppGraphTest {
    @get:Rule val host = AppHostRule()

    @Test
    fun aLaterProcessStartInjectsTheApplicationAndRestoresTheStoredSession() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<CashLoopApplication>()
        // Writes through the first app's store, so the restarted app must read the values back
        // from storage.
        app.protoManager.saveSession("access-1", "refresh-1", "7", false, "uid-1")
        app.protoManager.setLocale("de")

        // A new process: a new application object with its own component, over the same stored settings.
        val restarted = CashLoopApplication()
        // Application.attach is not public, so reflection gives the new object the first app as
        // its base context before onCreate, as the system would.
        Class.forName("android.app.Application").getDeclaredMethod("attach", Context::class.java)
            .apply { isAccessible = true }.invoke(restarted, app)
        restarted.onCreate()

        // Different instances prove the component is fresh; equal values prove the data came from
        // storage.
        assertNotSame(app.tokenStore, restarted.tokenStore)
        assertEquals("access-1", restarted.tokenStore.accessToken)
        assertEquals("7", restarted.tokenStore.webUserId)
        assertEquals("de", restarted.tokenStore.locale)
        assertEquals("de", CashLoopApplication.savedLanguageCode)
    }

    @Test
    fun everyViewModelTheComponentKnowsIsCreatedThroughHiltsFactory() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        val component = activity.generatedComponent()
        // The component's key map is lazy (no keySet()); the names come from the map builder behind it.
        @Suppress("UNCHECKED_CAST")
        val keys = (component.javaClass.getDeclaredMethod("keySetMapOfClassOfAndBooleanBuilder").apply { isAccessible = true }
            .invoke(component) as Map<String, Boolean>).keys.map { Class.forName(it) }
        // The count must equal the number of ViewModel classes the component lists.
        assertEquals(22, keys.size)
        // The default args supply offerId, type and sort for ViewModels created from saved-state
        // arguments.
        val extras = MutableCreationExtras(activity.defaultViewModelCreationExtras).apply {
            set(DEFAULT_ARGS_KEY, bundleOf("offerId" to 101, "type" to "", "sort" to ""))
        }
        val provider = ViewModelProvider.create(activity.viewModelStore, activity.defaultViewModelProviderFactory, extras)
        // Each key class is created through the activity's default factory and must come back as
        // an instance of that class; the class name is the failure message.
        keys.forEach { assertTrue(it.name, it.isInstance(provider[it.asSubclass(ViewModel::class.java).kotlin])) }
    }
}
