/*
 * Supplies a BarcodeRepository by passing a BarcodeDataSource and a CoroutineContext, both fetched
 * from providers, to DatabaseModule.provideBarcodeRepository. Unlike the other repository
 * factories here, it receives a CoroutineContext alongside its data source. create and the
 * constructor build the same object, and get() delegates to the static method.
 */
package com.ixlafen.fauna.di;

import com.ixlafen.fauna.barcode.BarcodeDataSource;
import com.ixlafen.fauna.barcode.BarcodeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class DatabaseModule_ProvideBarcodeRepositoryFactory implements Factory<BarcodeRepository> {
  private final DatabaseModule module;

  private final Provider<BarcodeDataSource> barcodeDataSourceProvider;

  /**
   * Source of the CoroutineContext handed to the module next to the data source; it is asked again
   * on every get().
   */
  private final Provider<CoroutineContext> processContextProvider;

  public DatabaseModule_ProvideBarcodeRepositoryFactory(DatabaseModule module,
      Provider<BarcodeDataSource> barcodeDataSourceProvider,
      Provider<CoroutineContext> processContextProvider) {
    this.module = module;
    this.barcodeDataSourceProvider = barcodeDataSourceProvider;
    this.processContextProvider = processContextProvider;
  }

  @Override
  public BarcodeRepository get() {
    // Java evaluates the arguments left to right, so the data source and anything it needs are
    // built before the context is requested.
    return provideBarcodeRepository(module, barcodeDataSourceProvider.get(), processContextProvider.get());
  }

  public static DatabaseModule_ProvideBarcodeRepositoryFactory create(DatabaseModule module,
      Provider<BarcodeDataSource> barcodeDataSourceProvider,
      Provider<CoroutineContext> processContextProvider) {
    return new DatabaseModule_ProvideBarcodeRepositoryFactory(module, barcodeDataSourceProvider, processContextProvider);
  }

  public static BarcodeRepository provideBarcodeRepository(DatabaseModule instance,
      BarcodeDataSource barcodeDataSource, CoroutineContext processContext) {
    // A null from the module method ends here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBarcodeRepository(barcodeDataSource, processContext));
  }
}
