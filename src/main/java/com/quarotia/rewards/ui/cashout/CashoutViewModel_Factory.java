/*
 * Builds CashoutViewModel instances for Dagger. create wraps a repository provider, and each get
 * call asks that provider for a repository and passes it to newInstance.
 */
package com.quarotia.rewards.ui.cashout;

import com.quarotia.rewards.data.repositories.CashoutRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CashoutViewModel_Factory implements Factory<CashoutViewModel> {
  private final Provider<CashoutRepository> cashoutRepositoryProvider;

  private CashoutViewModel_Factory(Provider<CashoutRepository> cashoutRepositoryProvider) {
    this.cashoutRepositoryProvider = cashoutRepositoryProvider;
  }

  @Override
  public CashoutViewModel get() {
    // Each call builds a new view model, and whether the repository is shared depends on the
    // provider.
    return newInstance(cashoutRepositoryProvider.get());
  }

  public static CashoutViewModel_Factory create(
      Provider<CashoutRepository> cashoutRepositoryProvider) {
    return new CashoutViewModel_Factory(cashoutRepositoryProvider);
  }

  /**
   * Lets callers build the view model directly from a repository they already hold.
   */
  public static CashoutViewModel newInstance(CashoutRepository cashoutRepository) {
    return new CashoutViewModel(cashoutRepository);
  }
}
