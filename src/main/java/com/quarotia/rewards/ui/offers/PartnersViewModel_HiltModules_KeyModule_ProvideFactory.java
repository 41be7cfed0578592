/*
 * Exposes PartnersViewModel_HiltModules.KeyModule.provide as a Dagger factory. get and the static
 * provide both forward there, so each call returns true.
 */
package com.quarotia.rewards.ui.offers;

import dagger.internal.Factory;

public final class PartnersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PartnersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PartnersViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the single stateless instance is created on the first create call.
   */
  private static final class InstanceHolder {
    static final PartnersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PartnersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
