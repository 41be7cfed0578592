/*
 * Text-field state validated by the non-blank name rule and its fixed error message.
 */
package com.quarotia.rewards.util

class NameState : TextFieldState(
	validator = ::isNameValid,
	errorFor = ::nameValidationError
)
