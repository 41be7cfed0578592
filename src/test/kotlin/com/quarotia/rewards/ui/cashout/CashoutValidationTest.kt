/*
 * Calls validateCashoutAmount with one option bounded 5 to 50, 20 available and a global minimum
 * of 10, and checks which error string id comes back for an amount in each band; null means the
 * amount passes. The order of the checks decides the error when an amount breaks more than one
 * rule.
 */
package com.quarotia.rewards.ui.cashout

import com.quarotia.rewards.R
import com.quarotia.rewards.data.models.CashoutOption
import org.junit.Assert.assertEquals
import org.junit.Test

class CashoutValidationTest {
    private val option = CashoutOption(id = 1, minAmount = 5.0, maxAmount = 50.0)

    private fun check(amount: Double?, target: String = "me@example.com") =
        validateCashoutAmount(option, amount, target, available = 20.0, globalMinimum = 10.0)

    @Test
    fun reportsTheFirstFailedCheckInOrder() {
        // Target first: a blank target hides the missing amount.
        assertEquals(R.string.cashout_error_target_required, check(null, target = " "))
        assertEquals(R.string.cashout_error_amount_required, check(null))
        assertEquals(R.string.cashout_error_amount_required, check(0.0))
        assertEquals(R.string.cashout_error_below_option_minimum, check(4.0))
        // 60 is over both the option's 50 and the 20 available, yet the maximum error wins, so the
        // maximum is checked before the balance.
        assertEquals(R.string.cashout_error_above_maximum, check(60.0))
        // Within the option's band but under the global floor.
        assertEquals(R.string.cashout_error_below_minimum, check(7.0))
        // 30 is inside 5 to 50 and above 10, but more than the 20 available.
        assertEquals(R.string.cashout_error_insufficient, check(30.0))
        assertEquals(null, check(15.0))
    }
}
