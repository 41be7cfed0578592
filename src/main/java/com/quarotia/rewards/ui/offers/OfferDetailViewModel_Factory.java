/*
 * Supplies OfferDetailViewModel objects to Dagger. create keeps four providers: offers, support,
 * usage access and saved state. Each get call pulls one value from every provider and passes them
 * to newInstance, which calls the constructor.
 */
package com.quarotia.rewards.ui.offers;

import androidx.lifecycle.SavedStateHandle;

import com.quarotia.rewards.data.repositories.OfferRepository;
import com.quarotia.rewards.data.repositories.SupportRepository;
import com.quarotia.rewards.usage.UsageAccess;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OfferDetailViewModel_Factory implements Factory<OfferDetailViewModel> {
  private final Provider<OfferRepository> offerRepositoryProvider;

  private final Provider<SupportRepository> supportRepositoryProvider;

  private final Provider<UsageAccess> usageAccessProvider;

  /**
   * The saved state arrives through a provider like the other dependencies, so it is read anew on
   * every get rather than fixed when this factory is built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private OfferDetailViewModel_Factory(Provider<OfferRepository> offerRepositoryProvider,
      Provider<SupportRepository> supportRepositoryProvider,
      Provider<UsageAccess> usageAccessProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.offerRepositoryProvider = offerRepositoryProvider;
    this.supportRepositoryProvider = supportRepositoryProvider;
    this.usageAccessProvider = usageAccessProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public OfferDetailViewModel get() {
    // Providers are called left to right in constructor order. Swapping arguments here or in
    // newInstance must match the OfferDetailViewModel constructor, or compilation fails on the
    // type mismatch.
    return newInstance(offerRepositoryProvider.get(), supportRepositoryProvider.get(), usageAccessProvider.get(), savedStateHandleProvider.get());
  }

  public static OfferDetailViewModel_Factory create(
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<SupportRepository> supportRepositoryProvider,
      Provider<UsageAccess> usageAccessProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new OfferDetailViewModel_Factory(offerRepositoryProvider, supportRepositoryProvider, usageAccessProvider, savedStateHandleProvider);
  }

  /**
   * Static entry for callers that already hold all four dependencies; it skips providers and calls
   * the constructor directly with the same argument order.
   */
  public static OfferDetailViewModel newInstance(OfferRepository offerRepository,
      SupportRepository supportRepository, UsageAccess usageAccess,
      SavedStateHandle savedStateHandle) {
    return new OfferDetailViewModel(offerRepository, supportRepository, usageAccess, savedStateHandle);
  }
}
