// Stand-in for com.google.mlkit.vision.barcode.BarcodeScannerOptions of ML Kit (its decoder is
// native code that does not load on this JVM): only the members camera/ calls. The one format
// constant camera/ names is FORMAT_ALL_FORMATS, so the scanner stand-in looks for every format.
package com.google.mlkit.vision.barcode;

public final class BarcodeScannerOptions {
  private BarcodeScannerOptions() {
  }

  public static final class Builder {
    public Builder setBarcodeFormats(int format, int... moreFormats) {
      return this;
    }

    public BarcodeScannerOptions build() {
      return new BarcodeScannerOptions();
    }
  }
}
