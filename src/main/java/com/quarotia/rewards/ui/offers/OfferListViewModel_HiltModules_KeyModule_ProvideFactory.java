/*
 * Exposes OfferListViewModel_HiltModules.KeyModule.provide as a Dagger factory. get and provide
 * both forward to it, so the result is always true.
 */
package com.quarotia.rewards.ui.offers;

import dagger.internal.Factory;

public final class OfferListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OfferListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OfferListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the one stateless instance is built on the first create call.
   */
  private static final class InstanceHolder {
    static final OfferListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OfferListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
