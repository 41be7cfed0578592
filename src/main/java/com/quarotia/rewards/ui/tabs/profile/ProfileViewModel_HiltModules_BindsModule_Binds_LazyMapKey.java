package com.quarotia.rewards.ui.tabs.profile;

// Holds the class name used as the lazy map key.
public final class ProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Field is never read; its type keeps ProfileViewModel referenced so the class survives
   * shrinking.
   */
  static ProfileViewModel keepFieldType;

  /**
   * Must equal the fully qualified name of ProfileViewModel, or the lazy key will not match the
   * class at lookup.
   */
  public static String lazyClassKeyName = "com.quarotia.rewards.ui.tabs.profile.ProfileViewModel";
}
