/*
 * Supplies TiterTestCardsRepository objects for Dagger, each wrapping a TiterTestCardsDataSource
 * obtained from the single stored provider.
 */
package com.ixlafen.fauna.titerTestCards;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TiterTestCardsRepository_Factory implements Factory<TiterTestCardsRepository> {
  /**
   * The only dependency; create and the constructor just store it.
   */
  private final Provider<TiterTestCardsDataSource> titerTestCardsDataSourceProvider;

  public TiterTestCardsRepository_Factory(
      Provider<TiterTestCardsDataSource> titerTestCardsDataSourceProvider) {
    this.titerTestCardsDataSourceProvider = titerTestCardsDataSourceProvider;
  }

  @Override
  public TiterTestCardsRepository get() {
    // Each call asks the provider for a data source and builds a new repository around it; whether
    // repositories share one data source depends on the provider passed to create.
    return newInstance(titerTestCardsDataSourceProvider.get());
  }

  public static TiterTestCardsRepository_Factory create(
      Provider<TiterTestCardsDataSource> titerTestCardsDataSourceProvider) {
    return new TiterTestCardsRepository_Factory(titerTestCardsDataSourceProvider);
  }

  public static TiterTestCardsRepository newInstance(
      TiterTestCardsDataSource titerTestCardsDataSource) {
    return new TiterTestCardsRepository(titerTestCardsDataSource);
  }
}
