/*
 * Constructs an AppointmentsViewModel from an AppointmentsRepository and a NotificationService,
 * both resolved from Dagger providers when get() is called. AppointmentsFragment is also injected
 * with a NotificationService. Whether the fragment and the view model receive the same instance
 * depends on that binding's scope.
 */
package com.ixlafen.fauna.appointments;

import com.ixlafen.fauna.util.NotificationService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentsViewModel_Factory implements Factory<AppointmentsViewModel> {
  private final Provider<AppointmentsRepository> appointmentsRepositoryProvider;

  private final Provider<NotificationService> notificationServiceProvider;

  public AppointmentsViewModel_Factory(
      Provider<AppointmentsRepository> appointmentsRepositoryProvider,
      Provider<NotificationService> notificationServiceProvider) {
    this.appointmentsRepositoryProvider = appointmentsRepositoryProvider;
    this.notificationServiceProvider = notificationServiceProvider;
  }

  @Override
  public AppointmentsViewModel get() {
    // Both dependencies are resolved again for every new view model.
    return newInstance(appointmentsRepositoryProvider.get(), notificationServiceProvider.get());
  }

  public static AppointmentsViewModel_Factory create(
      Provider<AppointmentsRepository> appointmentsRepositoryProvider,
      Provider<NotificationService> notificationServiceProvider) {
    return new AppointmentsViewModel_Factory(appointmentsRepositoryProvider, notificationServiceProvider);
  }

  public static AppointmentsViewModel newInstance(AppointmentsRepository appointmentsRepository,
      NotificationService notificationService) {
    return new AppointmentsViewModel(appointmentsRepository, notificationService);
  }
}
