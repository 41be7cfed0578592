/*
 * Runs the account pages of MainActivity against the stub server: the account hub, editing account
 * information, a photo that cannot be read, notifications, the referral friend list, quests and
 * promo codes. Navigation uses the compose-rule helpers, and outcomes are checked on the server's
 * record for the signed-in Firebase user, reached through me(). Writes from the UI reach the
 * server asynchronously, so assertions on the server side are wrapped in eventually.
 */
package com.quarotia.rewards.ui.account

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performScrollToNode
import com.google.firebase.auth.FirebaseAuth
import com.quarotia.rewards.AppHostRule
import com.quarotia.rewards.awaitText
import com.quarotia.rewards.eventually
import com.quarotia.rewards.settle
import com.quarotia.rewards.stubapi.StubApiServer
import com.quarotia.rewards.ui.MainActivity
import java.io.IOException
import java.io.InputStream
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The account hub and the pages around the profile: account information, notifications, referral, quests, promo codes. */
@RunWith(RobolectricTestRunner::class)
class AccountPagesTest {
    @get:Rule(order = 0) val host = AppHostRule()
    @get:Rule(order = 1) val app = createAndroidComposeRule<MainActivity>()

    /**
     * Looks up the server user by the current Firebase uid. Either !! throws if no one is signed
     * in or the server has no such user.
     */
    private fun me() = host.server.user(FirebaseAuth.getInstance().currentUser!!.uid)!!

    /**
     * "Promo code" is the text taken as proof that the profile tab has loaded.
     */
    private fun profileTab() {
        app.home()
        app.tap("Profile")
        app.awaitText("Promo code")
    }

    /** A friend installs the app and signs in with [code]: the request the app makes for them. */
    private fun friendJoins(n: Int, code: String) {
        val body = """{"id_token":"${StubApiServer.idToken("friend-$n", "friend%02d@example.com".format(n))}","referral_code":"$code"}"""
        // The request goes straight to the server, so the friends join without going through the
        // app's UI.
        val c = URL("https://api.host.example/api/v1/auth/firebase").openConnection() as HttpsURLConnection
        c.requestMethod = "POST"; c.doOutput = true; c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(body.toByteArray()) }
        // check throws IllegalStateException on any status other than 200, which fails the test at
        // that friend.
        check(c.responseCode == 200)
    }

    @Test
    fun accountHubShowsTheProfileAndOpensItsPages() {
        app.accountHub()
        app.awaitText(me().name)
        app.tap("Languages")
        app.awaitText("Deutsch")
    }

    @Test
    fun editedAccountInformationIsSavedOnTheServer() {
        app.accountHub()
        app.tap("My account information")
        app.replace("Name", "Ada")
        app.replace("Surname", "Lovelace")
        app.replace("Email", "ada@example.com")
        app.tap("Save")
        app.eventually {
            assertEquals("Ada", me().firstName)
            assertEquals("Lovelace", me().lastName)
            assertEquals("ada@example.com", me().email)
        }
    }

    @Test
    fun aPickedPhotoThatCannotBeReadLeavesTheFormOpen() {
        app.accountHub()
        app.tap("My account information")
        app.tapIcon("Change photo")
        val photo = Uri.parse("content://media.example/photo.jpg")
        // Any read of the picked photo throws IOException, so the app cannot load the image.
        shadowOf(app.activity.contentResolver).registerInputStreamSupplier(photo) {
            object : InputStream() { override fun read(): Int = throw IOException("Provider failed") }
        }
        // The photo picker's pending request is answered with RESULT_OK and the unreadable uri, as
        // if the user had picked it.
        val started = shadowOf(app.activity).nextStartedActivityForResult
        app.runOnUiThread { shadowOf(app.activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(photo)) }
        app.settle(500)
        // "Surname" still showing means the form stayed open after the read failed.
        app.awaitText("Surname")
    }

    @Test
    fun notificationsAreListedAndMarkedAllRead() {
        app.home()
        // The notification is added on the server before the bell opens, so it is listed along
        // with "Welcome!".
        host.server.notify(me().id, "Bonus day", "Double rewards today.")
        app.tapIcon("Notifications")
        app.awaitText("Bonus day")
        app.awaitText("Welcome!")
        app.tap("Mark all as read")
        app.eventually { assertTrue(me().notifications.all { it.read }) }
    }

    @Test
    fun referralShowsTheCodeAndPagesThroughFriends() {
        app.home()
        val code = me().referralCode
        (1..26).forEach { friendJoins(it, code) }
        app.tap("Profile")
        app.tap("Refer friends")
        app.awaitText(code)
        app.onNode(hasScrollAction()).performScrollToNode(hasText("Friends"))
        app.tap("See all")
        app.awaitText("friend01")
        // friend25 is reached by a plain scroll. Scrolling to friend26 is retried inside
        // eventually, because that entry may appear only after more of the list loads.
        app.onNode(hasScrollAction()).performScrollToNode(hasText("friend25"))
        app.eventually { app.onNode(hasScrollAction()).performScrollToNode(hasText("friend26")) }
    }

    @Test
    fun claimingACompletedQuestCreditsTheWallet() {
        profileTab()
        app.tap("Claim reward")
        // The daily claim comes first, and the balance is read only after it, so the quest's
        // credit below is measured alone.
        app.awaitText("Claimed today")
        val before = me().available
        app.tap("See all")
        app.awaitText("Claim a daily streak")
        app.tap("Claim")
        app.awaitText("Reward claimed")
        // The quest adds 0.02 to the available balance, compared with a tolerance of 0.001 for
        // floating-point error.
        assertEquals(before + 0.02, me().available, 0.001)
        assertTrue(me().ledger.any { it.type == "quest" })
    }

    @Test
    fun promoCodeIsRedeemedAndAnInvalidOneRefused() {
        profileTab()
        val before = me().available
        app.tap("Promo code")
        // The first code is typed into the empty field. The valid code then replaces it instead of
        // being appended.
        app.type("Promo code", "NOPE")
        app.tap("Redeem")
        app.awaitText("This promo code is not valid")
        app.replace("Promo code", "WELCOME5")
        app.tap("Redeem")
        // WELCOME5 credits 0.05. The check is retried until the server shows the new balance.
        app.eventually { assertEquals(before + 0.05, me().available, 0.001) }
    }
}
