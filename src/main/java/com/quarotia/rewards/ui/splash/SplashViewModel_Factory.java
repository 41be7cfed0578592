/*
 * Builds SplashViewModel instances for Dagger from six providers: config repository, proto
 * manager, auth manager, remote config service, API host and the application object. create stores
 * the providers. get resolves each one in that order on every call and hands the results to
 * newInstance, which invokes the SplashViewModel constructor. No resolved value is cached between
 * get calls, so sharing depends on each provider's own scoping.
 */
package com.quarotia.rewards.ui.splash;

import com.quarotia.rewards.CashLoopApplication;
import com.quarotia.rewards.api.ApiHost;
import com.quarotia.rewards.data.auth.AuthManager;
import com.quarotia.rewards.data.config.RemoteConfigService;
import com.quarotia.rewards.data.repositories.ConfigRepository;
import com.quarotia.rewards.datastore.ProtoManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<ProtoManager> protoManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<RemoteConfigService> remoteConfigProvider;

  private final Provider<ApiHost> apiHostProvider;

  // The concrete CashLoopApplication type is requested, so the view model receives this app's own
  // application class and not a general context.
  private final Provider<CashLoopApplication> applicationProvider;

  // The constructor is private, so construction goes through create.
  private SplashViewModel_Factory(Provider<ConfigRepository> configRepositoryProvider,
      Provider<ProtoManager> protoManagerProvider, Provider<AuthManager> authManagerProvider,
      Provider<RemoteConfigService> remoteConfigProvider, Provider<ApiHost> apiHostProvider,
      Provider<CashLoopApplication> applicationProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.protoManagerProvider = protoManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.apiHostProvider = apiHostProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SplashViewModel get() {
    // All six providers are resolved before the constructor runs. If any provider throws, no view
    // model is created and the values already resolved are dropped.
    return newInstance(configRepositoryProvider.get(), protoManagerProvider.get(), authManagerProvider.get(), remoteConfigProvider.get(), apiHostProvider.get(), applicationProvider.get());
  }

  public static SplashViewModel_Factory create(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<ProtoManager> protoManagerProvider, Provider<AuthManager> authManagerProvider,
      Provider<RemoteConfigService> remoteConfigProvider, Provider<ApiHost> apiHostProvider,
      Provider<CashLoopApplication> applicationProvider) {
    return new SplashViewModel_Factory(configRepositoryProvider, protoManagerProvider, authManagerProvider, remoteConfigProvider, apiHostProvider, applicationProvider);
  }

  // This is static so that callers holding already-resolved instances can build the view model and
  // skip the providers.
  public static SplashViewModel newInstance(ConfigRepository configRepository,
      ProtoManager protoManager, AuthManager authManager, RemoteConfigService remoteConfig,
      ApiHost apiHost, CashLoopApplication application) {
    return new SplashViewModel(configRepository, protoManager, authManager, remoteConfig, apiHost, application);
  }
}
