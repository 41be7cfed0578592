/*
 * Holds QuestsViewModel's class name as KeyModule's lazy key, and its static field keeps the type
 * referenced.
 */
package com.quarotia.rewards.ui.engagement;

public final class QuestsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static QuestsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quarotia.rewards.ui.engagement.QuestsViewModel";
}
