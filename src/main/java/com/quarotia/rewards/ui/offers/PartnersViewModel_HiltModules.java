/*
 * Registers PartnersViewModel with Dagger map multibindings through two nested modules under one
 * class key. BindsModule maps the key to the view model as a ViewModel, and KeyModule maps the
 * same key to true.
 */
package com.quarotia.rewards.ui.offers;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PartnersViewModel_HiltModules {
  private PartnersViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PartnersViewModel.class)
    public abstract ViewModel binds(PartnersViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PartnersViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
