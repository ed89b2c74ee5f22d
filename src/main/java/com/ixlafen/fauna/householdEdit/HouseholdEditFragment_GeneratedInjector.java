/*
 * Declares the method a component implements to inject a HouseholdEditFragment's fields.
 */
package com.ixlafen.fauna.householdEdit;

public interface HouseholdEditFragment_GeneratedInjector {
  void injectHouseholdEditFragment(HouseholdEditFragment householdEditFragment);
}
