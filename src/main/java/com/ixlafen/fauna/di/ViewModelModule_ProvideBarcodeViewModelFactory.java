/*
 * Builds a BarcodeViewModel by handing a UserRepository and a BarcodeRepository to
 * ViewModelModule.provideBarcodeViewModel. An instance of the factory stores the module and both
 * providers. The static create and provideBarcodeViewModel methods let wiring code build the
 * factory, or call the module directly without one.
 */
package com.ixlafen.fauna.di;

import com.ixlafen.fauna.barcode.BarcodeRepository;
import com.ixlafen.fauna.barcode.BarcodeViewModel;
import com.ixlafen.fauna.userCode.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideBarcodeViewModelFactory implements Factory<BarcodeViewModel> {
  private final ViewModelModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<BarcodeRepository> barcodeRepositoryProvider;

  public ViewModelModule_ProvideBarcodeViewModelFactory(ViewModelModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BarcodeRepository> barcodeRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.barcodeRepositoryProvider = barcodeRepositoryProvider;
  }

  @Override
  public BarcodeViewModel get() {
    // Both providers are read on every get(), the user repository first, so each call receives
    // whatever those providers return at that moment.
    return provideBarcodeViewModel(module, userRepositoryProvider.get(), barcodeRepositoryProvider.get());
  }

  public static ViewModelModule_ProvideBarcodeViewModelFactory create(ViewModelModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BarcodeRepository> barcodeRepositoryProvider) {
    return new ViewModelModule_ProvideBarcodeViewModelFactory(module, userRepositoryProvider, barcodeRepositoryProvider);
  }

  public static BarcodeViewModel provideBarcodeViewModel(ViewModelModule instance,
      UserRepository userRepository, BarcodeRepository barcodeRepository) {
    // A null from the module method fails here with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideBarcodeViewModel(userRepository, barcodeRepository));
  }
}
