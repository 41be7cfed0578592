/*
 * Registers QuestsViewModel in two Dagger maps keyed by its class name string, so lookups avoid
 * loading the class early. BindsModule maps it as a ViewModel, and KeyModule stores true under the
 * same key.
 */
package com.quarotia.rewards.ui.engagement;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class QuestsViewModel_HiltModules {
  private QuestsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(QuestsViewModel.class)
    public abstract ViewModel binds(QuestsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(QuestsViewModel.class)
    public static boolean provide() {
      // Only the key's presence matters, so the value is always true.
      return true;
    }
  }
}
