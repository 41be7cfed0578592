/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean. create returns one shared instance
 * held in a nested class. Both get and the static provide forward to KeyModule.provide, so every
 * call yields true.
 */
package com.quarotia.rewards.ui.shell;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppHeaderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AppHeaderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AppHeaderViewModel_HiltModules.KeyModule.provide();
  }

  // Java loads the holder class, and so builds INSTANCE, only on the first create call.
  private static final class InstanceHolder {
    static final AppHeaderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppHeaderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
