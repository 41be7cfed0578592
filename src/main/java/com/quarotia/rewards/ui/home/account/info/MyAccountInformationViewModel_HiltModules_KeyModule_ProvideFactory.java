/*
 * Exposes KeyModule.provide as a Dagger factory for the Boolean map entry keyed by
 * MyAccountInformationViewModel. Both get and the static provide forward to the module, so every
 * call yields true.
 */
package com.quarotia.rewards.ui.home.account.info;

import dagger.internal.Factory;

public final class MyAccountInformationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyAccountInformationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyAccountInformationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the single stateless instance is built when the JVM first initializes this
   * class, which happens on the first create call.
   */
  private static final class InstanceHolder {
    static final MyAccountInformationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyAccountInformationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
