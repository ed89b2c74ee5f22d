/*
 * Supplies the CoroutineContext that the data source factories and the barcode repository factory
 * receive. It takes it from DatabaseModule.provideProcessContext, which needs no input besides the
 * module itself.
 */
package com.ixlafen.fauna.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.coroutines.CoroutineContext;

public final class DatabaseModule_ProvideProcessContextFactory implements Factory<CoroutineContext> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideProcessContextFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public CoroutineContext get() {
    return provideProcessContext(module);
  }

  public static DatabaseModule_ProvideProcessContextFactory create(DatabaseModule module) {
    return new DatabaseModule_ProvideProcessContextFactory(module);
  }

  public static CoroutineContext provideProcessContext(DatabaseModule instance) {
    // Throws a NullPointerException rather than handing out a null context.
    return Preconditions.checkNotNullFromProvides(instance.provideProcessContext());
  }
}
