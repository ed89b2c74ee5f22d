// Stand-in for androidx.camera.core.CameraSelector of CameraX (camera-core is not served by Maven
// Central): only the members camera/ calls. The stand-in camera has one lens, so the choice is kept
// and not used.
package androidx.camera.core;

public final class CameraSelector {
  public static final int LENS_FACING_BACK = 1;

  private CameraSelector() {
  }

  public static final class Builder {
    public Builder requireLensFacing(int lensFacing) {
      return this;
    }

    public CameraSelector build() {
      return new CameraSelector();
    }
  }
}
