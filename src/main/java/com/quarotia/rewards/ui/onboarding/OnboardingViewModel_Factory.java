/*
 * Builds OnboardingViewModel instances for Dagger from a stored ProtoManager provider: each get()
 * asks that provider for a ProtoManager and passes it to newInstance, which calls the constructor.
 */
package com.quarotia.rewards.ui.onboarding;

import com.quarotia.rewards.datastore.ProtoManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  private final Provider<ProtoManager> protoManagerProvider;

  private OnboardingViewModel_Factory(Provider<ProtoManager> protoManagerProvider) {
    this.protoManagerProvider = protoManagerProvider;
  }

  @Override
  public OnboardingViewModel get() {
    // The provider is queried on every call, so each call returns a new view model.
    return newInstance(protoManagerProvider.get());
  }

  public static OnboardingViewModel_Factory create(Provider<ProtoManager> protoManagerProvider) {
    return new OnboardingViewModel_Factory(protoManagerProvider);
  }

  public static OnboardingViewModel newInstance(ProtoManager protoManager) {
    return new OnboardingViewModel(protoManager);
  }
}
