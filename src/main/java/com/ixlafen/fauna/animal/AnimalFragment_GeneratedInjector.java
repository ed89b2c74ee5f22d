/*
 * Lets the fragment's Hilt component inject an AnimalFragment's fields.
 */
package com.ixlafen.fauna.animal;

public interface AnimalFragment_GeneratedInjector {
  void injectAnimalFragment(AnimalFragment animalFragment);
}
