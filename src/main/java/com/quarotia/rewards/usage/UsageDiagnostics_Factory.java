/*
 * Creates UsageDiagnostics for Dagger from a Context provider and a UsageAccess provider. create
 * keeps both providers. get reads each one on every call and passes the values to newInstance,
 * which runs the constructor.
 */
package com.quarotia.rewards.usage;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UsageDiagnostics_Factory implements Factory<UsageDiagnostics> {
  private final Provider<Context> contextProvider;

  private final Provider<UsageAccess> usageAccessProvider;

  private UsageDiagnostics_Factory(Provider<Context> contextProvider,
      Provider<UsageAccess> usageAccessProvider) {
    this.contextProvider = contextProvider;
    this.usageAccessProvider = usageAccessProvider;
  }

  @Override
  public UsageDiagnostics get() {
    // The UsageAccess passed here is the same object the observer or reporter receives only if its
    // provider is scoped.
    return newInstance(contextProvider.get(), usageAccessProvider.get());
  }

  public static UsageDiagnostics_Factory create(Provider<Context> contextProvider,
      Provider<UsageAccess> usageAccessProvider) {
    return new UsageDiagnostics_Factory(contextProvider, usageAccessProvider);
  }

  /**
   * Context comes first and UsageAccess second, matching the constructor.
   */
  public static UsageDiagnostics newInstance(Context context, UsageAccess usageAccess) {
    return new UsageDiagnostics(context, usageAccess);
  }
}
