/*
 * Supplies OfferListViewModel objects to Dagger. create keeps an OfferRepository provider and a
 * SavedStateHandle provider. Each get call takes one value from each and passes them, repository
 * first, to newInstance, which calls the constructor.
 */
package com.quarotia.rewards.ui.offers;

import androidx.lifecycle.SavedStateHandle;

import com.quarotia.rewards.data.repositories.OfferRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OfferListViewModel_Factory implements Factory<OfferListViewModel> {
  private final Provider<OfferRepository> offerRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private OfferListViewModel_Factory(Provider<OfferRepository> offerRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.offerRepositoryProvider = offerRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public OfferListViewModel get() {
    // Both providers are asked on each call, so every new view model receives the repository and
    // saved state the providers return at that moment.
    return newInstance(offerRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static OfferListViewModel_Factory create(
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new OfferListViewModel_Factory(offerRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Static path for callers holding both dependencies already; the order must match the
   * OfferListViewModel constructor.
   */
  public static OfferListViewModel newInstance(OfferRepository offerRepository,
      SavedStateHandle savedStateHandle) {
    return new OfferListViewModel(offerRepository, savedStateHandle);
  }
}
