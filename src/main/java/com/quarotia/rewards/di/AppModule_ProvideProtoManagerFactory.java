/*
 * Supplies the ProtoManager binding. Each get passes a Context from the stored provider to
 * AppModule.INSTANCE.provideProtoManager. The concrete type returned is chosen by the module, not
 * by ProtoManagerImpl_Factory.
 */
package com.quarotia.rewards.di;

import android.content.Context;

import com.quarotia.rewards.datastore.ProtoManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideProtoManagerFactory implements Factory<ProtoManager> {
  private final Provider<Context> contextProvider;

  private AppModule_ProvideProtoManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ProtoManager get() {
    return provideProtoManager(contextProvider.get());
  }

  public static AppModule_ProvideProtoManagerFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideProtoManagerFactory(contextProvider);
  }

  public static ProtoManager provideProtoManager(Context context) {
    // Fails fast with an exception if the module returns null, so no null ProtoManager is
    // injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideProtoManager(context));
  }
}
