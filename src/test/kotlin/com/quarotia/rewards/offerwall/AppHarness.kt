/*
 * Helpers that let Robolectric tests drive the app's coroutine code on the main thread. onMain
 * runs a suspend block and pumps the main looper until the block finishes. signedInMainActivity
 * builds a MainActivity authenticated as a guest. viewModel and openPartner reach a screen's view
 * model through the activity's own factory, and openPartner suspends inside onMain to turn the
 * partners screen's callbacks into a return value.
 */
package com.quarotia.rewards.offerwall

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.DEFAULT_ARGS_KEY
import com.quarotia.rewards.freshInstall
import com.quarotia.rewards.ui.MainActivity
import com.quarotia.rewards.ui.offers.PartnersViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Runs [block] on the main thread, as the app's screens do, turning the main looper until it is done. */
fun <T> onMain(block: suspend () -> T): T {
    var result: Result<T>? = null
    // The outcome, value or exception, is captured here and rethrown after the loop, so a failure
    // in block reaches the caller.
    MainScope().launch { result = runCatching { block() } }
    // Up to 3000 rounds of idling plus a 10 ms sleep gives about 30 seconds before the timeout
    // error.
    repeat(3000) {
        if (result != null) return result!!.getOrThrow()
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    error("timed out on the main thread")
}

/** MainActivity with its fields injected from the app's graph (its UI is not drawn), signed in as a guest. */
fun signedInMainActivity(): MainActivity =
    Robolectric.buildActivity(MainActivity::class.java).also { freshInstall() }.create().get().also {
        // freshInstall has already run before create; ensureAuthenticated must then report success
        // inside onMain.
        assertTrue(onMain { it.authManager.ensureAuthenticated() })
    }

/** A screen's view model from the app's factory, with the nav arguments [args]. */
inline fun <reified VM : ViewModel> MainActivity.viewModel(vararg args: Pair<String, Any?>): VM {
    val extras = MutableCreationExtras(defaultViewModelCreationExtras).apply { set(DEFAULT_ARGS_KEY, bundleOf(*args)) }
    return ViewModelProvider.create(viewModelStore, defaultViewModelProviderFactory, extras)[VM::class]
}

/** Taps a partner: the server's click for [slug] as the partners screen turns it into a launch request. */
fun MainActivity.openPartner(slug: String): OfferLaunchRequest = onMain {
    // Resuming the continuation from the success callback returns the request, and the failure
    // callback throws an AssertionError naming the slug.
    suspendCoroutine { c ->
        viewModel<PartnersViewModel>().open(slug, { c.resume(it) }, { c.resumeWithException(AssertionError("$slug: $it")) })
    }
}
