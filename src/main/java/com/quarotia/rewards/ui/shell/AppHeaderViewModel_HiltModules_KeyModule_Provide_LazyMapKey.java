package com.quarotia.rewards.ui.shell;

public final class AppHeaderViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps a typed reference to the view model class that the key name below refers to.
  @SuppressWarnings("unused")
  static AppHeaderViewModel keepFieldType;

  /**
   * Must match the fully qualified class name exactly; a renamed or moved view model needs this
   * string changed with it.
   */
  public static String lazyClassKeyName = "com.quarotia.rewards.ui.shell.AppHeaderViewModel";
}
