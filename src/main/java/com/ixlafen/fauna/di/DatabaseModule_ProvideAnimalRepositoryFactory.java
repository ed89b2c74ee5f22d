/*
 * Supplies an AnimalRepository by taking an AnimalDataSource from its provider and passing it to
 * DatabaseModule.provideAnimalRepository. get() and the static provideAnimalRepository share one
 * path. Callers that already hold a data source can call the static method and skip the provider.
 */
package com.ixlafen.fauna.di;

import com.ixlafen.fauna.animal.AnimalDataSource;
import com.ixlafen.fauna.animal.AnimalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideAnimalRepositoryFactory implements Factory<AnimalRepository> {
  private final DatabaseModule module;

  private final Provider<AnimalDataSource> animalDataSourceProvider;

  public DatabaseModule_ProvideAnimalRepositoryFactory(DatabaseModule module,
      Provider<AnimalDataSource> animalDataSourceProvider) {
    this.module = module;
    this.animalDataSourceProvider = animalDataSourceProvider;
  }

  @Override
  public AnimalRepository get() {
    // The data source is fetched on each call, before the module method runs.
    return provideAnimalRepository(module, animalDataSourceProvider.get());
  }

  public static DatabaseModule_ProvideAnimalRepositoryFactory create(DatabaseModule module,
      Provider<AnimalDataSource> animalDataSourceProvider) {
    return new DatabaseModule_ProvideAnimalRepositoryFactory(module, animalDataSourceProvider);
  }

  public static AnimalRepository provideAnimalRepository(DatabaseModule instance,
      AnimalDataSource animalDataSource) {
    // Rejects a null result from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAnimalRepository(animalDataSource));
  }
}
