/*
 * Exposes OfferDetailViewModel_HiltModules.KeyModule.provide as a Dagger factory. get and the
 * static provide both forward to it, so every call yields true.
 */
package com.quarotia.rewards.ui.offers;

import dagger.internal.Factory;

public final class OfferDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OfferDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OfferDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the single stateless instance is created on the first create call.
   */
  private static final class InstanceHolder {
    static final OfferDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OfferDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
