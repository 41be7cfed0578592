/*
 * Dagger factory for DigitalTurbineOfferLauncher that holds providers for a SdkConfigStore and a
 * ProtoManager. get() pulls one value from each and hands them to newInstance, which calls the
 * launcher's constructor in that argument order. Nothing is cached, so each get() yields a new
 * launcher.
 */
package com.quarotia.rewards.offerwall;

import com.quarotia.rewards.datastore.ProtoManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DigitalTurbineOfferLauncher_Factory implements Factory<DigitalTurbineOfferLauncher> {
  private final Provider<SdkConfigStore> configStoreProvider;

  private final Provider<ProtoManager> protoManagerProvider;

  private DigitalTurbineOfferLauncher_Factory(Provider<SdkConfigStore> configStoreProvider,
      Provider<ProtoManager> protoManagerProvider) {
    this.configStoreProvider = configStoreProvider;
    this.protoManagerProvider = protoManagerProvider;
  }

  @Override
  public DigitalTurbineOfferLauncher get() {
    // Argument order must match the constructor: config store first, proto manager second.
    return newInstance(configStoreProvider.get(), protoManagerProvider.get());
  }

  public static DigitalTurbineOfferLauncher_Factory create(
      Provider<SdkConfigStore> configStoreProvider, Provider<ProtoManager> protoManagerProvider) {
    return new DigitalTurbineOfferLauncher_Factory(configStoreProvider, protoManagerProvider);
  }

  public static DigitalTurbineOfferLauncher newInstance(SdkConfigStore configStore,
      ProtoManager protoManager) {
    return new DigitalTurbineOfferLauncher(configStore, protoManager);
  }
}
