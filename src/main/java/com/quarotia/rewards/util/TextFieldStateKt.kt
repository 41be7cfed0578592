/*
 * Saver that stores a field's text and focus flag as a list; restoring writes both into the
 * passed-in state and returns that same object.
 */
package com.quarotia.rewards.util

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver

fun textFieldStateSaver(state: TextFieldState): Saver<TextFieldState, Any> = listSaver<TextFieldState, Any>(
	save = {
		listOf(
			it.text,
			it.isFocusedDirty
		)
	},
	restore = {
		state.text = it[0] as String
		state.isFocusedDirty = it[1] as Boolean
		state
	}
)
