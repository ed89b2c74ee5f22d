/*
 * Builds an AppointmentsRepository around one AppointmentsDataSource taken from a Dagger provider.
 * The source is resolved only when get() runs, and newInstance is the bare constructor call that
 * get() uses.
 */
package com.ixlafen.fauna.appointments;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentsRepository_Factory implements Factory<AppointmentsRepository> {
  private final Provider<AppointmentsDataSource> appointmentsDataSourceProvider;

  public AppointmentsRepository_Factory(
      Provider<AppointmentsDataSource> appointmentsDataSourceProvider) {
    this.appointmentsDataSourceProvider = appointmentsDataSourceProvider;
  }

  @Override
  public AppointmentsRepository get() {
    // A data source is fetched on every call. Whether separate repositories share one source
    // depends on that binding's scope.
    return newInstance(appointmentsDataSourceProvider.get());
  }

  public static AppointmentsRepository_Factory create(
      Provider<AppointmentsDataSource> appointmentsDataSourceProvider) {
    return new AppointmentsRepository_Factory(appointmentsDataSourceProvider);
  }

  public static AppointmentsRepository newInstance(
      AppointmentsDataSource appointmentsDataSource) {
    return new AppointmentsRepository(appointmentsDataSource);
  }
}
