/*
 * Fills three fields of a CashLoopApplication from Dagger providers. create keeps the providers;
 * injectMembers calls each provider's get and passes the value to a static setter that writes the
 * field directly, so the fields stay unset until injectMembers runs.
 */
package com.quarotia.rewards;

import com.quarotia.rewards.data.auth.TokenStore;
import com.quarotia.rewards.data.config.RemoteConfigService;
import com.quarotia.rewards.datastore.ProtoManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CashLoopApplication_MembersInjector implements MembersInjector<CashLoopApplication> {
  private final Provider<ProtoManager> protoManagerProvider;

  private final Provider<TokenStore> tokenStoreProvider;

  private final Provider<RemoteConfigService> remoteConfigProvider;

  private CashLoopApplication_MembersInjector(Provider<ProtoManager> protoManagerProvider,
      Provider<TokenStore> tokenStoreProvider, Provider<RemoteConfigService> remoteConfigProvider) {
    this.protoManagerProvider = protoManagerProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  /**
   * Factory; the constructor is private, so this is the only way to build the injector.
   */
  public static MembersInjector<CashLoopApplication> create(
      Provider<ProtoManager> protoManagerProvider, Provider<TokenStore> tokenStoreProvider,
      Provider<RemoteConfigService> remoteConfigProvider) {
    return new CashLoopApplication_MembersInjector(protoManagerProvider, tokenStoreProvider, remoteConfigProvider);
  }

  /**
   * Each get runs at this call, not at create; if one throws, fields later in the order stay
   * unset.
   */
  @Override
  public void injectMembers(CashLoopApplication instance) {
    injectProtoManager(instance, protoManagerProvider.get());
    injectTokenStore(instance, tokenStoreProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
  }

  /**
   * These static setters can also assign one field alone, without the providers.
   */
  public static void injectProtoManager(CashLoopApplication instance, ProtoManager protoManager) {
    instance.protoManager = protoManager;
  }

  public static void injectTokenStore(CashLoopApplication instance, TokenStore tokenStore) {
    instance.tokenStore = tokenStore;
  }

  public static void injectRemoteConfig(CashLoopApplication instance, RemoteConfigService remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
