/*
 * Supplies ProtoManagerImpl instances for dependency injection. Each get call pulls a Context from
 * the stored provider and passes it to newInstance, so every call builds a fresh ProtoManagerImpl
 * with no caching at this level.
 */
package com.quarotia.rewards.datastore;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProtoManagerImpl_Factory implements Factory<ProtoManagerImpl> {
  private final Provider<Context> contextProvider;

  private ProtoManagerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ProtoManagerImpl get() {
    return newInstance(contextProvider.get());
  }

  public static ProtoManagerImpl_Factory create(Provider<Context> contextProvider) {
    return new ProtoManagerImpl_Factory(contextProvider);
  }

  /**
   * Static so callers holding a Context can build the instance directly without creating a
   * factory.
   */
  public static ProtoManagerImpl newInstance(Context context) {
    return new ProtoManagerImpl(context);
  }
}
