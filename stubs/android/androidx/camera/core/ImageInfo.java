// Stand-in for androidx.camera.core.ImageInfo of CameraX (camera-core is not served by Maven
// Central): only the member camera/ calls.
package androidx.camera.core;

public interface ImageInfo {
  int getRotationDegrees();
}
