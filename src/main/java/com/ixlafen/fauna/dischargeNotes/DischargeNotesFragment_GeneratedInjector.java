/*
 * Interface whose one method, injectDischargeNotesFragment, takes the fragment to be injected.
 */
package com.ixlafen.fauna.dischargeNotes;

public interface DischargeNotesFragment_GeneratedInjector {
  void injectDischargeNotesFragment(DischargeNotesFragment dischargeNotesFragment);
}
