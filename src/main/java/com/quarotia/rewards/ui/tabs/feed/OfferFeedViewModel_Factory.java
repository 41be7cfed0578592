/*
 * Builds OfferFeedViewModel instances for Dagger from four repository providers: home, offer,
 * provider and engagement. create stores them. Each get call resolves all four in that order and
 * passes them to newInstance, which calls the view model constructor. Nothing is cached between
 * calls, so whether repositories are shared depends on how the providers are scoped.
 */
package com.quarotia.rewards.ui.tabs.feed;

import com.quarotia.rewards.data.repositories.EngagementRepository;
import com.quarotia.rewards.data.repositories.HomeRepository;
import com.quarotia.rewards.data.repositories.OfferRepository;
import com.quarotia.rewards.data.repositories.ProviderRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OfferFeedViewModel_Factory implements Factory<OfferFeedViewModel> {
  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<OfferRepository> offerRepositoryProvider;

  // This provider supplies the ProviderRepository, which AppHeaderViewModel_Factory does not take.
  private final Provider<ProviderRepository> providerRepositoryProvider;

  private final Provider<EngagementRepository> engagementRepositoryProvider;

  // The constructor is private, so instances come only from create.
  private OfferFeedViewModel_Factory(Provider<HomeRepository> homeRepositoryProvider,
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<ProviderRepository> providerRepositoryProvider,
      Provider<EngagementRepository> engagementRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.offerRepositoryProvider = offerRepositoryProvider;
    this.providerRepositoryProvider = providerRepositoryProvider;
    this.engagementRepositoryProvider = engagementRepositoryProvider;
  }

  @Override
  public OfferFeedViewModel get() {
    // Resolution happens per call, so a failing provider surfaces its error only when a feed view
    // model is requested.
    return newInstance(homeRepositoryProvider.get(), offerRepositoryProvider.get(), providerRepositoryProvider.get(), engagementRepositoryProvider.get());
  }

  public static OfferFeedViewModel_Factory create(
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<ProviderRepository> providerRepositoryProvider,
      Provider<EngagementRepository> engagementRepositoryProvider) {
    return new OfferFeedViewModel_Factory(homeRepositoryProvider, offerRepositoryProvider, providerRepositoryProvider, engagementRepositoryProvider);
  }

  // This is static so that code holding resolved repositories can build the view model directly,
  // with arguments in the same order as the constructor.
  public static OfferFeedViewModel newInstance(HomeRepository homeRepository,
      OfferRepository offerRepository, ProviderRepository providerRepository,
      EngagementRepository engagementRepository) {
    return new OfferFeedViewModel(homeRepository, offerRepository, providerRepository, engagementRepository);
  }
}
