/*
 * Drives the cash-out screen from one state flow whose value is replaced by copy on every change.
 * Options load at construction. selectOption opens a sheet, edits clear its validation, and submit
 * validates locally before calling the repository. The withdrawal list is a paged source held for
 * the ViewModel's lifetime; cancel patches one row in it. Submit and cancel both reload the
 * options afterwards, so the wallet balance follows.
 */
package com.quarotia.rewards.ui.cashout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarotia.rewards.api.ApiErrorCode
import com.quarotia.rewards.api.PagedState
import com.quarotia.rewards.api.Resource
import com.quarotia.rewards.data.models.CashoutOption
import com.quarotia.rewards.data.models.CashoutOptions
import com.quarotia.rewards.data.models.CashoutRequest
import com.quarotia.rewards.data.repositories.CashoutRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Backs the Cash-out tab: the options with the wallet, the request sheet with its validation, and
 * the paged withdrawals with cancel. Submit and cancel outcomes arrive once on [events].
 */
@HiltViewModel
class CashoutViewModel @Inject constructor(
  private val cashoutRepository: CashoutRepository,
) : ViewModel() {

  private val _state = MutableStateFlow(CashoutViewState())
  val state: StateFlow<CashoutViewState> = _state.asStateFlow()

  /**
   * Created once, so refreshes and loadMore calls all act on the same paged source that [requests]
   * mirrors.
   */
  private val source = cashoutRepository.requests()
  val requests: StateFlow<PagedState<CashoutRequest>> = source.state

  /** Buffered, so an outcome sent while nothing collects is kept; each reaches one collector once. */
  private val _events = Channel<CashoutEvent>(Channel.BUFFERED)
  val events: Flow<CashoutEvent> = _events.receiveAsFlow()

  init {
    loadOptions()
  }

  /** The withdrawals are fetched each time their pane is selected. */
  fun selectPane(pane: CashoutPane) {
    _state.value = _state.value.copy(pane = pane)
    if (pane == CashoutPane.Withdrawals) loadRequests()
  }

  fun loadOptions() {
    viewModelScope.launch {
      // Starting a load clears any earlier error.
      _state.value = _state.value.copy(isLoading = true, error = null)
      when (val result = cashoutRepository.options()) {
        is Resource.Success -> {
          // A success without data falls back to an empty CashoutOptions.
          val options = result.data ?: CashoutOptions()
          _state.value = _state.value.copy(
            groups = options.groups,
            wallet = options.wallet,
            minimumWithdrawal = options.minimumWithdrawal,
            isLoading = false,
          )
        }
        is Resource.Error -> _state.value = _state.value.copy(isLoading = false, error = result.code)
        is Resource.Loading -> Unit
      }
    }
  }

  /** Opens the sheet for [option] with the group it belongs to. */
  fun selectOption(option: CashoutOption) {
    // If the option is in no loaded group, no sheet opens; for example, the groups may not have
    // loaded yet.
    val group = _state.value.groups.firstOrNull { group -> group.options.any { it.id == option.id } } ?: return
    _state.value = _state.value.copy(sheet = CashoutSheetState(group = group, option = option))
  }

  fun updateAmount(amount: String) {
    val sheet = _state.value.sheet ?: return
    // Editing clears the last validation, so a stale message disappears as the user types.
    _state.value = _state.value.copy(sheet = sheet.copy(amount = amount, validation = null))
  }

  fun updateTarget(target: String) {
    val sheet = _state.value.sheet ?: return
    _state.value = _state.value.copy(sheet = sheet.copy(target = target, validation = null))
  }

  fun submit() {
    val sheet = _state.value.sheet ?: return
    // A second tap while the request is in flight is ignored.
    if (sheet.isSubmitting) return
    val option = sheet.option
    // A fixed option sells the amount the sheet shows; a flexible one the typed amount.
    val amount = if (option.isFixed) option.price ?: option.minAmount else sheet.amount.toDoubleOrNull()
    val validation = validateCashoutAmount(
      option = option,
      amount = amount,
      target = sheet.target,
      available = _state.value.wallet.available,
      globalMinimum = _state.value.minimumWithdrawal,
    )
    // An amount that does not parse stops here too; if validation returned null for it, the sheet
    // just keeps a null validation.
    if (validation != null || amount == null) {
      _state.value = _state.value.copy(sheet = sheet.copy(validation = validation))
      return
    }
    // isSubmitting is set before the launch, so the guard above blocks repeat taps. The old
    // reasons and code are cleared.
    _state.value = _state.value.copy(
      sheet = sheet.copy(isSubmitting = true, validation = null, reasons = emptyList(), errorCode = null),
    )
    viewModelScope.launch {
      when (val result = cashoutRepository.request(option.id, amount, sheet.target)) {
        is Resource.Success -> {
          // The sheet closes before the event is sent, so collectors see it already gone.
          _state.value = _state.value.copy(sheet = null)
          _events.send(CashoutEvent.Submitted)
          // The request took its amount off the balance.
          loadOptions()
        }
        is Resource.Error -> {
          // The sheet stays open with the server's reasons (out of stock, verification) or code.
          _state.value = _state.value.copy(
            sheet = _state.value.sheet?.copy(
              isSubmitting = false,
              reasons = result.getReasons(),
              errorCode = result.code,
            ),
          )
          // Failed uses Unknown when there is no code and null when the message is blank. If the
          // sheet was dismissed during the request, the ?.copy above leaves it closed.
          _events.send(CashoutEvent.Failed(result.code ?: ApiErrorCode.Unknown, result.error?.message?.ifBlank { null }))
        }
        is Resource.Loading -> Unit
      }
    }
  }

  fun dismissSheet() {
    _state.value = _state.value.copy(sheet = null)
  }

  fun loadRequests() {
    viewModelScope.launch { source.refresh() }
  }

  fun loadMoreRequests() {
    viewModelScope.launch { source.loadMore() }
  }

  fun cancel(request: CashoutRequest) {
    viewModelScope.launch {
      // Cancel has no in-flight guard, so each tap sends its own request.
      when (val result = cashoutRepository.cancel(request.id)) {
        is Resource.Success -> {
          // The row takes the returned status, which is no longer cancellable.
          result.data?.let(source::replace)
          // The row is patched before the event and the balance reload.
          _events.send(CashoutEvent.Cancelled)
          // The refund is back on the balance.
          loadOptions()
        }
        is Resource.Error ->
          _events.send(CashoutEvent.Failed(result.code ?: ApiErrorCode.Unknown, result.error?.message?.ifBlank { null }))
        is Resource.Loading -> Unit
      }
    }
  }
}
