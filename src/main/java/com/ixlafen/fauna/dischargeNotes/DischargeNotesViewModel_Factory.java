/*
 * Builds DischargeNotesViewModel objects by resolving a DischargeNotesRepository and a
 * NotificationService and passing both to the view model constructor. create wraps the two
 * providers, get resolves both on each call, and the static newInstance constructs the view model
 * directly, unlike the ViewModelModule route, which goes through a module method.
 */
package com.ixlafen.fauna.dischargeNotes;

import com.ixlafen.fauna.util.NotificationService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DischargeNotesViewModel_Factory implements Factory<DischargeNotesViewModel> {
  private final Provider<DischargeNotesRepository> dischargeNotesRepositoryProvider;

  private final Provider<NotificationService> notificationServiceProvider;

  public DischargeNotesViewModel_Factory(
      Provider<DischargeNotesRepository> dischargeNotesRepositoryProvider,
      Provider<NotificationService> notificationServiceProvider) {
    this.dischargeNotesRepositoryProvider = dischargeNotesRepositoryProvider;
    this.notificationServiceProvider = notificationServiceProvider;
  }

  @Override
  public DischargeNotesViewModel get() {
    // The repository is resolved before the notification service, matching the constructor's
    // parameter order; a new view model is built every time.
    return newInstance(dischargeNotesRepositoryProvider.get(), notificationServiceProvider.get());
  }

  public static DischargeNotesViewModel_Factory create(
      Provider<DischargeNotesRepository> dischargeNotesRepositoryProvider,
      Provider<NotificationService> notificationServiceProvider) {
    return new DischargeNotesViewModel_Factory(dischargeNotesRepositoryProvider, notificationServiceProvider);
  }

  public static DischargeNotesViewModel newInstance(
      DischargeNotesRepository dischargeNotesRepository, NotificationService service) {
    // No null check applies here, since a constructor cannot return null.
    return new DischargeNotesViewModel(dischargeNotesRepository, service);
  }
}
