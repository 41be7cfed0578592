/*
 * Creates UsageAccess for Dagger from a Context provider. get reads the provider on each call and
 * builds a new object through newInstance.
 */
package com.quarotia.rewards.usage;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UsageAccess_Factory implements Factory<UsageAccess> {
  private final Provider<Context> contextProvider;

  private UsageAccess_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UsageAccess get() {
    // Each call constructs a new UsageAccess, unless the graph wraps this factory in a scoped
    // provider.
    return newInstance(contextProvider.get());
  }

  public static UsageAccess_Factory create(Provider<Context> contextProvider) {
    return new UsageAccess_Factory(contextProvider);
  }

  public static UsageAccess newInstance(Context context) {
    return new UsageAccess(context);
  }
}
