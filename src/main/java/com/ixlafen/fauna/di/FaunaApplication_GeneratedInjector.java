/*
 * A single-method interface whose implementers perform injection into a given FaunaApplication
 * instance.
 */
package com.ixlafen.fauna.di;

public interface FaunaApplication_GeneratedInjector {
  void injectFaunaApplication(FaunaApplication faunaApplication);
}
