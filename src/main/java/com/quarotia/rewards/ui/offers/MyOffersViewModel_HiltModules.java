/*
 * Registers MyOffersViewModel with Dagger map multibindings under one class key. BindsModule maps
 * that key to the view model, upcast to ViewModel, and KeyModule maps the same key to true.
 */
package com.quarotia.rewards.ui.offers;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MyOffersViewModel_HiltModules {
  private MyOffersViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MyOffersViewModel.class)
    public abstract ViewModel binds(MyOffersViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MyOffersViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
