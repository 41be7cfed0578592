/*
 * Registers ProfileViewModel in two Dagger multibinding maps, both keyed lazily by its class.
 * BindsModule adds the view model itself as a ViewModel entry, and KeyModule adds a true flag
 * under the same key, so the two maps list the same class.
 */
package com.quarotia.rewards.ui.tabs.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProfileViewModel_HiltModules {
  private ProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProfileViewModel.class)
    public abstract ViewModel binds(ProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProfileViewModel.class)
    public static boolean provide() {
      // The value is constant, so only the key tells one entry from another.
      return true;
    }
  }
}
