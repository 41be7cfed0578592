package com.quarotia.rewards.ui.welcome;

// Holds the class name used as the lazy map key.
public final class WelcomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Never read; the field type keeps WelcomeViewModel from being stripped.
   */
  static WelcomeViewModel keepFieldType;

  /**
   * Must equal WelcomeViewModel's fully qualified name for the lazy key to match.
   */
  public static String lazyClassKeyName = "com.quarotia.rewards.ui.welcome.WelcomeViewModel";
}
