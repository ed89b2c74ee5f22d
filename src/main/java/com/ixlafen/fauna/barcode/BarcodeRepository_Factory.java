/*
 * Builds a BarcodeRepository from a BarcodeDataSource and a coroutine context. The data source
 * receives its own context through a separate provider in its own factory, so the repository and
 * the data source each resolve theirs independently.
 */
package com.ixlafen.fauna.barcode;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class BarcodeRepository_Factory implements Factory<BarcodeRepository> {
  private final Provider<BarcodeDataSource> barcodeDataSourceProvider;

  /**
   * The repository receives this context as its dispatcher, apart from the one held by the data
   * source.
   */
  private final Provider<CoroutineContext> dispatcherProvider;

  public BarcodeRepository_Factory(Provider<BarcodeDataSource> barcodeDataSourceProvider,
      Provider<CoroutineContext> dispatcherProvider) {
    this.barcodeDataSourceProvider = barcodeDataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public BarcodeRepository get() {
    // Resolving the data-source provider here may in turn build a data source through its factory,
    // depending on how that binding is scoped.
    return newInstance(barcodeDataSourceProvider.get(), dispatcherProvider.get());
  }

  public static BarcodeRepository_Factory create(
      Provider<BarcodeDataSource> barcodeDataSourceProvider,
      Provider<CoroutineContext> dispatcherProvider) {
    return new BarcodeRepository_Factory(barcodeDataSourceProvider, dispatcherProvider);
  }

  public static BarcodeRepository newInstance(BarcodeDataSource barcodeDataSource,
      CoroutineContext dispatcher) {
    return new BarcodeRepository(barcodeDataSource, dispatcher);
  }
}
