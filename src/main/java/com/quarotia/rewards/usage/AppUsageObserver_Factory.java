/*
 * Creates AppUsageObserver for Dagger from a Context provider and a UsageAccess provider. create
 * stores both providers. Each get reads them and passes the results to newInstance, which calls
 * the constructor.
 */
package com.quarotia.rewards.usage;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppUsageObserver_Factory implements Factory<AppUsageObserver> {
  private final Provider<Context> contextProvider;

  private final Provider<UsageAccess> usageAccessProvider;

  private AppUsageObserver_Factory(Provider<Context> contextProvider,
      Provider<UsageAccess> usageAccessProvider) {
    this.contextProvider = contextProvider;
    this.usageAccessProvider = usageAccessProvider;
  }

  @Override
  public AppUsageObserver get() {
    // A fresh observer comes from every call. Whether it shares a UsageAccess with other objects
    // depends on how that provider is scoped.
    return newInstance(contextProvider.get(), usageAccessProvider.get());
  }

  public static AppUsageObserver_Factory create(Provider<Context> contextProvider,
      Provider<UsageAccess> usageAccessProvider) {
    return new AppUsageObserver_Factory(contextProvider, usageAccessProvider);
  }

  /**
   * The arguments go straight to the constructor in the order context, then usage access.
   */
  public static AppUsageObserver newInstance(Context context, UsageAccess usageAccess) {
    return new AppUsageObserver(context, usageAccess);
  }
}
