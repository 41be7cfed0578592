/*
 * Registers MyAccountInformationViewModel with Dagger map multibindings through two nested modules
 * that share one class key. BindsModule maps the key to the view model, typed as ViewModel, and
 * KeyModule maps the same key to true.
 */
package com.quarotia.rewards.ui.home.account.info;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MyAccountInformationViewModel_HiltModules {
  private MyAccountInformationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The method has no body: Dagger takes the view model from its own binding and only upcasts it
     * to ViewModel for the map entry.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MyAccountInformationViewModel.class)
    public abstract ViewModel binds(MyAccountInformationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MyAccountInformationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
