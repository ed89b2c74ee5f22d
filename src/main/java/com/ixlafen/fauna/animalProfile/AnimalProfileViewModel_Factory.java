/*
 * Builds an AnimalProfileViewModel for Dagger from three dependencies: a vaccination-card
 * repository, a titer-test-card repository and a user repository, each held behind its own
 * provider. The static create method only stores the providers. get() resolves them and passes the
 * results to newInstance, which performs the plain constructor call and can also be used directly
 * when the repositories are already at hand.
 */
package com.ixlafen.fauna.animalProfile;

import com.ixlafen.fauna.animalOverview.VaccinationCardsRepository;
import com.ixlafen.fauna.titerTestCards.TiterTestCardsRepository;
import com.ixlafen.fauna.userCode.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnimalProfileViewModel_Factory implements Factory<AnimalProfileViewModel> {
  private final Provider<VaccinationCardsRepository> vaccinationCardsRepositoryProvider;

  private final Provider<TiterTestCardsRepository> titerTestCardsRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public AnimalProfileViewModel_Factory(
      Provider<VaccinationCardsRepository> vaccinationCardsRepositoryProvider,
      Provider<TiterTestCardsRepository> titerTestCardsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.vaccinationCardsRepositoryProvider = vaccinationCardsRepositoryProvider;
    this.titerTestCardsRepositoryProvider = titerTestCardsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AnimalProfileViewModel get() {
    // The providers are read here on every call, in the same order as the constructor's
    // parameters. Each call returns a new view model; whether the repositories are shared between
    // calls depends on how their bindings are scoped.
    return newInstance(vaccinationCardsRepositoryProvider.get(), titerTestCardsRepositoryProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Nothing is resolved at this point, so creating the factory does not build any repository.
   */
  public static AnimalProfileViewModel_Factory create(
      Provider<VaccinationCardsRepository> vaccinationCardsRepositoryProvider,
      Provider<TiterTestCardsRepository> titerTestCardsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new AnimalProfileViewModel_Factory(vaccinationCardsRepositoryProvider, titerTestCardsRepositoryProvider, userRepositoryProvider);
  }

  public static AnimalProfileViewModel newInstance(
      VaccinationCardsRepository vaccinationCardsRepository,
      TiterTestCardsRepository titerTestCardsRepository, UserRepository userRepository) {
    return new AnimalProfileViewModel(vaccinationCardsRepository, titerTestCardsRepository, userRepository);
  }
}
