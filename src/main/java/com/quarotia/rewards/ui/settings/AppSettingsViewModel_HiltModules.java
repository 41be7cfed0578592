/*
 * Registers AppSettingsViewModel with Dagger through two modules keyed by its class: BindsModule
 * adds the view model to a map of ViewModel, and KeyModule adds true to a map of booleans.
 */
package com.quarotia.rewards.ui.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Bindings for the AppSettingsViewModel class.
 */
public final class AppSettingsViewModel_HiltModules {
  private AppSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AppSettingsViewModel.class)
    public abstract ViewModel binds(AppSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AppSettingsViewModel.class)
    public static boolean provide() {
      // provide() is static, so KeyModule needs no instance and its constructor can stay private.
      return true;
    }
  }
}
