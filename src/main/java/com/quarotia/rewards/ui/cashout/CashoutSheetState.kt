/*
 * Holds the input form for one chosen cashout option, together with its submit flag and error
 * state.
 */
package com.quarotia.rewards.ui.cashout

import androidx.annotation.StringRes
import com.quarotia.rewards.api.ApiErrorCode
import com.quarotia.rewards.data.models.CashoutGroup
import com.quarotia.rewards.data.models.CashoutOption

/**
 * validation is a string resource id of the kind validateCashoutAmount returns, and null means no
 * message.
 */
data class CashoutSheetState(
  val group: CashoutGroup,
  val option: CashoutOption,
  val amount: String = "",
  val target: String = "",
  val isSubmitting: Boolean = false,
  @StringRes val validation: Int? = null,
  val reasons: List<String> = emptyList(),
  val errorCode: ApiErrorCode? = null,
)
