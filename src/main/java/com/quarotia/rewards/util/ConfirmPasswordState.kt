/*
 * A confirmation field that validates against the password field it was given.
 */
package com.quarotia.rewards.util

/**
 * Valid only while [passwordState] holds a valid password and this text matches it exactly.
 */
class ConfirmPasswordState(private val passwordState: PasswordState) : TextFieldState() {
	override val isValid: Boolean
		get() = passwordAndConfirmationValid(passwordState.text, text)

	/**
	 * When errors show, this uses passwordConfirmationError instead of the base errorFor.
	 */
	override fun getError(): String? = if (showErrors()) passwordConfirmationError() else null
}
