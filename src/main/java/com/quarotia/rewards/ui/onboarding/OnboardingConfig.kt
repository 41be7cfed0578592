/*
 * Fixes the onboarding variant, since active always returns Deck whatever SELECTED holds.
 */
package com.quarotia.rewards.ui.onboarding

object OnboardingConfig {
    const val SELECTED: Int = 1

    val active: OnboardingVariant
        get() = OnboardingVariant.Deck
}
