package com.quarotia.rewards.ui.tabs.feed;

public final class OfferFeedViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps a typed reference to the view model class that the key name below refers to.
  @SuppressWarnings("unused")
  static OfferFeedViewModel keepFieldType;

  /**
   * Must match the fully qualified class name exactly; update it if the view model moves.
   */
  public static String lazyClassKeyName = "com.quarotia.rewards.ui.tabs.feed.OfferFeedViewModel";
}
