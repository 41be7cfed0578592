/*
 * Password rules: more than three characters, so "abcd" passes and "abc" fails; a confirmation
 * must also match exactly.
 */
@file:JvmName("PasswordStateKt")

package com.quarotia.rewards.util

internal fun passwordAndConfirmationValid(password: String, confirmedPassword: String) =
	isPasswordValid(password) && password == confirmedPassword

internal fun isPasswordValid(password: String) = password.length > 3
internal fun passwordValidationError(password: String) = "Invalid password"
internal fun passwordConfirmationError() = "Passwords don't match"
