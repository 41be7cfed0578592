/*
 * Gathers what the cashout screen renders: the active pane, wallet, withdrawal floor, option
 * groups, loading and error flags, and an optional form sheet.
 */
package com.quarotia.rewards.ui.cashout

import com.quarotia.rewards.api.ApiErrorCode
import com.quarotia.rewards.data.models.CashoutGroup
import com.quarotia.rewards.data.models.Wallet

/**
 * The defaults describe an idle, empty screen on the Options pane with no sheet.
 */
data class CashoutViewState(
  val pane: CashoutPane = CashoutPane.Options,
  val wallet: Wallet = Wallet(),
  val minimumWithdrawal: Double = 0.0,
  val groups: List<CashoutGroup> = emptyList(),
  val isLoading: Boolean = false,
  val error: ApiErrorCode? = null,
  val sheet: CashoutSheetState? = null,
)
