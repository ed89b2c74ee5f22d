/*
 * Builds VaccinationCardViewModel instances for Dagger from a VaccinationCardsRepository provider
 * and a NotificationService provider. Each call to get reads both providers and passes the results
 * to newInstance, which calls the constructor. create only captures the providers, so no
 * dependency is resolved until the first get.
 */
package com.ixlafen.fauna.animalOverview;

import com.ixlafen.fauna.util.NotificationService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VaccinationCardViewModel_Factory implements Factory<VaccinationCardViewModel> {
  private final Provider<VaccinationCardsRepository> vaccinationCardsRepositoryProvider;

  private final Provider<NotificationService> notificationServiceProvider;

  public VaccinationCardViewModel_Factory(
      Provider<VaccinationCardsRepository> vaccinationCardsRepositoryProvider,
      Provider<NotificationService> notificationServiceProvider) {
    this.vaccinationCardsRepositoryProvider = vaccinationCardsRepositoryProvider;
    this.notificationServiceProvider = notificationServiceProvider;
  }

  @Override
  public VaccinationCardViewModel get() {
    // The repository is obtained before the notification service, and each call returns a new view
    // model.
    return newInstance(vaccinationCardsRepositoryProvider.get(), notificationServiceProvider.get());
  }

  public static VaccinationCardViewModel_Factory create(
      Provider<VaccinationCardsRepository> vaccinationCardsRepositoryProvider,
      Provider<NotificationService> notificationServiceProvider) {
    return new VaccinationCardViewModel_Factory(vaccinationCardsRepositoryProvider, notificationServiceProvider);
  }

  /**
   * Static path that takes ready-made dependencies instead of providers.
   */
  public static VaccinationCardViewModel newInstance(VaccinationCardsRepository vaccinationCardsRepository,
      NotificationService notificationService) {
    return new VaccinationCardViewModel(vaccinationCardsRepository, notificationService);
  }
}
