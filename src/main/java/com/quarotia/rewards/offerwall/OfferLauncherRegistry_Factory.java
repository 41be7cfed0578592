/*
 * Dagger factory that builds an OfferLauncherRegistry from a set of OfferLauncher instances, a
 * UrlOfferLauncher and a UsageOfferTracker. create stores the three providers. Each get() reads
 * all three and passes them to newInstance, which calls the registry's constructor. Each get()
 * makes a new registry, while whether the set, the launcher and the tracker are shared is left to
 * their providers.
 */
package com.quarotia.rewards.offerwall;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Set;

public final class OfferLauncherRegistry_Factory implements Factory<OfferLauncherRegistry> {
  private final Provider<Set<OfferLauncher>> launchersProvider;

  private final Provider<UrlOfferLauncher> fallbackProvider;

  private final Provider<UsageOfferTracker> pendingUsageOffersProvider;

  private OfferLauncherRegistry_Factory(Provider<Set<OfferLauncher>> launchersProvider,
      Provider<UrlOfferLauncher> fallbackProvider,
      Provider<UsageOfferTracker> pendingUsageOffersProvider) {
    this.launchersProvider = launchersProvider;
    this.fallbackProvider = fallbackProvider;
    this.pendingUsageOffersProvider = pendingUsageOffersProvider;
  }

  @Override
  public OfferLauncherRegistry get() {
    // Providers are read left to right: launcher set, then fallback, then tracker; if one throws,
    // the later ones are not read.
    return newInstance(launchersProvider.get(), fallbackProvider.get(), pendingUsageOffersProvider.get());
  }

  public static OfferLauncherRegistry_Factory create(
      Provider<Set<OfferLauncher>> launchersProvider, Provider<UrlOfferLauncher> fallbackProvider,
      Provider<UsageOfferTracker> pendingUsageOffersProvider) {
    return new OfferLauncherRegistry_Factory(launchersProvider, fallbackProvider, pendingUsageOffersProvider);
  }

  public static OfferLauncherRegistry newInstance(Set<OfferLauncher> launchers,
      UrlOfferLauncher fallback, UsageOfferTracker pendingUsageOffers) {
    return new OfferLauncherRegistry(launchers, fallback, pendingUsageOffers);
  }
}
