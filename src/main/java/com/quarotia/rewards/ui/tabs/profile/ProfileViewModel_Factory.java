/*
 * Builds ProfileViewModel instances for the Dagger graph from four repository providers. The graph
 * calls create once with the providers and keeps the factory. It then calls get each time it needs
 * a view model. Each get pulls one value from every provider in a fixed order and hands them to
 * newInstance, which calls the constructor directly. newInstance can also be called on its own
 * with repositories the caller already holds.
 */
package com.quarotia.rewards.ui.tabs.profile;

import com.quarotia.rewards.data.repositories.EngagementRepository;
import com.quarotia.rewards.data.repositories.ReferralRepository;
import com.quarotia.rewards.data.repositories.UserRepository;
import com.quarotia.rewards.data.repositories.WalletRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<WalletRepository> walletRepositoryProvider;

  private final Provider<EngagementRepository> engagementRepositoryProvider;

  private final Provider<ReferralRepository> referralRepositoryProvider;

  private ProfileViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<EngagementRepository> engagementRepositoryProvider,
      Provider<ReferralRepository> referralRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.engagementRepositoryProvider = engagementRepositoryProvider;
    this.referralRepositoryProvider = referralRepositoryProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Every call asks all four providers again, so whether view models share repositories depends
    // on how those providers are scoped, not on this factory. The argument order must match the
    // ProfileViewModel constructor.
    return newInstance(userRepositoryProvider.get(), walletRepositoryProvider.get(), engagementRepositoryProvider.get(), referralRepositoryProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<EngagementRepository> engagementRepositoryProvider,
      Provider<ReferralRepository> referralRepositoryProvider) {
    return new ProfileViewModel_Factory(userRepositoryProvider, walletRepositoryProvider, engagementRepositoryProvider, referralRepositoryProvider);
  }

  /**
   * This static path uses no providers, so a caller holding the four repositories gets the same
   * construction that get performs.
   */
  public static ProfileViewModel newInstance(UserRepository userRepository,
      WalletRepository walletRepository, EngagementRepository engagementRepository,
      ReferralRepository referralRepository) {
    return new ProfileViewModel(userRepository, walletRepository, engagementRepository, referralRepository);
  }
}
