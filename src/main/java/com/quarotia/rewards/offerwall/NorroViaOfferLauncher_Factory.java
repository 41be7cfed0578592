/*
 * Dagger factory that binds a NorroViaOfferLauncher to a SdkConfigStore and a ProtoManager.
 * Instances come only from create, which keeps the two providers in final fields. newInstance is
 * public, so the same constructor call can be made with dependencies already in hand, without
 * going through any provider.
 */
package com.quarotia.rewards.offerwall;

import com.quarotia.rewards.datastore.ProtoManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a new NorroViaOfferLauncher on every get(); providers are read lazily at that moment, not
 * when create runs.
 */
public final class NorroViaOfferLauncher_Factory implements Factory<NorroViaOfferLauncher> {
  private final Provider<SdkConfigStore> configStoreProvider;

  private final Provider<ProtoManager> protoManagerProvider;

  private NorroViaOfferLauncher_Factory(Provider<SdkConfigStore> configStoreProvider,
      Provider<ProtoManager> protoManagerProvider) {
    this.configStoreProvider = configStoreProvider;
    this.protoManagerProvider = protoManagerProvider;
  }

  @Override
  public NorroViaOfferLauncher get() {
    return newInstance(configStoreProvider.get(), protoManagerProvider.get());
  }

  public static NorroViaOfferLauncher_Factory create(Provider<SdkConfigStore> configStoreProvider,
      Provider<ProtoManager> protoManagerProvider) {
    return new NorroViaOfferLauncher_Factory(configStoreProvider, protoManagerProvider);
  }

  public static NorroViaOfferLauncher newInstance(SdkConfigStore configStore,
      ProtoManager protoManager) {
    // Passes the config store before the proto manager, matching the launcher's constructor
    // signature.
    return new NorroViaOfferLauncher(configStore, protoManager);
  }
}
