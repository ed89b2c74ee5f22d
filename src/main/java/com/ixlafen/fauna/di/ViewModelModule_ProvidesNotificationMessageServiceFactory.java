/*
 * Supplies NotificationService objects by resolving a Context from its provider and passing it to
 * ViewModelModule.providesNotificationMessageService. create wraps the module and the context
 * provider, get resolves the context on each call, and the static
 * providesNotificationMessageService calls the module and rejects a null result.
 */
package com.ixlafen.fauna.di;

import android.content.Context;

import com.ixlafen.fauna.util.NotificationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvidesNotificationMessageServiceFactory implements Factory<NotificationService> {
  private final ViewModelModule module;

  private final Provider<Context> appContextProvider;

  public ViewModelModule_ProvidesNotificationMessageServiceFactory(ViewModelModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public NotificationService get() {
    // The context is fetched from the provider on every call and the resulting service is not
    // cached here.
    return providesNotificationMessageService(module, appContextProvider.get());
  }

  public static ViewModelModule_ProvidesNotificationMessageServiceFactory create(
      ViewModelModule module, Provider<Context> appContextProvider) {
    return new ViewModelModule_ProvidesNotificationMessageServiceFactory(module, appContextProvider);
  }

  public static NotificationService providesNotificationMessageService(ViewModelModule instance,
      Context appContext) {
    // A null return from the module method raises a NullPointerException here instead of reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.providesNotificationMessageService(appContext));
  }
}
