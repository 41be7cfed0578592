package com.quarotia.rewards.ui.splash;

public final class SplashViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps a typed reference to the view model class that the key name below refers to.
  @SuppressWarnings("unused")
  static SplashViewModel keepFieldType;

  /**
   * Must equal the fully qualified class name, as the lazy map is keyed by name.
   */
  public static String lazyClassKeyName = "com.quarotia.rewards.ui.splash.SplashViewModel";
}
