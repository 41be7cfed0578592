/*
 * Keeps a field's text and focus flags in Compose state, so composables that read them recompose
 * when they change.
 */
package com.quarotia.rewards.util

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * The text of one form field with its validation; errors show only after the field has been
 * focused once or [enableShowErrors] was called.
 */
open class TextFieldState(
	private val validator: (String) -> Boolean = { true },
	private val errorFor: (String) -> String = { "" }
) {
	var text: String by mutableStateOf("")
	var isFocusedDirty: Boolean by mutableStateOf(false)
	private var focused: Boolean by mutableStateOf(false)
	private var displayErrors: Boolean by mutableStateOf(false)

	open val isValid: Boolean
		get() = validator(text)

	fun onFocusChange(focused: Boolean) {
		this.focused = focused
		if (focused) isFocusedDirty = true
	}

	fun isFocused(): Boolean = focused

	fun enableShowErrors() {
		// displayErrors is set only here, and only after a first focus. A field that was never
		// focused shows no error even when invalid, and once set the flag stays on.
		if (isFocusedDirty) displayErrors = true
	}

	fun showErrors(): Boolean = !isValid && displayErrors

	open fun getError(): String? = if (showErrors()) errorFor(text) else null
}
