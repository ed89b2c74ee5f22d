/*
 * Supplies the SpacesFileRepository binding by calling UtilModule.provides with a Context drawn
 * from its provider.
 */
package com.ixlafen.fauna.di;

import android.content.Context;

import com.ixlafen.fauna.util.SpacesFileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilModule_ProvidesFactory implements Factory<SpacesFileRepository> {
  private final UtilModule module;

  private final Provider<Context> appContextProvider;

  public UtilModule_ProvidesFactory(UtilModule module, Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public SpacesFileRepository get() {
    return provides(module, appContextProvider.get());
  }

  public static UtilModule_ProvidesFactory create(UtilModule module,
      Provider<Context> appContextProvider) {
    return new UtilModule_ProvidesFactory(module, appContextProvider);
  }

  public static SpacesFileRepository provides(UtilModule instance, Context appContext) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provides(appContext));
  }
}
