package com.quarotia.rewards.ui.cashout

import androidx.annotation.StringRes
import com.quarotia.rewards.R
import com.quarotia.rewards.data.models.CashoutOption

/**
 * Validates a withdrawal amount against the selected option and the available balance. The global
 * `minimumWithdrawal` acts as a floor across every option: the more specific per-option bounds
 * still apply, but any amount below the floor is rejected. Returns the message of the first failed
 * check, or null when the amount is valid.
 */
@StringRes
internal fun validateCashoutAmount(
  option: CashoutOption,
  amount: Double?,
  target: String,
  available: Double,
  globalMinimum: Double,
): Int? = when {
  // Checks run in order and only the first failure is reported, so an empty target hides any
  // amount error.
  target.isBlank() -> R.string.cashout_error_target_required
  amount == null || amount <= 0 -> R.string.cashout_error_amount_required
  amount < option.minAmount -> R.string.cashout_error_below_option_minimum
  option.maxAmount != null && amount > option.maxAmount -> R.string.cashout_error_above_maximum
  // Checked after the option bounds: with option minimum 5 and global minimum 10, an amount of 7
  // gets the global-minimum message.
  amount < globalMinimum -> R.string.cashout_error_below_minimum
  amount > available -> R.string.cashout_error_insufficient
  else -> null
}
