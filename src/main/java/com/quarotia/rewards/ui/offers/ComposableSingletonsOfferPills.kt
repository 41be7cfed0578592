/*
 * Holds one shared composable lambda that draws a small white rounded Android icon, so every
 * caller reuses the same lambda instance.
 */
package com.quarotia.rewards.ui.offers

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Android
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsOfferPillsKt {
  /**
   * A null content description marks the 13dp icon as decorative, so accessibility services skip
   * it.
   */
  internal val androidIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Rounded.Android,
        contentDescription = null,
        modifier = Modifier.size(13.dp),
        tint = Color.White,
    )
  }
}
