/*
 * Declares the injection entry point that fills in an AnimalOverviewFragment's dependencies.
 */
package com.ixlafen.fauna.animalOverview;

public interface AnimalOverviewFragment_GeneratedInjector {
  void injectAnimalOverviewFragment(AnimalOverviewFragment animalOverviewFragment);
}
