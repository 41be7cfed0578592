/*
 * An e-mail field built on TextFieldState, with the platform pattern as its validator and an error
 * message that includes the typed text.
 */
package com.quarotia.rewards.util

import android.util.Patterns

/**
 * Valid once the text is an e-mail address by the platform's e-mail pattern; [existingEmail]
 * seeds the field.
 */
class EmailState(existingEmail: String? = null) : TextFieldState(
	validator = ::isEmailValid,
	errorFor = ::emailValidationError
) {
	init {
		// Seeding sets only the text; the field stays unfocused, so no error shows yet.
		existingEmail?.let { text = it }
	}
}

/**
 * Restores into one shared instance, as [textFieldStateSaver] does.
 */
val emailStateSaver = textFieldStateSaver(EmailState())

internal fun isEmailValid(email: String) = Patterns.EMAIL_ADDRESS.matcher(email).matches()
internal fun emailValidationError(email: String) = "Invalid email: $email"
