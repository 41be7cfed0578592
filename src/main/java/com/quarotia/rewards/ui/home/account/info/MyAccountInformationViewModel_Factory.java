/*
 * Supplies MyAccountInformationViewModel objects to Dagger. create stores a UserRepository
 * provider and an AuthManager provider. Each get call asks both providers for a value and passes
 * them, repository first, to newInstance, which runs the view model's constructor.
 */
package com.quarotia.rewards.ui.home.account.info;

import com.quarotia.rewards.data.auth.AuthManager;
import com.quarotia.rewards.data.repositories.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MyAccountInformationViewModel_Factory implements Factory<MyAccountInformationViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AuthManager> authManagerProvider;

  private MyAccountInformationViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<AuthManager> authManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public MyAccountInformationViewModel get() {
    // Both providers are queried on every get rather than once at construction, so each new view
    // model receives whatever instances the providers hand out at that moment.
    return newInstance(userRepositoryProvider.get(), authManagerProvider.get());
  }

  public static MyAccountInformationViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider, Provider<AuthManager> authManagerProvider) {
    return new MyAccountInformationViewModel_Factory(userRepositoryProvider, authManagerProvider);
  }

  /**
   * Static, so code that already holds both dependencies can build the view model without any
   * provider. Arguments go straight to the constructor in the same order.
   */
  public static MyAccountInformationViewModel newInstance(UserRepository userRepository,
      AuthManager authManager) {
    return new MyAccountInformationViewModel(userRepository, authManager);
  }
}
