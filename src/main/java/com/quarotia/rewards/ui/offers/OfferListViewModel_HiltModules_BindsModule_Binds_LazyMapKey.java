package com.quarotia.rewards.ui.offers;

/**
 * A lazy class key for this binding.
 */
public final class OfferListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * String form of the class key; it must match the class name.
   */
  public static String lazyClassKeyName = "com.quarotia.rewards.ui.offers.OfferListViewModel";

  /**
   * This is used by Hilt and should not be referenced.
   */
    static com.quarotia.rewards.ui.offers.OfferListViewModel keepFieldType;
}
