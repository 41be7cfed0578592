/*
 * Loads the quest list from EngagementRepository into a StateFlow and claims single quests,
 * reporting each claim result as a one-shot event. load runs once at construction and can be
 * called again to refresh. claim puts the server's copy of the quest into the current list, then
 * sends true, or sends false on error. Events pass through a buffered channel read with
 * receiveAsFlow, so each result reaches only one collector, once.
 */
package com.quarotia.rewards.ui.engagement

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.quarotia.rewards.api.Resource
import com.quarotia.rewards.data.models.Quest
import com.quarotia.rewards.data.repositories.EngagementRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class QuestsViewModel @Inject constructor(private val engagementRepository: EngagementRepository) : ViewModel() {
    private val _state = MutableStateFlow(QuestsViewState())
    val state: StateFlow<QuestsViewState> = _state.asStateFlow()
    private val _events = Channel<Boolean>(Channel.BUFFERED)
    val events: Flow<Boolean> = _events.receiveAsFlow()
    init { load() }
    fun load() {
        viewModelScope.launch {
            // Clears the previous error before the request, but keeps the current quests on screen
            // while loading.
            _state.value = _state.value.copy(isLoading = true, error = null)
            // On success the state is rebuilt rather than copied, so every field other than quests
            // takes its QuestsViewState default, and a null list becomes empty.
            when (val r = engagementRepository.quests()) {
                is Resource.Success -> _state.value = QuestsViewState(quests = r.data ?: emptyList())
                is Resource.Error   -> _state.value = _state.value.copy(isLoading = false, error = r.code)
                is Resource.Loading -> Unit
            }
        }
    }
    fun claim(quest: Quest) {
        viewModelScope.launch {
            when (val r = engagementRepository.claimQuest(quest.id)) {
                is Resource.Success -> {
                    // Swap the claimed quest in place with the server's copy.
                    val updated = r.data?.quest
                    // If the response carries no quest, the list stays unchanged, yet the event
                    // still reports success.
                    if (updated != null) _state.value = _state.value.copy(
                        quests = _state.value.quests.map { if (it.id == updated.id) updated else it },
                    )
                    _events.send(true)
                }
                is Resource.Error -> _events.send(false)
                is Resource.Loading -> Unit
            }
        }
    }
}
