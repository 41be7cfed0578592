/*
 * Registers OfferDetailViewModel with Dagger map multibindings through two nested modules sharing
 * one class key. BindsModule maps that key to the view model as a ViewModel, and KeyModule maps
 * the same key to true.
 */
package com.quarotia.rewards.ui.offers;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OfferDetailViewModel_HiltModules {
  private OfferDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OfferDetailViewModel.class)
    public abstract ViewModel binds(OfferDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OfferDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
