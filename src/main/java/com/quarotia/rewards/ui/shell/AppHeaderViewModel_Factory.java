/*
 * Builds AppHeaderViewModel instances for Dagger from three repository providers. create wraps the
 * providers in a factory. Each get call asks every provider for a value, in home, offer,
 * engagement order, and passes them to newInstance, which calls the view model constructor. The
 * factory keeps nothing but the providers, so whether repositories are shared between view models
 * depends on how those providers are scoped.
 */
package com.quarotia.rewards.ui.shell;

import com.quarotia.rewards.data.repositories.EngagementRepository;
import com.quarotia.rewards.data.repositories.HomeRepository;
import com.quarotia.rewards.data.repositories.OfferRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppHeaderViewModel_Factory implements Factory<AppHeaderViewModel> {
  // Providers are stored instead of resolved repositories so that each get call resolves its
  // dependencies at that moment.
  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<OfferRepository> offerRepositoryProvider;

  private final Provider<EngagementRepository> engagementRepositoryProvider;

  // The constructor is private, so instances come only from create.
  private AppHeaderViewModel_Factory(Provider<HomeRepository> homeRepositoryProvider,
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<EngagementRepository> engagementRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.offerRepositoryProvider = offerRepositoryProvider;
    this.engagementRepositoryProvider = engagementRepositoryProvider;
  }

  @Override
  public AppHeaderViewModel get() {
    // Resolution happens here, not in create, so a provider that fails raises its error only when
    // a view model is requested.
    return newInstance(homeRepositoryProvider.get(), offerRepositoryProvider.get(), engagementRepositoryProvider.get());
  }

  public static AppHeaderViewModel_Factory create(
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<EngagementRepository> engagementRepositoryProvider) {
    return new AppHeaderViewModel_Factory(homeRepositoryProvider, offerRepositoryProvider, engagementRepositoryProvider);
  }

  // This is static so that code already holding the three repositories can build the view model
  // without any provider.
  public static AppHeaderViewModel newInstance(HomeRepository homeRepository,
      OfferRepository offerRepository, EngagementRepository engagementRepository) {
    return new AppHeaderViewModel(homeRepository, offerRepository, engagementRepository);
  }
}
