package com.quarotia.rewards.ui.onboarding

/**
 * Variantes de onboarding. Todas são renderizadas por [OnboardingDeckScaffold].
 */
enum class OnboardingVariant {
    /**
     * All five map to the same scaffold in OnboardingRoute.
     */
    Deck,
    Streak,
    Arena,
    TryIt,
    Minimal,
}
