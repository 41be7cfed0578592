package com.quarotia.rewards.usage

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The activity-credit feed in composition context. Defaults to [NoUsageCredits] when none is provided.
 */
val LocalUsageCredits = staticCompositionLocalOf<UsageCreditFeed> {
    // Static local: changing the provided feed recomposes the whole subtree below it.
    NoUsageCredits
}
