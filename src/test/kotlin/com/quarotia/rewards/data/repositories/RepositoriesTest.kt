/*
 * Walks every repository against the stub server as a signed-in guest. For each call it checks the
 * endpoint that was hit and a field of the parsed result. hit clears the request log, runs the
 * call, and requires both that the last logged request is the expected endpoint and that the
 * result is a Success; paged does the same for a PagedSource's first page. The steps depend on
 * each other: the first cashout fails for lack of balance, the postback and claimed rewards come
 * next, a later cashout succeeds, and deletion comes last.
 */
package com.quarotia.rewards.data.repositories

import com.quarotia.rewards.api.ApiErrorCode
import com.quarotia.rewards.api.PagedSource
import com.quarotia.rewards.api.Resource
import com.quarotia.rewards.data.StubApiTest
import com.quarotia.rewards.data.models.HomeScreen
import com.quarotia.rewards.data.models.OfferType
import com.quarotia.rewards.data.models.UserOfferStatus
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class RepositoriesTest : StubApiTest() {

    /** Runs [call], checks that it was the last request the server saw, and returns the parsed data. */
    private suspend fun <T> hit(endpoint: String, call: suspend () -> Resource<T>): T {
        server.requestLog.clear()
        val result = call()
        // Only the last request is compared, so a call that makes extra requests before its own
        // still passes.
        assertEquals(endpoint, server.requestLog.lastOrNull())
        assertTrue("$endpoint: ${result.message}", result is Resource.Success)
        return result.data!!
    }

    private suspend fun <T> paged(endpoint: String, source: PagedSource<T>): List<T> = hit(endpoint) {
        source.refresh()
        // Turns the source's state into a Resource so hit can apply its Success check; a state
        // error becomes an Error carrying its message.
        source.state.value.let { if (it.error == null) Resource.Success(it.items) else Resource.Error(it.errorMessage.orEmpty()) }
    }

    @Test
    fun eachRepositoryCallReachesItsEndpointAndReturnsTheParsedResult() = runBlocking {
        val api = app.apiService
        val users = app.userRepository
        assertTrue(users.signInAsGuest())
        val me = serverUser()

        val config = ConfigRepository(api, app.protoManager)
        assertEquals("USD", hit("GET /api/v1/config") { config.load() }.config.economy.currencyCode)
        server.maintenance = true
        // With maintenance switched on, the same config call reports maintenance mode in its
        // update section.
        assertTrue(hit("GET /api/v1/config") { config.load() }.update.maintenanceMode)
        server.maintenance = false
        // A new repository restoring from the DataStore must return exactly what the first one
        // cached.
        assertEquals(config.cached, ConfigRepository(api, app.protoManager).restoreCached())
        assertTrue(hit("GET /api/v1/locales") { config.locales().last() }.any { it.code == "en" })
        assertTrue(hit("GET /api/v1/locales") { LanguagesRepository(api).getLanguages().last() }.isNotEmpty())
        assertTrue(hit("GET /api/v1/countries") { config.countries().last() }.isNotEmpty())
        assertEquals("terms", hit("GET /api/v1/pages/terms") { config.page("terms").last() }.slug)

        assertEquals(me.id.toString(), hit("GET /api/v1/auth/me") { users.profile().last() }.id)
        assertEquals("Zed Q", hit("PATCH /api/v1/auth/profile") { users.updateProfile(firstName = "Zed", lastName = "Q").last() }.name)
        assertFalse(hit("PATCH /api/v1/auth/profile") { users.updateUserPreferences(false).last() }.isPushNotificationAllowed)
        hit("POST /api/v1/auth/device") { DeviceTokenRepository(api).sendDeviceTokenToServer("fcm-1").last() }
        assertEquals("fcm-1", server.lastDeviceToken)

        assertTrue(hit("GET /api/v1/home") { HomeRepository(api, app.protoManager).feed(HomeScreen.Home) }.sections.isNotEmpty())
        val offers = OfferRepository(api)
        assertTrue(paged("GET /api/v1/offers", offers.offerFeed(type = OfferType.Game)).all { it.type == "game" })
        assertTrue(paged("GET /api/v1/surveys", offers.surveyFeed()).all { it.type == "survey" })
        assertEquals(101, hit("GET /api/v1/offers/101") { offers.offer(101) }.id)
        val click = hit("POST /api/v1/offers/101/click") { offers.click(101) }
        assertTrue(click.url.startsWith("https://"))
        assertTrue(hit("GET /api/v1/offers/101/troubleshoot") { offers.troubleshoot(101) }.clicked)
        val cashout = CashoutRepository(api)
        val paypal = hit("GET /api/v1/cashout/options") { cashout.options() }.groups.first { it.slug == "paypal" }.options.first()
        // The new guest has too little balance, so the request fails with InsufficientBalance. It
        // is kept outside hit because hit requires a Success.
        assertEquals(ApiErrorCode.InsufficientBalance, cashout.request(paypal.id, 1.0, "me@pay.example").code)
        server.postback(click.clickId) // the offer network reports the offer done
        // After the postback, the completed list holds only offer 101.
        assertEquals(listOf(101), paged("GET /api/v1/me/offers", offers.myOffers(UserOfferStatus.Completed)).map { it.offer?.id })

        val wallet = WalletRepository(api)
        // available is a Double, so it is compared with a 0.001 tolerance.
        assertEquals(me.available, hit("GET /api/v1/wallet") { wallet.walletOnce() }.available, 0.001)
        assertEquals(me.coins, hit("GET /api/v1/wallet") { wallet.wallet().last() }.coinBalance)
        assertTrue(paged("GET /api/v1/wallet/transactions", wallet.transactions()).any { it.type == "signup_bonus" })

        val engagement = EngagementRepository(api)
        assertFalse(hit("GET /api/v1/streak") { engagement.streak() }.streak.claimedToday)
        assertTrue(hit("POST /api/v1/streak/claim") { engagement.claimStreak() }.streak.claimedToday)
        val quest = hit("GET /api/v1/quests") { engagement.quests() }.first { it.isClaimable }
        assertTrue(hit("POST /api/v1/quests/${quest.id}/claim") { engagement.claimQuest(quest.id) }.quest!!.isClaimed)
        assertTrue(hit("GET /api/v1/levels") { engagement.levels() }.progress.level >= 1)
        // The code is redeemed with surrounding spaces and still succeeds. Redeeming it a second
        // time yields AlreadyClaimed.
        assertEquals(0.05, hit("POST /api/v1/promo-codes/redeem") { engagement.redeemPromoCode(" WELCOME5 ") }.rewardCash, 0.001)
        assertEquals(ApiErrorCode.AlreadyClaimed, engagement.redeemPromoCode("WELCOME5").code)

        // After the credits earned above, the same cashout request now succeeds.
        val request = hit("POST /api/v1/cashout/requests") { cashout.request(paypal.id, 1.0, "me@pay.example") }
        assertEquals(listOf(request.id), paged("GET /api/v1/cashout/requests", cashout.requests()).map { it.id })
        assertEquals("cancelled", hit("DELETE /api/v1/cashout/requests/${request.id}") { cashout.cancel(request.id) }.status)

        val referral = ReferralRepository(api)
        assertEquals(me.referralCode, hit("GET /api/v1/referral") { referral.summary() }.code)
        assertTrue(paged("GET /api/v1/referral/friends", referral.friends()).isEmpty())

        val notes = NotificationRepository(api)
        val welcome = hit("GET /api/v1/notifications") { notes.getNotifications(perPage = 20).last() }.first { it.title == "Welcome!" }
        hit("POST /api/v1/notifications/${welcome.id}/read") { notes.markRead(welcome.id) }
        hit("POST /api/v1/notifications/read-all") { notes.markAllRead() }
        // me is the server's own user object, so the read marks made through the API show up in
        // its notifications.
        assertTrue(me.notifications.all { it.read })

        val providers = ProviderRepository(api)
        assertTrue(hit("GET /api/v1/providers") { providers.providers() }.any { it.slug == "ayet" })
        assertTrue(hit("POST /api/v1/providers/ayet/open") { providers.open("ayet") }.url.isNotBlank())
        // The server records each provider open as the user id, the slug and the placement, joined
        // by colons.
        assertEquals("${me.id}:ayet:home_wall", server.providerOpens.last())

        val support = SupportRepository(api)
        // The server stores the subject without its surrounding spaces.
        val ticket = hit("POST /api/v1/support/tickets") { support.createTicket(" Offer issue: X ", "Not credited", 101, " ") }
        assertEquals("Offer issue: X", me.tickets.single().subject)
        assertEquals(listOf(ticket.id), paged("GET /api/v1/support/tickets", support.tickets()).map { it.id })

        // Deleting the account removes the server record for the Firebase uid.
        hit("DELETE /api/v1/auth/account") { users.deleteAccount().last() }
        assertNull(server.user(me.firebaseUid))
    }
}
