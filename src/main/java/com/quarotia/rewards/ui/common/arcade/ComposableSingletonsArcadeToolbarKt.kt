package com.quarotia.rewards.ui.common.arcade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Holds a shared empty RowScope lambda so callers reuse one instance.
 */
object `ComposableSingletons$ArcadeToolbarKt` {
    // Empty row content for the toolbar.
    internal val emptyTrailing: @Composable RowScope.() -> Unit = {}
}
