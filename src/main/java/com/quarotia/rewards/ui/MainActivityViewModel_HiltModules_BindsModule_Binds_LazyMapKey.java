/*
 * Holds, as a string, the class name used as the lazy map key for the MainActivityViewModel
 * binding.
 */
package com.quarotia.rewards.ui;

public final class MainActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MainActivityViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quarotia.rewards.ui.MainActivityViewModel";
}
