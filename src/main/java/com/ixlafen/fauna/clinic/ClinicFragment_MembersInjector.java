/*
 * Gives a ClinicFragment its SpacesFileRepository by writing straight into the fragment's
 * spacesFileRepository field. The provider is stored when the injector is built. Each
 * injectMembers call asks that provider for a repository and hands it to the static
 * injectSpacesFileRepository. Other code can also call that setter directly with a repository it
 * already has.
 */
package com.ixlafen.fauna.clinic;

import com.ixlafen.fauna.util.SpacesFileRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClinicFragment_MembersInjector implements MembersInjector<ClinicFragment> {
  private final Provider<SpacesFileRepository> spacesFileRepositoryProvider;

  public ClinicFragment_MembersInjector(
      Provider<SpacesFileRepository> spacesFileRepositoryProvider) {
    this.spacesFileRepositoryProvider = spacesFileRepositoryProvider;
  }

  public static MembersInjector<ClinicFragment> create(
      Provider<SpacesFileRepository> spacesFileRepositoryProvider) {
    return new ClinicFragment_MembersInjector(spacesFileRepositoryProvider);
  }

  @Override
  public void injectMembers(ClinicFragment instance) {
    injectSpacesFileRepository(instance, spacesFileRepositoryProvider.get());
  }

  public static void injectSpacesFileRepository(ClinicFragment instance,
      SpacesFileRepository spacesFileRepository) {
    instance.spacesFileRepository = spacesFileRepository;
  }
}
