package com.quarotia.rewards.ui.cashout

import com.quarotia.rewards.api.ApiErrorCode

/**
 * One-off outcomes of a cashout attempt; Failed carries the server error code and, when the
 * server gave one, its message.
 */
sealed interface CashoutEvent {
  data object Submitted : CashoutEvent
  data object Cancelled : CashoutEvent
  data class Failed(val code: ApiErrorCode, val message: String? = null) : CashoutEvent
}
