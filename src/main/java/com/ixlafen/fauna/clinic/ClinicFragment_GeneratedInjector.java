/*
 * Declares a single hook, injectClinicFragment, that receives the ClinicFragment to be injected.
 */
package com.ixlafen.fauna.clinic;

public interface ClinicFragment_GeneratedInjector {
  void injectClinicFragment(ClinicFragment clinicFragment);
}
