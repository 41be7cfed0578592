/*
 * Dagger members injector that fills nine fields of an existing MainActivity. They cover Google
 * and Facebook sign-in, the activity itself, the proto manager, the offer launcher registry, usage
 * reporting and diagnostics, and the auth manager. create stores a provider for each.
 * injectMembers reads them one by one and assigns the values through public static methods that
 * set the fields directly. Those methods also let one field be set alone, without providers.
 */
package com.quarotia.rewards.ui;

import androidx.activity.ComponentActivity;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.quarotia.rewards.data.auth.AuthManager;
import com.quarotia.rewards.datastore.ProtoManager;
import com.quarotia.rewards.offerwall.OfferLauncherRegistry;
import com.quarotia.rewards.usage.UsageDiagnostics;
import com.quarotia.rewards.usage.UsageReporter;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Each provider field maps one-to-one to an inject method and a MainActivity field; when a
   * dependency is added or removed, keep all three in step.
   */
  private final Provider<GoogleSignInClient> googleSignInClientProvider;

  private final Provider<CallbackManager> facebookCallBackManagerProvider;

  private final Provider<LoginManager> loginManagerProvider;

  /**
   * Yields the ComponentActivity stored in MainActivity.activity; the value comes from whatever
   * this provider is bound to, not from the instance being injected.
   */
  private final Provider<ComponentActivity> activityProvider;

  private final Provider<ProtoManager> protoManagerProvider;

  /**
   * Provider of the OfferLauncherRegistry stored in the offerLaunchers field; it is read once per
   * injectMembers call.
   */
  private final Provider<OfferLauncherRegistry> offerLaunchersProvider;

  private final Provider<UsageReporter> usageReporterProvider;

  private final Provider<UsageDiagnostics> usageDiagnosticsProvider;

  private final Provider<AuthManager> authManagerProvider;

  /**
   * Private, so create is the only way to build the injector; the constructor just copies each
   * provider into its field.
   */
  private MainActivity_MembersInjector(
      Provider<GoogleSignInClient> googleSignInClientProvider,
      Provider<CallbackManager> facebookCallBackManagerProvider,
      Provider<LoginManager> loginManagerProvider, Provider<ComponentActivity> activityProvider,
      Provider<ProtoManager> protoManagerProvider,
      Provider<OfferLauncherRegistry> offerLaunchersProvider,
      Provider<UsageReporter> usageReporterProvider,
      Provider<UsageDiagnostics> usageDiagnosticsProvider,
      Provider<AuthManager> authManagerProvider) {
    this.googleSignInClientProvider = googleSignInClientProvider;
    this.facebookCallBackManagerProvider = facebookCallBackManagerProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.activityProvider = activityProvider;
    this.protoManagerProvider = protoManagerProvider;
    this.offerLaunchersProvider = offerLaunchersProvider;
    this.usageReporterProvider = usageReporterProvider;
    this.usageDiagnosticsProvider = usageDiagnosticsProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Fields are set in declaration order, from Google sign-in to the auth manager. Every provider
    // is read here, so a throwing provider stops injection with the earlier fields already set and
    // the later ones left unset.
    injectGoogleSignInClient(instance, googleSignInClientProvider.get());
    injectFacebookCallBackManager(instance, facebookCallBackManagerProvider.get());
    injectLoginManager(instance, loginManagerProvider.get());
    // The activity provider's value is stored in the activity field without any check that it is
    // the same object as the instance passed in.
    injectActivity(instance, activityProvider.get());
    injectProtoManager(instance, protoManagerProvider.get());
    injectOfferLaunchers(instance, offerLaunchersProvider.get());
    injectUsageReporter(instance, usageReporterProvider.get());
    injectUsageDiagnostics(instance, usageDiagnosticsProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
  }

  /**
   * Returns the injector typed as MembersInjector<MainActivity>, so holders of the result see only
   * injectMembers.
   */
  public static MembersInjector<MainActivity> create(
      Provider<GoogleSignInClient> googleSignInClientProvider,
      Provider<CallbackManager> facebookCallBackManagerProvider,
      Provider<LoginManager> loginManagerProvider, Provider<ComponentActivity> activityProvider,
      Provider<ProtoManager> protoManagerProvider,
      Provider<OfferLauncherRegistry> offerLaunchersProvider,
      Provider<UsageReporter> usageReporterProvider,
      Provider<UsageDiagnostics> usageDiagnosticsProvider,
      Provider<AuthManager> authManagerProvider) {
    return new MainActivity_MembersInjector(googleSignInClientProvider, facebookCallBackManagerProvider, loginManagerProvider, activityProvider, protoManagerProvider, offerLaunchersProvider, usageReporterProvider, usageDiagnosticsProvider, authManagerProvider);
  }

  /**
   * Each static setter writes one field directly with no null check, so a null value is stored as
   * is.
   */
  public static void injectGoogleSignInClient(MainActivity instance,
      GoogleSignInClient googleSignInClient) {
    instance.googleSignInClient = googleSignInClient;
  }

  public static void injectFacebookCallBackManager(MainActivity instance,
      CallbackManager facebookCallBackManager) {
    instance.facebookCallBackManager = facebookCallBackManager;
  }

  public static void injectLoginManager(MainActivity instance, LoginManager loginManager) {
    instance.loginManager = loginManager;
  }

  public static void injectActivity(MainActivity instance, ComponentActivity activity) {
    instance.activity = activity;
  }

  public static void injectProtoManager(MainActivity instance, ProtoManager protoManager) {
    instance.protoManager = protoManager;
  }

  public static void injectOfferLaunchers(MainActivity instance,
      OfferLauncherRegistry offerLaunchers) {
    instance.offerLaunchers = offerLaunchers;
  }

  public static void injectUsageReporter(MainActivity instance, UsageReporter usageReporter) {
    instance.usageReporter = usageReporter;
  }

  public static void injectUsageDiagnostics(MainActivity instance,
      UsageDiagnostics usageDiagnostics) {
    instance.usageDiagnostics = usageDiagnostics;
  }

  public static void injectAuthManager(MainActivity instance, AuthManager authManager) {
    instance.authManager = authManager;
  }
}
