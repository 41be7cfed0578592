/*
 * Builds QuestsViewModel instances for Dagger. create stores an EngagementRepository provider, and
 * each get call fetches a repository from it and passes it to newInstance.
 */
package com.quarotia.rewards.ui.engagement;

import com.quarotia.rewards.data.repositories.EngagementRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class QuestsViewModel_Factory implements Factory<QuestsViewModel> {
  private final Provider<EngagementRepository> engagementRepositoryProvider;

  private QuestsViewModel_Factory(Provider<EngagementRepository> engagementRepositoryProvider) {
    this.engagementRepositoryProvider = engagementRepositoryProvider;
  }

  @Override
  public QuestsViewModel get() {
    // Each call builds a new view model, and whether the repository is shared depends on the
    // provider.
    return newInstance(engagementRepositoryProvider.get());
  }

  public static QuestsViewModel_Factory create(
      Provider<EngagementRepository> engagementRepositoryProvider) {
    return new QuestsViewModel_Factory(engagementRepositoryProvider);
  }

  /**
   * Lets callers build the view model directly from a repository they already hold.
   */
  public static QuestsViewModel newInstance(EngagementRepository engagementRepository) {
    return new QuestsViewModel(engagementRepository);
  }
}
