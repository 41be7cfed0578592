package com.quarotia.rewards.ui.notifications;

/**
 * A lazy class key for this binding.
 */
public final class NotificationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Same class name as the binds key; both maps must agree on it.
   */
  public static String lazyClassKeyName = "com.quarotia.rewards.ui.notifications.NotificationsViewModel";

  /**
   * This is used by Hilt and should not be referenced.
   */
    static com.quarotia.rewards.ui.notifications.NotificationsViewModel keepFieldType;
}
