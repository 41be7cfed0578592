package com.quarotia.rewards.ui.offers;

/**
 * A lazy class key for this binding.
 */
public final class MyOffersViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the binds key name so the two map entries line up.
   */
  public static String lazyClassKeyName = "com.quarotia.rewards.ui.offers.MyOffersViewModel";

  /**
   * This is used by Hilt and should not be referenced.
   */
    static com.quarotia.rewards.ui.offers.MyOffersViewModel keepFieldType;
}
