/*
 * Base for the messaging service. It creates the service's dependency component on demand and
 * injects the service's fields once, before FirebaseMessagingService.onCreate runs.
 */
package com.quarotia.rewards.service;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The base class Hilt generates for {@link CashLoopMessagingService}: it owns the service component and injects the
 * service's fields before its own onCreate runs.
 */
public abstract class Hilt_CashLoopMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  /**
   * volatile, so the double-checked creation in componentManager publishes a fully built manager
   * to other threads.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injection, so repeated calls to inject do nothing.
   */
  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    // Injects first, so fields are ready when the superclass, and any subclass code after its
    // super.onCreate, uses them.
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Checked once without the lock and again inside it, so two threads racing here create only
    // one manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((CashLoopMessagingService_GeneratedInjector) generatedComponent()).injectCashLoopMessagingService(UnsafeCasts.<CashLoopMessagingService>unsafeCast(this));
    }
  }
}
