/*
 * Renders two shared arcade components alone, under a plain Application and the light theme,
 * without the app's activity. The toast test captures the ArcadeToastState that the host provides
 * through LocalArcadeToast, shows a message and moves the main clock forward to see it leave. The
 * dialog test counts calls to its two callbacks.
 */
package com.quarotia.rewards.ui.common

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.quarotia.rewards.ui.common.arcade.ArcadeToastHost
import com.quarotia.rewards.ui.common.arcade.ArcadeToastKind
import com.quarotia.rewards.ui.common.arcade.ArcadeToastState
import com.quarotia.rewards.ui.common.arcade.LocalArcadeToast
import com.quarotia.rewards.ui.theme.CashLoopTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ArcadeComponentsTest {
    @get:Rule val compose = createComposeRule()

    @Test
    fun toastShowsItsTextThenGoesAfterItsTime() {
        // lateinit because the state only exists once the host composes; it is assigned inside the
        // content lambda and read after setContent.
        lateinit var toast: ArcadeToastState
        compose.setContent {
            CashLoopTheme(useDarkTheme = false) {
                ArcadeToastHost { toast = LocalArcadeToast.current }
            }
        }
        // runOnIdle waits for the first composition, so toast is assigned before show is called.
        compose.runOnIdle { toast.show("Saved", ArcadeToastKind.Success) }
        compose.onNodeWithText("Saved").assertExists()
        // The toast dwells 2.6 s, then slides out for 260 ms.
        compose.mainClock.advanceTimeBy(2_000)
        compose.onNodeWithText("Saved").assertExists()
        // 2,000 + 1,000 = 3,000 ms is past the 2,600 ms dwell plus the 260 ms exit, 2,860 ms in
        // all, while 2,000 alone is still inside the dwell.
        compose.mainClock.advanceTimeBy(1_000)
        compose.onNodeWithText("Saved").assertDoesNotExist()
    }

    @Test
    fun confirmDialogCallsConfirmOrDismiss() {
        var confirmed = 0
        var dismissed = 0
        compose.setContent {
            CashLoopTheme(useDarkTheme = false) {
                ConfirmCashOutDialog(onDismiss = { dismissed++ }, onConfirmCashOut = { confirmed++ })
            }
        }
        compose.onNodeWithText("Yes").performClick()
        // Comparing pairs checks both counters at once: Yes must fire only the confirm callback.
        assertEquals(1 to 0, confirmed to dismissed)
        compose.onNodeWithText("No").performClick()
        // No adds a dismissal and leaves confirm at 1.
        assertEquals(1 to 1, confirmed to dismissed)
    }
}
