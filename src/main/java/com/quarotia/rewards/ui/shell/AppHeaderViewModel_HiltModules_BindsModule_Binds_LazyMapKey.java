package com.quarotia.rewards.ui.shell;

public final class AppHeaderViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps a typed reference to the view model class that the key name below refers to.
  @SuppressWarnings("unused")
  static AppHeaderViewModel keepFieldType;

  /**
   * The string must match the fully qualified name of the class, since the lazy class key map is
   * keyed by class name rather than by class object.
   */
  public static String lazyClassKeyName = "com.quarotia.rewards.ui.shell.AppHeaderViewModel";
}
