/*
 * Provides the ComponentActivity binding. Each get reads the Activity from the stored provider and
 * passes it to ActivityModule.INSTANCE.provideComponentActivity, with no caching here.
 */
package com.quarotia.rewards.di;

import android.app.Activity;

import androidx.activity.ComponentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ActivityModule_ProvideComponentActivityFactory implements Factory<ComponentActivity> {
  private final Provider<Activity> activityProvider;

  private ActivityModule_ProvideComponentActivityFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ComponentActivity get() {
    return provideComponentActivity(activityProvider.get());
  }

  public static ActivityModule_ProvideComponentActivityFactory create(
      Provider<Activity> activityProvider) {
    return new ActivityModule_ProvideComponentActivityFactory(activityProvider);
  }

  public static ComponentActivity provideComponentActivity(Activity activity) {
    // checkNotNullFromProvides throws if the module method returns null, so injection sites never
    // receive a null ComponentActivity.
    return Preconditions.checkNotNullFromProvides(ActivityModule.INSTANCE.provideComponentActivity(activity));
  }
}
