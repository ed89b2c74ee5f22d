// Stand-in for com.google.mlkit.vision.barcode.BarcodeScanning of ML Kit (its decoder is native
// code that does not load on this JVM): only the member camera/ calls.
package com.google.mlkit.vision.barcode;

public final class BarcodeScanning {
  private BarcodeScanning() {
  }

  public static BarcodeScanner getClient(BarcodeScannerOptions options) {
    return new BarcodeScanner();
  }
}
