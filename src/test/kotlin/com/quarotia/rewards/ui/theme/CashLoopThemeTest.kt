/*
 * Composes CashLoopTheme in light and in dark mode within one content block. From inside each mode
 * it records the ArcadeTheme colours and the Material background that mode provides, keyed by the
 * dark flag. Once composition is idle it compares the two palettes, and checks each mode's
 * Material background against that mode's canvas.
 */
package com.quarotia.rewards.ui.theme

import android.app.Application
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.test.junit4.createComposeRule
import com.quarotia.rewards.ui.theme.arcade.ArcadeColors
import com.quarotia.rewards.ui.theme.arcade.ArcadeTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CashLoopThemeTest {
    @get:Rule val compose = createComposeRule()

    @Test
    fun darkAndLightThemesProvideTheirOwnArcadeColours() {
        val seen = mutableMapOf<Boolean, ArcadeColors>()
        // Typed Any because the Material colour is only compared for equality with the canvas.
        val background = mutableMapOf<Boolean, Any>()
        compose.setContent {
            for (dark in listOf(false, true)) {
                CashLoopTheme(useDarkTheme = dark) {
                    seen[dark] = ArcadeTheme.colors
                    background[dark] = MaterialTheme.colorScheme.background
                }
            }
        }
        // Both theme blocks must have composed before the maps are read; getValue below fails if
        // one has not.
        compose.waitForIdle()
        val light = seen.getValue(false)
        val dark = seen.getValue(true)
        assertFalse(light.isDark)
        assertTrue(dark.isDark)
        assertNotEquals(light.canvas, dark.canvas)
        assertNotEquals(light.ink, dark.ink)
        // The Material background follows the arcade canvas of the same mode.
        assertEquals(light.canvas, background[false])
        assertEquals(dark.canvas, background[true])
    }
}
