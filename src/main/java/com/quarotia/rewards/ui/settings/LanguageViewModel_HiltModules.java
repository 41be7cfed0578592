/*
 * Registers LanguageViewModel with Dagger through two modules under the same class key:
 * BindsModule adds the view model to a map of ViewModel, and KeyModule adds true to a map of
 * booleans.
 */
package com.quarotia.rewards.ui.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Bindings for the LanguageViewModel class.
 */
public final class LanguageViewModel_HiltModules {
  private LanguageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LanguageViewModel.class)
    public abstract ViewModel binds(LanguageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LanguageViewModel.class)
    public static boolean provide() {
      // A constant value; entries in the boolean map differ only by their class key.
      return true;
    }
  }
}
