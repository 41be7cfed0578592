/*
 * Dagger factory for MainActivityViewModel, built from a DeviceTokenRepository and a ProtoManager.
 * create stores both providers. Each get() reads them and passes the values to newInstance, which
 * calls the view model's constructor with the repository first and the proto manager second. No
 * instance is kept, so each get() returns a new view model.
 */
package com.quarotia.rewards.ui;

import com.quarotia.rewards.data.repositories.DeviceTokenRepository;
import com.quarotia.rewards.datastore.ProtoManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private final Provider<ProtoManager> protoManagerProvider;

  private MainActivityViewModel_Factory(
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<ProtoManager> protoManagerProvider) {
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.protoManagerProvider = protoManagerProvider;
  }

  @Override
  public MainActivityViewModel get() {
    // Argument order here must match newInstance's parameters: repository first, then proto
    // manager.
    return newInstance(deviceTokenRepositoryProvider.get(), protoManagerProvider.get());
  }

  public static MainActivityViewModel_Factory create(
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<ProtoManager> protoManagerProvider) {
    return new MainActivityViewModel_Factory(deviceTokenRepositoryProvider, protoManagerProvider);
  }

  public static MainActivityViewModel newInstance(
      DeviceTokenRepository deviceTokenRepository, ProtoManager protoManager) {
    return new MainActivityViewModel(deviceTokenRepository, protoManager);
  }
}
