package com.ixlafen.fauna.animal;

/**
 * Entry point that injects the animal fragment's fields. The caller supplies the fragment instance.
 */
public interface AnimalFragment_GeneratedInjector {
  void injectAnimalFragment(AnimalFragment animalFragment);
}
