package com.quarotia.rewards.ui.settings;

/**
 * String class key used instead of {@link AppSettingsViewModel}.
 */
public final class AppSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Class name of {@link AppSettingsViewModel}, used as the map key.
   */
  public static String lazyClassKeyName = "com.quarotia.rewards.ui.settings.AppSettingsViewModel";

  /**
   * Used for @LazyClassKey of {@link AppSettingsViewModel}
   */
  static AppSettingsViewModel keepFieldType;
}
