/*
 * Produces a ClinicViewModel by passing a UserRepository, a NotificationRepository and a
 * NotificationService to ViewModelModule.provideClinicViewModel. The constructor only stores the
 * module and the three providers, so building the factory creates none of those dependencies. They
 * are resolved only when get() runs.
 */
package com.ixlafen.fauna.di;

import com.ixlafen.fauna.clinic.ClinicViewModel;
import com.ixlafen.fauna.userCode.UserRepository;
import com.ixlafen.fauna.util.NotificationRepository;
import com.ixlafen.fauna.util.NotificationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideClinicViewModelFactory implements Factory<ClinicViewModel> {
  private final ViewModelModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<NotificationService> notificationServiceProvider;

  public ViewModelModule_ProvideClinicViewModelFactory(ViewModelModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<NotificationService> notificationServiceProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.notificationServiceProvider = notificationServiceProvider;
  }

  @Override
  public ClinicViewModel get() {
    // The providers are resolved in argument order on each call: the user repository, then the
    // notification repository, then the notification service.
    return provideClinicViewModel(module, userRepositoryProvider.get(), notificationRepositoryProvider.get(), notificationServiceProvider.get());
  }

  public static ViewModelModule_ProvideClinicViewModelFactory create(ViewModelModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<NotificationService> notificationServiceProvider) {
    return new ViewModelModule_ProvideClinicViewModelFactory(module, userRepositoryProvider, notificationRepositoryProvider, notificationServiceProvider);
  }

  public static ClinicViewModel provideClinicViewModel(ViewModelModule instance,
      UserRepository userRepository, NotificationRepository notificationRepository,
      NotificationService notificationService) {
    // Routing get() through this static method gives injected and direct callers one shared null
    // check, and a null ClinicViewModel raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideClinicViewModel(userRepository, notificationRepository, notificationService));
  }
}
