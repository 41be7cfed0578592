/*
 * Registers OfferFeedViewModel in two Dagger maps keyed lazily by its class. BindsModule maps the
 * key to the view model as a ViewModel, and KeyModule maps the same key to true.
 */
package com.quarotia.rewards.ui.tabs.feed;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OfferFeedViewModel_HiltModules {
  private OfferFeedViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OfferFeedViewModel.class)
    public abstract ViewModel binds(OfferFeedViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OfferFeedViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
