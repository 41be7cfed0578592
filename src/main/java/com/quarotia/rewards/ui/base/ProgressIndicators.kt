/*
 * Draws the stock circular progress spinner centred inside an enclosing Box.
 */
package com.quarotia.rewards.ui.base

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun BoxScope.CenteredCircularProgressIndicator(
  modifier: Modifier = Modifier,
) {
  // Centre alignment is appended to the caller's modifier, so any size or padding they pass still
  // applies.
  CircularProgressIndicator(modifier = modifier.align(Alignment.Center))
}
