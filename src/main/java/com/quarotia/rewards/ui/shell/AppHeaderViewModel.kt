/*
 * Gathers header figures from three repositories into one state flow. refresh starts two
 * independent coroutines: one reads the Home feed header and sets the wallet, streak, level and
 * notification fields plus isLoaded, and the other fetches in-progress offers and quests together
 * and sets the two badge counts. Each writes only its own fields through copy of the current
 * value, so the two may finish in either order.
 */
package com.quarotia.rewards.ui.shell

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarotia.rewards.api.Resource
import com.quarotia.rewards.data.models.HomeScreen
import com.quarotia.rewards.data.models.UserOfferStatus
import com.quarotia.rewards.data.repositories.EngagementRepository
import com.quarotia.rewards.data.repositories.HomeRepository
import com.quarotia.rewards.data.repositories.OfferRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * State for the app header: wallet balance, coins and streak from the Home feed, plus the
 * in-progress offer and claimable quest badges.
 */
@HiltViewModel
class AppHeaderViewModel @Inject constructor(
    private val homeRepository: HomeRepository,
    private val offerRepository: OfferRepository,
    private val engagementRepository: EngagementRepository,
) : ViewModel() {

    private val _state = MutableStateFlow(AppHeaderViewState())
    val state: StateFlow<AppHeaderViewState> = _state.asStateFlow()

    fun refresh() {
        loadHeader()
        loadBadges()
    }

    private fun loadHeader() {
        // Only a Resource.Success with a non-null header updates state; otherwise the previous
        // values, including isLoaded, stay as they were.
        viewModelScope.launch {
            (homeRepository.feed(HomeScreen.Home) as? Resource.Success)?.data?.header?.let { hdr ->
                _state.value = _state.value.copy(
                    available = hdr.wallet.available,
                    coins = hdr.wallet.coinBalance,
                    streakDays = hdr.streak.currentStreak,
                    streakClaimable = !hdr.streak.claimedToday,
                    level = hdr.level.level,
                    notificationCount = hdr.unreadNotifications,
                    isLoaded = true,
                )
            }
        }
    }

    private fun loadBadges() {
        viewModelScope.launch {
            // coroutineScope ties both async calls to this block, so a failure in either cancels
            // the other.
            coroutineScope {
                val offers = async { offerRepository.myOffers(UserOfferStatus.InProgress) }
                val quests = async { engagementRepository.quests() }

                // The in-progress count is read from the offers object's state right after
                // refresh() is called; for quests, three items with two claimable give
                // claimableQuests = 2.
                offers.await().also { it.refresh() }.state.value.items.let { list ->
                    _state.value = _state.value.copy(inProgressOffers = list.size)
                }
                (quests.await() as? Resource.Success)?.data?.let { list ->
                    _state.value = _state.value.copy(claimableQuests = list.count { it.isClaimable })
                }
            }
        }
    }
}
