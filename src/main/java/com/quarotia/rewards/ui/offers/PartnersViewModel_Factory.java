/*
 * Supplies PartnersViewModel objects to Dagger from a ProviderRepository provider stored by
 * create. Each get call asks that provider for a repository and passes it to newInstance, which
 * runs the constructor.
 */
package com.quarotia.rewards.ui.offers;

import com.quarotia.rewards.data.repositories.ProviderRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PartnersViewModel_Factory implements Factory<PartnersViewModel> {
  private final Provider<ProviderRepository> providerRepositoryProvider;

  private PartnersViewModel_Factory(Provider<ProviderRepository> providerRepositoryProvider) {
    this.providerRepositoryProvider = providerRepositoryProvider;
  }

  @Override
  public PartnersViewModel get() {
    // The repository is fetched on every call, not cached here, so sharing between view models is
    // decided by the provider.
    return newInstance(providerRepositoryProvider.get());
  }

  public static PartnersViewModel_Factory create(
      Provider<ProviderRepository> providerRepositoryProvider) {
    return new PartnersViewModel_Factory(providerRepositoryProvider);
  }

  public static PartnersViewModel newInstance(ProviderRepository providerRepository) {
    return new PartnersViewModel(providerRepository);
  }
}
