/*
 * Builds DischargeNotesRepository objects by resolving a DischargeNotesDataSource from its
 * provider and passing it to the repository constructor. create wraps the provider, get resolves
 * the data source on every call, and the static newInstance performs the construction.
 */
package com.ixlafen.fauna.dischargeNotes;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DischargeNotesRepository_Factory implements Factory<DischargeNotesRepository> {
  private final Provider<DischargeNotesDataSource> dischargeNotesDataSourceProvider;

  public DischargeNotesRepository_Factory(
      Provider<DischargeNotesDataSource> dischargeNotesDataSourceProvider) {
    this.dischargeNotesDataSourceProvider = dischargeNotesDataSourceProvider;
  }

  @Override
  public DischargeNotesRepository get() {
    // A new repository is constructed on every call; nothing is cached in this factory.
    return newInstance(dischargeNotesDataSourceProvider.get());
  }

  public static DischargeNotesRepository_Factory create(
      Provider<DischargeNotesDataSource> dischargeNotesDataSourceProvider) {
    return new DischargeNotesRepository_Factory(dischargeNotesDataSourceProvider);
  }

  /**
   * Usable directly when a data source is already at hand, without going through a provider.
   */
  public static DischargeNotesRepository newInstance(
      DischargeNotesDataSource dischargeNotesDataSource) {
    return new DischargeNotesRepository(dischargeNotesDataSource);
  }
}
