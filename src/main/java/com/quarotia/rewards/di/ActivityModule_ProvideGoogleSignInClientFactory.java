/*
 * Supplies a GoogleSignInClient tied to the current Activity. Each get reads the Activity from the
 * stored provider and passes it to ActivityModule.INSTANCE.provideGoogleSignInClient, so every
 * call asks the module for a client again.
 */
package com.quarotia.rewards.di;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ActivityModule_ProvideGoogleSignInClientFactory implements Factory<GoogleSignInClient> {
  private final Provider<Activity> activityProvider;

  private ActivityModule_ProvideGoogleSignInClientFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public GoogleSignInClient get() {
    return provideGoogleSignInClient(activityProvider.get());
  }

  public static ActivityModule_ProvideGoogleSignInClientFactory create(
      Provider<Activity> activityProvider) {
    return new ActivityModule_ProvideGoogleSignInClientFactory(activityProvider);
  }

  public static GoogleSignInClient provideGoogleSignInClient(Activity activity) {
    // A null from the module method becomes an exception here instead of reaching the code that
    // injects the client.
    return Preconditions.checkNotNullFromProvides(ActivityModule.INSTANCE.provideGoogleSignInClient(activity));
  }
}
