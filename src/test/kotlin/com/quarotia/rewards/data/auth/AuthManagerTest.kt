/*
 * Runs the sign-in flow against a stub server. A guest session is started and then reused. Email,
 * Google and Facebook sign-ups upgrade that guest, refused attempts leave it in place, and
 * sign-out or account deletion fall back to a fresh guest. Every test first calls
 * ensureAuthenticated so that a guest exists, then reads the server's record of the current user
 * through serverUser() to check what the app did. The last two tests follow the token path: an
 * expired access token is refreshed and the call replayed, and when refresh and re-exchange are
 * both refused the call ends Unauthenticated.
 */
package com.quarotia.rewards.data.auth

import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.GoogleAuthProvider
import com.quarotia.rewards.api.ApiErrorCode
import com.quarotia.rewards.api.Resource
import com.quarotia.rewards.data.AppStack
import com.quarotia.rewards.data.StubApiTest
import com.quarotia.rewards.data.repositories.WalletRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class AuthManagerTest : StubApiTest() {

    /**
     * Registers with one fixed password given twice, so the password and its confirmation always
     * match. The referral code defaults to empty. last() makes the flow's final emission the
     * result.
     */
    private suspend fun signUp(name: String, email: String, referral: String = "") =
        app.authRepository.register(name, email, "secret1", "secret1", referral).last()

    @Test
    fun guestSessionStartsAndTheNextStartReusesIt() = runBlocking {
        assertTrue(app.authManager.ensureAuthenticated())
        val guest = serverUser()
        assertTrue(guest.isGuest && app.protoManager.isGuest().first())
        // The token store holds the server's id for the guest as a string, which ties the local
        // session to that server user.
        assertEquals(guest.id.toString(), app.tokenStore.webUserId)

        val next = AppStack() // a later start: a new TokenStore reads the stored session
        assertTrue(next.authManager.ensureAuthenticated())
        assertEquals(app.tokenStore.accessToken, next.tokenStore.accessToken)
        assertEquals(guest.deviceId, next.tokenStore.deviceId)
        // Only one Firebase exchange is logged across both starts, which proves the second start
        // reused the stored session instead of exchanging again.
        assertEquals(1, server.requestLog.count { it == "POST /api/v1/auth/firebase" })
    }

    @Test
    fun emailSignUpUpgradesTheGuestWithItsReferralCodeAndSignInReturnsToIt() = runBlocking {
        app.authManager.ensureAuthenticated()
        // The first guest serves only as the referrer. After sign-out a new guest exists, and the
        // sign-up below upgrades that new guest.
        val referrer = serverUser()
        app.authManager.signOut()
        val guestId = serverUser().id

        val up = signUp("Ann", "ann@x.example", referrer.referralCode)
        val ann = serverUser()
        // The registered user keeps the guest's server id, so sign-up upgrades the guest instead
        // of creating a second user.
        assertEquals(guestId.toString(), up.data?.id)
        assertFalse(ann.isGuest)
        assertEquals("Ann", ann.name)
        // referredBy points at the first guest, the owner of the referral code that was passed in.
        assertEquals(referrer.id, ann.referredBy)

        app.authManager.signOut()
        // After sign-out a fresh guest is current. Logging in with Bo's credentials returns Ann's
        // id, the upgraded account.
        assertEquals(ann.id.toString(), app.authRepository.login("ann@x.example", "secret1").last().data?.id)
    }

    @Test
    fun authFailuresReachTheCallerAsTheMappedMessages() = runBlocking {
        app.authManager.ensureAuthenticated()
        signUp("Bo", "bo@x.example")
        app.authManager.signOut()
        assertEquals("Incorrect email or password.", app.authRepository.login("bo@x.example", "wrong-pw").last().message)
        app.firebaseAuth.signOut() // the refused sign-in kept the guest; an unknown address is refused only with no user to link onto
        assertEquals("No account found for this email.", app.authRepository.login("nobody@x.example", "secret1").last().message)
        // A signed-in user is needed again before sign-up, because the sign-up links onto the
        // current user.
        app.authManager.ensureAuthenticated()
        assertEquals("An account already exists for this email.", signUp("Bo", "bo@x.example").message)
        app.authManager.ensureAuthenticated()
        // "123" is given as both password and confirmation, so the only failure left to report is
        // strength.
        val weak = app.authRepository.register("Cy", "cy@x.example", "123", "123", "").last()
        assertEquals("Password is too weak.", weak.message)
    }

    @Test
    fun googleAndFacebookCredentialsSignIn() = runBlocking {
        app.authManager.ensureAuthenticated()
        val guestId = serverUser().id
        // The second argument, the access token, is null; the Google credential carries only an ID
        // token.
        val google = GoogleAuthProvider.getCredential("google-id-token-1", null)
        // Linking the credential onto the guest keeps the guest's id and records google.com as the
        // provider.
        assertEquals(guestId.toString(), app.authRepository.signInWithCredential(google).last().data?.id)
        assertEquals("google.com", serverUser().provider)
        assertFalse(serverUser().isGuest)

        app.authManager.signOut()
        // This runs on the fresh guest left by sign-out, with a credential that has no account
        // yet.
        app.authRepository.signInWithCredential(FacebookAuthProvider.getCredential("fb-access-token")).last()
        assertEquals("facebook.com", serverUser().provider)

        // A credential that already has an account leaves the new guest and signs in to that account.
        app.authManager.signOut()
        assertEquals(guestId.toString(), app.authRepository.signInWithCredential(google).last().data?.id)
    }

    @Test
    fun aRefusedSignInOrSignUpKeepsTheGuest() = runBlocking {
        app.authManager.ensureAuthenticated()
        signUp("Gus", "gus@x.example")
        app.authManager.signOut()
        val guest = app.firebaseAuth.currentUser
        assertTrue(app.authRepository.login("gus@x.example", "wrong-pw").last() is Resource.Error)
        // assertSame checks identity: the very same Firebase user object must still be current,
        // not an equal copy.
        assertSame(guest, app.firebaseAuth.currentUser)
        assertTrue(signUp("Gus", "gus@x.example") is Resource.Error)
        assertSame(guest, app.firebaseAuth.currentUser)
    }

    @Test
    fun aSignInWhoseSessionTheServerRefusesFails() = runBlocking {
        app.authManager.ensureAuthenticated()
        signUp("Hal", "hal@x.example")
        // Blocking the server record before sign-out means the later login's session exchange is
        // refused, even though the Firebase sign-in itself succeeds.
        serverUser().blocked = true
        app.authManager.signOut()
        assertEquals("Could not start a session", app.authRepository.login("hal@x.example", "secret1").last().message)
    }

    @Test
    fun signOutStartsAFreshGuest() = runBlocking {
        app.authManager.ensureAuthenticated()
        val dee = signUp("Dee", "dee@x.example").data!!
        app.authManager.signOut()
        val guest = serverUser()
        assertTrue(guest.isGuest && app.firebaseAuth.currentUser!!.isAnonymous)
        // Compares the string id from the sign-up result with the guest's id, so the two must be
        // different users.
        assertNotEquals(dee.id, guest.id.toString())
        assertEquals(guest.id.toString(), app.tokenStore.webUserId)
    }

    @Test
    fun deleteAccountRemovesItOnTheServerAndInFirebase() = runBlocking {
        app.authManager.ensureAuthenticated()
        signUp("Di", "di@x.example")
        // The uid is captured before deletion, because currentUser is a different user afterwards.
        val uid = app.firebaseAuth.currentUser!!.uid
        assertTrue(app.authRepository.deleteAccount().last() is Resource.Success)
        // The server has no record for the deleted uid, and the app has fallen back to a guest.
        assertNull(server.user(uid))
        assertTrue(serverUser().isGuest)
        // checkEmail reports the address as free once its account is deleted.
        assertEquals(false, app.userRepository.checkEmail("di@x.example").last().data)
    }

    @Test
    fun passwordResetIsSentOnlyForAKnownAddress() = runBlocking {
        app.authManager.ensureAuthenticated()
        signUp("Ed", "ed@x.example")
        assertTrue(app.authRepository.forgotPassword("ed@x.example").last() is Resource.Success)
        assertTrue(app.authRepository.forgotPassword("nobody@x.example").last() is Resource.Error)
    }

    @Test
    fun checkEmailTellsWhetherAnAddressHasAnAccount() = runBlocking {
        app.authManager.ensureAuthenticated()
        signUp("Flo", "flo@x.example")
        assertEquals(true, app.userRepository.checkEmail("flo@x.example").last().data)
        assertEquals(false, app.userRepository.checkEmail("nobody@x.example").last().data)
    }

    @Test
    fun anExpiredAccessTokenIsRefreshedAndTheCallReplayed() = runBlocking {
        app.authManager.ensureAuthenticated()
        val old = app.tokenStore.accessToken
        // The log is cleared after the tokens expire, so it holds only the requests this wallet
        // call makes.
        server.expireAccessTokens()
        server.requestLog.clear()
        assertTrue(WalletRepository(app.apiService).walletOnce() is Resource.Success)
        // First the wallet request is rejected, then a refresh is made, then the same request is
        // replayed with the new token.
        assertEquals(listOf("GET /api/v1/wallet", "POST /api/v1/auth/refresh", "GET /api/v1/wallet"), server.requestLog)
        assertNotEquals(old, app.tokenStore.accessToken)
    }

    @Test
    fun whenRefreshAndReExchangeAreRefusedTheCallEndsUnauthenticated() = runBlocking {
        app.authManager.ensureAuthenticated()
        // A blocked user makes the server refuse both the refresh and the Firebase re-exchange.
        serverUser().blocked = true
        server.expireAccessTokens()
        server.requestLog.clear()
        assertEquals(ApiErrorCode.Unauthenticated, WalletRepository(app.apiService).walletOnce().code)
        // After both are refused the wallet request is not sent again, so the log ends with the
        // exchange attempt.
        assertEquals(listOf("GET /api/v1/wallet", "POST /api/v1/auth/refresh", "POST /api/v1/auth/firebase"), server.requestLog)
    }
}
