package com.quarotia.rewards.offerwall

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The launcher registry, provided once near the root of the tree.
 */
val LocalOfferLaunchers: ProvidableCompositionLocal<OfferLauncherRegistry> = staticCompositionLocalOf<OfferLauncherRegistry> {
    // Reading the local without a provider above it throws at composition time, so a missing
    // provider fails at once instead of falling back to a default.
    error("LocalOfferLaunchers not provided - wrap the tree in MainActivity's provider")
}
