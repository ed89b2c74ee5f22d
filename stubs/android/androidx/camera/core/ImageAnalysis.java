// Stand-in for androidx.camera.core.ImageAnalysis of CameraX (camera-core is not served by Maven
// Central): only the members camera/ calls, plus offer(), through which the stand-in
// ProcessCameraProvider hands it the frames read from image files.
package androidx.camera.core;

import android.util.Size;
import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
  public static final int STRATEGY_KEEP_ONLY_LATEST = 0;

  public interface Analyzer {
    void analyze(ImageProxy image);
  }

  private Executor executor;
  private Analyzer analyzer;

  private ImageAnalysis() {
  }

  public void setAnalyzer(Executor executor, Analyzer analyzer) {
    this.executor = executor;
    this.analyzer = analyzer;
  }

  /**
   * Stand-in only: runs the analyzer on the frame on the analyzer's executor. False when no
   * analyzer is set, and the frame is then not taken.
   */
  public boolean offer(ImageProxy frame) {
    Analyzer target = analyzer;
    if (target == null) {
      return false;
    }
    executor.execute(() -> target.analyze(frame));
    return true;
  }

  public static final class Builder {
    /**
     * The resolution is ignored: CameraX would choose an output size near it, while here each
     * frame keeps its image file's size.
     */
    public Builder setTargetResolution(Size resolution) {
      return this;
    }

    public Builder setBackpressureStrategy(int strategy) {
      return this;
    }

    public ImageAnalysis build() {
      return new ImageAnalysis();
    }
  }
}
