package com.quarotia.rewards.ui

import android.net.Uri
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument

/**
 * Represents screens in the QuaroTia app navigation graph.
 *
 * @property route The navigation route pattern (e.g., "path" for no params, "path/{param}" for a path parameter).
 * @property navArguments List of navigation arguments for this route defining parameter types.
 */
sealed class Screen(
    val route: String,
    val navArguments: List<NamedNavArgument> = emptyList()
) {
    data object Splash : Screen("splash")
    data object Onboarding : Screen("onboarding")
    data object Welcome : Screen("welcome")
    data object SignIn : Screen("signIn?email={email}") {
        /**
         * Creates a route for SignInScreen with pre-filled email.
         * @param email Email to pre-fill
         */
        fun createRoute(email: String): String {
            return "signIn?email=$email"
        }
    }
    data object SignUp : Screen("signUp?email={email}") {
        fun createRoute(email: String): String {
            return "signUp?email=$email"
        }
    }
    data object Home : Screen("home")
    data object Account : Screen("account")
    data object AccountInformation : Screen("accountInformation")
    data object Language : Screen("language")
    data object Referral : Screen("referral")
    data object Settings : Screen("settings")
    data object Transactions : Screen("transactions")
    /**
     * Both arguments are encoded because a raw URL contains "/" and "?", which would split or cut
     * off the {url} and {title} path segments.
     */
    data object WebView : Screen("webView/{url}/{title}") {
        fun createRoute(url: String, title: String): String {
            // Percent encoding, which Navigation decodes once: "a b/c" becomes "a%20b%2Fc".
            val encodedUrl = Uri.encode(url)
            val encodedTitle = Uri.encode(title)
            return "webView/$encodedUrl/$encodedTitle"
        }
    }
    /**
     * The declared IntType makes the destination read offerId as an Int. Routes without
     * navArguments get their parameters as strings.
     */
    data object OfferDetail : Screen(
        "offer/{offerId}",
        listOf(navArgument("offerId") { 
            type = NavType.IntType
        })
    ) {
        fun createRoute(offerId: Int): String {
            return "offer/$offerId"
        }
    }
    /**
     * All three parameters are query arguments, so this route keeps matching when some of them are
     * absent.
     */
    data object OfferList : Screen("offers?type={type}&sort={sort}&title={title}") {
        fun createRoute(type: String?, sort: String?, title: String): String {
            val encodedTitle = Uri.encode(title)
            // A null type or sort is sent as an empty value, not left out, so the receiving screen
            // gets "" rather than no argument.
            return "offers?type=${type ?: ""}&sort=${sort ?: ""}&title=$encodedTitle"
        }
    }
    data object Notifications : Screen("notifications")
    data object Partners : Screen("partners")
    data object Quests : Screen("quests")
    data object MyOffers : Screen("myOffers")
}
