/*
 * Builds a DischargeNotesRepository on request. It asks the held provider for a
 * DischargeNotesDataSource and passes it to DatabaseModule.providesDischargeNotesRepository. get()
 * delegates to the static method, which callers that already hold a data source can also use
 * directly.
 */
package com.ixlafen.fauna.di;

import com.ixlafen.fauna.dischargeNotes.DischargeNotesDataSource;
import com.ixlafen.fauna.dischargeNotes.DischargeNotesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesDischargeNotesRepositoryFactory implements Factory<DischargeNotesRepository> {
  private final DatabaseModule module;

  /**
   * Resolved again on every get(). This class keeps no instance of its own, so any reuse depends
   * on the provider or the module.
   */
  private final Provider<DischargeNotesDataSource> dischargeNotesDataSourceProvider;

  public DatabaseModule_ProvidesDischargeNotesRepositoryFactory(DatabaseModule module,
      Provider<DischargeNotesDataSource> dischargeNotesDataSourceProvider) {
    this.module = module;
    this.dischargeNotesDataSourceProvider = dischargeNotesDataSourceProvider;
  }

  @Override
  public DischargeNotesRepository get() {
    return providesDischargeNotesRepository(module, dischargeNotesDataSourceProvider.get());
  }

  public static DatabaseModule_ProvidesDischargeNotesRepositoryFactory create(
      DatabaseModule module, Provider<DischargeNotesDataSource> dischargeNotesDataSourceProvider) {
    return new DatabaseModule_ProvidesDischargeNotesRepositoryFactory(module, dischargeNotesDataSourceProvider);
  }

  public static DischargeNotesRepository providesDischargeNotesRepository(DatabaseModule module,
      DischargeNotesDataSource dischargeNotesDataSource) {
    // If the module method returns null, checkNotNullFromProvides throws instead of handing null
    // to whatever depends on the repository.
    return Preconditions.checkNotNullFromProvides(module.providesDischargeNotesRepository(dischargeNotesDataSource));
  }
}
