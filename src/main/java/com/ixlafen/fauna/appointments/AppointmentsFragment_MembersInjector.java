/*
 * Fills an AppointmentsFragment's notificationService field after the fragment already exists,
 * taking the value from a Dagger provider. injectMembers resolves the provider and delegates to
 * the static setter, which can also be called directly with a ready instance.
 */
package com.ixlafen.fauna.appointments;

import com.ixlafen.fauna.util.NotificationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppointmentsFragment_MembersInjector implements MembersInjector<AppointmentsFragment> {
  private final Provider<NotificationService> notificationServiceProvider;

  public AppointmentsFragment_MembersInjector(
      Provider<NotificationService> notificationServiceProvider) {
    this.notificationServiceProvider = notificationServiceProvider;
  }

  public static MembersInjector<AppointmentsFragment> create(
      Provider<NotificationService> notificationServiceProvider) {
    return new AppointmentsFragment_MembersInjector(notificationServiceProvider);
  }

  @Override
  public void injectMembers(AppointmentsFragment instance) {
    // The provider is read on every injection, so a fragment gets whichever instance that
    // binding's scope yields.
    injectNotificationService(instance, notificationServiceProvider.get());
  }

  public static void injectNotificationService(AppointmentsFragment instance,
      NotificationService notificationService) {
    // This is a plain field write, so the fragment's notificationService field must not be
    // private; it has to stay reachable from this package.
    instance.notificationService = notificationService;
  }
}
