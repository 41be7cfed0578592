/*
 * Builds UsageReporter for Dagger from five providers: the API service, an AppUsageObserver, a
 * UsageAccess, a PendingUsageOffers and a HomeRepository. create stores the providers once. Each
 * get reads all five in constructor order and hands them to newInstance, which only calls the
 * constructor.
 */
package com.quarotia.rewards.usage;

import com.quarotia.rewards.api.ApiService;
import com.quarotia.rewards.data.repositories.HomeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UsageReporter_Factory implements Factory<UsageReporter> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppUsageObserver> observerProvider;

  private final Provider<UsageAccess> usageAccessProvider;

  private final Provider<PendingUsageOffers> pendingProvider;

  private final Provider<HomeRepository> homeRepositoryProvider;

  private UsageReporter_Factory(Provider<ApiService> apiServiceProvider,
      Provider<AppUsageObserver> observerProvider, Provider<UsageAccess> usageAccessProvider,
      Provider<PendingUsageOffers> pendingProvider,
      Provider<HomeRepository> homeRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.observerProvider = observerProvider;
    this.usageAccessProvider = usageAccessProvider;
    this.pendingProvider = pendingProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public UsageReporter get() {
    // AppUsageObserver is itself built from a UsageAccess, so the reporter's own UsageAccess
    // matches the observer's only when that provider is scoped. Otherwise the two are separate
    // instances.
    return newInstance(apiServiceProvider.get(), observerProvider.get(), usageAccessProvider.get(), pendingProvider.get(), homeRepositoryProvider.get());
  }

  public static UsageReporter_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<AppUsageObserver> observerProvider, Provider<UsageAccess> usageAccessProvider,
      Provider<PendingUsageOffers> pendingProvider,
      Provider<HomeRepository> homeRepositoryProvider) {
    return new UsageReporter_Factory(apiServiceProvider, observerProvider, usageAccessProvider, pendingProvider, homeRepositoryProvider);
  }

  /**
   * Callers holding all five dependencies can build a reporter here without any providers. The
   * argument order must follow the constructor.
   */
  public static UsageReporter newInstance(ApiService apiService, AppUsageObserver observer,
      UsageAccess usageAccess, PendingUsageOffers pending, HomeRepository homeRepository) {
    return new UsageReporter(apiService, observer, usageAccess, pending, homeRepository);
  }
}
