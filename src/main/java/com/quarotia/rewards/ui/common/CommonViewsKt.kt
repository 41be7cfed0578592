/*
 * Holds one shared composable lambda that draws the filled history icon at 24 dp in slightly
 * translucent light gray, with a null content description.
 */
package com.quarotia.rewards.ui.common

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The object creates the lambda once, so every caller reuses that single instance.
 */
internal object CommonViewsSingletons {
  // Shared history icon used by the common views.
  internal val historyIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.History, contentDescription = null, modifier =
            Modifier.size(24.dp), tint = Color.LightGray.copy(alpha = 0.9f))
      }
}
