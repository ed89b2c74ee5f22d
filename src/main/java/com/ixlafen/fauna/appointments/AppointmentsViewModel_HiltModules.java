/*
 * Registers AppointmentsViewModel with Hilt's view model lookup. BindsModule maps the fully
 * qualified class name to the view model, and KeyModule contributes that same name to the key set.
 */
package com.ixlafen.fauna.appointments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AppointmentsViewModel_HiltModules {
  /**
   * This class is only a container for the two modules and has no instances.
   */
  private AppointmentsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ixlafen.fauna.appointments.AppointmentsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AppointmentsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.ixlafen.fauna.appointments.AppointmentsViewModel";
    }
  }
}
