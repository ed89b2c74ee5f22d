// Stand-in for androidx.camera.core.Preview of CameraX (camera-core is not served by Maven
// Central): only the members camera/ calls. The stand-in camera draws no preview.
package androidx.camera.core;

public final class Preview extends UseCase {
  public interface SurfaceProvider {
  }

  private Preview() {
  }

  public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
  }

  public static final class Builder {
    public Preview build() {
      return new Preview();
    }
  }
}
