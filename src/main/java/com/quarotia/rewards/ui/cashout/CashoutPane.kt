/*
 * Names the two panes the cashout screen can show.
 */
package com.quarotia.rewards.ui.cashout

enum class CashoutPane {
  Options,
  Withdrawals,
}
