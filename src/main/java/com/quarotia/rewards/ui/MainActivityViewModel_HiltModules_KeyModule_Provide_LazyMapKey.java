/*
 * Holds, as a string, the class name that keys the KeyModule map entry for MainActivityViewModel.
 */
package com.quarotia.rewards.ui;

public final class MainActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MainActivityViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quarotia.rewards.ui.MainActivityViewModel";
}
