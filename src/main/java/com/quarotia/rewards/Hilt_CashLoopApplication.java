/*
 * Builds the app-wide dependency component on first request and injects CashLoopApplication's
 * fields at startup. The component manager calls the supplier when generatedComponent is first
 * asked for. onCreate injects before calling super.onCreate, so any code in the subclass's
 * onCreate after its own super call sees injected fields.
 */
package com.quarotia.rewards;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The base class Hilt generates for {@link CashLoopApplication}: it owns the singleton component and injects the
 * application's fields before its own onCreate runs.
 */
public abstract class Hilt_CashLoopApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * Guards against a second injection when hiltInternalInject is called again.
   */
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // The builder gets this application as the context source, so bindings qualified as
      // application context resolve to this instance.
      return DaggerCashLoopApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_CashLoopApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      // The flag is set before the injector runs, so a reentrant call made during injection does
      // nothing.
      injected = true;
      ((CashLoopApplication_GeneratedInjector) generatedComponent()).injectCashLoopApplication(UnsafeCasts.<CashLoopApplication>unsafeCast(this));
    }
  }
}
