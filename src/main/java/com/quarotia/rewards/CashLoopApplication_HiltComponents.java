/*
 * Declares the Dagger component tree for the application: the singleton root SingletonC, with
 * child components for activity-retained scope and services, then activities under the retained
 * scope, fragments and plain views under activities, and views inside fragments under fragments.
 * Each child is attached to its parent through a small builder module, listed in the parent's
 * modules, that declares the subcomponent and binds its generated Builder to a Hilt builder
 * interface. Each parent implements the matching builder entry point, so Hilt's component managers
 * can ask it for a child's builder at runtime. Every view model listed appears twice, as a
 * KeyModule in ActivityRetainedC and as a BindsModule in ViewModelC, and the two lists are kept in
 * step. A child sees all bindings of its ancestors, so moving a module to another component
 * changes which scopes can inject it.
 */
package com.quarotia.rewards;

import com.quarotia.rewards.di.ActivityModule;
import com.quarotia.rewards.di.AppModule;
import com.quarotia.rewards.di.AuthBindingsModule;
import com.quarotia.rewards.di.FirebaseModule;
import com.quarotia.rewards.di.NetworkModule;
import com.quarotia.rewards.di.OfferwallModule;
import com.quarotia.rewards.service.CashLoopMessagingService_GeneratedInjector;
import com.quarotia.rewards.ui.MainActivityViewModel_HiltModules;
import com.quarotia.rewards.ui.MainActivity_GeneratedInjector;
import com.quarotia.rewards.ui.auth.signin.SignInViewModel_HiltModules;
import com.quarotia.rewards.ui.auth.signup.SignUpViewModel_HiltModules;
import com.quarotia.rewards.ui.cashout.CashoutViewModel_HiltModules;
import com.quarotia.rewards.ui.engagement.QuestsViewModel_HiltModules;
import com.quarotia.rewards.ui.home.account.AccountViewModel_HiltModules;
import com.quarotia.rewards.ui.home.account.info.MyAccountInformationViewModel_HiltModules;
import com.quarotia.rewards.ui.notifications.NotificationsViewModel_HiltModules;
import com.quarotia.rewards.ui.offers.MyOffersViewModel_HiltModules;
import com.quarotia.rewards.ui.offers.OfferDetailViewModel_HiltModules;
import com.quarotia.rewards.ui.offers.OfferListViewModel_HiltModules;
import com.quarotia.rewards.ui.offers.PartnersViewModel_HiltModules;
import com.quarotia.rewards.ui.onboarding.OnboardingViewModel_HiltModules;
import com.quarotia.rewards.ui.referral.ReferralViewModel_HiltModules;
import com.quarotia.rewards.ui.settings.AppSettingsViewModel_HiltModules;
import com.quarotia.rewards.ui.settings.LanguageViewModel_HiltModules;
import com.quarotia.rewards.ui.shell.AppHeaderViewModel_HiltModules;
import com.quarotia.rewards.ui.splash.SplashViewModel_HiltModules;
import com.quarotia.rewards.ui.tabs.feed.OfferFeedViewModel_HiltModules;
import com.quarotia.rewards.ui.tabs.profile.ProfileViewModel_HiltModules;
import com.quarotia.rewards.ui.wallet.TransactionsViewModel_HiltModules;
import com.quarotia.rewards.ui.welcome.WelcomeViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import jakarta.inject.Singleton;

/**
 * A collection of components used by Hilt.
 *
 * <p>Each child component is defined with a {@link Subcomponent} annotated class and is installed
 * into its parent through a builder module. Components further down the hierarchy inherit the
 * bindings of their ancestors.
 */
public final class CashLoopApplication_HiltComponents {
  /**
   * Private constructor so the holder is not instantiated from outside; it only groups the nested
   * components and builder modules, which are all static or interfaces.
   */
  private CashLoopApplication_HiltComponents() {
  }

  /**
   * A component whose lifetime is the life of the application.
   */
  // This is the root component that holds application scope objects and parent component for all
  // other components.
  @Singleton
  @Component(
      modules = {
          ApplicationContextModule.class,
          AppModule.class,
          AuthBindingsModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          FirebaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NetworkModule.class,
          OfferwallModule.class
      }
  )
  @javax.inject.Singleton
  public abstract static class SingletonC implements CashLoopApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * A component holding activity-retained bindings and the view model key modules.
   */
  @Subcomponent(
      modules = {
          AccountViewModel_HiltModules.KeyModule.class,
          AppHeaderViewModel_HiltModules.KeyModule.class,
          AppSettingsViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          CashoutViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class,
          LanguageViewModel_HiltModules.KeyModule.class,
          MainActivityViewModel_HiltModules.KeyModule.class,
          MyAccountInformationViewModel_HiltModules.KeyModule.class,
          MyOffersViewModel_HiltModules.KeyModule.class,
          NotificationsViewModel_HiltModules.KeyModule.class,
          OfferDetailViewModel_HiltModules.KeyModule.class,
          OfferFeedViewModel_HiltModules.KeyModule.class,
          OfferListViewModel_HiltModules.KeyModule.class,
          OnboardingViewModel_HiltModules.KeyModule.class,
          PartnersViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          QuestsViewModel_HiltModules.KeyModule.class,
          ReferralViewModel_HiltModules.KeyModule.class,
          SignInViewModel_HiltModules.KeyModule.class,
          SignUpViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          TransactionsViewModel_HiltModules.KeyModule.class,
          WelcomeViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    /**
     * A Hilt initializer entry point for creating the ActivityRetainedC.
     */
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * A component for activities.
   */
  @Subcomponent(
      modules = {
          ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * A Hilt initializer entry point for creating the ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * A component for fragments.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * A Hilt initializer entry point for creating the FragmentC.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * A component for views.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * A Hilt initializer entry point for creating the ViewC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * A component for views hosted in fragments.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * A Hilt initializer entry point for creating the ViewWithFragmentC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is a generated view model.
   */
  @Subcomponent(
      modules = {
          AccountViewModel_HiltModules.BindsModule.class,
          AppHeaderViewModel_HiltModules.BindsModule.class,
          AppSettingsViewModel_HiltModules.BindsModule.class,
          CashoutViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LanguageViewModel_HiltModules.BindsModule.class,
          MainActivityViewModel_HiltModules.BindsModule.class,
          MyAccountInformationViewModel_HiltModules.BindsModule.class,
          MyOffersViewModel_HiltModules.BindsModule.class,
          NotificationsViewModel_HiltModules.BindsModule.class,
          OfferDetailViewModel_HiltModules.BindsModule.class,
          OfferFeedViewModel_HiltModules.BindsModule.class,
          OfferListViewModel_HiltModules.BindsModule.class,
          OnboardingViewModel_HiltModules.BindsModule.class,
          PartnersViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          QuestsViewModel_HiltModules.BindsModule.class,
          ReferralViewModel_HiltModules.BindsModule.class,
          SignInViewModel_HiltModules.BindsModule.class,
          SignUpViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          TransactionsViewModel_HiltModules.BindsModule.class,
          WelcomeViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    /**
     * A Hilt initializer entry point for creating the ViewModelC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * A component for services.
   */
  @Subcomponent
  public abstract static class ServiceC implements CashLoopMessagingService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * A Hilt initializer entry point for creating the ServiceC.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Declares ActivityC as a subcomponent. The module is listed in ActivityRetainedC, so every
   * activity component is a child of the activity-retained component and can inject its bindings,
   * including the saved-state handle and view-model key modules. Installing it anywhere else would
   * re-parent activities and cut them off from those bindings.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Makes ActivityComponentBuilder resolve to ActivityC's generated builder inside
     * ActivityRetainedC and its children. ActivityRetainedC exposes that builder through the
     * ActivityComponentBuilderEntryPoint it implements; without this binding that entry point has
     * nothing to return and Dagger rejects the graph when it is built.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Declares ActivityRetainedC as a subcomponent of the root: SingletonC lists this module, so the
   * activity-retained component inherits every application-wide binding from AppModule,
   * NetworkModule, FirebaseModule and the other root modules.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Binds the generated ActivityRetainedC builder to the Hilt ActivityRetainedComponentBuilder
     * type, which SingletonC hands out through the ActivityRetainedComponentBuilderEntryPoint it
     * implements; the activity-retained component can only be created through this builder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(
        ActivityRetainedC.Builder builder);
  }

  /**
   * Declares FragmentC as a subcomponent and is listed in ActivityC, so each fragment component is
   * a child of its host activity's component and can inject activity bindings such as those from
   * ActivityModule, on top of the retained and singleton ones.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Gives FragmentComponentBuilder a binding to FragmentC's builder; ActivityC returns it
     * through the FragmentComponentBuilderEntryPoint it implements, which is how fragment
     * components get built from an activity.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Declares ServiceC as a subcomponent and is listed in SingletonC, not in any activity
   * component, so a service component sees only application-wide bindings; ServiceC adds no
   * modules of its own.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Binds the generated ServiceC builder to ServiceComponentBuilder, which SingletonC exposes
     * through the ServiceComponentBuilderEntryPoint it implements, so service components are built
     * from the root component.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Declares ViewC as a subcomponent and is listed in ActivityC, so a plain view component is a
   * child of the activity component: it sees activity, retained and singleton bindings but none
   * from FragmentC.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Binds ViewC's generated builder to ViewComponentBuilder; ActivityC hands it out through the
     * ViewComponentBuilderEntryPoint it implements, so this binding has to live in ActivityC's
     * module list.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Declares ViewWithFragmentC as a subcomponent and is the only module FragmentC lists, so views
   * hosted in a fragment get a component below the fragment's and can also inject fragment-level
   * bindings.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Binds ViewWithFragmentC's builder to ViewWithFragmentComponentBuilder, returned by FragmentC
     * through the ViewWithFragmentComponentBuilderEntryPoint it implements.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(
        ViewWithFragmentC.Builder builder);
  }

  /**
   * Declares ViewModelC as a subcomponent and is listed in ActivityRetainedC, so each view-model
   * component is a child of the retained component rather than of an activity and can inject
   * retained and singleton bindings, but not activity, fragment or view ones.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Makes ViewModelComponentBuilder resolve to ViewModelC's builder inside ActivityRetainedC and
     * its children, so a fresh ViewModelC, whose lifetime is one generated view model, can be
     * created from there with the BindsModule entries it lists.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }
}
