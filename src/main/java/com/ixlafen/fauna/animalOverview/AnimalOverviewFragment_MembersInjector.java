/*
 * Sets the injected fields of an AnimalOverviewFragment. injectMembers reads a NotificationService
 * and a SpacesFileRepository from their providers and writes them straight into the fragment's
 * notificationService and spacesFileRepository fields. The static inject methods let each field be
 * set on its own, and create only stores the providers.
 */
package com.ixlafen.fauna.animalOverview;

import com.ixlafen.fauna.util.NotificationService;
import com.ixlafen.fauna.util.SpacesFileRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnimalOverviewFragment_MembersInjector implements MembersInjector<AnimalOverviewFragment> {
  private final Provider<NotificationService> notificationServiceProvider;

  private final Provider<SpacesFileRepository> spacesFileRepositoryProvider;

  public AnimalOverviewFragment_MembersInjector(
      Provider<NotificationService> notificationServiceProvider,
      Provider<SpacesFileRepository> spacesFileRepositoryProvider) {
    this.notificationServiceProvider = notificationServiceProvider;
    this.spacesFileRepositoryProvider = spacesFileRepositoryProvider;
  }

  public static MembersInjector<AnimalOverviewFragment> create(
      Provider<NotificationService> notificationServiceProvider,
      Provider<SpacesFileRepository> spacesFileRepositoryProvider) {
    return new AnimalOverviewFragment_MembersInjector(notificationServiceProvider, spacesFileRepositoryProvider);
  }

  @Override
  public void injectMembers(AnimalOverviewFragment instance) {
    // The notification service is fetched and assigned before the file repository, so a provider
    // that throws here leaves the second field unset.
    injectNotificationService(instance, notificationServiceProvider.get());
    injectSpacesFileRepository(instance, spacesFileRepositoryProvider.get());
  }

  public static void injectNotificationService(AnimalOverviewFragment instance,
      NotificationService notificationService) {
    // This is a direct field write, so the fragment's field must be non-private and visible from
    // this package.
    instance.notificationService = notificationService;
  }

  public static void injectSpacesFileRepository(AnimalOverviewFragment instance,
      SpacesFileRepository spacesFileRepository) {
    instance.spacesFileRepository = spacesFileRepository;
  }
}
