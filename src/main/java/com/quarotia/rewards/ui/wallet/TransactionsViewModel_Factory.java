/*
 * Produces TransactionsViewModel objects for Dagger from a single WalletRepository provider.
 * create stores the provider. get fetches a repository from it on every call and passes it to
 * newInstance, which runs the constructor.
 */
package com.quarotia.rewards.ui.wallet;

import com.quarotia.rewards.data.repositories.WalletRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TransactionsViewModel_Factory implements Factory<TransactionsViewModel> {
  private final Provider<WalletRepository> walletRepositoryProvider;

  private TransactionsViewModel_Factory(Provider<WalletRepository> walletRepositoryProvider) {
    this.walletRepositoryProvider = walletRepositoryProvider;
  }

  @Override
  public TransactionsViewModel get() {
    // A new view model is built on each call, using whatever repository the provider returns at
    // that moment.
    return newInstance(walletRepositoryProvider.get());
  }

  public static TransactionsViewModel_Factory create(
      Provider<WalletRepository> walletRepositoryProvider) {
    return new TransactionsViewModel_Factory(walletRepositoryProvider);
  }

  public static TransactionsViewModel newInstance(WalletRepository walletRepository) {
    return new TransactionsViewModel(walletRepository);
  }
}
