/*
 * Declares the method a Dagger component implements to inject a VaccinationCardFragment.
 */
package com.ixlafen.fauna.vaccinationCard;

public interface VaccinationCardFragment_GeneratedInjector {
  void injectVaccinationCardFragment(VaccinationCardFragment vaccinationCardFragment);
}
