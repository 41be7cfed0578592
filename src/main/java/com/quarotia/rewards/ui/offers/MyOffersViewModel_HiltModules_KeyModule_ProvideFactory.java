/*
 * Exposes MyOffersViewModel_HiltModules.KeyModule.provide as a Dagger factory. get and provide
 * both forward there and so always return true.
 */
package com.quarotia.rewards.ui.offers;

import dagger.internal.Factory;

public final class MyOffersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyOffersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyOffersViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazily created holder: the one stateless instance appears on the first create call.
   */
  private static final class InstanceHolder {
    static final MyOffersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyOffersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
