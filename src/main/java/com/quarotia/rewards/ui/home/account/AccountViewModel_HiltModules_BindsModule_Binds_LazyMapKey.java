/*
 * Holds AccountViewModel's class name as a lazy map key, and its static field keeps the type
 * referenced.
 */
package com.quarotia.rewards.ui.home.account;

public final class AccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AccountViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quarotia.rewards.ui.home.account.AccountViewModel";
}
