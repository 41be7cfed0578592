/*
 * Registers AppHeaderViewModel in two Dagger maps keyed lazily by its class. BindsModule maps the
 * key to the view model as a ViewModel, and KeyModule maps the same key to true.
 */
package com.quarotia.rewards.ui.shell;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AppHeaderViewModel_HiltModules {
  private AppHeaderViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AppHeaderViewModel.class)
    public abstract ViewModel binds(AppHeaderViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AppHeaderViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
