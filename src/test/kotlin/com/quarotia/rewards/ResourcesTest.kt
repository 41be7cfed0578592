/*
 * Checks under Robolectric, with a plain Application, that the app's generated resource ids
 * resolve and that a sample of strings, a plural, drawables and fonts load.
 */
package com.quarotia.rewards

import android.app.Application
import android.content.Context
import androidx.core.content.res.ResourcesCompat
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val res = context.resources

    @Test
    fun everyGivenStringIdResolvesToItsOwnName() {
        // Reflects over every field of R.string. Each id must map back to an entry with the same
        // name and must resolve to a string, so a mismatched id fails here.
        R.string::class.java.fields.forEach { field ->
            assertEquals(field.name, res.getResourceEntryName(field.getInt(null)))
            assertNotNull(res.getString(field.getInt(null)))
        }
        // Spot checks that formatting arguments are applied: profile_level is filled with 3, and
        // offer_minutes picks its plural form for quantity 5 and fills it.
        assertEquals("No connection", res.getString(R.string.connection_error_title))
        assertEquals("Level 3", res.getString(R.string.profile_level, 3))
        assertEquals("5 mins", res.getQuantityString(R.plurals.offer_minutes, 5, 5))
        assertEquals("0", res.getString(R.string.facebook_app_id))
    }

    @Test
    fun usedDrawablesAndFontsLoad() {
        // Only the drawables and fonts listed here are checked; a resource that fails to load
        // fails the test.
        listOf(
            R.drawable.logo_big, R.drawable.quarotia_logo_master, R.drawable.onboarding_earn_gem,
            R.drawable.onboarding_secure_wallet, R.drawable.onboarding_cashout, R.drawable.facebook,
            R.drawable.twitter, R.drawable.search, R.mipmap.ic_launcher,
        ).forEach { assertNotNull(res.getDrawable(it, null)) }
        assertNotNull(ResourcesCompat.getFont(context, R.font.fredoka_variable))
        assertNotNull(ResourcesCompat.getFont(context, R.font.plus_jakarta_sans_variable))
    }
}
