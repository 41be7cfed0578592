/*
 * Exposes the wallet repository's paged transaction source to the UI. A collector copies every
 * source state into a private flow that the screen reads. refresh and loadMore each launch the
 * matching source call in viewModelScope, so their work is cancelled when the ViewModel is
 * cleared.
 */
package com.quarotia.rewards.ui.wallet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.quarotia.rewards.api.PagedSource
import com.quarotia.rewards.api.PagedState
import com.quarotia.rewards.data.models.WalletTransaction
import com.quarotia.rewards.data.repositories.WalletRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Wallet transaction list. Mirrors the shared PagedSource's state and
 * refreshes it on creation.
 */
@HiltViewModel
class TransactionsViewModel @Inject constructor(walletRepository: WalletRepository) : ViewModel() {

    private val source: PagedSource<WalletTransaction> = walletRepository.transactions()
    private val _state = MutableStateFlow(PagedState<WalletTransaction>())
    val state: StateFlow<PagedState<WalletTransaction>> = _state.asStateFlow()

    init {
        // Copies each value the source emits into _state until viewModelScope is cancelled.
        viewModelScope.launch { source.state.collect { _state.value = it } }
        viewModelScope.launch { source.refresh() }
    }

    fun refresh() {
        viewModelScope.launch { source.refresh() }
    }

    /**
     * Each call launches its own coroutine without waiting for earlier ones.
     */
    fun loadMore() {
        viewModelScope.launch { source.loadMore() }
    }
}
