/*
 * Drives an offer feed screen through two state flows: one holds the header and sections loaded
 * for the current kind plus claim results, the other mirrors the paging state of the current offer
 * source. start must be called first, because until a kind is set, section loading and feed
 * rebuilding return early and the paging calls find no source. Changing the kind or sort replaces
 * the paged source and re-points the mirror, while refresh reloads both the sections and the
 * current source. Partner opening reports through callbacks, and quest or streak claims report by
 * updating state.
 */
package com.quarotia.rewards.ui.tabs.feed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarotia.rewards.api.ApiErrorCode
import com.quarotia.rewards.api.PagedSource
import com.quarotia.rewards.api.PagedState
import com.quarotia.rewards.api.Resource
import com.quarotia.rewards.data.models.Offer
import com.quarotia.rewards.data.models.OfferSort
import com.quarotia.rewards.data.models.Quest
import com.quarotia.rewards.data.repositories.EngagementRepository
import com.quarotia.rewards.data.repositories.HomeRepository
import com.quarotia.rewards.data.repositories.OfferRepository
import com.quarotia.rewards.data.repositories.ProviderRepository
import com.quarotia.rewards.offerwall.OfferLaunchRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class OfferFeedViewModel @Inject constructor(
    private val homeRepository: HomeRepository,
    private val offerRepository: OfferRepository,
    private val providerRepository: ProviderRepository,
    private val engagementRepository: EngagementRepository,
) : ViewModel() {

    private val _state = MutableStateFlow(OfferFeedViewState())
    val state: StateFlow<OfferFeedViewState> = _state.asStateFlow()

    private val _pagedState = MutableStateFlow(PagedState<Offer>())
    val pagedState: StateFlow<PagedState<Offer>> = _pagedState.asStateFlow()

    private var kind: FeedKind? = null
    private var paged: PagedSource<Offer>? = null
    private var mirrorJob: Job? = null

    fun start(kind: FeedKind) {
        // Passing the same kind again is ignored, so the loaded state and paged source are kept
        // instead of being reloaded.
        if (this.kind == kind) return
        this.kind = kind
        // The whole state is reset, so the header, sections and claimed quests from a previous
        // kind are dropped. The sort becomes the kind's first sort, or null if it has none.
        _state.value = OfferFeedViewState(sort = kind.sorts.firstOrNull())
        loadSections()
        rebuildFeed()
    }

    fun selectSort(sort: OfferSort) {
        // Choosing the sort that is already selected returns early, so paging does not restart.
        if (_state.value.sort == sort) return
        _state.value = _state.value.copy(sort = sort)
        rebuildFeed()
    }

    fun refresh() {
        loadSections(forceRefresh = true)
        viewModelScope.launch { paged?.refresh(true) }
    }

    fun loadMore() {
        viewModelScope.launch { paged?.loadMore() }
    }

    fun retryAppend() {
        paged?.retryAppend()
    }

    private fun loadSections(forceRefresh: Boolean = false) {
        val kind = this.kind ?: return
        viewModelScope.launch {
            _state.value = _state.value.copy(loading = true)
            // An error result keeps the previous header and sections and changes only the error
            // and the flags. A Loading result leaves loading set to true.
            when (val result = homeRepository.feed(kind.homeScreen, forceRefresh)) {
                is Resource.Success -> _state.value = _state.value.copy(
                    loading = false,
                    error = null,
                    loaded = true,
                    header = result.data?.header,
                    sections = result.data?.sections ?: emptyList(),
                )
                is Resource.Error -> _state.value = _state.value.copy(
                    loading = false,
                    error = result.code,
                    loaded = true,
                )
                is Resource.Loading -> Unit
            }
        }
    }

    private fun rebuildFeed() {
        val kind = this.kind ?: return
        val sort = _state.value.sort
        // Survey kinds use the survey feed and do not pass offerType.
        val source = if (kind.isSurveys) {
            offerRepository.surveyFeed(sort)
        } else {
            offerRepository.offerFeed(kind.offerType, sort = sort)
        }
        paged = source
        // The old mirror is cancelled first so that a replaced source cannot keep writing into
        // _pagedState and overwrite the new source's state.
        mirrorJob?.cancel()
        // Mirror the current source's paging state until the feed is rebuilt.
        mirrorJob = viewModelScope.launch {
            source.state.collect { _pagedState.value = it }
        }
        // The new source is refreshed without forcing, unlike refresh(), which passes true.
        viewModelScope.launch { source.refresh() }
    }

    fun openPartner(slug: String, onLaunch: (OfferLaunchRequest) -> Unit, onError: (ApiErrorCode) -> Unit) {
        viewModelScope.launch {
            when (val result = providerRepository.open(slug)) {
                is Resource.Success -> {
                    val click = result.data
                    // A missing click or a blank URL is reported as Unknown instead of launching.
                    if (click != null && click.url.isNotBlank()) {
                        onLaunch(OfferLaunchRequest(0, slug, click.clickId, click.url))
                    } else {
                        onError(ApiErrorCode.Unknown)
                    }
                }
                is Resource.Error -> onError(result.code ?: ApiErrorCode.Unknown)
                is Resource.Loading -> Unit
            }
        }
    }

    fun claimQuest(quest: Quest) {
        viewModelScope.launch {
            val result = engagementRepository.claimQuest(quest.id)
            if (result is Resource.Success) {
                val claimed = result.data?.quest ?: return@launch
                // Claimed quests are keyed by id, so claiming the same quest again replaces its
                // entry instead of adding another.
                _state.value = _state.value.copy(claimedQuests = _state.value.claimedQuests + (claimed.id to claimed))
                homeRepository.invalidate()
            }
        }
    }

    fun claimStreak() {
        viewModelScope.launch {
            val result = engagementRepository.claimStreak()
            if (result is Resource.Success) {
                val claimed = result.data ?: return@launch
                // If no header has been loaded, the claim result is not written to state, and the
                // method returns before invalidate is called.
                val current = _state.value.header ?: return@launch
                _state.value = _state.value.copy(
                    header = current.copy(wallet = claimed.wallet, streak = claimed.streak),
                )
                homeRepository.invalidate()
            }
        }
    }
}
