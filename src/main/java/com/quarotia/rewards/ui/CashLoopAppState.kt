/*
 * Holds the navigation controller and a Compose-observable online flag for the app's screens. Each
 * navigation method maps to one Screen route, either fixed or built from arguments, and a few also
 * rewrite the back stack. rememberCashLoopAppState keeps a single instance per controller and
 * context across recompositions. The online flag is computed once at construction and changes only
 * when refreshOnline is called, because nothing here listens for connectivity changes.
 */
package com.quarotia.rewards.ui

import android.content.Context
import android.net.Uri
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

/**
 * Top-level navigation state holder for the Cash Loop app.
 */
class CashLoopAppState(
    val navController: NavHostController,
    private val context: Context,
) {
    /**
     * Backed by Compose state so that composables reading isOnline recompose when refreshOnline
     * changes the value.
     */
    private val onlineState = mutableStateOf(checkIfOnline())
    private fun setOnline(value: Boolean) {
        onlineState.value = value
    }

    val isOnline get() = onlineState.value

    /**
     * Callers must invoke this themselves: if the network comes back, isOnline stays false until
     * this runs.
     */
    fun refreshOnline() {
        setOnline(checkIfOnline())
    }

    fun navigateToAccount() {
        navController.navigate(Screen.Account.route)
    }

    fun navigateToReferral() {
        navController.navigate(Screen.Referral.route)
    }

    fun navigateToQuests() {
        navController.navigate(Screen.Quests.route)
    }

    fun navigateToMyOffers() {
        navController.navigate(Screen.MyOffers.route)
    }

    fun navigateToTransactions() {
        navController.navigate(Screen.Transactions.route)
    }

    fun navigateToPartners() {
        navController.navigate(Screen.Partners.route)
    }

    fun navigateToAccountInformation() {
        navController.navigate(Screen.AccountInformation.route)
    }

    fun navigateToLanguage() {
        navController.navigate(Screen.Language.route)
    }

    fun navigateToSettings() {
        navController.navigate(Screen.Settings.route)
    }

    fun navigateToNotifications() {
        navController.navigate(Screen.Notifications.route)
    }

    fun navigateToOfferDetail(offerId: Int) {
        navController.navigate(Screen.OfferDetail.createRoute(offerId))
    }

    fun navigateToOfferList(type: String?, sort: String?, title: String) {
        navController.navigate(Screen.OfferList.createRoute(type, sort, title))
    }

    fun navigateToWebView(url: String?, title: String) {
        // A null, empty or whitespace-only url returns without navigating.
        if (url.isNullOrBlank()) return
        navController.navigate(Screen.WebView.createRoute(url, title))
    }

    fun navigateBack() {
        navController.popBackStack()
    }

    /**
     * Returns a lambda instead of navigating, so it can be handed straight to a click handler;
     * each call of that lambda performs one navigateUp.
     */
    fun navigateToUp(): () -> Unit = { navController.navigateUp() }

    /**
     * Returns true only when the active network has both INTERNET and VALIDATED. A network that
     * offers internet but has not passed validation, such as one behind a captive portal, reports
     * false. A missing service or missing capabilities also gives false.
     */
    private fun checkIfOnline(): Boolean {
        val cm = ContextCompat.getSystemService(context, ConnectivityManager::class.java) ?: return false
        val network = cm.activeNetwork
        val capabilities = cm.getNetworkCapabilities(network) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    fun navigateToSignIn(email: String) {
        // Percent-escapes the email so it fits into the route string; for example '+' becomes %2B
        // and '@' becomes %40.
        val encodedEmail = Uri.encode(email)
        navController.navigate(Screen.SignIn.createRoute(encodedEmail))
    }

    fun navigateToSignUp(email: String) {
        val encodedEmail = Uri.encode(email)
        navController.navigate(Screen.SignUp.createRoute(encodedEmail))
    }

    fun navigateToHome() {
        // Popping inclusively up to the graph's start destination empties the back stack beneath
        // Home. launchSingleTop stops a second Home being stacked, so Back from Home leaves the
        // graph.
        navController.navigate(Screen.Home.route) {
            popUpTo(navController.graph.startDestinationId) { inclusive = true }
            launchSingleTop = true
        }
    }

    /**
     * Navigates to Onboarding and removes Splash from the back stack.
     */
    fun navigateToOnboarding() {
        navController.navigate(Screen.Onboarding.route) {
            popUpTo(Screen.Splash.route) { inclusive = true }
        }
    }

    /**
     * Navigates to Welcome and pops the back stack up to and including Home.
     */
    fun navigateToWelcome() {
        navController.navigate(Screen.Welcome.route) {
            // Because Home is removed, Welcome takes its place and Back from Welcome does not
            // return to Home.
            popUpTo(Screen.Home.route) { inclusive = true }
        }
    }
}

@Composable
fun rememberCashLoopAppState(
    navController: NavHostController = rememberNavController(),
    context: Context = LocalContext.current
): CashLoopAppState {
    // Keyed on both arguments: a different controller or context builds a fresh instance, which
    // rechecks connectivity.
    return remember(navController, context) {
        CashLoopAppState(navController, context)
    }
}
