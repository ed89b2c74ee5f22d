// Stand-in for com.google.mlkit.vision.common.InputImage of ML Kit (its barcode decoder is native
// code that does not load on this JVM): only the members camera/ and the BarcodeScanner stand-in
// call.
package com.google.mlkit.vision.common;

import android.media.Image;

public final class InputImage {
  private final Image mediaImage;
  private final int rotationDegrees;

  private InputImage(Image mediaImage, int rotationDegrees) {
    this.mediaImage = mediaImage;
    this.rotationDegrees = rotationDegrees;
  }

  public static InputImage fromMediaImage(Image image, int rotationDegrees) {
    return new InputImage(image, rotationDegrees);
  }

  public Image getMediaImage() {
    return mediaImage;
  }

  public int getRotationDegrees() {
    return rotationDegrees;
  }
}
