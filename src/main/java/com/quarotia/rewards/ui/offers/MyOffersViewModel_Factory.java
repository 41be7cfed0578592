/*
 * Supplies MyOffersViewModel objects to Dagger from a single OfferRepository provider kept by
 * create. Each get call asks that provider for a repository and hands it to newInstance, which
 * calls the constructor.
 */
package com.quarotia.rewards.ui.offers;

import com.quarotia.rewards.data.repositories.OfferRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MyOffersViewModel_Factory implements Factory<MyOffersViewModel> {
  private final Provider<OfferRepository> offerRepositoryProvider;

  private MyOffersViewModel_Factory(Provider<OfferRepository> offerRepositoryProvider) {
    this.offerRepositoryProvider = offerRepositoryProvider;
  }

  @Override
  public MyOffersViewModel get() {
    // The provider is asked on each call, so every view model gets whatever repository the
    // provider returns at that moment.
    return newInstance(offerRepositoryProvider.get());
  }

  public static MyOffersViewModel_Factory create(
      Provider<OfferRepository> offerRepositoryProvider) {
    return new MyOffersViewModel_Factory(offerRepositoryProvider);
  }

  public static MyOffersViewModel newInstance(OfferRepository offerRepository) {
    return new MyOffersViewModel(offerRepository);
  }
}
