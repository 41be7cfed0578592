package com.quarotia.rewards.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.graphics.Color
import java.util.Locale

fun openUrl(context: Context, url: String?) {
	if (url.isNullOrBlank()) return
	// A failed launch is dropped silently.
	runCatching {
		context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
	}
}

/**
 * For example, 125000 ms gives "2:05". Minutes are not wrapped into hours.
 */
fun formatTime(milliseconds: Int): String {
	val seconds = (milliseconds / 1000) % 60
	val minutes = milliseconds / 1000 / 60
	return String.format(Locale.getDefault(), "%d:%02d", minutes, seconds)
}

/**
 * Parses a `#RRGGBB` / `#AARRGGBB` string into a Compose [Color].
 */
fun parseColor(colorString: String): Color = Color(android.graphics.Color.parseColor(colorString))

/** Parses a `#RRGGBB` / `#AARRGGBB` string, returning `null` instead of throwing. */
fun parseColorOrNull(colorString: String?): Color? {
	if (colorString.isNullOrBlank()) return null
	return runCatching {
		Color(android.graphics.Color.parseColor(colorString.trim()))
	}.getOrNull()
}
