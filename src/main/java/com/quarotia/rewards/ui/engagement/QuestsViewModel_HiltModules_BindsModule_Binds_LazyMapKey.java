/*
 * Holds QuestsViewModel's class name as a lazy map key, and its static field keeps the type
 * referenced.
 */
package com.quarotia.rewards.ui.engagement;

public final class QuestsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static QuestsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quarotia.rewards.ui.engagement.QuestsViewModel";
}
