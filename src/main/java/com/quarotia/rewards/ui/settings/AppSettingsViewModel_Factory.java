/*
 * Creates AppSettingsViewModel for Dagger from four providers: ProtoManager, UserRepository,
 * AuthRepository and AuthManager. create() stores the providers, and each get() takes one value
 * from each of them and passes the values in that order to newInstance, which calls the
 * constructor.
 */
package com.quarotia.rewards.ui.settings;

import com.quarotia.rewards.data.auth.AuthManager;
import com.quarotia.rewards.data.repositories.AuthRepository;
import com.quarotia.rewards.data.repositories.UserRepository;
import com.quarotia.rewards.datastore.ProtoManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppSettingsViewModel_Factory implements Factory<AppSettingsViewModel> {
  private final Provider<ProtoManager> protoManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<AuthManager> authManagerProvider;

  private AppSettingsViewModel_Factory(Provider<ProtoManager> protoManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<AuthManager> authManagerProvider) {
    this.protoManagerProvider = protoManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public AppSettingsViewModel get() {
    // Each call asks all four providers again. Whether the view model shares these dependencies
    // with other objects depends on how each provider is bound, not on this factory.
    return newInstance(protoManagerProvider.get(), userRepositoryProvider.get(), authRepositoryProvider.get(), authManagerProvider.get());
  }

  public static AppSettingsViewModel_Factory create(Provider<ProtoManager> protoManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<AuthManager> authManagerProvider) {
    return new AppSettingsViewModel_Factory(protoManagerProvider, userRepositoryProvider, authRepositoryProvider, authManagerProvider);
  }

  /**
   * Lets callers that already hold the dependencies build the view model without providers. The
   * argument order must match the constructor.
   */
  public static AppSettingsViewModel newInstance(ProtoManager protoManager,
      UserRepository userRepository, AuthRepository authRepository, AuthManager authManager) {
    return new AppSettingsViewModel(protoManager, userRepository, authRepository, authManager);
  }
}
