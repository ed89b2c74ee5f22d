/*
 * Declares the method a component implements to inject a HouseholdFragment's fields.
 */
package com.ixlafen.fauna.household;

public interface HouseholdFragment_GeneratedInjector {
  void injectHouseholdFragment(HouseholdFragment householdFragment);
}
