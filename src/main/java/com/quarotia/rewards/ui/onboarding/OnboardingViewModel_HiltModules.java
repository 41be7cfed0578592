/*
 * Registers OnboardingViewModel with Dagger through two modules under the same class key:
 * BindsModule puts the view model into a map of ViewModel, and KeyModule puts the constant true
 * into a map of booleans.
 */
package com.quarotia.rewards.ui.onboarding;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Bindings for the OnboardingViewModel class.
 */
public final class OnboardingViewModel_HiltModules {
  /**
   * Never instantiated; the class only groups the two nested modules.
   */
  private OnboardingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OnboardingViewModel.class)
    public abstract ViewModel binds(OnboardingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OnboardingViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
