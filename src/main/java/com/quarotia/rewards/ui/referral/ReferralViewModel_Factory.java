/*
 * Builds ReferralViewModel instances for Dagger: the factory keeps a ReferralRepository provider,
 * and each get() fetches a repository from it and hands it to newInstance, which calls the
 * constructor.
 */
package com.quarotia.rewards.ui.referral;

import com.quarotia.rewards.data.repositories.ReferralRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ReferralViewModel_Factory implements Factory<ReferralViewModel> {
  private final Provider<ReferralRepository> referralRepositoryProvider;

  private ReferralViewModel_Factory(Provider<ReferralRepository> referralRepositoryProvider) {
    this.referralRepositoryProvider = referralRepositoryProvider;
  }

  @Override
  public ReferralViewModel get() {
    return newInstance(referralRepositoryProvider.get());
  }

  /**
   * The constructor is private, so this is the only way for other code to obtain a factory.
   */
  public static ReferralViewModel_Factory create(
      Provider<ReferralRepository> referralRepositoryProvider) {
    return new ReferralViewModel_Factory(referralRepositoryProvider);
  }

  public static ReferralViewModel newInstance(ReferralRepository referralRepository) {
    return new ReferralViewModel(referralRepository);
  }
}
