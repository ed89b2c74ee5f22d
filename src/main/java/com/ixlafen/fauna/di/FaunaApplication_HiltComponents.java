/*
 * Declares the app's dependency-injection component tree as Dagger types nested in one holder
 * class. SingletonC is the root and builds ActivityRetainedC and ServiceC, ActivityRetainedC
 * builds ActivityC and ViewModelC, ActivityC builds FragmentC and ViewC, and FragmentC builds
 * ViewWithFragmentC. A parent can create a child only through the builder module it installs, and
 * each child sees all bindings of its ancestors. The entry-point and injector interfaces the
 * components implement are the methods that Hilt's component managers, MainActivity, the fragments
 * and the ViewModel factory call at runtime.
 */
package com.ixlafen.fauna.di;

import com.ixlafen.fauna.MainActivity_GeneratedInjector;
import com.ixlafen.fauna.MainViewModel_HiltModules;
import com.ixlafen.fauna.animal.AnimalFragment_GeneratedInjector;
import com.ixlafen.fauna.animal.AnimalViewModel_HiltModules;
import com.ixlafen.fauna.animalCreate.AnimalCreateViewModel_HiltModules;
import com.ixlafen.fauna.animalEdit.AnimalEditViewModel_HiltModules;
import com.ixlafen.fauna.animalOverview.AnimalOverviewFragment_GeneratedInjector;
import com.ixlafen.fauna.animalOverview.VaccinationCardViewModel_HiltModules;
import com.ixlafen.fauna.animalProfile.AnimalProfileViewModel_HiltModules;
import com.ixlafen.fauna.appointments.AppointmentsFragment_GeneratedInjector;
import com.ixlafen.fauna.appointments.AppointmentsViewModel_HiltModules;
import com.ixlafen.fauna.barcode.BarcodeViewModel_HiltModules;
import com.ixlafen.fauna.clinic.ClinicFragment_GeneratedInjector;
import com.ixlafen.fauna.clinic.ClinicViewModel_HiltModules;
import com.ixlafen.fauna.conversation.ConversationFragment_GeneratedInjector;
import com.ixlafen.fauna.conversation.ConversationViewModel_HiltModules;
import com.ixlafen.fauna.dischargeNote.DischargeNoteFragment_GeneratedInjector;
import com.ixlafen.fauna.dischargeNotes.DischargeNotesFragment_GeneratedInjector;
import com.ixlafen.fauna.dischargeNotes.DischargeNotesViewModel_HiltModules;
import com.ixlafen.fauna.household.HouseholdFragment_GeneratedInjector;
import com.ixlafen.fauna.household.HouseholdViewModel_HiltModules;
import com.ixlafen.fauna.householdCreate.HouseholdCreateViewModel_HiltModules;
import com.ixlafen.fauna.householdEdit.HouseholdEditFragment_GeneratedInjector;
import com.ixlafen.fauna.householdEdit.HouseholdEditViewModel_HiltModules;
import com.ixlafen.fauna.householdInvitations.HouseholdInvitationsViewModel_HiltModules;
import com.ixlafen.fauna.invitationRedeem.InvitationRedeemFragment_GeneratedInjector;
import com.ixlafen.fauna.invitationRedeem.InvitationRedeemViewModel_HiltModules;
import com.ixlafen.fauna.login.AccessCodeViewModel_HiltModules;
import com.ixlafen.fauna.login.LoginFragment_GeneratedInjector;
import com.ixlafen.fauna.login.LoginViewModel_HiltModules;
import com.ixlafen.fauna.login.PhoneNumberViewModel_HiltModules;
import com.ixlafen.fauna.userCode.UserViewModel_HiltModules;
import com.ixlafen.fauna.userEdit.UserEditFragment_GeneratedInjector;
import com.ixlafen.fauna.userEdit.UserEditViewModel_HiltModules;
import com.ixlafen.fauna.vaccinationCard.VaccinationCardFragment_GeneratedInjector;
import com.ixlafen.fauna.welcome.WelcomeViewModel_HiltModules;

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
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class FaunaApplication_HiltComponents {
  /**
   * The class is never instantiated because it only groups the nested components and modules.
   */
  private FaunaApplication_HiltComponents() {
  }

  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so ViewModel dependencies can use activity-retained and
   * singleton bindings.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, which puts ActivityC below the retained component rather than
   * directly under SingletonC.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in ActivityC next to FragmentCBuilderModule, which makes ViewC and FragmentC
   * siblings with the same parent.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed only in FragmentC, so views built this way can reach fragment-scoped bindings that a
   * ViewC cannot.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      AnimalFragment_GeneratedInjector,
      AnimalOverviewFragment_GeneratedInjector,
      AppointmentsFragment_GeneratedInjector,
      ClinicFragment_GeneratedInjector,
      ConversationFragment_GeneratedInjector,
      DischargeNoteFragment_GeneratedInjector,
      DischargeNotesFragment_GeneratedInjector,
      HouseholdFragment_GeneratedInjector,
      HouseholdEditFragment_GeneratedInjector,
      InvitationRedeemFragment_GeneratedInjector,
      LoginFragment_GeneratedInjector,
      UserEditFragment_GeneratedInjector,
      VaccinationCardFragment_GeneratedInjector,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          AccessCodeViewModel_HiltModules.KeyModule.class,
          AnimalCreateViewModel_HiltModules.KeyModule.class,
          AnimalEditViewModel_HiltModules.KeyModule.class,
          AnimalProfileViewModel_HiltModules.KeyModule.class,
          AnimalViewModel_HiltModules.KeyModule.class,
          AppointmentsViewModel_HiltModules.KeyModule.class,
          BarcodeViewModel_HiltModules.KeyModule.class,
          ClinicViewModel_HiltModules.KeyModule.class,
          ConversationViewModel_HiltModules.KeyModule.class,
          DischargeNotesViewModel_HiltModules.KeyModule.class,
          HouseholdCreateViewModel_HiltModules.KeyModule.class,
          HouseholdEditViewModel_HiltModules.KeyModule.class,
          HouseholdInvitationsViewModel_HiltModules.KeyModule.class,
          HouseholdViewModel_HiltModules.KeyModule.class,
          InvitationRedeemViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          PhoneNumberViewModel_HiltModules.KeyModule.class,
          UserEditViewModel_HiltModules.KeyModule.class,
          UserViewModel_HiltModules.KeyModule.class,
          VaccinationCardViewModel_HiltModules.KeyModule.class,
          WelcomeViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          HiltWrapper_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      MainActivity_GeneratedInjector,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AccessCodeViewModel_HiltModules.BindsModule.class,
          AnimalCreateViewModel_HiltModules.BindsModule.class,
          AnimalEditViewModel_HiltModules.BindsModule.class,
          AnimalProfileViewModel_HiltModules.BindsModule.class,
          AnimalViewModel_HiltModules.BindsModule.class,
          AppointmentsViewModel_HiltModules.BindsModule.class,
          BarcodeViewModel_HiltModules.BindsModule.class,
          ClinicViewModel_HiltModules.BindsModule.class,
          ConversationViewModel_HiltModules.BindsModule.class,
          DischargeNotesViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HouseholdCreateViewModel_HiltModules.BindsModule.class,
          HouseholdEditViewModel_HiltModules.BindsModule.class,
          HouseholdInvitationsViewModel_HiltModules.BindsModule.class,
          HouseholdViewModel_HiltModules.BindsModule.class,
          InvitationRedeemViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          PhoneNumberViewModel_HiltModules.BindsModule.class,
          UserEditViewModel_HiltModules.BindsModule.class,
          UserViewModel_HiltModules.BindsModule.class,
          VaccinationCardViewModel_HiltModules.BindsModule.class,
          WelcomeViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          DatabaseModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          UtilModule.class,
          ViewModelModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements FaunaApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}
