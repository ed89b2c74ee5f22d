/*
 * Supplies AppointmentsViewModel objects by resolving an AppointmentsRepository and a
 * NotificationService from their providers and passing both to
 * ViewModelModule.providesAppointmentsViewModel. create wraps the module and the two providers,
 * and get resolves both dependencies on every call before delegating to the static
 * providesAppointmentsViewModel. That static method turns a null module result into an exception.
 */
package com.ixlafen.fauna.di;

import com.ixlafen.fauna.appointments.AppointmentsRepository;
import com.ixlafen.fauna.appointments.AppointmentsViewModel;
import com.ixlafen.fauna.util.NotificationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvidesAppointmentsViewModelFactory implements Factory<AppointmentsViewModel> {
  private final ViewModelModule module;

  private final Provider<AppointmentsRepository> appointmentsRepositoryProvider;

  private final Provider<NotificationService> notificationServiceProvider;

  public ViewModelModule_ProvidesAppointmentsViewModelFactory(ViewModelModule module,
      Provider<AppointmentsRepository> appointmentsRepositoryProvider,
      Provider<NotificationService> notificationServiceProvider) {
    this.module = module;
    this.appointmentsRepositoryProvider = appointmentsRepositoryProvider;
    this.notificationServiceProvider = notificationServiceProvider;
  }

  @Override
  public AppointmentsViewModel get() {
    // The repository provider is read before the notification provider, in the same order as the
    // module method's parameters, and no result is cached.
    return providesAppointmentsViewModel(module, appointmentsRepositoryProvider.get(), notificationServiceProvider.get());
  }

  public static ViewModelModule_ProvidesAppointmentsViewModelFactory create(
      ViewModelModule module,
      Provider<AppointmentsRepository> appointmentsRepositoryProvider,
      Provider<NotificationService> notificationServiceProvider) {
    return new ViewModelModule_ProvidesAppointmentsViewModelFactory(module, appointmentsRepositoryProvider, notificationServiceProvider);
  }

  public static AppointmentsViewModel providesAppointmentsViewModel(ViewModelModule instance,
      AppointmentsRepository appointmentsRepository, NotificationService service) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so get
    // never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.providesAppointmentsViewModel(appointmentsRepository, service));
  }
}
