// Stand-in for androidx.camera.core.ImageProxy of CameraX (camera-core is not served by Maven
// Central): only the members camera/ calls. A frame must be closed before the next one is delivered.
package androidx.camera.core;

import android.media.Image;

public interface ImageProxy extends AutoCloseable {
  Image getImage();

  ImageInfo getImageInfo();

  @Override
  void close();
}
