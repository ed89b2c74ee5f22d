/*
 * This is the entry point through which Hilt injects fields into an AppointmentsFragment.
 */
package com.ixlafen.fauna.appointments;

public interface AppointmentsFragment_GeneratedInjector {
  void injectAppointmentsFragment(AppointmentsFragment appointmentsFragment);
}
