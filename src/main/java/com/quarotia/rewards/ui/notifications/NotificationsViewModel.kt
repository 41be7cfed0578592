/*
 * Loads notifications into one state flow at creation and on demand. load collects the repository
 * flow: Loading shows a spinner, Success replaces the whole state, and Error keeps the list with
 * an error code. markAllRead updates the list only after the server accepts the change.
 */
package com.quarotia.rewards.ui.notifications

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.quarotia.rewards.api.Resource
import com.quarotia.rewards.data.repositories.NotificationRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class NotificationsViewModel @Inject constructor(
    private val notificationRepository: NotificationRepository
) : ViewModel() {
    private val _state = MutableStateFlow(NotificationsViewState())
    val state: StateFlow<NotificationsViewState> = _state.asStateFlow()

    init { load() }

    fun load() {
        viewModelScope.launch {
            // Each load call starts a new collection of the repository flow.
            notificationRepository.getNotifications().collect { r ->
                when (r) {
                    is Resource.Loading -> _state.value = _state.value.copy(isLoading = true, error = null)
                    is Resource.Success -> _state.value = NotificationsViewState(notifications = r.data ?: emptyList())
                    // A failed reload keeps the list already shown.
                    is Resource.Error -> _state.value = _state.value.copy(isLoading = false, error = r.code)
                }
            }
        }
    }

    /** Marks everything read on the server, then in the list shown. */
    fun markAllRead() {
        viewModelScope.launch {
            // Anything other than Success leaves every item's read flag unchanged.
            if (notificationRepository.markAllRead() is Resource.Success) {
                _state.value = _state.value.copy(
                    notifications = _state.value.notifications.map { it.copy(isRead = true) },
                )
            }
        }
    }
}
