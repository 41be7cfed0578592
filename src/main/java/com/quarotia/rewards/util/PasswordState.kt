/*
 * Text-field state validated by the password length rule and its fixed error message.
 */
package com.quarotia.rewards.util

class PasswordState : TextFieldState(
	validator = ::isPasswordValid,
	errorFor = ::passwordValidationError
)
