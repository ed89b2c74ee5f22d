/*
 * Supplies DischargeNotesViewModel objects by resolving a DischargeNotesRepository and a
 * NotificationService from their providers and passing both to
 * ViewModelModule.providesDischargeNotesViewModel. create wraps the module and the two providers,
 * get resolves both dependencies afresh on every call, and the static
 * providesDischargeNotesViewModel invokes the module and turns a null result into an exception.
 */
package com.ixlafen.fauna.di;

import com.ixlafen.fauna.dischargeNotes.DischargeNotesRepository;
import com.ixlafen.fauna.dischargeNotes.DischargeNotesViewModel;
import com.ixlafen.fauna.util.NotificationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvidesDischargeNotesViewModelFactory implements Factory<DischargeNotesViewModel> {
  private final ViewModelModule module;

  private final Provider<DischargeNotesRepository> dischargeNotesRepositoryProvider;

  /**
   * The same NotificationService provider type feeds the appointments and vaccination card
   * factories as well.
   */
  private final Provider<NotificationService> notificationServiceProvider;

  public ViewModelModule_ProvidesDischargeNotesViewModelFactory(ViewModelModule module,
      Provider<DischargeNotesRepository> dischargeNotesRepositoryProvider,
      Provider<NotificationService> notificationServiceProvider) {
    this.module = module;
    this.dischargeNotesRepositoryProvider = dischargeNotesRepositoryProvider;
    this.notificationServiceProvider = notificationServiceProvider;
  }

  @Override
  public DischargeNotesViewModel get() {
    // The repository is resolved first and the notification service second, matching the parameter
    // order of the module method; nothing is cached between calls.
    return providesDischargeNotesViewModel(module, dischargeNotesRepositoryProvider.get(), notificationServiceProvider.get());
  }

  public static ViewModelModule_ProvidesDischargeNotesViewModelFactory create(
      ViewModelModule module,
      Provider<DischargeNotesRepository> dischargeNotesRepositoryProvider,
      Provider<NotificationService> notificationServiceProvider) {
    return new ViewModelModule_ProvidesDischargeNotesViewModelFactory(module, dischargeNotesRepositoryProvider, notificationServiceProvider);
  }

  public static DischargeNotesViewModel providesDischargeNotesViewModel(ViewModelModule instance,
      DischargeNotesRepository dischargeNotesRepository, NotificationService service) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers of get never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providesDischargeNotesViewModel(dischargeNotesRepository, service));
  }
}
