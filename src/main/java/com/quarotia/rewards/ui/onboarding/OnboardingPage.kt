/*
 * One onboarding page as resource IDs, an accent colour and an optional tint.
 */
package com.quarotia.rewards.ui.onboarding

import androidx.compose.ui.graphics.Color

data class OnboardingPage(
    val artworkRes: Int,
    val titleRes: Int,
    val descriptionRes: Int,
    val accent: Color,
    val tint: Color? = null,
)
