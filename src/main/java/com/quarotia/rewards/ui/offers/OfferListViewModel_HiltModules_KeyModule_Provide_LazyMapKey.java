package com.quarotia.rewards.ui.offers;

/**
 * A lazy class key for this binding.
 */
public final class OfferListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the binds key for this class.
   */
  public static String lazyClassKeyName = "com.quarotia.rewards.ui.offers.OfferListViewModel";

  /**
   * This is used by Hilt and should not be referenced.
   */
    static com.quarotia.rewards.ui.offers.OfferListViewModel keepFieldType;
}
