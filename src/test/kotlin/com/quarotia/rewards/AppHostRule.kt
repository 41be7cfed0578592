/*
 * Puts a Robolectric app into a known starting state and drives Compose UI tests through time.
 * freshInstall resets the process-wide settings DataStore and the Firebase sign-in, creates the
 * manifest's content providers and marks the network online. AppHostRule calls it before each test
 * and starts a StubApiServer, then stops the server and clears settings again afterwards. The
 * ComposeTestRule extensions all rest on settle, which advances real time, the main looper and the
 * Compose clock together in 50 ms steps. eventually retries an assertion around settle, and
 * awaitNode, awaitText and tapFirst are built on eventually.
 */
package com.quarotia.rewards

import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.quarotia.rewards.datastore.SettingsProto
import com.quarotia.rewards.datastore.internalDataStore
import com.quarotia.rewards.stubapi.StubApiServer
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * What a device does at process start and Robolectric does not: creates the content providers the manifest
 * declares (the Facebook and Firebase init providers the libraries bring).
 */
fun startManifestProviders() {
    val context = ApplicationProvider.getApplicationContext<Context>()
    // GET_PROVIDERS fills providers from the merged manifest, and the safe call skips a null
    // array. Each provider class is loaded by its name and registered under its declared
    // authority.
    context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
        Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java), it.authority)
    }
}

/**
 * A fresh install on a device that has just booted: no settings stored, nobody signed in to Firebase, the
 * manifest's providers started and a validated network. The settings DataStore and Firebase Auth live as long
 * as the test JVM, so they are reset here rather than left from the previous test.
 */
fun freshInstall() {
    clearSettings()
    FirebaseAuth.getInstance().signOut()
    startManifestProviders()
    setOnline(true)
}

/**
 * runBlocking makes the reset finish before the caller goes on. Replacing the data with the
 * default instance drops every stored field.
 */
private fun clearSettings() = runBlocking {
    ApplicationProvider.getApplicationContext<Context>().internalDataStore.updateData { SettingsProto.getDefaultInstance() }
}

/** Gives the device a network with validated internet access, or takes it away. */
fun setOnline(online: Boolean) {
    val cm = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
    // A new capabilities object starts empty. With online=false the active network is therefore
    // left with no capabilities at all; the network itself is not removed.
    val capabilities = ShadowNetworkCapabilities.newInstance()
    if (online) {
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }
    // Attaches the capabilities to the current active network. Code reading the capabilities of
    // activeNetwork then sees INTERNET and VALIDATED only when online is true.
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
}

/** The app's host for a test: a [freshInstall], and the stand-in backend on 127.0.0.1:443. */
class AppHostRule : ExternalResource() {
    /**
     * Assigned in before(). Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var server: StubApiServer
        private set

    override fun before() {
        freshInstall()
        // The server starts after the fresh-install reset, so requests the app makes later in the
        // test find it listening.
        server = StubApiServer().start()
    }

    override fun after() {
        server.stop()
        // The next test's application reads the settings before its rules run: leave none behind.
        clearSettings()
    }
}

/** Lets [millis] pass in real time (for the network) and in looper and frame time (for the app's delays). */
fun ComposeTestRule.settle(millis: Long) = repeat((millis / 50).toInt().coerceAtLeast(1)) {
    // Runs millis/50 steps, but at least one. For example, settle(120) makes 2 steps (100 ms) and
    // settle(10) makes 1 step (50 ms). Each step sleeps so background network threads can
    // progress, then idles the main looper and advances the Compose clock by the same 50 ms.
    Thread.sleep(50)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    mainClock.advanceTimeBy(50)
}

/** Settles until [assertion] passes, rethrowing its last failure after [timeoutMillis]. */
fun ComposeTestRule.eventually(timeoutMillis: Long = 10_000, assertion: () -> Unit) {
    // Counts settled time only, not the wall time spent inside the assertion itself.
    var waited = 0L
    while (true) {
        try {
            // A passing assertion returns at once, so no settling happens when the condition
            // already holds.
            return assertion()
        } catch (failure: Throwable) {
            // The last failure is rethrown once the budget is spent. With the 10_000 default, the
            // assertion is tried 101 times, at 0, 100 and so on up to 10_000 ms of settled time.
            if (waited >= timeoutMillis) throw failure
        }
        settle(100)
        waited += 100
    }
}

/** Settles until a node matching [matcher] is shown, failing after [timeoutMillis]. */
fun ComposeTestRule.awaitNode(matcher: SemanticsMatcher, timeoutMillis: Long = 10_000) = eventually(timeoutMillis) {
    // useUnmergedTree lets nodes merged into a parent, such as text inside a button, still count
    // as shown. The IllegalStateException from check is what eventually catches and retries.
    check(onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()) { "Not shown after $timeoutMillis ms: ${matcher.description}" }
}

/** Settles until [text] (a substring) is shown. */
fun ComposeTestRule.awaitText(text: String, timeoutMillis: Long = 10_000) =
    awaitNode(hasText(text, substring = true), timeoutMillis)

/**
 * Waits for a node matching [matcher] and taps the first clickable one, scrolled into view where its list can,
 * then settles. Rows that take raw touches (pointerInteropFilter) have no click action: then the first match.
 */
fun ComposeTestRule.tapFirst(matcher: SemanticsMatcher, millis: Long = 300) {
    awaitNode(matcher)
    // Matches that also have a click action are preferred. When there are none, the first plain
    // match is tapped.
    val clickable = onAllNodes(matcher and hasClickAction())
    val node = if (clickable.fetchSemanticsNodes().isEmpty()) onAllNodes(matcher)[0] else clickable[0]
    // performScrollTo throws for a node with no scrollable ancestor; runCatching ignores that so
    // the click still happens.
    runCatching { node.performScrollTo() }
    node.performClick()
    settle(millis)
}

/** Scrolls the screen's (outermost) list, or its scrolling column, to the node matching [matcher]. */
fun ComposeTestRule.scrollTo(matcher: SemanticsMatcher) {
    // If any node offers scroll-to-node, the first one found in tree order scrolls to the matcher.
    // Otherwise the first matching node is scrolled into view through its scrolling parent.
    val lists = onAllNodes(hasScrollToNodeAction())
    if (lists.fetchSemanticsNodes().isEmpty()) onAllNodes(matcher).onFirst().performScrollTo()
    else lists.onFirst().performScrollToNode(matcher)
}
