// Stand-in for com.google.mlkit.vision.barcode.common.Barcode of ML Kit (its decoder is native code
// that does not load on this JVM): only the members camera/ calls.
package com.google.mlkit.vision.barcode.common;

import android.graphics.Rect;

public final class Barcode {
  public static final int FORMAT_ALL_FORMATS = 0;

  private final String rawValue;
  private final Rect boundingBox;

  /** Stand-in only: made by the BarcodeScanner stand-in. */
  public Barcode(String rawValue, Rect boundingBox) {
    this.rawValue = rawValue;
    this.boundingBox = boundingBox;
  }

  public String getRawValue() {
    return rawValue;
  }

  public Rect getBoundingBox() {
    return boundingBox;
  }
}
