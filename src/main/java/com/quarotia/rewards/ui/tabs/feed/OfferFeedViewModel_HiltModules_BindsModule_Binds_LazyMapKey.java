package com.quarotia.rewards.ui.tabs.feed;

public final class OfferFeedViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps a typed reference to the view model class that the key name below refers to.
  @SuppressWarnings("unused")
  static OfferFeedViewModel keepFieldType;

  /**
   * Must equal the fully qualified class name, as the lazy map is keyed by name, not class.
   */
  public static String lazyClassKeyName = "com.quarotia.rewards.ui.tabs.feed.OfferFeedViewModel";
}
