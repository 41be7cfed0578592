/*
 * Supplies the boolean from AppSettingsViewModel_HiltModules.KeyModule as a Dagger Factory, shared
 * through one lazily created instance.
 */
package com.quarotia.rewards.ui.settings;

import dagger.internal.Factory;

public final class AppSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AppSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AppSettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder once, on the first create() call, so every call returns the
   * same factory.
   */
  private static final class InstanceHolder {
    static final AppSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
