/*
 * Creates a BarcodeViewModel from a BarcodeRepository and a UserRepository, both taken from Dagger
 * providers when get() runs. The UserRepository binding is the same type that
 * AnimalProfileViewModel receives, so any sharing between those view models follows that binding's
 * scope.
 */
package com.ixlafen.fauna.barcode;

import com.ixlafen.fauna.userCode.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BarcodeViewModel_Factory implements Factory<BarcodeViewModel> {
  private final Provider<BarcodeRepository> barcodeRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public BarcodeViewModel_Factory(Provider<BarcodeRepository> barcodeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.barcodeRepositoryProvider = barcodeRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public BarcodeViewModel get() {
    // Each call resolves both repositories and returns a new view model.
    return newInstance(barcodeRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static BarcodeViewModel_Factory create(
      Provider<BarcodeRepository> barcodeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new BarcodeViewModel_Factory(barcodeRepositoryProvider, userRepositoryProvider);
  }

  public static BarcodeViewModel newInstance(BarcodeRepository barcodeRepository,
      UserRepository userRepository) {
    return new BarcodeViewModel(barcodeRepository, userRepository);
  }
}
