/*
 * Lets the activity's Hilt component inject a MainActivity's fields.
 */
package com.ixlafen.fauna;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
