/*
 * Supplies KeyModule's true flag as a Dagger Boolean factory. create returns one shared instance,
 * which the JVM builds the first time the holder class is loaded.
 */
package com.quarotia.rewards.ui.cashout;

import dagger.internal.Factory;

public final class CashoutViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result from provide.
    return provide();
  }

  public static CashoutViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CashoutViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building the instance until create first runs.
   */
  private static final class InstanceHolder {
    static final CashoutViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CashoutViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
