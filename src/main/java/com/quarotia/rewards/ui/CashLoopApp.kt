/*
 * Builds the app's top-level Compose UI. When the app state reports online, it shows a navigation
 * graph that starts at the splash route and maps each Screen route to its screen, turning every
 * screen callback into a navigation call on CashLoopAppState. Otherwise it shows a retry dialog in
 * place of the whole graph. The feed tabs and the partners screen launch offers in a coroutine and
 * report failures through the arcade toast that wraps the graph. Sign-out and account deletion in
 * settings set a local flag, and an effect turns that flag into navigation home. The web-view
 * route only loads http or https addresses.
 */
package com.quarotia.rewards.ui

import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.quarotia.rewards.CashLoopApplication
import com.quarotia.rewards.R
import com.quarotia.rewards.data.models.SectionDataSource
import com.quarotia.rewards.datastore.ProtoManager
import com.quarotia.rewards.offerwall.LocalOfferLaunchers
import com.quarotia.rewards.ui.auth.signin.SignInRoute
import com.quarotia.rewards.ui.cashout.CashoutScreen
import com.quarotia.rewards.ui.auth.signup.SignUpRoute
import com.quarotia.rewards.ui.common.UsageRewardCelebration
import com.quarotia.rewards.ui.common.arcade.ArcadeToastHost
import com.quarotia.rewards.ui.common.arcade.LocalArcadeToast
import com.quarotia.rewards.ui.engagement.QuestsScreen
import com.quarotia.rewards.ui.home.account.AccountScreen
import com.quarotia.rewards.ui.home.account.info.MyAccountInformationScreen
import com.quarotia.rewards.ui.notifications.NotificationsScreen
import com.quarotia.rewards.ui.offers.MyOffersScreen
import com.quarotia.rewards.ui.offers.OfferDetailScreen
import com.quarotia.rewards.ui.offers.OfferListScreen
import com.quarotia.rewards.ui.offers.PartnersScreen
import com.quarotia.rewards.ui.onboarding.OnboardingRoute
import com.quarotia.rewards.ui.referral.ReferralScreen
import com.quarotia.rewards.ui.settings.AppSettingsScreen
import com.quarotia.rewards.ui.settings.LanguageScreen
import com.quarotia.rewards.ui.shell.MainTabs
import com.quarotia.rewards.ui.splash.SplashScreen
import com.quarotia.rewards.ui.tabs.feed.FeedKind
import com.quarotia.rewards.ui.tabs.feed.OfferFeedScreen
import com.quarotia.rewards.ui.tabs.profile.ProfileContent
import com.quarotia.rewards.ui.wallet.TransactionsScreen
import com.quarotia.rewards.ui.welcome.WelcomeRoute
import com.quarotia.rewards.util.openTrackedLink
import com.quarotia.rewards.util.openUrl
import com.quarotia.rewards.util.supportWideScreen
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import kotlinx.coroutines.launch

/**
 * Root composable. The Google, Facebook and login-manager arguments are passed through to the
 * Welcome and Settings routes. By default, appState is one remembered for this composition; it
 * supplies the nav controller, the online flag and every navigate method used below.
 */
@Composable
fun CashLoopApp(
    googleSignInClient: GoogleSignInClient,
    facebookCallbackManager: CallbackManager,
    loginManager: LoginManager,
    protoManager: ProtoManager,
    isDarkTheme: Boolean,
    appState: CashLoopAppState = rememberCashLoopAppState()
) {
    // The context is read once here, in composition, because the Account link callbacks run later
    // outside composition and need a context to open their URLs.
    val context = LocalContext.current
    // Set by the sign-out callbacks; the effect below navigates home and
    // resets it.
    var navigateToHomeOnSignOut by remember { mutableStateOf(false) }
    // The effect is keyed on the flag, so it restarts on every change. On false to true it
    // navigates home and resets the flag. That reset restarts it once more with false, where the
    // check skips it. A later sign-out can then set true again and navigate again.
    LaunchedEffect(navigateToHomeOnSignOut) {
        if (navigateToHomeOnSignOut) {
            appState.navigateToHome()
            navigateToHomeOnSignOut = false
        }
    }
    // Comparing with == true treats a null isOnline the same as false. While connectivity is
    // unknown, the offline dialog shows instead of the graph.
    if (appState.isOnline == true) {
        // Host offer-launch feedback above the whole nav graph so nested
        // screens can surface a toast too.
        ArcadeToastHost {
            // Every launch begins at the splash destination, whose callbacks choose between home
            // and onboarding. The remaining routes are reached only through the appState navigate
            // methods wired below.
            NavHost(
                navController = appState.navController,
                startDestination = Screen.Splash.route
            ) {
                composable(Screen.Splash.route) {
                    SplashScreen(
                        onNavigateToHome = { appState.navigateToHome() },
                        onNavigateToOnboarding = { appState.navigateToOnboarding() }
                    )
                }
                composable(Screen.Onboarding.route) {
                    OnboardingRoute(
                        onFinished = { appState.navigateToHome() },
                        onOpenUrl = { url, title ->
                            appState.navigateToWebView(url, title)
                        }
                    )
                }
                composable(Screen.Welcome.route) {
                    WelcomeRoute(
                        onNavigateToSignIn = { email ->
                            appState.navigateToSignIn(email)
                        },
                        onNavigateToSignUp = { email ->
                            appState.navigateToSignUp(email)
                        },
                        onSignInAsGuest = { appState.navigateToHome() },
                        googleSignInClient = googleSignInClient,
                        facebookCallbackManager = facebookCallbackManager,
                        loginManager = loginManager
                    )
                }
                // The sign-in and sign-up routes read an optional email. Because its default is an
                // empty string, getString returns "" when none was passed, so the screen still
                // renders. The let skips rendering only when the arguments bundle itself is null.
                composable(
                    route = Screen.SignIn.route,
                    arguments = listOf(
                        navArgument("email") {
                            type = NavType.StringType; defaultValue = ""
                        }
                    )
                ) { backStackEntry ->
                    backStackEntry.arguments?.getString("email")?.let { email ->
                        SignInRoute(
                            email = email,
                            onNavUp = appState.navigateToUp(),
                            navigateToHome = { appState.navigateToHome() },
                            onSignInAsGuest = { appState.navigateToHome() }
                        )
                    }
                }
                composable(
                    route = Screen.SignUp.route,
                    arguments = listOf(
                        navArgument("email") {
                            type = NavType.StringType; defaultValue = ""
                        }
                    )
                ) { backStackEntry ->
                    backStackEntry.arguments?.getString("email")?.let { email ->
                        SignUpRoute(
                            email = email,
                            onNavUp = appState.navigateToUp(),
                            navigateToHome = { appState.navigateToHome() },
                            onSignInAsGuest = { appState.navigateToHome() },
                        )
                    }
                }
                // The three feed tabs share FeedSlot and differ only in FeedKind. Cashout needs no
                // callbacks, and the profile tab routes all its entries through appState.
                composable(Screen.Home.route) {
                    MainTabs(
                        onOpenNotifications = {
                            appState.navigateToNotifications()
                        },
                        onOpenSettings = { appState.navigateToSettings() },
                        apps = { FeedSlot(FeedKind.Apps, appState) },
                        games = { FeedSlot(FeedKind.Games, appState) },
                        surveys = { FeedSlot(FeedKind.Surveys, appState) },
                        cashout = { CashoutScreen() },
                        profile = { ProfileContentSlot(appState) }
                    )
                }
                composable(Screen.WebView.route) {
                    // A missing url or title falls back to an empty string. An empty url has no
                    // scheme, so CustomWebView shows its blocked message instead of loading
                    // anything.
                    val encodedUrl = it.arguments?.getString("url")
                    val url = encodedUrl ?: ""
                    val encodedTitle = it.arguments?.getString("title")
                    val title = encodedTitle ?: ""

                    CustomWebView(
                        url = url,
                        title = title,
                        onBackPress = { appState.navigateBack() }
                    )
                }
                // Account: Help / Privacy / Terms open the URLs from AppConfig.
                composable(Screen.Account.route) {
                    // Logging out from Account goes to the Welcome route. Sign-out from Settings
                    // instead goes home through the flag above.
                    AccountScreen(
                        onBackPress = { appState.navigateBack() },
                        onLogOut = { appState.navigateToWelcome() },
                        openReferFriend = { appState.navigateToReferral() },
                        openMyAccountInformation = { appState.navigateToAccountInformation() },
                        openHelp = {
                            if (CashLoopApplication.instance.isAppConfigInitialized) {
                                // Help, privacy and terms links open only once the application's
                                // config is initialized. Before that, a tap does nothing and shows
                                // no feedback.
                                openUrl(context, CashLoopApplication.instance.appConfig.links.helpUrl)
                            }
                        },
                        openPrivacyPolicy = {
                            if (CashLoopApplication.instance.isAppConfigInitialized) {
                                openUrl(context, CashLoopApplication.instance.appConfig.links.privacyUrl)
                            }
                        },
                        openTermsOfUse = {
                            if (CashLoopApplication.instance.isAppConfigInitialized) {
                                openUrl(context, CashLoopApplication.instance.appConfig.links.termsUrl)
                            }
                        },
                        openLanguages = { appState.navigateToLanguage() },
                        openSettings = { appState.navigateToSettings() }
                    )
                }
                composable(Screen.Referral.route) {
                    ReferralScreen(onBackPress = { appState.navigateBack() })
                }
                composable(Screen.Quests.route) {
                    QuestsScreen(onBack = { appState.navigateBack() })
                }
                composable(Screen.MyOffers.route) {
                    MyOffersScreen(
                        onBack = { appState.navigateBack() },
                        // Offer rows open the offer detail.
                        onOpenOffer = { offerId ->
                            appState.navigateToOfferDetail(offerId)
                        }
                    )
                }
                composable(Screen.Transactions.route) {
                    TransactionsScreen(onBack = { appState.navigateBack() })
                }
                // Partners: the provider catalog.
                composable(Screen.Partners.route) {
                    PartnersSlot(appState)
                }
                composable(Screen.AccountInformation.route) {
                    MyAccountInformationScreen(onBackPress = { appState.navigateBack() })
                }
                composable(Screen.Language.route) {
                    LanguageScreen(onBackPress = { appState.navigateBack() })
                }
                composable(Screen.Settings.route) {
                    // Sign-out and account deletion set the flag instead of navigating directly.
                    // The navigation home then happens in the LaunchedEffect after the callback
                    // has returned.
                    AppSettingsScreen(
                        onBackPress = { appState.navigateBack() },
                        onOpenLanguages = { appState.navigateToLanguage() },
                        onOpenAccount = { appState.navigateToAccount() },
                        onOpenUrl = { url, title -> appState.navigateToWebView(url, title) },
                        onSignedOut = { navigateToHomeOnSignOut = true },
                        googleSignInClient = googleSignInClient,
                        facebookCallbackManager = facebookCallbackManager,
                        loginManager = loginManager,
                        onAccountDeleted = { navigateToHomeOnSignOut = true }
                    )
                }
                composable(Screen.Notifications.route) {
                    NotificationsScreen(onClose = { appState.navigateBack() })
                }
                // Offer detail: pushed via navigateToOfferDetail.
                composable(
                    route = Screen.OfferDetail.route,
                    arguments = Screen.OfferDetail.navArguments
                ) {
                    // The route pattern and argument list come from Screen.OfferDetail, so they
                    // stay defined alongside the navigateToOfferDetail that builds matching
                    // routes.
                    OfferDetailScreen(onBack = { appState.navigateBack() })
                }
                // "See all" offer list: type / sort / title arguments share one route.
                composable(
                    route = Screen.OfferList.route,
                    arguments = listOf(
                        navArgument("type") {
                            // All three list arguments default to an empty string when absent.
                            // Only title is read here; it reaches OfferListScreen as "" when the
                            // caller passed none.
                            type = NavType.StringType; defaultValue = ""
                        },
                        navArgument("sort") {
                            type = NavType.StringType; defaultValue = ""
                        },
                        navArgument("title") {
                            type = NavType.StringType; defaultValue = ""
                        }
                    )
                ) { backStackEntry ->
                    val title = backStackEntry.arguments?.getString("title") ?: ""
                    OfferListScreen(
                        title = title,
                        onBack = { appState.navigateBack() },
                        onOpenOffer = { appState.navigateToOfferDetail(it.id) }
                    )
                }
            }

            // The celebration is composed after the NavHost inside the same toast host content. It
            // is therefore present whichever destination is showing, but only while online.
            UsageRewardCelebration()
        }
    } else {
        // The dialog replaces the entire graph. Retry asks appState to re-check connectivity, and
        // the graph returns once isOnline becomes true.
        OfflineDialog(
            onRetry = {
                appState.refreshOnline()
            }
        )
    }
}

/**
 * One offer-feed tab (Apps / Games / Surveys) inside [MainTabs]: offer
 * detail, banner links, offer launches and "See all" lists.
 */
@Composable
private fun FeedSlot(
    feedKind: FeedKind,
    appState: CashLoopAppState,
) {
    // Composition locals and the string resource are read here because the offer and banner
    // callbacks run outside composition, where they cannot be read. The callbacks capture these
    // values instead.
    val context = LocalContext.current
    val activity = LocalActivity.current
    val launchers = LocalOfferLaunchers.current
    val scope = rememberCoroutineScope()
    // Reports offer-launch failures.
    val toast = LocalArcadeToast.current
    val offerOpenFailed = stringResource(R.string.offer_open_failed)
    // Banners act by actionType. For "offer", a numeric actionValue opens that offer's detail:
    // "42" opens offer 42, while "abc" or null does nothing. For "url", the value opens as a
    // tracked link, with null becoming "". Any other type is ignored.
    OfferFeedScreen(
        kind = feedKind,
        onOpenOffer = { offer ->
            appState.navigateToOfferDetail(offer.id)
        },
        onOpenProvider = { request ->
            if (activity == null) {
                // Without a hosting Activity the launchers cannot start an offer, so the failure
                // toast shows at once and nothing is launched.
                toast.show(offerOpenFailed)
            } else {
                // The launch runs in this slot's remembered scope. If the slot leaves composition,
                // a launch still in progress is cancelled along with it.
                scope.launch {
                    // launchFeedOffer receives the toast and the failure text so it can report a
                    // failed launch the same way as the missing-Activity case above.
                    launchFeedOffer(
                        launchers = launchers,
                        activity = activity,
                        request = request,
                        toast = toast,
                        openFailed = offerOpenFailed,
                    )
                }
            }
        },
        onBanner = { banner ->
            when (banner.actionType) {
                "offer" -> banner.actionValue
                    ?.toIntOrNull()
                    ?.let { appState.navigateToOfferDetail(it) }
                "url" -> openTrackedLink(context, banner.actionValue.orEmpty())
            }
        },
        onViewAll = { section ->
            when (section.sectionDataSource) {
                // Provider sections open the provider catalog, not the
                // offer list.
                SectionDataSource.Providers -> appState.navigateToPartners()
                else -> {
                    // The view-all filters may be absent. A missing map or key gives null for type
                    // or sort, and the list route then uses its empty default.
                    val filters = section.viewAllFilters
                    // The filter value's text form can carry surrounding double quotes, as a
                    // quoted string value prints. Trimming removes them at both ends: "\"apps\""
                    // becomes apps, and unquoted text passes unchanged.
                    val type = filters?.get("type")?.toString()?.trim('"')
                    val sort = filters?.get("sort")?.toString()?.trim('"')
                    appState.navigateToOfferList(type, sort, section.title)
                }
            }
        },
    )
}

/**
 * Profile tab content; all navigation goes through [appState].
 */
@Composable
private fun ProfileContentSlot(appState: CashLoopAppState) {
    // Each profile entry pushes its own route through appState. This slot adds no state of its
    // own.
    ProfileContent(
        openQuests = { appState.navigateToQuests() },
        openReferral = { appState.navigateToReferral() },
        openMyOffers = { appState.navigateToMyOffers() },
        openTransactions = { appState.navigateToTransactions() },
        openAccountInformation = { appState.navigateToAccountInformation() },
        openLanguages = { appState.navigateToLanguage() },
        openSettings = { appState.navigateToSettings() },
    )
}

/**
 * Partners screen content; a provider row launches its offer the same way
 * a feed card does.
 */
@Composable
private fun PartnersSlot(appState: CashLoopAppState) {
    val context = LocalContext.current
    val activity = LocalActivity.current
    val launchers = LocalOfferLaunchers.current
    val scope = rememberCoroutineScope()
    val toast = LocalArcadeToast.current
    val offerOpenFailed = stringResource(R.string.offer_open_failed)
    // Back pops the partners route. A partner tap follows the feed pattern: the toast shows at
    // once without an Activity, and otherwise launchPartnersOffer runs in this slot's scope and is
    // cancelled if the slot leaves composition.
    PartnersScreen(
        onBack = { appState.navigateBack() },
        onOpenPartner = { request ->
            if (activity == null) {
                toast.show(offerOpenFailed)
            } else {
                scope.launch {
                    launchPartnersOffer(
                        launchers = launchers,
                        activity = activity,
                        request = request,
                        toast = toast,
                        openFailed = offerOpenFailed,
                    )
                }
            }
        },
    )
}

/**
 * Full-screen page viewer: a top bar with the title and a back button, then either the page or a
 * blocked-address message.
 */
@Composable
private fun CustomWebView(
    url: String,
    title: String,
    onBackPress: () -> Unit
) {
    // Non-web URLs are refused; the page is loaded only when the url changes.
    Scaffold(modifier = Modifier.supportWideScreen()) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxWidth()
        ) {
            TopAppBar(onBackPress = onBackPress, title = title)
            Spacer(modifier = Modifier.height(8.dp))
            if (!url.isWebUrl()) {
                Text(
                    text = stringResource(R.string.webview_blocked_url),
                    modifier = Modifier.padding(16.dp)
                )
            } else {
                // The last loaded address is remembered outside the factory so it survives
                // recomposition. It starts null, so the first update always loads.
                val loadedUrl = remember { mutableStateOf<String?>(null) }
                // The factory creates the WebView once for this slot. The update block runs after
                // creation and again on later recompositions, which is why it guards against
                // reloading.
                AndroidView(
                    factory = { context ->
                        WebView(context).apply {
                            // MATCH_PARENT in both directions lets the view take the space the
                            // Column gives it below the top bar.
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            // Only web pages are loaded inside the view.
                            webViewClient = WebOnlyWebViewClient()
                            // File and content access stay off for untrusted pages.
                            settings.apply {
                                allowFileAccess = false
                                allowContentAccess = false
                            }
                        }
                    },
                    update = { webView ->
                        // Load only when the url changed, not on every
                        // recomposition.
                        if (loadedUrl.value != url) {
                            // The address is recorded before loading, so a recomposition during
                            // the load does not start it again. Changing url from A to B triggers
                            // exactly one load of B.
                            loadedUrl.value = url
                            webView.loadUrl(url)
                        }
                    }
                )
            }
        }
    }
}

/** True when the string parses as a URL with an http or https scheme. */
internal fun String.isWebUrl(): Boolean {
    val scheme = runCatching { Uri.parse(this).scheme?.lowercase() }.getOrNull()
    return scheme == "http" || scheme == "https"
}

@Composable
private fun TopAppBar(onBackPress: () -> Unit, title: String) {
    // Back button on the left with an 8 dp gap, then the title centred vertically in the row,
    // using the theme's onSurface colour and titleMedium style.
    Row(
        modifier = Modifier.fillMaxWidth()
    ) {
        IconButton(
            onClick = onBackPress,
            content = { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            modifier = Modifier.align(Alignment.CenterVertically),
            text = title,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleMedium
        )
    }
}

@Composable
fun OfflineDialog(
    onRetry: () -> Unit
) {
    // The dismiss callback is empty, so tapping outside or pressing back does not close the
    // dialog. Only Retry acts, and the dialog stays until the app state reports online.
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            TextButton(
                onClick = onRetry,
                content = { Text(stringResource(R.string.retry_label)) },
            )
        },
        title = { Text(text = stringResource(R.string.connection_error_title)) },
        text = {
            Text(
                text = stringResource(R.string.connection_error_message)
            )
        }
    )
}
