package com.quarotia.rewards.ui.notifications;

/**
 * A lazy class key for this binding.
 */
public final class NotificationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Fully qualified class name used as the lazy map key; it must match the class's real name.
   */
  public static String lazyClassKeyName = "com.quarotia.rewards.ui.notifications.NotificationsViewModel";

  /**
   * This is used by Hilt and should not be referenced.
   */
    static com.quarotia.rewards.ui.notifications.NotificationsViewModel keepFieldType;
}
