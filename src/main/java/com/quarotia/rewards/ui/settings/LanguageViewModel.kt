/*
 * Drives the language-settings screen through one StateFlow. Creation restores the saved code, or
 * the device language, while a separate coroutine fills in the language list. Picking a language
 * applies it in memory at once and then persists it to the proto store.
 */
package com.quarotia.rewards.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.quarotia.rewards.CashLoopApplication
import com.quarotia.rewards.api.Resource
import com.quarotia.rewards.data.auth.TokenStore
import com.quarotia.rewards.data.repositories.LanguagesRepository
import com.quarotia.rewards.datastore.ProtoManager

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class LanguageViewModel @Inject constructor(
    private val repository: LanguagesRepository,
    private val protoManager: ProtoManager,
    private val tokenStore: TokenStore
) : ViewModel() {

    private val _state = MutableStateFlow(LanguageViewState())
    val state: StateFlow<LanguageViewState> = _state.asStateFlow()

    init {
        // Restore the saved language, falling back to the device language when none is stored.
        viewModelScope.launch {
            // Only the first emission is read, and an empty or whitespace-only stored value counts
            // as unset.
            val stored = protoManager.getLocale().first().takeIf { it.isNotBlank() }
            _state.value = _state.value.copy(selectedCode = stored ?: java.util.Locale.getDefault().language)
        }
        load()
    }

    private fun load() {
        viewModelScope.launch {
            // Each emission updates part of the state: Loading shows progress, Success swaps in
            // the list (null data becomes empty), and Error only clears progress, keeping any list
            // already shown.
            repository.getLanguages().collect { result ->
                when (result) {
                    is Resource.Loading -> _state.value = _state.value.copy(isLoading = true)
                    is Resource.Success -> _state.value = _state.value.copy(
                        isLoading = false,
                        languages = result.data ?: emptyList()
                    )
                    is Resource.Error -> _state.value = _state.value.copy(isLoading = false)
                }
            }
        }
    }

    fun selectLanguage(code: String) {
        // Choosing the current code does nothing, so no store is rewritten; while selectedCode is
        // still null, any code passes.
        if (code == _state.value.selectedCode) return
        _state.value = _state.value.copy(selectedCode = code)
        tokenStore.setLocale(code)
        CashLoopApplication.savedLanguageCode = code
        java.util.Locale.setDefault(java.util.Locale(code))
        // Persisting runs asynchronously, so the in-memory locale changes before the proto store
        // is written.
        viewModelScope.launch {
            protoManager.setLocale(code)
        }
    }
}
