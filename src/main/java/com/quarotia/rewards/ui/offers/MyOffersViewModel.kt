/*
 * Exposes a paged list of offers from the repository's myOffers, filtered by an optional status,
 * and rebuilds the paged source whenever that filter changes. Each rebuild swaps in the new
 * source, stops copying the old source's state, mirrors the new one into state and starts its
 * first refresh. refresh and loadMore always act on whichever source is current.
 */
package com.quarotia.rewards.ui.offers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarotia.rewards.api.PagedSource
import com.quarotia.rewards.api.PagedState
import com.quarotia.rewards.data.models.UserOffer
import com.quarotia.rewards.data.models.UserOfferStatus
import com.quarotia.rewards.data.repositories.OfferRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** Drives My Offers — a filtered [OfferRepository.myOffers]. */
@HiltViewModel
class MyOffersViewModel
@Inject
constructor(private val offerRepository: OfferRepository) : ViewModel() {

  /** The active status filter. `null` = All. */
  private val _filter = MutableStateFlow<UserOfferStatus?>(null)
  val filter: StateFlow<UserOfferStatus?> = _filter.asStateFlow()

  private val _state = MutableStateFlow(PagedState<UserOffer>())
  val state: StateFlow<PagedState<UserOffer>> = _state.asStateFlow()

  private var source: PagedSource<UserOffer>? = null
  private var mirrorJob: Job? = null

  init {
    rebuild()
  }

  fun selectFilter(status: UserOfferStatus?) {
    // Reselecting the current filter returns early, so it neither recreates the source nor
    // refetches.
    if (_filter.value == status) return
    _filter.value = status
    rebuild()
  }

  fun refresh() {
    viewModelScope.launch { source?.refresh() }
  }

  fun loadMore() {
    viewModelScope.launch { source?.loadMore() }
  }

  /** Recreate the source for the current filter, then refresh it. */
  private fun rebuild() {
    val next = offerRepository.myOffers(_filter.value)
    source = next
    // Cancelling the previous mirror first keeps an old filter's source from overwriting state
    // after the switch.
    mirrorJob?.cancel()
    mirrorJob = viewModelScope.launch { next.state.collect { _state.value = it } }
    viewModelScope.launch { next.refresh() }
  }
}
