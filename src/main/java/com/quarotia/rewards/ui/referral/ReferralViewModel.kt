/*
 * Holds the referral screen's state, which combines a summary fetched from the repository with a
 * paged list of friends mirrored from a paged source. `load` fetches the summary and refreshes the
 * friends list in two separate coroutines, so the two requests run concurrently. `loadMoreFriends`
 * requests further pages, and `showFriends` flips a display flag.
 */
package com.quarotia.rewards.ui.referral

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarotia.rewards.api.PagedSource
import com.quarotia.rewards.api.PagedState
import com.quarotia.rewards.api.Resource
import com.quarotia.rewards.data.models.ReferredFriend
import com.quarotia.rewards.data.repositories.ReferralRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ReferralViewModel @Inject constructor(
    private val referralRepository: ReferralRepository
) : ViewModel() {

    private val _state = MutableStateFlow(ReferralViewState())
    val state: StateFlow<ReferralViewState> = _state.asStateFlow()

    private val friendsSource: PagedSource<ReferredFriend> = referralRepository.friends()
    private val _friends = MutableStateFlow(PagedState<ReferredFriend>())
    val friends: StateFlow<PagedState<ReferredFriend>> = _friends.asStateFlow()

    init {
        viewModelScope.launch {
            // Copies every state the paged source emits into `friends` for as long as the view
            // model lives.
            friendsSource.state.collect { _friends.value = it }
        }
        load()
    }

    fun load() {
        viewModelScope.launch {
            // Clears any earlier error while keeping the current summary and `showFriends` until
            // the result arrives.
            _state.value = _state.value.copy(isLoading = true, error = null)
            when (val result = referralRepository.summary()) {
                is Resource.Success -> {
                    // Builds a fresh state instead of copying, so `showFriends` also resets to
                    // false.
                    _state.value = ReferralViewState(summary = result.data)
                }

                is Resource.Error -> {
                    // Keeps the previous summary, so a failed reload still shows the old data.
                    _state.value = _state.value.copy(
                        isLoading = false,
                        error = result.code
                    )
                }

                is Resource.Loading -> Unit
            }
        }
        viewModelScope.launch { friendsSource.refresh() }
    }

    fun loadMoreFriends() {
        viewModelScope.launch { friendsSource.loadMore() }
    }

    fun showFriends(show: Boolean) {
        _state.value = _state.value.copy(showFriends = show)
    }
}
