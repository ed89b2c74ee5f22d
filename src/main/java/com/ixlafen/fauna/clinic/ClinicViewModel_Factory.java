/*
 * Builds ClinicViewModel objects from three providers: one for the user repository, one for the
 * notification repository and one for the notification service. get resolves all three providers
 * on every call and passes the results to newInstance, which runs the constructor. create and
 * newInstance let callers build the factory or the view model without the instance constructor.
 */
package com.ixlafen.fauna.clinic;

import com.ixlafen.fauna.userCode.UserRepository;
import com.ixlafen.fauna.util.NotificationRepository;
import com.ixlafen.fauna.util.NotificationService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClinicViewModel_Factory implements Factory<ClinicViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<NotificationService> notificationServiceProvider;

  public ClinicViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<NotificationService> notificationServiceProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.notificationServiceProvider = notificationServiceProvider;
  }

  @Override
  public ClinicViewModel get() {
    // Providers are read in constructor-argument order. Each one is asked again on every call, so
    // whether instances are shared depends on the provider, not on this factory.
    return newInstance(userRepositoryProvider.get(), notificationRepositoryProvider.get(), notificationServiceProvider.get());
  }

  public static ClinicViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<NotificationService> notificationServiceProvider) {
    return new ClinicViewModel_Factory(userRepositoryProvider, notificationRepositoryProvider, notificationServiceProvider);
  }

  public static ClinicViewModel newInstance(UserRepository userRepository,
      NotificationRepository notificationRepository, NotificationService notificationService) {
    return new ClinicViewModel(userRepository, notificationRepository, notificationService);
  }
}
