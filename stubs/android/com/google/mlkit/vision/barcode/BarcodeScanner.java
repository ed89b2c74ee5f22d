// Stand-in for com.google.mlkit.vision.barcode.BarcodeScanner of ML Kit (its decoder is native code
// that does not load on this JVM): process() hands the image's luminance plane to ZXing's core,
// which decodes QR codes and 1D/2D barcodes for real. At most one code per image is found; its
// bounding box spans ZXing's result points, in the image's own orientation.
package com.google.mlkit.vision.barcode;

import android.graphics.Rect;
import android.media.Image;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class BarcodeScanner {
  BarcodeScanner() {
  }

  public Task<List<Barcode>> process(InputImage image) {
    Image frame = image.getMediaImage();
    Image.Plane luminance = frame.getPlanes()[0];
    ByteBuffer buffer = luminance.getBuffer();
    byte[] data = new byte[buffer.remaining()];
    buffer.get(data);
    // The row stride is passed as the data width and the source is cropped to the frame size.
    // rotationDegrees is never read, where ML Kit would rotate the image upright before detecting.
    PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(
        data, luminance.getRowStride(), frame.getHeight(), 0, 0, frame.getWidth(), frame.getHeight(), false);
    List<Barcode> barcodes = new ArrayList<>();
    try {
      Result result = new MultiFormatReader().decode(
          new BinaryBitmap(new HybridBinarizer(source)), Map.of(DecodeHintType.TRY_HARDER, Boolean.TRUE));
      barcodes.add(new Barcode(result.getText(), boundingBox(result.getResultPoints())));
    } catch (ReaderException nothingFound) {
      // no code in this frame: an empty list, as ML Kit gives
    }
    return Task.forResult(barcodes);
  }

  private static Rect boundingBox(ResultPoint[] points) {
    float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = -Float.MAX_VALUE;
    for (ResultPoint point : points) {
      left = Math.min(left, point.getX());
      top = Math.min(top, point.getY());
      right = Math.max(right, point.getX());
      bottom = Math.max(bottom, point.getY());
    }
    return new Rect((int) left, (int) top, (int) Math.ceil(right), (int) Math.ceil(bottom));
  }
}
