/*
 * Supplies AnimalViewModel objects by resolving an AnimalRepository from its provider and handing
 * it to ViewModelModule.providesAnimalViewModel. create wraps the module and the provider, get
 * resolves the repository on each call, and the static providesAnimalViewModel calls the module
 * and rejects a null result.
 */
package com.ixlafen.fauna.di;

import com.ixlafen.fauna.animal.AnimalRepository;
import com.ixlafen.fauna.animal.AnimalViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvidesAnimalViewModelFactory implements Factory<AnimalViewModel> {
  private final ViewModelModule module;

  private final Provider<AnimalRepository> animalRepositoryProvider;

  public ViewModelModule_ProvidesAnimalViewModelFactory(ViewModelModule module,
      Provider<AnimalRepository> animalRepositoryProvider) {
    this.module = module;
    this.animalRepositoryProvider = animalRepositoryProvider;
  }

  @Override
  public AnimalViewModel get() {
    // The repository is fetched again on every call and nothing is cached here, so each get
    // repeats the module call.
    return providesAnimalViewModel(module, animalRepositoryProvider.get());
  }

  public static ViewModelModule_ProvidesAnimalViewModelFactory create(ViewModelModule module,
      Provider<AnimalRepository> animalRepositoryProvider) {
    return new ViewModelModule_ProvidesAnimalViewModelFactory(module, animalRepositoryProvider);
  }

  public static AnimalViewModel providesAnimalViewModel(ViewModelModule instance,
      AnimalRepository animalRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesAnimalViewModel(animalRepository));
  }
}
