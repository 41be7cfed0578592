/*
 * Dagger factory that assembles an AyetOfferLauncher from a SdkConfigStore and a ProtoManager.
 * create only stores the two providers. Each get() asks both providers at that moment and passes
 * the results to newInstance, which calls the constructor, so every call yields a fresh launcher.
 */
package com.quarotia.rewards.offerwall;

import com.quarotia.rewards.datastore.ProtoManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AyetOfferLauncher_Factory implements Factory<AyetOfferLauncher> {
  private final Provider<SdkConfigStore> configStoreProvider;

  private final Provider<ProtoManager> protoManagerProvider;

  private AyetOfferLauncher_Factory(Provider<SdkConfigStore> configStoreProvider,
      Provider<ProtoManager> protoManagerProvider) {
    this.configStoreProvider = configStoreProvider;
    this.protoManagerProvider = protoManagerProvider;
  }

  @Override
  public AyetOfferLauncher get() {
    // Providers are read on each call, so whether the store and manager are shared depends on how
    // those providers are bound.
    return newInstance(configStoreProvider.get(), protoManagerProvider.get());
  }

  public static AyetOfferLauncher_Factory create(Provider<SdkConfigStore> configStoreProvider,
      Provider<ProtoManager> protoManagerProvider) {
    return new AyetOfferLauncher_Factory(configStoreProvider, protoManagerProvider);
  }

  public static AyetOfferLauncher newInstance(SdkConfigStore configStore,
      ProtoManager protoManager) {
    return new AyetOfferLauncher(configStore, protoManager);
  }
}
