/*
 * Name rules: any non-whitespace character makes a name valid, and the error message is the same
 * for every input.
 */
@file:JvmName("NameStateKt")

package com.quarotia.rewards.util

internal fun isNameValid(name: String) = name.isNotBlank()
internal fun nameValidationError(name: String) = "Name cannot be empty"
