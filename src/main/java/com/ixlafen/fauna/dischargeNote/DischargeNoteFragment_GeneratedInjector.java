package com.ixlafen.fauna.dischargeNote;

/**
 * Interface whose one method, injectDischargeNoteFragment, takes the fragment to be injected.
 */
public interface DischargeNoteFragment_GeneratedInjector {
  void injectDischargeNoteFragment(
      DischargeNoteFragment dischargeNoteFragment);
}
