/*
 * Fills the notificationService field of a VaccinationCardFragment for Dagger. Unlike the
 * factories, it does not build the object; it works on an instance that is passed in.
 * injectMembers reads one NotificationService from the provider and passes it to the static
 * injectNotificationService, which assigns the field.
 */
package com.ixlafen.fauna.vaccinationCard;

import com.ixlafen.fauna.util.NotificationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VaccinationCardFragment_MembersInjector implements MembersInjector<VaccinationCardFragment> {
  private final Provider<NotificationService> notificationServiceProvider;

  public VaccinationCardFragment_MembersInjector(
      Provider<NotificationService> notificationServiceProvider) {
    this.notificationServiceProvider = notificationServiceProvider;
  }

  public static MembersInjector<VaccinationCardFragment> create(
      Provider<NotificationService> notificationServiceProvider) {
    return new VaccinationCardFragment_MembersInjector(notificationServiceProvider);
  }

  @Override
  public void injectMembers(VaccinationCardFragment instance) {
    injectNotificationService(instance, notificationServiceProvider.get());
  }

  public static void injectNotificationService(VaccinationCardFragment instance,
      NotificationService notificationService) {
    // This direct field write requires notificationService to be visible from this package; making
    // the field private would stop this from compiling.
    instance.notificationService = notificationService;
  }
}
