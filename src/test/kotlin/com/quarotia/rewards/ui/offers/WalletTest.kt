/*
 * Runs the Profile tab and the cash-out flow end to end against the stub server. The first test
 * opens each profile row, checks a text only that row's page shows, then goes back. The second
 * earns one offer, refuses two bad amounts, then requests and cancels a cash-out. It ends by
 * checking the balance and the transaction list.
 */
package com.quarotia.rewards.ui.offers

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performTextReplacement
import com.quarotia.rewards.AppHostRule
import com.quarotia.rewards.awaitText
import com.quarotia.rewards.scrollTo
import com.quarotia.rewards.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WalletTest {
    @get:Rule(order = 0) val host = AppHostRule()
    @get:Rule(order = 1) val app = createAndroidComposeRule<MainActivity>()

    @Test fun profileShowsIdentityLevelStatsQuestsAndReferralAndEachRowOpensItsPage() {
        app.home()
        app.tap("Profile")
        // A new user starts as Guest at Level 1; each text is awaited, so the profile has loaded
        // before any row is tapped.
        listOf("Guest", "Level 1", "EARNED", "WITHDRAWN", "Complete an offer", "Your friends get $0.25 when they join").forEach(app::awaitText)
        // Each row (and tile, and banner) against something only its page shows.
        mapOf("Transactions" to "Welcome bonus", "Account" to "Account information",
            "Refer friends" to "Invite friends and earn together", "Language" to "Deutsch", "Settings" to "Help",
            "See all" to "Daily", "EARNED" to "Welcome bonus", "Invite friends" to "Invite friends and earn together",
        ).forEach { (row, page) ->
            app.scrollTo(hasText(row))
            // Transactions and EARNED, and Refer friends and Invite friends, lead to the same
            // page, so each entry point is checked on its own.
            app.tap(row)
            app.awaitText(page)
            app.back()
            // Promo code is on the profile, so seeing it means back returned to the tab before the
            // next row.
            app.awaitText("Promo code")
        }
        // The promo code row opens a sheet over the tab.
        app.scrollTo(hasText("Promo code"))
        // The sheet opens over the tab, so no back is needed afterwards.
        app.tap("Promo code")
        app.awaitText("Enter a promo code to get a bonus.")
    }

    @Test fun cashOutRefusesBadAmountsSubmitsAndCancelsAndTheLedgerShowsIt() {
        app.earnShopMate(host.server)
        app.tap("Cashout")
        // $0.10 sign-up bonus, $1.50 from ShopMate and $0.15 for reaching levels 2 and 3.
        app.awaitText("$1.75")
        // PayPal's form is found by its labels: the email and amount fields below.
        app.tap("PayPal")
        fun request(amount: String, outcome: String) {
            // Matches the field by label plus a set-text action; performTextReplacement replaces
            // whatever the last request left.
            app.onNode(hasSetTextAction() and hasText("Amount")).performTextReplacement(amount)
            app.tap("Request cash-out")
            app.awaitText(outcome)
        }
        app.onNode(hasSetTextAction() and hasText("PayPal email")).performTextReplacement("me@example.com")
        // 0.5 is under the option's minimum; 50 gets past the earlier checks and fails on the 1.75
        // balance; 1 passes.
        request("0.5", "The amount is below this option's minimum")
        request("50", "Not enough balance")
        request("1", "Cash-out requested")
        // 1.75 − 1.00 = 0.75 left after the request.
        app.awaitText("$0.75")
        app.tap("Withdrawals")
        app.awaitText("Pending")
        app.tap("Cancel")
        app.awaitText("Cash-out cancelled")
        app.awaitText("Cancelled")
        // Cancelling returns the dollar, so the server is back at 1.75.
        assertEquals(1.75, host.server.users.single().available, 1e-9)

        app.tap("Profile")
        app.scrollTo(hasText("Transactions"))
        app.tap("Transactions")
        // The ledger lists the withdrawal, its refund and the two credits; each is scrolled to, so
        // rows below the visible part are found too.
        app.awaitText("-$1.00")
        listOf("+$1.00", "+$1.50", "+$0.10").forEach { app.scrollTo(hasText(it)) }
    }
}
