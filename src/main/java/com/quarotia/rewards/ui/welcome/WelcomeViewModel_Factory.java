/*
 * Builds WelcomeViewModel for Dagger from providers of two repositories, a ProtoManager and the
 * Firebase FirebaseAuth object. create captures the four providers once. Each get call reads one
 * value from every provider, in constructor order, and passes them to newInstance, which calls the
 * constructor and does nothing else.
 */
package com.quarotia.rewards.ui.welcome;

import com.quarotia.rewards.data.repositories.AuthRepository;
import com.quarotia.rewards.data.repositories.UserRepository;
import com.quarotia.rewards.datastore.ProtoManager;
import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WelcomeViewModel_Factory implements Factory<WelcomeViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<ProtoManager> protoManagerProvider;

  private final Provider<FirebaseAuth> authProvider;

  private WelcomeViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ProtoManager> protoManagerProvider, Provider<FirebaseAuth> authProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.protoManagerProvider = protoManagerProvider;
    this.authProvider = authProvider;
  }

  @Override
  public WelcomeViewModel get() {
    // The providers are read on every call, so their scoping decides whether each view model gets
    // the same FirebaseAuth and repository objects.
    return newInstance(userRepositoryProvider.get(), authRepositoryProvider.get(), protoManagerProvider.get(), authProvider.get());
  }

  public static WelcomeViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ProtoManager> protoManagerProvider, Provider<FirebaseAuth> authProvider) {
    return new WelcomeViewModel_Factory(userRepositoryProvider, authRepositoryProvider, protoManagerProvider, authProvider);
  }

  /**
   * The parameter order mirrors the constructor. All four types differ, so a swapped argument
   * fails to compile rather than silently misbinding.
   */
  public static WelcomeViewModel newInstance(UserRepository userRepository,
      AuthRepository authRepository, ProtoManager protoManager, FirebaseAuth auth) {
    return new WelcomeViewModel(userRepository, authRepository, protoManager, auth);
  }
}
