/*
 * Creates PendingUsageOffers for Dagger from a Context provider. create stores the provider, and
 * get reads a Context on every call and constructs a new instance through newInstance.
 */
package com.quarotia.rewards.usage;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PendingUsageOffers_Factory implements Factory<PendingUsageOffers> {
  private final Provider<Context> contextProvider;

  private PendingUsageOffers_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PendingUsageOffers get() {
    // No caching happens here, so each get yields a separate PendingUsageOffers object.
    return newInstance(contextProvider.get());
  }

  public static PendingUsageOffers_Factory create(Provider<Context> contextProvider) {
    return new PendingUsageOffers_Factory(contextProvider);
  }

  public static PendingUsageOffers newInstance(Context context) {
    return new PendingUsageOffers(context);
  }
}
