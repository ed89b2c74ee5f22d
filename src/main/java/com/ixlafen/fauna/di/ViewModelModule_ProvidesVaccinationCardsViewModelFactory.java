/*
 * Supplies VaccinationCardViewModel objects by resolving a VaccinationCardsRepository and a
 * NotificationService from their providers and passing both to
 * ViewModelModule.providesVaccinationCardsViewModel. create wraps the module and the two
 * providers, and get resolves both dependencies on every call before delegating. The static
 * providesVaccinationCardsViewModel calls the module and turns a null result into an exception.
 */
package com.ixlafen.fauna.di;

import com.ixlafen.fauna.animalOverview.VaccinationCardViewModel;
import com.ixlafen.fauna.animalOverview.VaccinationCardsRepository;
import com.ixlafen.fauna.util.NotificationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvidesVaccinationCardsViewModelFactory implements Factory<VaccinationCardViewModel> {
  private final ViewModelModule module;

  private final Provider<VaccinationCardsRepository> vaccinationCardsRepositoryProvider;

  private final Provider<NotificationService> notificationServiceProvider;

  public ViewModelModule_ProvidesVaccinationCardsViewModelFactory(ViewModelModule module,
      Provider<VaccinationCardsRepository> vaccinationCardsRepositoryProvider,
      Provider<NotificationService> notificationServiceProvider) {
    this.module = module;
    this.vaccinationCardsRepositoryProvider = vaccinationCardsRepositoryProvider;
    this.notificationServiceProvider = notificationServiceProvider;
  }

  @Override
  public VaccinationCardViewModel get() {
    // The repository is resolved before the notification service, in the order the module method
    // takes them, and no result is cached between calls.
    return providesVaccinationCardsViewModel(module, vaccinationCardsRepositoryProvider.get(), notificationServiceProvider.get());
  }

  public static ViewModelModule_ProvidesVaccinationCardsViewModelFactory create(
      ViewModelModule module,
      Provider<VaccinationCardsRepository> vaccinationCardsRepositoryProvider,
      Provider<NotificationService> notificationServiceProvider) {
    return new ViewModelModule_ProvidesVaccinationCardsViewModelFactory(module, vaccinationCardsRepositoryProvider, notificationServiceProvider);
  }

  public static VaccinationCardViewModel providesVaccinationCardsViewModel(ViewModelModule instance,
      VaccinationCardsRepository vaccinationCardsRepository, NotificationService service) {
    // The method name says cards while the returned type is VaccinationCardViewModel;
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesVaccinationCardsViewModel(vaccinationCardsRepository, service));
  }
}
