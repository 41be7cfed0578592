/*
 * Registers SignInViewModel with Dagger through two map contributions that are keyed lazily by its
 * class name. BindsModule adds the instance to a ViewModel map, and KeyModule adds true to a
 * Boolean map to mark the key as present.
 */
package com.quarotia.rewards.ui.auth.signin;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SignInViewModel_HiltModules {
  private SignInViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SignInViewModel.class)
    public abstract ViewModel binds(SignInViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SignInViewModel.class)
    public static boolean provide() {
      // The value is only a presence flag, so only the key matters.
      return true;
    }
  }
}
