/*
 * Builds AccountViewModel instances for Dagger from three providers: a SavedStateHandle, a
 * UserRepository and an AuthManager. create stores the providers, and get pulls one value from
 * each and hands them to newInstance. newInstance can also be called directly with values that are
 * already built.
 */
package com.quarotia.rewards.ui.home.account;

import androidx.lifecycle.SavedStateHandle;

import com.quarotia.rewards.data.auth.AuthManager;
import com.quarotia.rewards.data.repositories.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AuthManager> authManagerProvider;

  private AccountViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<AuthManager> authManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public AccountViewModel get() {
    // The values are fetched in constructor order on every call, so each call returns a new view
    // model.
    return newInstance(savedStateHandleProvider.get(), userRepositoryProvider.get(), authManagerProvider.get());
  }

  public static AccountViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<AuthManager> authManagerProvider) {
    return new AccountViewModel_Factory(savedStateHandleProvider, userRepositoryProvider, authManagerProvider);
  }

  /**
   * The argument order must match the AccountViewModel constructor: saved state, then user
   * repository, then auth manager.
   */
  public static AccountViewModel newInstance(SavedStateHandle savedStateHandle,
      UserRepository userRepository, AuthManager authManager) {
    return new AccountViewModel(savedStateHandle, userRepository, authManager);
  }
}
