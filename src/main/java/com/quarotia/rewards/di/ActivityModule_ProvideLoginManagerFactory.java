/*
 * Supplies the Facebook LoginManager binding. Each get takes the Activity from the stored provider
 * and hands it to ActivityModule.INSTANCE.provideLoginManager, with no caching here.
 */
package com.quarotia.rewards.di;

import android.app.Activity;

import com.facebook.login.LoginManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ActivityModule_ProvideLoginManagerFactory implements Factory<LoginManager> {
  private final Provider<Activity> activityProvider;

  private ActivityModule_ProvideLoginManagerFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public LoginManager get() {
    return provideLoginManager(activityProvider.get());
  }

  public static ActivityModule_ProvideLoginManagerFactory create(
      Provider<Activity> activityProvider) {
    return new ActivityModule_ProvideLoginManagerFactory(activityProvider);
  }

  public static LoginManager provideLoginManager(Activity activity) {
    // Static so the module call can be made without a factory instance; a null result throws
    // instead of being returned.
    return Preconditions.checkNotNullFromProvides(ActivityModule.INSTANCE.provideLoginManager(activity));
  }
}
