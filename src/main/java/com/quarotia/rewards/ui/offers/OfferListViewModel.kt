/*
 * Shows a paged list of offers, filtered by a type and sort read from saved navigation arguments.
 * The constructor builds one paged source from the repository, copies its state into a StateFlow
 * and starts a first refresh. refresh and loadMore each launch a coroutine on the ViewModel scope,
 * while retryAppend calls the source directly.
 */
package com.quarotia.rewards.ui.offers

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarotia.rewards.api.PagedSource
import com.quarotia.rewards.api.PagedState
import com.quarotia.rewards.data.models.Offer
import com.quarotia.rewards.data.models.OfferSort
import com.quarotia.rewards.data.models.OfferType
import com.quarotia.rewards.data.repositories.OfferRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class OfferListViewModel @Inject constructor(
    offerRepository: OfferRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Assigned once in init from the type and sort arguments, so changing filters needs a new
     * ViewModel.
     */
    private val source: PagedSource<Offer>

    /**
     * Holds a default PagedState until the collector in init copies in the source's state.
     */
    private val _state = MutableStateFlow(PagedState<Offer>())
    val state: StateFlow<PagedState<Offer>> = _state.asStateFlow()

    init {
        // A blank argument is turned into null so fromWire sees it the same as an absent one.
        val type = OfferType.fromWire(savedStateHandle.get<String>(ARG_TYPE)?.ifBlank { null })
        val sort = OfferSort.fromWire(savedStateHandle.get<String>(ARG_SORT)?.ifBlank { null })

        source = offerRepository.offerFeed(
            type = type,
            sort = sort
        )

        // Observe state changes
        viewModelScope.launch {
            // Runs for the ViewModel's lifetime, and each emitted state replaces the exposed
            // value.
            source.state.collect {
                _state.value = it
            }
        }

        // Load initial data
        viewModelScope.launch {
            source.refresh()
        }
    }

    fun refresh() {
        viewModelScope.launch {
            source.refresh()
        }
    }

    fun loadMore() {
        viewModelScope.launch {
            source.loadMore()
        }
    }

    fun retryAppend() {
        source.retryAppend()
    }

    companion object {
        const val ARG_TYPE = "type"
        const val ARG_SORT = "sort"
        const val ARG_TITLE = "title"
    }
}
