/*
 * Injected fields arrive during super.onCreate, so everything after that call can use them.
 * onCreate asks for the push token and forwards it through the view model, then builds the Compose
 * tree, whose theme is recomputed whenever either stored preference emits. Each resume logs
 * diagnostics and starts a usage report in the lifecycle scope, which is cancelled when the
 * activity is destroyed.
 */
package com.quarotia.rewards.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.lifecycleScope
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.firebase.messaging.FirebaseMessaging
import com.quarotia.rewards.data.auth.AuthManager
import com.quarotia.rewards.datastore.ProtoManager
import com.quarotia.rewards.offerwall.LocalOfferLaunchers
import com.quarotia.rewards.offerwall.OfferLauncherRegistry
import com.quarotia.rewards.ui.theme.CashLoopTheme
import com.quarotia.rewards.usage.LocalUsageCredits
import com.quarotia.rewards.usage.UsageDiagnostics
import com.quarotia.rewards.usage.UsageReporter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The single activity: hosts [CashLoopApp] in the theme the user chose (else the system's), provides
 * the offer launchers and the usage-credit feed, registers the push token and reports usage on resume.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * These lateinit fields throw UninitializedPropertyAccessException if read before injection in
     * super.onCreate.
     */
    @Inject lateinit var googleSignInClient: GoogleSignInClient
    @Inject lateinit var facebookCallBackManager: CallbackManager
    @Inject lateinit var loginManager: LoginManager
    @Inject lateinit var activity: ComponentActivity
    @Inject lateinit var protoManager: ProtoManager
    @Inject lateinit var offerLaunchers: OfferLauncherRegistry
    @Inject lateinit var usageReporter: UsageReporter
    @Inject lateinit var usageDiagnostics: UsageDiagnostics
    @Inject lateinit var authManager: AuthManager

    /**
     * Resolved lazily on first access through the activity's default factory; the same instance
     * survives configuration changes.
     */
    private val viewModel: MainActivityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The token request is asynchronous and repeats every time onCreate runs, including after
        // rotation; only a successful fetch is handled here.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            viewModel.sendDeviceTokenToServer(token)
        }
        setContent {
            // Both flows start as false until the store emits, so the first frame falls back to
            // the system theme.
            val hasThemePreference by protoManager.getHasThemePreference().collectAsState(false)
            val darkModeEnabled by protoManager.isDarkModeEnabled().collectAsState(false)
            // Example: a stored preference with dark mode off gives a light theme even when the
            // system is dark, and with no stored preference the system setting decides.
            val isDarkTheme = if (hasThemePreference) darkModeEnabled else isSystemInDarkTheme()
            CashLoopTheme(useDarkTheme = isDarkTheme) {
                // Makes the launcher registry and the usage reporter reachable from any composable
                // below through these locals, without passing them as parameters.
                CompositionLocalProvider(
                    LocalOfferLaunchers provides offerLaunchers,
                    LocalUsageCredits provides usageReporter,
                ) {
                    // isDarkTheme is passed on, so screens get the resolved theme instead of
                    // reading the stored flags again.
                    CashLoopApp(googleSignInClient, facebookCallBackManager, loginManager, protoManager, isDarkTheme)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first.
        usageDiagnostics.log()
        // reportAll is cancelled if the activity is destroyed before it finishes; each resume
        // launches a new run, even while an earlier one is still going.
        lifecycleScope.launch { usageReporter.reportAll() }
    }
}
