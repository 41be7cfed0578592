/*
 * Drives the real app through the Compose test APIs from a step list given as a system property,
 * recording a screenshot and the on-screen text after each step. A single test method parses the
 * steps and dispatches each one to back, tap, scroll, type or wait handling, then calls capture.
 * Capture first waits for idle, then draws the window into a bitmap and walks the semantics tree.
 */
package com.quarotia.rewards

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performTextInput
import com.quarotia.rewards.ui.MainActivity
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Device stand-in for the README's start command (not a test: surefire runs it only when asked with
 * -Dtest=AppDriver). Robolectric creates the application and launches MainActivity from the manifest,
 * against the stub API server; then each step of -Dsteps (separated by ';') is played:
 * `tap:TEXT` (a control showing TEXT or described as TEXT: the first clickable one, scrolled into view),
 * `scroll:TEXT` (the screen's list, until TEXT is composed), `type:LABEL=TEXT`, `back`,
 * `wait:MILLIS` (real time and app time). After the start and after each step it writes
 * a PNG screenshot to target/drive/NN.png and prints the visible text.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppDriver {
    /**
     * The lower order is the outer rule, so the host rule is in place before the compose rule
     * launches the activity.
     */
    @get:Rule(order = 0) val host = AppHostRule()
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun drive() {
        // A missing property gives no steps, leaving only the start capture. Whitespace around
        // steps is trimmed and empty entries are dropped.
        val steps = System.getProperty("steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
        val out = File("target/drive").apply { mkdirs() }
        capture(out, 0, "start")
        steps.forEachIndexed { index, step ->
            when {
                step == "back" -> compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
                step.startsWith("tap:") -> step.removePrefix("tap:").let { compose.tapFirst(hasText(it) or hasContentDescription(it)) }
                step.startsWith("scroll:") -> compose.scrollTo(hasText(step.removePrefix("scroll:")))
                step.startsWith("type:") -> {
                    // Splits at the first '=' only, so type:Email=a=b types a=b into the Email
                    // field. A step without '=' fails the destructuring.
                    val (label, text) = step.removePrefix("type:").split('=', limit = 2)
                    compose.onNode(hasSetTextAction() and hasText(label)).performTextInput(text)
                }
                step.startsWith("wait:") -> compose.settle(step.removePrefix("wait:").toLong())
                else -> error("Unknown step: $step")
            }
            // Step captures are numbered from 01, after the start capture 00.
            capture(out, index + 1, step)
        }
    }

    private fun capture(out: File, index: Int, step: String) {
        compose.waitForIdle()
        val view = compose.activity.window.decorView
        // The bitmap is sized to the decor view and drawn on the UI thread below, because views
        // must be drawn there.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        compose.runOnUiThread { view.draw(Canvas(bitmap)) }
        // Two-digit zero padding keeps the files in order up to 99; for example, step 3 writes
        // 03.png.
        val file = File(out, "%02d.png".format(index))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = mutableListOf<String>()
        fun collect(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            // Editable text is bracketed to tell field contents apart from labels.
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { texts += "[${it.text}]" }
            node.children.forEach(::collect)
        }
        // Walks the unmerged tree, so every node's own text is listed. All roots are walked, which
        // includes dialogs and popups.
        compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach(::collect)
        println("== $index $step -> $file\n" + texts.joinToString(" | "))
    }
}
