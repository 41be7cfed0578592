package com.quarotia.rewards.ui.offers;

/**
 * A lazy class key for this binding.
 */
public final class PartnersViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Class name as a string key; it must match the real class.
   */
  public static String lazyClassKeyName = "com.quarotia.rewards.ui.offers.PartnersViewModel";

  /**
   * This is used by Hilt and should not be referenced.
   */
    static com.quarotia.rewards.ui.offers.PartnersViewModel keepFieldType;
}
