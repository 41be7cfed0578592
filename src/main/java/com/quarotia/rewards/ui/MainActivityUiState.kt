/*
 * Models the main screen's state as loading, or success holding user data.
 */
package com.quarotia.rewards.ui

sealed interface MainActivityUiState {
	data object Loading : MainActivityUiState
	data class Success(val userData: String) : MainActivityUiState
}
