/*
 * Supplies the constant from TransactionsViewModel_HiltModules.KeyModule as a Factory of Boolean.
 * get boxes the value, and create always returns one shared instance.
 */
package com.quarotia.rewards.ui.wallet;

import dagger.internal.Factory;

public final class TransactionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TransactionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TransactionsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM loads this holder class and builds INSTANCE only on first access, and it does so
   * without races.
   */
  private static final class InstanceHolder {
    static final TransactionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TransactionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
