package com.quarotia.rewards.ui.offers;

/**
 * A lazy class key for this binding.
 */
public final class MyOffersViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Class name as a string key; it must match the actual class.
   */
  public static String lazyClassKeyName = "com.quarotia.rewards.ui.offers.MyOffersViewModel";

  /**
   * This is used by Hilt and should not be referenced.
   */
    static com.quarotia.rewards.ui.offers.MyOffersViewModel keepFieldType;
}
