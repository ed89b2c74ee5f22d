/*
 * Supplies an AppointmentsRepository by handing the AppointmentsDataSource from its provider to
 * DatabaseModule.providesAppointmentRepository. The repository never receives the ApolloClient or
 * CoroutineContext itself; those reach it only inside the data source. Note the singular
 * "Appointment" in the module method name against the plural type names.
 */
package com.ixlafen.fauna.di;

import com.ixlafen.fauna.appointments.AppointmentsDataSource;
import com.ixlafen.fauna.appointments.AppointmentsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesAppointmentRepositoryFactory implements Factory<AppointmentsRepository> {
  private final DatabaseModule module;

  private final Provider<AppointmentsDataSource> appointmentsDataSourceProvider;

  public DatabaseModule_ProvidesAppointmentRepositoryFactory(DatabaseModule module,
      Provider<AppointmentsDataSource> appointmentsDataSourceProvider) {
    this.module = module;
    this.appointmentsDataSourceProvider = appointmentsDataSourceProvider;
  }

  @Override
  public AppointmentsRepository get() {
    // The data source provider is queried anew on each call, ahead of the module method.
    return providesAppointmentRepository(module, appointmentsDataSourceProvider.get());
  }

  public static DatabaseModule_ProvidesAppointmentRepositoryFactory create(DatabaseModule module,
      Provider<AppointmentsDataSource> appointmentsDataSourceProvider) {
    return new DatabaseModule_ProvidesAppointmentRepositoryFactory(module, appointmentsDataSourceProvider);
  }

  public static AppointmentsRepository providesAppointmentRepository(DatabaseModule instance,
      AppointmentsDataSource appointmentsDataSource) {
    // Throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesAppointmentRepository(appointmentsDataSource));
  }
}
