/*
 * Fills the notificationService field of an existing DischargeNotesFragment with a value taken
 * from a NotificationService provider. create wraps the provider, injectMembers resolves one
 * service per call, and the static injectNotificationService performs the field write.
 */
package com.ixlafen.fauna.dischargeNotes;

import com.ixlafen.fauna.util.NotificationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DischargeNotesFragment_MembersInjector implements MembersInjector<DischargeNotesFragment> {
  private final Provider<NotificationService> notificationServiceProvider;

  public DischargeNotesFragment_MembersInjector(
      Provider<NotificationService> notificationServiceProvider) {
    this.notificationServiceProvider = notificationServiceProvider;
  }

  public static MembersInjector<DischargeNotesFragment> create(
      Provider<NotificationService> notificationServiceProvider) {
    return new DischargeNotesFragment_MembersInjector(notificationServiceProvider);
  }

  @Override
  public void injectMembers(DischargeNotesFragment instance) {
    // The provider is asked once per injectMembers call, so injecting two fragments resolves the
    // service twice.
    injectNotificationService(instance, notificationServiceProvider.get());
  }

  public static void injectNotificationService(DischargeNotesFragment instance,
      NotificationService notificationService) {
    // A direct field write, so notificationService must be non-private in DischargeNotesFragment;
    // no null check is made.
    instance.notificationService = notificationService;
  }
}
