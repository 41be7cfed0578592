/*
 * Wires the app's object graph as a tree of nested dependency-injection components. The singleton
 * component sits at the root, the activity-retained component below it, and the activity,
 * ViewModel, fragment, view and service components at the leaves. Each builder checks its one or
 * two required inputs and then builds a component that keeps references to all its parent
 * components, so a child can reach every binding above it. Each component keeps its bindings as
 * Provider fields. These fields share an integer-switched SwitchingProvider that builds the object
 * for its id; most are wrapped in DoubleCheck so they are built once per component. The singleton
 * component's two initialize methods must run in their written order, because a DelegateFactory
 * placeholder closes the cycle through ApiService before anything is asked for.
 */
package com.quarotia.rewards;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.quarotia.rewards.api.ApiHost;
import com.quarotia.rewards.api.ApiService;
import com.quarotia.rewards.api.AuthApi;
import com.quarotia.rewards.api.HostSelectionInterceptor;
import com.quarotia.rewards.api.interceptors.AuthInterceptor;
import com.quarotia.rewards.api.interceptors.ContextHeaderInterceptor;
import com.quarotia.rewards.api.interceptors.TokenRefreshInterceptor;
import com.quarotia.rewards.data.auth.AuthManager;
import com.quarotia.rewards.data.auth.DeviceIdProvider;
import com.quarotia.rewards.data.auth.TokenStore;
import com.quarotia.rewards.data.config.RemoteConfigService;
import com.quarotia.rewards.data.repositories.AuthRepository;
import com.quarotia.rewards.data.repositories.CashoutRepository;
import com.quarotia.rewards.data.repositories.ConfigRepository;
import com.quarotia.rewards.data.repositories.DeviceTokenRepository;
import com.quarotia.rewards.data.repositories.EngagementRepository;
import com.quarotia.rewards.data.repositories.HomeRepository;
import com.quarotia.rewards.data.repositories.LanguagesRepository;
import com.quarotia.rewards.data.repositories.NotificationRepository;
import com.quarotia.rewards.data.repositories.OfferRepository;
import com.quarotia.rewards.data.repositories.ProviderRepository;
import com.quarotia.rewards.data.repositories.ReferralRepository;
import com.quarotia.rewards.data.repositories.SupportRepository;
import com.quarotia.rewards.data.repositories.UserRepository;
import com.quarotia.rewards.data.repositories.WalletRepository;
import com.quarotia.rewards.datastore.ProtoManager;
import com.quarotia.rewards.di.ActivityModule_ProvideComponentActivityFactory;
import com.quarotia.rewards.di.ActivityModule_ProvideFacebookCallbackManagerFactory;
import com.quarotia.rewards.di.ActivityModule_ProvideGoogleSignInClientFactory;
import com.quarotia.rewards.di.ActivityModule_ProvideLoginManagerFactory;
import com.quarotia.rewards.di.AppModule_ProvideApplicationFactory;
import com.quarotia.rewards.di.AppModule_ProvideProtoManagerFactory;
import com.quarotia.rewards.di.FirebaseModule_ProvideFirebaseAuthFactory;
import com.quarotia.rewards.di.NetworkModule_ProvideApiServiceFactory;
import com.quarotia.rewards.di.NetworkModule_ProvideAuthApiFactory;
import com.quarotia.rewards.di.NetworkModule_ProvideBareOkHttpClientFactory;
import com.quarotia.rewards.di.NetworkModule_ProvideBareRetrofitFactory;
import com.quarotia.rewards.di.NetworkModule_ProvideConverterFactoryFactory;
import com.quarotia.rewards.di.NetworkModule_ProvideHttpLoggingInterceptorFactory;
import com.quarotia.rewards.di.NetworkModule_ProvideOkHttpClientFactory;
import com.quarotia.rewards.di.NetworkModule_ProvideRetrofitFactory;
import com.quarotia.rewards.offerwall.AyetOfferLauncher;
import com.quarotia.rewards.offerwall.CalnoVexOfferLauncher;
import com.quarotia.rewards.offerwall.DigitalTurbineOfferLauncher;
import com.quarotia.rewards.offerwall.NorroViaOfferLauncher;
import com.quarotia.rewards.offerwall.OfferLauncher;
import com.quarotia.rewards.offerwall.OfferLauncherRegistry;
import com.quarotia.rewards.offerwall.SdkConfigStore;
import com.quarotia.rewards.offerwall.UrlOfferLauncher;
import com.quarotia.rewards.service.CashLoopMessagingService;
import com.quarotia.rewards.service.CashLoopMessagingService_MembersInjector;
import com.quarotia.rewards.ui.MainActivity;
import com.quarotia.rewards.ui.MainActivityViewModel;
import com.quarotia.rewards.ui.MainActivityViewModel_HiltModules;
import com.quarotia.rewards.ui.MainActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quarotia.rewards.ui.MainActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quarotia.rewards.ui.MainActivity_MembersInjector;
import com.quarotia.rewards.ui.auth.signin.SignInViewModel;
import com.quarotia.rewards.ui.auth.signin.SignInViewModel_HiltModules;
import com.quarotia.rewards.ui.auth.signin.SignInViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quarotia.rewards.ui.auth.signin.SignInViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quarotia.rewards.ui.auth.signup.SignUpViewModel;
import com.quarotia.rewards.ui.auth.signup.SignUpViewModel_HiltModules;
import com.quarotia.rewards.ui.auth.signup.SignUpViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quarotia.rewards.ui.auth.signup.SignUpViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quarotia.rewards.ui.cashout.CashoutViewModel;
import com.quarotia.rewards.ui.cashout.CashoutViewModel_HiltModules;
import com.quarotia.rewards.ui.cashout.CashoutViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quarotia.rewards.ui.cashout.CashoutViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quarotia.rewards.ui.engagement.QuestsViewModel;
import com.quarotia.rewards.ui.engagement.QuestsViewModel_HiltModules;
import com.quarotia.rewards.ui.engagement.QuestsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quarotia.rewards.ui.engagement.QuestsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quarotia.rewards.ui.home.account.AccountViewModel;
import com.quarotia.rewards.ui.home.account.AccountViewModel_HiltModules;
import com.quarotia.rewards.ui.home.account.AccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quarotia.rewards.ui.home.account.AccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quarotia.rewards.ui.home.account.info.MyAccountInformationViewModel;
import com.quarotia.rewards.ui.home.account.info.MyAccountInformationViewModel_HiltModules;
import com.quarotia.rewards.ui.home.account.info.MyAccountInformationViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quarotia.rewards.ui.home.account.info.MyAccountInformationViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quarotia.rewards.ui.notifications.NotificationsViewModel;
import com.quarotia.rewards.ui.notifications.NotificationsViewModel_HiltModules;
import com.quarotia.rewards.ui.notifications.NotificationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quarotia.rewards.ui.notifications.NotificationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quarotia.rewards.ui.offers.MyOffersViewModel;
import com.quarotia.rewards.ui.offers.MyOffersViewModel_HiltModules;
import com.quarotia.rewards.ui.offers.MyOffersViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quarotia.rewards.ui.offers.MyOffersViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quarotia.rewards.ui.offers.OfferDetailViewModel;
import com.quarotia.rewards.ui.offers.OfferDetailViewModel_HiltModules;
import com.quarotia.rewards.ui.offers.OfferDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quarotia.rewards.ui.offers.OfferDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quarotia.rewards.ui.offers.OfferListViewModel;
import com.quarotia.rewards.ui.offers.OfferListViewModel_HiltModules;
import com.quarotia.rewards.ui.offers.OfferListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quarotia.rewards.ui.offers.OfferListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quarotia.rewards.ui.offers.PartnersViewModel;
import com.quarotia.rewards.ui.offers.PartnersViewModel_HiltModules;
import com.quarotia.rewards.ui.offers.PartnersViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quarotia.rewards.ui.offers.PartnersViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quarotia.rewards.ui.onboarding.OnboardingViewModel;
import com.quarotia.rewards.ui.onboarding.OnboardingViewModel_HiltModules;
import com.quarotia.rewards.ui.onboarding.OnboardingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quarotia.rewards.ui.onboarding.OnboardingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quarotia.rewards.ui.referral.ReferralViewModel;
import com.quarotia.rewards.ui.referral.ReferralViewModel_HiltModules;
import com.quarotia.rewards.ui.referral.ReferralViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quarotia.rewards.ui.referral.ReferralViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quarotia.rewards.ui.settings.AppSettingsViewModel;
import com.quarotia.rewards.ui.settings.AppSettingsViewModel_HiltModules;
import com.quarotia.rewards.ui.settings.AppSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quarotia.rewards.ui.settings.AppSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quarotia.rewards.ui.settings.LanguageViewModel;
import com.quarotia.rewards.ui.settings.LanguageViewModel_HiltModules;
import com.quarotia.rewards.ui.settings.LanguageViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quarotia.rewards.ui.settings.LanguageViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quarotia.rewards.ui.shell.AppHeaderViewModel;
import com.quarotia.rewards.ui.shell.AppHeaderViewModel_HiltModules;
import com.quarotia.rewards.ui.shell.AppHeaderViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quarotia.rewards.ui.shell.AppHeaderViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quarotia.rewards.ui.splash.SplashViewModel;
import com.quarotia.rewards.ui.splash.SplashViewModel_HiltModules;
import com.quarotia.rewards.ui.splash.SplashViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quarotia.rewards.ui.splash.SplashViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quarotia.rewards.ui.tabs.feed.OfferFeedViewModel;
import com.quarotia.rewards.ui.tabs.feed.OfferFeedViewModel_HiltModules;
import com.quarotia.rewards.ui.tabs.feed.OfferFeedViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quarotia.rewards.ui.tabs.feed.OfferFeedViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quarotia.rewards.ui.tabs.profile.ProfileViewModel;
import com.quarotia.rewards.ui.tabs.profile.ProfileViewModel_HiltModules;
import com.quarotia.rewards.ui.tabs.profile.ProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quarotia.rewards.ui.tabs.profile.ProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quarotia.rewards.ui.wallet.TransactionsViewModel;
import com.quarotia.rewards.ui.wallet.TransactionsViewModel_HiltModules;
import com.quarotia.rewards.ui.wallet.TransactionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quarotia.rewards.ui.wallet.TransactionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quarotia.rewards.ui.welcome.WelcomeViewModel;
import com.quarotia.rewards.ui.welcome.WelcomeViewModel_HiltModules;
import com.quarotia.rewards.ui.welcome.WelcomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.quarotia.rewards.ui.welcome.WelcomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.quarotia.rewards.usage.AppUsageObserver;
import com.quarotia.rewards.usage.PendingUsageOffers;
import com.quarotia.rewards.usage.UsageAccess;
import com.quarotia.rewards.usage.UsageDiagnostics;
import com.quarotia.rewards.usage.UsageReporter;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.auth.FirebaseAuth;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * The suppressions cover the raw Provider casts used when the ViewModel map is filled and the
 * unchecked (T) casts in every SwitchingProvider.get.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerCashLoopApplication_HiltComponents_SingletonC {
  // Has no instances; the only way in is the static builder method.
  private DaggerCashLoopApplication_HiltComponents_SingletonC() {
  }

  // Returns a fresh builder each call, so separate root graphs can be made, and each has its own
  // singletons.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the one required module for the root component.
  public static final class Builder {
    /**
     * Stays null until applicationContextModule is called; build refuses to go on while it is
     * null.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException, so a missing context shows up at the
     * setter rather than later inside a provider.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Creates the root component, and with it every singleton Provider field, but builds no
     * singleton objects yet. Each of those is built on its first get.
     */
    public CashLoopApplication_HiltComponents.SingletonC build() {
      // Throws IllegalStateException if applicationContextModule was never called. Every provider
      // that needs a Context reads it from this module.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Builds one activity-retained component per call. The component shares the given root and takes
  // the saved-state holder as its only input.
  private static final class ActivityRetainedCBuilder implements CashLoopApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Required input. It is checked in build and passed to the component's initialize, which keeps
     * no reference to it.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Null is refused here with a NullPointerException, not later in build.
     */
    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    /**
     * Fails with IllegalStateException when savedStateHandleHolder was not set.
     */
    @Override
    public CashLoopApplication_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  // Builds an activity component under a fixed root and retained component. Only the Activity has
  // to be supplied.
  private static final class ActivityCBuilder implements CashLoopApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The activity that activity-scoped providers hand to the sign-in, login-manager and
     * ComponentActivity factories.
     */
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * The same Activity reference is stored in ActivityCImpl.activity and read by that component's
     * SwitchingProvider on each first get.
     */
    @Override
    public CashLoopApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Builds a fragment component that hangs off a specific activity component. That is how a
  // fragment's ViewModel factory ends up using the activity's ViewModel key set.
  private static final class FragmentCBuilder implements CashLoopApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Null fragments are refused at once.
     */
    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    /**
     * FragmentCImpl takes the fragment but does not keep it, since no binding in that component
     * needs it.
     */
    @Override
    public CashLoopApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Builds the component for a view created inside a fragment. It carries the whole chain of four
  // parent components.
  private static final class ViewWithFragmentCBuilder implements CashLoopApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Fails if view() was not called first, even though the built component does not keep the
     * view.
     */
    @Override
    public CashLoopApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Builds the component for a view attached straight to an activity, without a fragment between
  // them.
  private static final class ViewCBuilder implements CashLoopApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Like the fragment-view builder, it requires a non-null View before it will build.
     */
    @Override
    public CashLoopApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Builds a fresh ViewModel component for each ViewModel that is created. The component sits
  // under the activity-retained component, not under an activity, so it does not depend on one
  // activity instance.
  private static final class ViewModelCBuilder implements CashLoopApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * The handle is stored in ViewModelCImpl and passed to the ViewModels whose constructors take
     * a SavedStateHandle: AccountViewModel, OfferDetailViewModel and OfferListViewModel.
     */
    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    /**
     * Required by build even though no provider in this graph reads it.
     */
    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    /**
     * Both inputs must be set. A missing savedStateHandle is reported first, because it is checked
     * first.
     */
    @Override
    public CashLoopApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Builds a service component. The only input is the Service, which the component does not keep.
  private static final class ServiceCBuilder implements CashLoopApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    /**
     * Throws IllegalStateException if service() was skipped.
     */
    @Override
    public CashLoopApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Holds references to its four parent components and adds no bindings of its own. Anything asked
  // of it is resolved through those parents.
  private static final class ViewWithFragmentCImpl extends CashLoopApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Self reference, kept alongside the parent references for the nested-component pattern used
     * throughout.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Adds no bindings. It passes ViewModel factory lookups to its activity component and hands its
  // own chain to view builders.
  private static final class FragmentCImpl extends CashLoopApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates upward, so a fragment's ViewModels use the same 22-entry key map and the same
     * retained component as its host activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Each call returns a new builder that is bound to this fragment component.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  // A view component with only parent references. The View passed in is not stored.
  private static final class ViewCImpl extends CashLoopApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Per-activity component. Its four activity-bound providers are each cached for the life of the
  // component. It also injects MainActivity from a mix of activity-level and singleton bindings.
  private static final class ActivityCImpl extends CashLoopApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private final Activity activity;

    /**
     * Holds DoubleCheck-wrapped providers, so a repeated get on the same ActivityCImpl returns the
     * same instance. A new activity component builds new ones.
     */
    private Provider<GoogleSignInClient> provideGoogleSignInClientProvider;

    private Provider<CallbackManager> provideFacebookCallbackManagerProvider;

    private Provider<LoginManager> provideLoginManagerProvider;

    private Provider<ComponentActivity> provideComponentActivityProvider;

    /**
     * Stores the activity before initialize runs. The switching providers only read
     * activityCImpl.activity when get is called, but they need it set by then.
     */
    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activityParam;

      // Must run in the constructor so that the provider fields are non-null before any injection
      // call.
      initialize(activityParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final Activity activityParam) {
      // The ids 0 to 3 given here must match the case labels in this component's
      // SwitchingProvider. For example, id 2 resolves to the login-manager factory called with the
      // stored activity.
      this.provideGoogleSignInClientProvider = DoubleCheck.provider(new SwitchingProvider<GoogleSignInClient>(singletonCImpl, activityRetainedCImpl, activityCImpl, 0));
      this.provideFacebookCallbackManagerProvider = DoubleCheck.provider(new SwitchingProvider<CallbackManager>(singletonCImpl, activityRetainedCImpl, activityCImpl, 1));
      this.provideLoginManagerProvider = DoubleCheck.provider(new SwitchingProvider<LoginManager>(singletonCImpl, activityRetainedCImpl, activityCImpl, 2));
      this.provideComponentActivityProvider = DoubleCheck.provider(new SwitchingProvider<ComponentActivity>(singletonCImpl, activityRetainedCImpl, activityCImpl, 3));
    }

    /**
     * Public entry point for members injection. It forwards to the private helper, which sets
     * every injected field of MainActivity.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new ViewModelCBuilder on each call, so every ViewModel made through the returned
      // factory gets its own ViewModel component.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * LazyClassKeyMap wraps a map keyed by class-name strings. A lookup by Class is matched on its
     * name, so the ViewModel classes need not be loaded when the map is built.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      return LazyClassKeyMap.<Boolean>of(keySetMapOfClassOfAndBooleanBuilder());
    }

    /**
     * Returns a new builder each time. No ViewModel component is cached at activity level.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * The injection order is fixed. The four activity-scoped values come first, then five
     * singletons. If a singleton has not been built yet, such as authManager, get builds it here
     * and can build other parts of the network graph along the way.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectGoogleSignInClient(instance, provideGoogleSignInClientProvider.get());
      MainActivity_MembersInjector.injectFacebookCallBackManager(instance, provideFacebookCallbackManagerProvider.get());
      MainActivity_MembersInjector.injectLoginManager(instance, provideLoginManagerProvider.get());
      MainActivity_MembersInjector.injectActivity(instance, provideComponentActivityProvider.get());
      // Reaches straight into the root component's cached providers, so MainActivity and the rest
      // of the app share one ProtoManager, one offer-launcher registry and one AuthManager.
      MainActivity_MembersInjector.injectProtoManager(instance, singletonCImpl.provideProtoManagerProvider.get());
      MainActivity_MembersInjector.injectOfferLaunchers(instance, singletonCImpl.offerLauncherRegistryProvider.get());
      MainActivity_MembersInjector.injectUsageReporter(instance, singletonCImpl.usageReporterProvider.get());
      MainActivity_MembersInjector.injectUsageDiagnostics(instance, singletonCImpl.usageDiagnosticsProvider.get());
      MainActivity_MembersInjector.injectAuthManager(instance, singletonCImpl.authManagerProvider.get());
      return instance;
    }

    /**
     * Lists every ViewModel class this graph can build, keyed by class name, with the Boolean from
     * each KeyModule.
     */
    @SuppressWarnings("unchecked")
    private ImmutableMap<String, Boolean> keySetMapOfClassOfAndBooleanBuilder() {
      // Expects 22 entries, one per ViewModel. The names must match those in the provider map
      // built by ViewModelCImpl. A ViewModel that appears in one map but not the other would
      // either not be recognised as injectable or have no provider. ImmutableMap's builder throws
      // on build if a key is added twice.
      return ImmutableMap.<String, Boolean>builderWithExpectedSize(22).put(AccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AccountViewModel_HiltModules.KeyModule.provide()).put(AppHeaderViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AppHeaderViewModel_HiltModules.KeyModule.provide()).put(AppSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AppSettingsViewModel_HiltModules.KeyModule.provide()).put(CashoutViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CashoutViewModel_HiltModules.KeyModule.provide()).put(LanguageViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LanguageViewModel_HiltModules.KeyModule.provide()).put(MainActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MainActivityViewModel_HiltModules.KeyModule.provide()).put(MyAccountInformationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MyAccountInformationViewModel_HiltModules.KeyModule.provide()).put(MyOffersViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MyOffersViewModel_HiltModules.KeyModule.provide()).put(NotificationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NotificationsViewModel_HiltModules.KeyModule.provide()).put(OfferDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, OfferDetailViewModel_HiltModules.KeyModule.provide()).put(OfferFeedViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, OfferFeedViewModel_HiltModules.KeyModule.provide()).put(OfferListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, OfferListViewModel_HiltModules.KeyModule.provide()).put(OnboardingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, OnboardingViewModel_HiltModules.KeyModule.provide()).put(PartnersViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PartnersViewModel_HiltModules.KeyModule.provide()).put(ProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ProfileViewModel_HiltModules.KeyModule.provide()).put(QuestsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, QuestsViewModel_HiltModules.KeyModule.provide()).put(ReferralViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ReferralViewModel_HiltModules.KeyModule.provide()).put(SignInViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SignInViewModel_HiltModules.KeyModule.provide()).put(SignUpViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SignUpViewModel_HiltModules.KeyModule.provide()).put(SplashViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SplashViewModel_HiltModules.KeyModule.provide()).put(TransactionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TransactionsViewModel_HiltModules.KeyModule.provide()).put(WelcomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, WelcomeViewModel_HiltModules.KeyModule.provide()).build();
    }

    /**
     * One class backs four different Provider fields. The id chosen at construction decides which
     * factory get calls; a wrong id gives a wrongly typed object behind the unchecked cast.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      /**
       * An index in the range 0 to 3. Any other value reaches the default branch.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case builds a new object. The surrounding DoubleCheck, not this switch, is what
        // caches it per activity.
        switch (id) {
          case 0: // com.google.android.gms.auth.api.signin.GoogleSignInClient 
          // Reads the stored Activity at call time rather than capturing it when the provider is
          // constructed.
          return (T) ActivityModule_ProvideGoogleSignInClientFactory.provideGoogleSignInClient(activityCImpl.activity);

          case 1: // com.facebook.CallbackManager 
          // This is the only activity-scoped binding here that does not depend on the activity.
          return (T) ActivityModule_ProvideFacebookCallbackManagerFactory.provideFacebookCallbackManager();

          case 2: // com.facebook.login.LoginManager 
          return (T) ActivityModule_ProvideLoginManagerFactory.provideLoginManager(activityCImpl.activity);

          case 3: // androidx.activity.ComponentActivity 
          return (T) ActivityModule_ProvideComponentActivityFactory.provideComponentActivity(activityCImpl.activity);

          // Reached only if a new SwitchingProvider is given an id without a matching case; it
          // throws AssertionError with that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Injects the messaging service. It draws ProtoManager from the root and builds a new
  // DeviceTokenRepository for each injection.
  private static final class ServiceCImpl extends CashLoopApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    /**
     * Forwards to the helper that fills the service's fields.
     */
    @Override
    public void injectCashLoopMessagingService(CashLoopMessagingService cashLoopMessagingService) {
      injectCashLoopMessagingService2(cashLoopMessagingService);
    }

    private CashLoopMessagingService injectCashLoopMessagingService2(
        CashLoopMessagingService instance) {
      // The ProtoManager is the singleton instance and is shared with the rest of the app.
      CashLoopMessagingService_MembersInjector.injectProtoManager(instance, singletonCImpl.provideProtoManagerProvider.get());
      CashLoopMessagingService_MembersInjector.injectDeviceTokenRepository(instance, deviceTokenRepository());
      return instance;
    }

    /**
     * Not cached: each call creates a new repository around the singleton ApiService.
     */
    private DeviceTokenRepository deviceTokenRepository() {
      return new DeviceTokenRepository(singletonCImpl.provideApiServiceProvider.get());
    }
  }

  // A component made for one ViewModel creation. It holds 22 uncached providers and the
  // SavedStateHandle for that ViewModel. Repositories are created new each time a ViewModel asks
  // for one.
  private static final class ViewModelCImpl extends CashLoopApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * The handle for this single ViewModel, read by the cases that build handle-aware ViewModels.
     */
    private final SavedStateHandle savedStateHandle;

    /**
     * Plain SwitchingProviders without DoubleCheck, so each get builds a new ViewModel. The
     * ViewModelStore is left to decide how many instances live at once.
     */
    private Provider<AccountViewModel> accountViewModelProvider;

    private Provider<AppHeaderViewModel> appHeaderViewModelProvider;

    private Provider<AppSettingsViewModel> appSettingsViewModelProvider;

    private Provider<CashoutViewModel> cashoutViewModelProvider;

    private Provider<LanguageViewModel> languageViewModelProvider;

    private Provider<MainActivityViewModel> mainActivityViewModelProvider;

    private Provider<MyAccountInformationViewModel> myAccountInformationViewModelProvider;

    private Provider<MyOffersViewModel> myOffersViewModelProvider;

    private Provider<NotificationsViewModel> notificationsViewModelProvider;

    private Provider<OfferDetailViewModel> offerDetailViewModelProvider;

    private Provider<OfferFeedViewModel> offerFeedViewModelProvider;

    private Provider<OfferListViewModel> offerListViewModelProvider;

    private Provider<OnboardingViewModel> onboardingViewModelProvider;

    private Provider<PartnersViewModel> partnersViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<QuestsViewModel> questsViewModelProvider;

    private Provider<ReferralViewModel> referralViewModelProvider;

    private Provider<SignInViewModel> signInViewModelProvider;

    private Provider<SignUpViewModel> signUpViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<TransactionsViewModel> transactionsViewModelProvider;

    private Provider<WelcomeViewModel> welcomeViewModelProvider;

    /**
     * Stores the handle before initialize runs, so the providers can read it when get is called.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Ids 0 to 21 follow the alphabetical order of the ViewModel classes and must stay in line
      // with the case labels in the nested SwitchingProvider.
      this.accountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.appHeaderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.appSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.cashoutViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.languageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.mainActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.myAccountInformationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.myOffersViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.notificationsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.offerDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.offerFeedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.offerListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.onboardingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.partnersViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.questsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.referralViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.signInViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.signUpViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.splashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.transactionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.welcomeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
    }

    /**
     * Hilt's factory looks up the requested ViewModel class in this map and calls get on the
     * matching provider.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(hiltViewModelMapMapOfClassOfAndProviderOfViewModelBuilder());
    }

    /**
     * Empty, so no ViewModel here is created through an assisted factory.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * Each call builds the map again, but the providers inside it are the same fields, created
     * once in initialize.
     */
    @SuppressWarnings("unchecked")
    private ImmutableMap<String, javax.inject.Provider<ViewModel>> hiltViewModelMapMapOfClassOfAndProviderOfViewModelBuilder(
        ) {
      // The raw Provider casts let each typed provider be stored as a provider of ViewModel. The
      // 22 keys must match those in the activity's key map.
      return ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(22).put(AccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) accountViewModelProvider)).put(AppHeaderViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) appHeaderViewModelProvider)).put(AppSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) appSettingsViewModelProvider)).put(CashoutViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) cashoutViewModelProvider)).put(LanguageViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) languageViewModelProvider)).put(MainActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) mainActivityViewModelProvider)).put(MyAccountInformationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) myAccountInformationViewModelProvider)).put(MyOffersViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) myOffersViewModelProvider)).put(NotificationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) notificationsViewModelProvider)).put(OfferDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) offerDetailViewModelProvider)).put(OfferFeedViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) offerFeedViewModelProvider)).put(OfferListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) offerListViewModelProvider)).put(OnboardingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) onboardingViewModelProvider)).put(PartnersViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) partnersViewModelProvider)).put(ProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) profileViewModelProvider)).put(QuestsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) questsViewModelProvider)).put(ReferralViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) referralViewModelProvider)).put(SignInViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) signInViewModelProvider)).put(SignUpViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) signUpViewModelProvider)).put(SplashViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) splashViewModelProvider)).put(TransactionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) transactionsViewModelProvider)).put(WelcomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) welcomeViewModelProvider)).build();
    }

    /**
     * New on each call. The AccountViewModel path and the WelcomeViewModel path each get their own
     * UserRepository, but both wrap the same ApiService and AuthManager singletons.
     */
    private UserRepository userRepository() {
      return new UserRepository(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.authManagerProvider.get());
    }

    private OfferRepository offerRepository() {
      return new OfferRepository(singletonCImpl.provideApiServiceProvider.get());
    }

    private EngagementRepository engagementRepository() {
      return new EngagementRepository(singletonCImpl.provideApiServiceProvider.get());
    }

    /**
     * Wraps only the singleton AuthManager. Several ViewModels build their own instance, but all
     * of them reach the same auth state through it.
     */
    private AuthRepository authRepository() {
      return new AuthRepository(singletonCImpl.authManagerProvider.get());
    }

    private CashoutRepository cashoutRepository() {
      return new CashoutRepository(singletonCImpl.provideApiServiceProvider.get());
    }

    private LanguagesRepository languagesRepository() {
      return new LanguagesRepository(singletonCImpl.provideApiServiceProvider.get());
    }

    /**
     * Same construction as the service component's helper: a new repository around the singleton
     * ApiService.
     */
    private DeviceTokenRepository deviceTokenRepository() {
      return new DeviceTokenRepository(singletonCImpl.provideApiServiceProvider.get());
    }

    private NotificationRepository notificationRepository() {
      return new NotificationRepository(singletonCImpl.provideApiServiceProvider.get());
    }

    private SupportRepository supportRepository() {
      return new SupportRepository(singletonCImpl.provideApiServiceProvider.get());
    }

    private ProviderRepository providerRepository() {
      return new ProviderRepository(singletonCImpl.provideApiServiceProvider.get());
    }

    private WalletRepository walletRepository() {
      return new WalletRepository(singletonCImpl.provideApiServiceProvider.get());
    }

    private ReferralRepository referralRepository() {
      return new ReferralRepository(singletonCImpl.provideApiServiceProvider.get());
    }

    /**
     * Switches on an id from 0 to 21 to build one ViewModel type. Scoped dependencies are read
     * from the root, and repositories come from the per-ViewModel helpers.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Example: id 3 builds a new CashoutRepository around the cached ApiService and returns a
        // CashoutViewModel that wraps it.
        switch (id) {
          case 0: // com.quarotia.rewards.ui.home.account.AccountViewModel 
          // This ViewModel receives its own SavedStateHandle and a new UserRepository, plus the
          // shared AuthManager instance.
          return (T) new AccountViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.userRepository(), singletonCImpl.authManagerProvider.get());

          case 1: // com.quarotia.rewards.ui.shell.AppHeaderViewModel 
          return (T) new AppHeaderViewModel(singletonCImpl.homeRepositoryProvider.get(), viewModelCImpl.offerRepository(), viewModelCImpl.engagementRepository());

          case 2: // com.quarotia.rewards.ui.settings.AppSettingsViewModel 
          return (T) new AppSettingsViewModel(singletonCImpl.provideProtoManagerProvider.get(), viewModelCImpl.userRepository(), viewModelCImpl.authRepository(), singletonCImpl.authManagerProvider.get());

          case 3: // com.quarotia.rewards.ui.cashout.CashoutViewModel 
          return (T) new CashoutViewModel(viewModelCImpl.cashoutRepository());

          case 4: // com.quarotia.rewards.ui.settings.LanguageViewModel 
          // The only ViewModel here that takes the TokenStore singleton directly.
          return (T) new LanguageViewModel(viewModelCImpl.languagesRepository(), singletonCImpl.provideProtoManagerProvider.get(), singletonCImpl.tokenStoreProvider.get());

          case 5: // com.quarotia.rewards.ui.MainActivityViewModel 
          return (T) new MainActivityViewModel(viewModelCImpl.deviceTokenRepository(), singletonCImpl.provideProtoManagerProvider.get());

          case 6: // com.quarotia.rewards.ui.home.account.info.MyAccountInformationViewModel 
          return (T) new MyAccountInformationViewModel(viewModelCImpl.userRepository(), singletonCImpl.authManagerProvider.get());

          case 7: // com.quarotia.rewards.ui.offers.MyOffersViewModel 
          return (T) new MyOffersViewModel(viewModelCImpl.offerRepository());

          case 8: // com.quarotia.rewards.ui.notifications.NotificationsViewModel 
          return (T) new NotificationsViewModel(viewModelCImpl.notificationRepository());

          case 9: // com.quarotia.rewards.ui.offers.OfferDetailViewModel 
          // Combines two new repositories with the singleton UsageAccess and the handle for this
          // ViewModel.
          return (T) new OfferDetailViewModel(viewModelCImpl.offerRepository(), viewModelCImpl.supportRepository(), singletonCImpl.usageAccessProvider.get(), viewModelCImpl.savedStateHandle);

          case 10: // com.quarotia.rewards.ui.tabs.feed.OfferFeedViewModel 
          return (T) new OfferFeedViewModel(singletonCImpl.homeRepositoryProvider.get(), viewModelCImpl.offerRepository(), viewModelCImpl.providerRepository(), viewModelCImpl.engagementRepository());

          case 11: // com.quarotia.rewards.ui.offers.OfferListViewModel 
          return (T) new OfferListViewModel(viewModelCImpl.offerRepository(), viewModelCImpl.savedStateHandle);

          case 12: // com.quarotia.rewards.ui.onboarding.OnboardingViewModel 
          return (T) new OnboardingViewModel(singletonCImpl.provideProtoManagerProvider.get());

          case 13: // com.quarotia.rewards.ui.offers.PartnersViewModel 
          return (T) new PartnersViewModel(viewModelCImpl.providerRepository());

          case 14: // com.quarotia.rewards.ui.tabs.profile.ProfileViewModel 
          return (T) new ProfileViewModel(viewModelCImpl.userRepository(), viewModelCImpl.walletRepository(), viewModelCImpl.engagementRepository(), viewModelCImpl.referralRepository());

          case 15: // com.quarotia.rewards.ui.engagement.QuestsViewModel 
          return (T) new QuestsViewModel(viewModelCImpl.engagementRepository());

          case 16: // com.quarotia.rewards.ui.referral.ReferralViewModel 
          return (T) new ReferralViewModel(viewModelCImpl.referralRepository());

          case 17: // com.quarotia.rewards.ui.auth.signin.SignInViewModel 
          return (T) new SignInViewModel(viewModelCImpl.authRepository());

          case 18: // com.quarotia.rewards.ui.auth.signup.SignUpViewModel 
          return (T) new SignUpViewModel(viewModelCImpl.authRepository());

          case 19: // com.quarotia.rewards.ui.splash.SplashViewModel 
          // Asks for six root-level singletons. Any that were not yet built are built here, so the
          // first ConfigRepository request can trigger the whole ApiService chain.
          return (T) new SplashViewModel(singletonCImpl.configRepositoryProvider.get(), singletonCImpl.provideProtoManagerProvider.get(), singletonCImpl.authManagerProvider.get(), singletonCImpl.remoteConfigServiceProvider.get(), singletonCImpl.apiHostProvider.get(), singletonCImpl.provideApplicationProvider.get());

          case 20: // com.quarotia.rewards.ui.wallet.TransactionsViewModel 
          return (T) new TransactionsViewModel(viewModelCImpl.walletRepository());

          case 21: // com.quarotia.rewards.ui.welcome.WelcomeViewModel 
          return (T) new WelcomeViewModel(viewModelCImpl.userRepository(), viewModelCImpl.authRepository(), singletonCImpl.provideProtoManagerProvider.get(), singletonCImpl.provideFirebaseAuthProvider.get());

          // Throws AssertionError for any id outside 0 to 21.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Lives across configuration changes of an activity. It owns only the retained-lifecycle binding
  // and creates the activity components below it.
  private static final class ActivityRetainedCImpl extends CashLoopApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Cached with DoubleCheck, so every call to getActivityRetainedLifecycle on this component
     * returns the same lifecycle object.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // The saved-state holder parameter is accepted but not stored, because no binding at this
      // level reads it.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Built on the first call and reused afterwards for this retained component.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Has a single case, id 0, for the retained lifecycle.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // The root graph. It caches every app-wide binding with DoubleCheck, including the network
  // stack, auth, offer launchers, usage tracking and repositories. It also injects the Application
  // object itself.
  private static final class SingletonCImpl extends CashLoopApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Every field is assigned in initialize or initialize2 and read lazily by
     * SwitchingProvider.get, so the fields must all be set before the first get.
     */
    private Provider<ProtoManager> provideProtoManagerProvider;

    private Provider<TokenStore> tokenStoreProvider;

    private Provider<RemoteConfigService> remoteConfigServiceProvider;

    private Provider<ApiHost> apiHostProvider;

    private Provider<FirebaseAuth> provideFirebaseAuthProvider;

    private Provider<OkHttpClient> provideBareOkHttpClientProvider;

    private Provider<Converter.Factory> provideConverterFactoryProvider;

    private Provider<Retrofit> provideBareRetrofitProvider;

    private Provider<AuthApi> provideAuthApiProvider;

    private Provider<ApiService> provideApiServiceProvider;

    private Provider<DeviceIdProvider> deviceIdProvider;

    private Provider<AuthManager> authManagerProvider;

    private Provider<TokenRefreshInterceptor> tokenRefreshInterceptorProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<SdkConfigStore> sdkConfigStoreProvider;

    private Provider<CalnoVexOfferLauncher> calnoVexOfferLauncherProvider;

    private Provider<AyetOfferLauncher> ayetOfferLauncherProvider;

    private Provider<NorroViaOfferLauncher> norroViaOfferLauncherProvider;

    private Provider<DigitalTurbineOfferLauncher> digitalTurbineOfferLauncherProvider;

    private Provider<UrlOfferLauncher> urlOfferLauncherProvider;

    private Provider<PendingUsageOffers> pendingUsageOffersProvider;

    private Provider<OfferLauncherRegistry> offerLauncherRegistryProvider;

    private Provider<UsageAccess> usageAccessProvider;

    private Provider<AppUsageObserver> appUsageObserverProvider;

    private Provider<HomeRepository> homeRepositoryProvider;

    private Provider<UsageReporter> usageReporterProvider;

    private Provider<UsageDiagnostics> usageDiagnosticsProvider;

    private Provider<ConfigRepository> configRepositoryProvider;

    private Provider<CashLoopApplication> provideApplicationProvider;

    /**
     * initialize must come before initialize2. Only initialize creates the ApiService placeholder
     * and sets its delegate, and providers built later read that field.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      // The provider setup is split across two methods. Both only create providers; no app object
      // is built in the constructor.
      initialize(applicationContextModuleParam);
      initialize2(applicationContextModuleParam);

    }

    /**
     * Built new on each call. The main and bare OkHttp clients each get their own interceptor, but
     * both share the cached ApiHost.
     */
    private HostSelectionInterceptor hostSelectionInterceptor() {
      return new HostSelectionInterceptor(apiHostProvider.get());
    }

    private ContextHeaderInterceptor contextHeaderInterceptor() {
      return new ContextHeaderInterceptor(tokenStoreProvider.get());
    }

    /**
     * A new instance per call that wraps the singleton TokenStore. It goes only into the main
     * client; the bare client does not receive it.
     */
    private AuthInterceptor authInterceptor() {
      return new AuthInterceptor(tokenStoreProvider.get());
    }

    /**
     * Holds the four SDK-style launchers. UrlOfferLauncher is not in this set; it is passed to the
     * registry as a separate argument.
     */
    private Set<OfferLauncher> setOfOfferLauncher() {
      return ImmutableSet.<OfferLauncher>of(calnoVexOfferLauncherProvider.get(), ayetOfferLauncherProvider.get(), norroViaOfferLauncherProvider.get(), digitalTurbineOfferLauncherProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Each id passed here selects a case in the nested SwitchingProvider. The ids do not follow
      // field order, so apiHostProvider uses 9 and provideFirebaseAuthProvider uses 12.
      this.provideProtoManagerProvider = DoubleCheck.provider(new SwitchingProvider<ProtoManager>(singletonCImpl, 0));
      this.tokenStoreProvider = DoubleCheck.provider(new SwitchingProvider<TokenStore>(singletonCImpl, 1));
      this.remoteConfigServiceProvider = DoubleCheck.provider(new SwitchingProvider<RemoteConfigService>(singletonCImpl, 2));
      // Example: the first get on apiHostProvider runs case 9, which builds new ApiHost().
      // DoubleCheck then returns that same object to both Retrofit builders and to
      // HostSelectionInterceptor.
      this.apiHostProvider = DoubleCheck.provider(new SwitchingProvider<ApiHost>(singletonCImpl, 9));
      this.provideFirebaseAuthProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseAuth>(singletonCImpl, 12));
      this.provideBareOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 15));
      this.provideConverterFactoryProvider = DoubleCheck.provider(new SwitchingProvider<Converter.Factory>(singletonCImpl, 16));
      this.provideBareRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 14));
      // AuthApi runs on the bare Retrofit, which has no auth or token-refresh interceptors. Auth
      // calls therefore do not go through the interceptor that depends on AuthManager.
      this.provideAuthApiProvider = DoubleCheck.provider(new SwitchingProvider<AuthApi>(singletonCImpl, 13));
      // ApiService is part of a dependency cycle; its delegate is set once Retrofit is wired
      this.provideApiServiceProvider = new DelegateFactory<>();
      // DeviceIdProvider is created before AuthManager's provider, though neither is built until
      // its first get.
      this.deviceIdProvider = DoubleCheck.provider(new SwitchingProvider<DeviceIdProvider>(singletonCImpl, 17));
      // AuthManager needs ApiService, so at this point provideApiServiceProvider must already hold
      // the DelegateFactory, even though its delegate is not set yet.
      this.authManagerProvider = DoubleCheck.provider(new SwitchingProvider<AuthManager>(singletonCImpl, 11));
      // The interceptor receives AuthManager's provider rather than an instance. That lets
      // OkHttpClient be built without building AuthManager, which in turn needs ApiService.
      this.tokenRefreshInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<TokenRefreshInterceptor>(singletonCImpl, 10));
      // The main client and the main Retrofit are cached. ApiService is the only consumer of
      // provideRetrofitProvider that appears here.
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 8));
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 7));
      // Completes the cycle. Calling get on the DelegateFactory before this line would throw
      // IllegalStateException, and calling setDelegate a second time also throws.
      DelegateFactory.setDelegate(provideApiServiceProvider, DoubleCheck.provider(new SwitchingProvider<ApiService>(singletonCImpl, 6)));
      this.sdkConfigStoreProvider = DoubleCheck.provider(new SwitchingProvider<SdkConfigStore>(singletonCImpl, 5));
      this.calnoVexOfferLauncherProvider = DoubleCheck.provider(new SwitchingProvider<CalnoVexOfferLauncher>(singletonCImpl, 4));
      this.ayetOfferLauncherProvider = DoubleCheck.provider(new SwitchingProvider<AyetOfferLauncher>(singletonCImpl, 18));
      this.norroViaOfferLauncherProvider = DoubleCheck.provider(new SwitchingProvider<NorroViaOfferLauncher>(singletonCImpl, 19));
      this.digitalTurbineOfferLauncherProvider = DoubleCheck.provider(new SwitchingProvider<DigitalTurbineOfferLauncher>(singletonCImpl, 20));
      this.urlOfferLauncherProvider = DoubleCheck.provider(new SwitchingProvider<UrlOfferLauncher>(singletonCImpl, 21));
      this.pendingUsageOffersProvider = DoubleCheck.provider(new SwitchingProvider<PendingUsageOffers>(singletonCImpl, 22));
      // The registry is cached, so MainActivity and anything else asking for it share one set of
      // launchers and one PendingUsageOffers.
      this.offerLauncherRegistryProvider = DoubleCheck.provider(new SwitchingProvider<OfferLauncherRegistry>(singletonCImpl, 3));
      // UsageAccess is created in initialize even though its users are set up in initialize2. That
      // is fine because the fields are only read on get.
      this.usageAccessProvider = DoubleCheck.provider(new SwitchingProvider<UsageAccess>(singletonCImpl, 25));
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final ApplicationContextModule applicationContextModuleParam) {
      // AppUsageObserver and UsageReporter both use the cached UsageAccess, and UsageReporter also
      // reaches the observer through this provider.
      this.appUsageObserverProvider = DoubleCheck.provider(new SwitchingProvider<AppUsageObserver>(singletonCImpl, 24));
      this.homeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<HomeRepository>(singletonCImpl, 26));
      this.usageReporterProvider = DoubleCheck.provider(new SwitchingProvider<UsageReporter>(singletonCImpl, 23));
      this.usageDiagnosticsProvider = DoubleCheck.provider(new SwitchingProvider<UsageDiagnostics>(singletonCImpl, 27));
      this.configRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ConfigRepository>(singletonCImpl, 28));
      this.provideApplicationProvider = DoubleCheck.provider(new SwitchingProvider<CashLoopApplication>(singletonCImpl, 29));
    }

    /**
     * Fills the Application's fields. It is called on the application instance that owns this
     * graph.
     */
    @Override
    public void injectCashLoopApplication(CashLoopApplication cashLoopApplication) {
      injectCashLoopApplication2(cashLoopApplication);
    }

    /**
     * Returns an empty set, so this graph supplies no value for that Hilt option.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Getting ProtoManager, then TokenStore, then RemoteConfigService builds each on first use.
     * TokenStore's case reads the ProtoManager already cached by the line above it.
     */
    private CashLoopApplication injectCashLoopApplication2(CashLoopApplication instance) {
      CashLoopApplication_MembersInjector.injectProtoManager(instance, provideProtoManagerProvider.get());
      CashLoopApplication_MembersInjector.injectTokenStore(instance, tokenStoreProvider.get());
      CashLoopApplication_MembersInjector.injectRemoteConfig(instance, remoteConfigServiceProvider.get());
      return instance;
    }

    /**
     * Maps an id from 0 to 29 to the code that builds one root-level object. Dependencies are read
     * through the root's cached providers, so the shared instances are reused.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Worked trace for the first provideApiServiceProvider.get(). DelegateFactory leads to
        // DoubleCheck and then to case 6, which gets the Retrofit from case 7. Case 7 needs the
        // OkHttpClient from case 8, which builds HostSelectionInterceptor over ApiHost (case 9),
        // the header and auth interceptors over TokenStore (case 1, which first builds
        // ProtoManager in case 0), and TokenRefreshInterceptor (case 10) without building
        // AuthManager. Case 7 then adds the converter (case 16) and the cached ApiHost.
        switch (id) {
          case 0: // com.quarotia.rewards.datastore.ProtoManager 
          // Built from the application Context supplied to the root builder. Most other singletons
          // depend on this one.
          return (T) AppModule_ProvideProtoManagerFactory.provideProtoManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 1: // com.quarotia.rewards.data.auth.TokenStore 
          // Depends on ProtoManager, so asking for TokenStore first also builds the ProtoManager
          // singleton.
          return (T) new TokenStore(singletonCImpl.provideProtoManagerProvider.get());

          case 2: // com.quarotia.rewards.data.config.RemoteConfigService 
          return (T) new RemoteConfigService();

          case 3: // com.quarotia.rewards.offerwall.OfferLauncherRegistry 
          // Three dependencies, and building them builds SdkConfigStore and therefore ApiService,
          // because each of the four launchers in the set needs SdkConfigStore.
          return (T) new OfferLauncherRegistry(singletonCImpl.setOfOfferLauncher(), singletonCImpl.urlOfferLauncherProvider.get(), singletonCImpl.pendingUsageOffersProvider.get());

          case 4: // com.quarotia.rewards.offerwall.CalnoVexOfferLauncher 
          return (T) new CalnoVexOfferLauncher(singletonCImpl.sdkConfigStoreProvider.get(), singletonCImpl.provideProtoManagerProvider.get());

          case 5: // com.quarotia.rewards.offerwall.SdkConfigStore 
          // Gets ApiService through the DelegateFactory. Launcher creation therefore depends on
          // setDelegate having run in initialize.
          return (T) new SdkConfigStore(singletonCImpl.provideApiServiceProvider.get());

          case 6: // com.quarotia.rewards.api.ApiService 
          // The client API is created from the main Retrofit, so its calls pass through all five
          // interceptors handed to the main client.
          return (T) NetworkModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.provideRetrofitProvider.get());

          case 7: // retrofit2.Retrofit 
          // Uses the main client, the shared converter factory and the shared ApiHost.
          return (T) NetworkModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideConverterFactoryProvider.get(), singletonCImpl.apiHostProvider.get());

          case 8: // okhttp3.OkHttpClient 
          // The interceptors are passed as host selection, context header, auth, token refresh,
          // then logging. The two helper methods return new interceptors rather than the ones made
          // for the bare client.
          return (T) NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.hostSelectionInterceptor(), singletonCImpl.contextHeaderInterceptor(), singletonCImpl.authInterceptor(), singletonCImpl.tokenRefreshInterceptorProvider.get(), NetworkModule_ProvideHttpLoggingInterceptorFactory.provideHttpLoggingInterceptor());

          case 9: // com.quarotia.rewards.api.ApiHost 
          return (T) new ApiHost();

          case 10: // com.quarotia.rewards.api.interceptors.TokenRefreshInterceptor 
          // The raw cast passes the Dagger provider where a javax.inject.Provider is expected, so
          // AuthManager is built only when the interceptor first calls get.
          return (T) new TokenRefreshInterceptor(singletonCImpl.tokenStoreProvider.get(), (javax.inject.Provider) singletonCImpl.authManagerProvider);

          case 11: // com.quarotia.rewards.data.auth.AuthManager 
          // Building this pulls in the full chain: FirebaseAuth, the bare AuthApi, ApiService with
          // its main client, TokenStore, ProtoManager and DeviceIdProvider.
          return (T) new AuthManager(singletonCImpl.provideFirebaseAuthProvider.get(), singletonCImpl.provideAuthApiProvider.get(), singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.tokenStoreProvider.get(), singletonCImpl.provideProtoManagerProvider.get(), singletonCImpl.deviceIdProvider.get());

          case 12: // com.google.firebase.auth.FirebaseAuth 
          return (T) FirebaseModule_ProvideFirebaseAuthFactory.provideFirebaseAuth();

          case 13: // com.quarotia.rewards.api.AuthApi 
          // The bare Retrofit and bare client do not depend on AuthManager, so building AuthApi
          // cannot re-enter the AuthManager provider.
          return (T) NetworkModule_ProvideAuthApiFactory.provideAuthApi(singletonCImpl.provideBareRetrofitProvider.get());

          case 14: // retrofit2.Retrofit (bare) 
          // Shares the converter factory and ApiHost with the main Retrofit but uses the bare
          // client.
          return (T) NetworkModule_ProvideBareRetrofitFactory.provideBareRetrofit(singletonCImpl.provideBareOkHttpClientProvider.get(), singletonCImpl.provideConverterFactoryProvider.get(), singletonCImpl.apiHostProvider.get());

          case 15: // okhttp3.OkHttpClient (bare) 
          // Only three interceptors, host selection, context header and logging, with no auth or
          // token-refresh interceptor.
          return (T) NetworkModule_ProvideBareOkHttpClientFactory.provideBareOkHttpClient(singletonCImpl.hostSelectionInterceptor(), singletonCImpl.contextHeaderInterceptor(), NetworkModule_ProvideHttpLoggingInterceptorFactory.provideHttpLoggingInterceptor());

          case 16: // retrofit2.Converter.Factory 
          return (T) NetworkModule_ProvideConverterFactoryFactory.provideConverterFactory();

          case 17: // com.quarotia.rewards.data.auth.DeviceIdProvider 
          // Needs both the application Context and ProtoManager.
          return (T) new DeviceIdProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideProtoManagerProvider.get());

          case 18: // com.quarotia.rewards.offerwall.AyetOfferLauncher 
          return (T) new AyetOfferLauncher(singletonCImpl.sdkConfigStoreProvider.get(), singletonCImpl.provideProtoManagerProvider.get());

          case 19: // com.quarotia.rewards.offerwall.NorroViaOfferLauncher 
          return (T) new NorroViaOfferLauncher(singletonCImpl.sdkConfigStoreProvider.get(), singletonCImpl.provideProtoManagerProvider.get());

          case 20: // com.quarotia.rewards.offerwall.DigitalTurbineOfferLauncher 
          return (T) new DigitalTurbineOfferLauncher(singletonCImpl.sdkConfigStoreProvider.get(), singletonCImpl.provideProtoManagerProvider.get());

          case 21: // com.quarotia.rewards.offerwall.UrlOfferLauncher 
          // Has no dependencies, unlike the other launchers, which all take SdkConfigStore and
          // ProtoManager.
          return (T) new UrlOfferLauncher();

          case 22: // com.quarotia.rewards.usage.PendingUsageOffers 
          // Built from the application Context alone. The registry and UsageReporter receive the
          // same cached instance.
          return (T) new PendingUsageOffers(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 23: // com.quarotia.rewards.usage.UsageReporter 
          // Building this builds ApiService, AppUsageObserver, UsageAccess, PendingUsageOffers and
          // HomeRepository if they do not exist yet.
          return (T) new UsageReporter(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.appUsageObserverProvider.get(), singletonCImpl.usageAccessProvider.get(), singletonCImpl.pendingUsageOffersProvider.get(), singletonCImpl.homeRepositoryProvider.get());

          case 24: // com.quarotia.rewards.usage.AppUsageObserver 
          return (T) new AppUsageObserver(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.usageAccessProvider.get());

          case 25: // com.quarotia.rewards.usage.UsageAccess 
          // Built from the application Context alone. AppUsageObserver, UsageDiagnostics,
          // UsageReporter and OfferDetailViewModel all receive this one instance.
          return (T) new UsageAccess(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 26: // com.quarotia.rewards.data.repositories.HomeRepository 
          return (T) new HomeRepository(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.provideProtoManagerProvider.get());

          case 27: // com.quarotia.rewards.usage.UsageDiagnostics 
          return (T) new UsageDiagnostics(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.usageAccessProvider.get());

          case 28: // com.quarotia.rewards.data.repositories.ConfigRepository 
          return (T) new ConfigRepository(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.provideProtoManagerProvider.get());

          case 29: // com.quarotia.rewards.CashLoopApplication 
          // Derived from the application Context held by the module rather than from the instance
          // passed to injectCashLoopApplication.
          return (T) AppModule_ProvideApplicationFactory.provideApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Throws AssertionError for any id outside 0 to 29, for example a new binding added to
          // initialize without a matching case.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
