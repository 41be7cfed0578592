/*
 * Registers OfferListViewModel with Dagger map multibindings under one class key. BindsModule maps
 * the key to the view model, typed as ViewModel, and KeyModule maps the same key to true in a
 * Boolean map.
 */
package com.quarotia.rewards.ui.offers;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OfferListViewModel_HiltModules {
  private OfferListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OfferListViewModel.class)
    public abstract ViewModel binds(OfferListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OfferListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
