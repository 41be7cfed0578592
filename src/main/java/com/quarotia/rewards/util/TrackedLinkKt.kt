package com.quarotia.rewards.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.browser.customtabs.CustomTabsIntent
import java.util.Locale

private const val TAG = "TrackedLink"

/** Only plain web links may be opened in a tab — never raw `intent:`/`javascript:` URLs. */
private val ALLOWED_SCHEMES = setOf("http", "https")

/**
 * Opens [url] in a Custom Tabs view, with an automatic fall back to a plain
 * browser intent where no Custom Tabs provider is installed.
 *
 * @return whether something was launched.
 */
fun openTrackedLink(context: Context, url: String): Boolean {
	if (url.isBlank()) return false

	// Every failure path returns false, so callers can react without catching anything.
	val uri = runCatching { Uri.parse(url) }.getOrNull()
	if (uri == null) {
		Log.w(TAG, "Refusing to open an unparseable tracked URL")
		return false
	}

	// Lowercasing with Locale.ROOT accepts "HTTPS" and avoids locale-specific case rules.
	val scheme = uri.scheme?.lowercase(Locale.ROOT)
	if (scheme == null || scheme !in ALLOWED_SCHEMES) {
		Log.w(TAG, "Refusing to open tracked URL with scheme '${uri.scheme}'")
		return false
	}

	val tabIntent = CustomTabsIntent.Builder()
		.setShowTitle(true)
		.setUrlBarHidingEnabled(true)
		.build()

	return try {
		tabIntent.launchUrl(context, uri)
		true
	} catch (e: ActivityNotFoundException) {
		Log.w(TAG, "No Custom Tabs provider; falling back to a browser intent", e)
		// Returns false if no browser can handle the plain view intent either.
		runCatching {
			context.startActivity(Intent(Intent.ACTION_VIEW, uri))
		}.isSuccess
	}
}
