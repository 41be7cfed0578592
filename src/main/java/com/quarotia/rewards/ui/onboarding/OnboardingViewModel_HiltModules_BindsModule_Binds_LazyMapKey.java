package com.quarotia.rewards.ui.onboarding;

/**
 * String class key used instead of {@link OnboardingViewModel}.
 */
public final class OnboardingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Class name of {@link OnboardingViewModel}, used as the map key.
   */
  public static String lazyClassKeyName = "com.quarotia.rewards.ui.onboarding.OnboardingViewModel";

  /**
   * Used for @LazyClassKey of {@link OnboardingViewModel}
   */
  static OnboardingViewModel keepFieldType;
}
