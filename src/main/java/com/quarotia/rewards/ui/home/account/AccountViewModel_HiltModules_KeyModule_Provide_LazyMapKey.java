/*
 * Holds AccountViewModel's class name as KeyModule's lazy key, and its static field keeps the type
 * referenced.
 */
package com.quarotia.rewards.ui.home.account;

public final class AccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AccountViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quarotia.rewards.ui.home.account.AccountViewModel";
}
