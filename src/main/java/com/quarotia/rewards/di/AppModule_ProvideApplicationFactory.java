/*
 * Yields CashLoopApplication by passing the context from its provider to
 * AppModule.provideApplication.
 */
package com.quarotia.rewards.di;

import android.content.Context;

import com.quarotia.rewards.CashLoopApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideApplicationFactory implements Factory<CashLoopApplication> {
  private final Provider<Context> contextProvider;

  private AppModule_ProvideApplicationFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CashLoopApplication get() {
    // The context is fetched on every get, and no instance is cached here.
    return provideApplication(contextProvider.get());
  }

  public static AppModule_ProvideApplicationFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideApplicationFactory(contextProvider);
  }

  public static CashLoopApplication provideApplication(Context context) {
    // checkNotNullFromProvides throws if the module method returned null, so this binding never
    // hands out null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideApplication(context));
  }
}
