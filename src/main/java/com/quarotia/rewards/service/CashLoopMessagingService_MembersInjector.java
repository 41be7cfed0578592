/*
 * Dagger members injector that fills two fields of an existing CashLoopMessagingService:
 * protoManager and deviceTokenRepository. create keeps a provider for each. injectMembers reads
 * each provider and writes the value through the static inject methods, which assign the fields
 * directly. Those static methods can also be called on their own to set one field without any
 * provider.
 */
package com.quarotia.rewards.service;

import com.quarotia.rewards.data.repositories.DeviceTokenRepository;
import com.quarotia.rewards.datastore.ProtoManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CashLoopMessagingService_MembersInjector implements MembersInjector<CashLoopMessagingService> {
  private final Provider<ProtoManager> protoManagerProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private CashLoopMessagingService_MembersInjector(Provider<ProtoManager> protoManagerProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider) {
    this.protoManagerProvider = protoManagerProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
  }

  @Override
  public void injectMembers(CashLoopMessagingService instance) {
    // The proto manager is set before the device token repository; if the second provider throws,
    // the first field is already assigned.
    injectProtoManager(instance, protoManagerProvider.get());
    injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
  }

  public static MembersInjector<CashLoopMessagingService> create(
      Provider<ProtoManager> protoManagerProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider) {
    return new CashLoopMessagingService_MembersInjector(protoManagerProvider, deviceTokenRepositoryProvider);
  }

  public static void injectProtoManager(CashLoopMessagingService instance,
      ProtoManager protoManager) {
    instance.protoManager = protoManager;
  }

  public static void injectDeviceTokenRepository(CashLoopMessagingService instance,
      DeviceTokenRepository deviceTokenRepository) {
    instance.deviceTokenRepository = deviceTokenRepository;
  }
}
