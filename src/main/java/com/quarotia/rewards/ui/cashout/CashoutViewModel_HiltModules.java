/*
 * Contributes CashoutViewModel to two Dagger maps that are keyed by its class name as a string.
 * The abstract binding puts the view model into the ViewModel map, and the provider method marks
 * the same key true.
 */
package com.quarotia.rewards.ui.cashout;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CashoutViewModel_HiltModules {
  private CashoutViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CashoutViewModel.class)
    public abstract ViewModel binds(CashoutViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CashoutViewModel.class)
    public static boolean provide() {
      // A constant true marks the key, and the value itself carries nothing else.
      return true;
    }
  }
}
