package com.quarotia.rewards.ui.settings;

/**
 * String class key used instead of {@link LanguageViewModel}.
 */
public final class LanguageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Class name of {@link LanguageViewModel}, used as the map key.
   */
  public static String lazyClassKeyName = "com.quarotia.rewards.ui.settings.LanguageViewModel";

  /**
   * Used for @LazyClassKey of {@link LanguageViewModel}
   */
  static LanguageViewModel keepFieldType;
}
