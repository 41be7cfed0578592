/*
 * Backs the Profile tab by holding one ProfileViewState in a StateFlow and sending one-off
 * ProfileEvent values through a buffered channel. refresh runs when the view model is created and
 * fills the state from the user, wallet, engagement and referral repositories. The claim and promo
 * actions each launch a repository call, merge any returned wallet, streak or quest into the
 * current state, and then send an event describing the reward or the error. The promo methods only
 * work while the promo field is non-null, so openPromoSheet must come first.
 */
package com.quarotia.rewards.ui.tabs.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.quarotia.rewards.api.ApiErrorCode
import com.quarotia.rewards.api.Resource
import com.quarotia.rewards.data.models.Quest
import com.quarotia.rewards.data.repositories.EngagementRepository
import com.quarotia.rewards.data.repositories.ReferralRepository
import com.quarotia.rewards.data.repositories.UserRepository
import com.quarotia.rewards.data.repositories.WalletRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

@HiltViewModel
class ProfileViewModel @Inject constructor(
  private val userRepository: UserRepository,
  private val walletRepository: WalletRepository,
  private val engagementRepository: EngagementRepository,
  private val referralRepository: ReferralRepository,
) : ViewModel() {

  private val _state = MutableStateFlow(ProfileViewState())
  val state: StateFlow<ProfileViewState> = _state.asStateFlow()

  /**
   * A buffered channel lets send return without waiting for a collector until the buffer fills,
   * and receiveAsFlow hands each event to a single collector only once.
   */
  private val _events = Channel<ProfileEvent>(Channel.BUFFERED)
  val events: Flow<ProfileEvent> = _events.receiveAsFlow()

  init {
    refresh()
  }

  /** Refetch everything the Profile tab shows. */
  fun refresh() {
    viewModelScope.launch {
      // The spinner shows only on the first load, while no user is held; later refreshes keep the
      // existing content visible.
      _state.value = _state.value.copy(isLoading = _state.value.user == null)
      // The six reads are independent, so run them concurrently, then apply
      // each result in turn.
      coroutineScope {
        val user = async { userRepository.profile() }
        val wallet = async { walletRepository.walletOnce() }
        val levels = async { engagementRepository.levels() }
        val streak = async { engagementRepository.streak() }
        val quests = async { engagementRepository.quests() }
        val referral = async { referralRepository.summary() }

        // The profile comes back as a Flow and is collected to completion, with each Success
        // emission stored. The other five results are applied only after this collect returns,
        // though their requests are already running.
        user.await().collect { result ->
          if (result is Resource.Success) _state.value = _state.value.copy(user = result.data)
        }
        (wallet.await() as? Resource.Success)?.data?.let { wallet ->
          _state.value = _state.value.copy(wallet = wallet)
        }
        (levels.await() as? Resource.Success)?.data?.let { overview ->
          _state.value = _state.value.copy(level = overview.progress)
        }
        (streak.await() as? Resource.Success)?.data?.let { streak ->
          _state.value = _state.value.copy(streak = streak.streak)
        }
        (quests.await() as? Resource.Success)?.data?.let { quests ->
          _state.value = _state.value.copy(quests = quests)
        }
        (referral.await() as? Resource.Success)?.data?.let { referral ->
          _state.value = _state.value.copy(referral = referral)
        }
      }
      // coroutineScope returns only after all six children finish. A result that isn't Success
      // leaves the previous value for that field.
      _state.value = _state.value.copy(isLoading = false)
    }
  }

  fun claimStreak() {
    // The flag is set synchronously, before the coroutine starts, so a second tap in the same
    // frame returns here.
    if (_state.value.isClaimingStreak) return
    _state.value = _state.value.copy(isClaimingStreak = true)
    viewModelScope.launch {
      when (val result = engagementRepository.claimStreak()) {
        is Resource.Success -> {
          val claim = result.data
          // A Success carrying null data keeps the current wallet and streak.
          _state.value = _state.value.copy(
            wallet = claim?.wallet ?: _state.value.wallet,
            streak = claim?.streak ?: _state.value.streak,
            isClaimingStreak = false,
          )
          _events.send(ProfileEvent.StreakClaimed(claim?.rewardCash ?: 0.0))
        }
        is Resource.Error -> {
          _state.value = _state.value.copy(isClaimingStreak = false)
          // A missing error code is reported as Unknown.
          _events.send(ProfileEvent.Failed(result.code ?: ApiErrorCode.Unknown))
        }
        is Resource.Loading -> Unit
      }
    }
  }

  fun claimQuest(quest: Quest) {
    viewModelScope.launch {
      when (val result = engagementRepository.claimQuest(quest.id)) {
        is Resource.Success -> {
          val claim = result.data
          _state.value = _state.value.copy(
            wallet = claim?.wallet ?: _state.value.wallet,
            quests = _state.value.quests.map { current ->
              if (current.id == quest.id && claim != null) claim.quest ?: current else current
            },
          )
          _events.send(ProfileEvent.QuestClaimed(claim?.quest?.rewardCash ?: 0.0))
        }
        is Resource.Error -> _events.send(ProfileEvent.Failed(result.code ?: ApiErrorCode.Unknown))
        is Resource.Loading -> Unit
      }
    }
  }

  fun openPromoSheet() {
    // Opening always starts from a fresh PromoState, discarding any earlier input or error.
    _state.value = _state.value.copy(promo = PromoState())
  }

  fun dismissPromoSheet() {
    _state.value = _state.value.copy(promo = null)
  }

  fun updatePromoCode(code: String) {
    val promo = _state.value.promo ?: return
    _state.value = _state.value.copy(promo = promo.copy(code = code, error = null))
  }

  fun redeemPromoCode() {
    val promo = _state.value.promo ?: return
    // A blank code or a request already in flight sends nothing.
    if (promo.isSubmitting || promo.code.isBlank()) return
    _state.value = _state.value.copy(promo = promo.copy(isSubmitting = true, error = null))
    viewModelScope.launch {
      // The code captured before launch is the one sent. On error, the sheet stays open with the
      // code's error, unless it was dismissed meanwhile, since copying a null promo keeps it null.
      when (val result = engagementRepository.redeemPromoCode(promo.code)) {
        is Resource.Success -> {
          // Setting promo to null closes the sheet after a successful redemption.
          _state.value = _state.value.copy(
            wallet = result.data?.wallet ?: _state.value.wallet,
            promo = null,
          )
          _events.send(ProfileEvent.PromoRedeemed(result.data?.rewardCash ?: 0.0))
        }
        is Resource.Error -> _state.value = _state.value.copy(
          promo = _state.value.promo?.copy(isSubmitting = false, error = result.code),
        )
        is Resource.Loading -> Unit
      }
    }
  }
}
