/*
 * Supplies the Facebook CallbackManager binding. It needs no inputs, so the factory holds no state
 * and create always returns the one instance kept in InstanceHolder.
 */
package com.quarotia.rewards.di;

import com.facebook.CallbackManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideFacebookCallbackManagerFactory implements Factory<CallbackManager> {
  @Override
  public CallbackManager get() {
    return provideFacebookCallbackManager();
  }

  public static ActivityModule_ProvideFacebookCallbackManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CallbackManager provideFacebookCallbackManager() {
    return Preconditions.checkNotNullFromProvides(ActivityModule.INSTANCE.provideFacebookCallbackManager());
  }

  /**
   * Nesting the singleton in a holder class defers its creation until create is first called and
   * relies on the JVM's thread-safe class initialization.
   */
  private static final class InstanceHolder {
    static final ActivityModule_ProvideFacebookCallbackManagerFactory INSTANCE = new ActivityModule_ProvideFacebookCallbackManagerFactory();
  }
}
