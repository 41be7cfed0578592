/*
 * Dagger factory that wires a CalnoVexOfferLauncher to a SdkConfigStore and a ProtoManager. The
 * private constructor leaves create as the only way to build the factory. newInstance is the
 * single place the launcher's constructor is called, and callers that already hold both
 * dependencies can use it to skip the providers.
 */
package com.quarotia.rewards.offerwall;

import com.quarotia.rewards.datastore.ProtoManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a new CalnoVexOfferLauncher on every get(); no instance is cached here, so any sharing
 * depends on the providers given to create.
 */
public final class CalnoVexOfferLauncher_Factory implements Factory<CalnoVexOfferLauncher> {
  private final Provider<SdkConfigStore> configStoreProvider;

  private final Provider<ProtoManager> protoManagerProvider;

  private CalnoVexOfferLauncher_Factory(Provider<SdkConfigStore> configStoreProvider,
      Provider<ProtoManager> protoManagerProvider) {
    this.configStoreProvider = configStoreProvider;
    this.protoManagerProvider = protoManagerProvider;
  }

  @Override
  public CalnoVexOfferLauncher get() {
    // The config store provider is read before the proto manager provider, so if the first throws,
    // the second is never asked.
    return newInstance(configStoreProvider.get(), protoManagerProvider.get());
  }

  public static CalnoVexOfferLauncher_Factory create(Provider<SdkConfigStore> configStoreProvider,
      Provider<ProtoManager> protoManagerProvider) {
    return new CalnoVexOfferLauncher_Factory(configStoreProvider, protoManagerProvider);
  }

  public static CalnoVexOfferLauncher newInstance(SdkConfigStore configStore,
      ProtoManager protoManager) {
    return new CalnoVexOfferLauncher(configStore, protoManager);
  }
}
