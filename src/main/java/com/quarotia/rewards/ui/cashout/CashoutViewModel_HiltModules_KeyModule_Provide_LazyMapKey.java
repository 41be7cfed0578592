/*
 * Holds CashoutViewModel's class name as KeyModule's lazy key, and its static field keeps the type
 * referenced.
 */
package com.quarotia.rewards.ui.cashout;

public final class CashoutViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CashoutViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quarotia.rewards.ui.cashout.CashoutViewModel";
}
