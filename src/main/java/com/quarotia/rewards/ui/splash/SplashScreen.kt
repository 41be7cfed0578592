/*
 * Shows the boot splash and routes onward once SplashViewModel reports ready. The screen collects
 * the view model's state with lifecycle awareness. A maintenance or force-update gate replaces the
 * whole content; otherwise the logo sits centred on the canvas colour.
 */
package com.quarotia.rewards.ui.splash

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.quarotia.rewards.R
import com.quarotia.rewards.ui.gate.ForceUpdateScreen
import com.quarotia.rewards.ui.gate.MaintenanceScreen
import com.quarotia.rewards.ui.theme.arcade.ArcadeTheme

import kotlinx.coroutines.delay

@Composable
fun SplashScreen(
    splashViewModel: SplashViewModel = hiltViewModel(),
    onNavigateToHome: () -> Unit,
    onNavigateToOnboarding: () -> Unit,
) {
    val colors = ArcadeTheme.colors
    val state by splashViewModel.state.collectAsStateWithLifecycle()

    // The effect restarts whenever any of the three keys changes, which cancels a pending delay.
    // hasSession is a key but is never read inside, so a change to it only restarts the wait.
    LaunchedEffect(state.isReady, state.needsOnboarding, state.hasSession) {
        if (!state.isReady) return@LaunchedEffect
        // A ready state keeps the splash visible for at least 700 ms before exactly one navigation
        // callback fires.
        delay(SPLASH_DWELL_MS)
        if (state.needsOnboarding) onNavigateToOnboarding() else onNavigateToHome()
    }

    when (state.gate) {
        BootGate.Maintenance -> MaintenanceScreen(
            message = state.maintenanceMessage,
            onRetry = { splashViewModel.boot() },
        )
        BootGate.ForceUpdate -> ForceUpdateScreen()
        BootGate.None -> Box(
            modifier = Modifier.fillMaxSize().background(colors.canvas),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(R.drawable.quarotia_logo_master),
                contentDescription = null,
                modifier = Modifier.width(300.dp),
            )
        }
    }
}

private const val SPLASH_DWELL_MS = 700L
