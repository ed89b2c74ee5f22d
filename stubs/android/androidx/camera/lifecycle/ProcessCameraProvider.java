// Stand-in for androidx.camera.lifecycle.ProcessCameraProvider of CameraX (camera-lifecycle is not
// served by Maven Central): only the members camera/ calls, plus showFrames(). There is no camera:
// the image files a run names with showFrames(paths) are the frames, each delivered once, in order,
// to the image analysis bound last, the next one after the previous frame was closed. A frame is
// the image's luminance as a single-plane Y8 image, rotation 0.
package androidx.camera.lifecycle;

import android.content.Context;
import android.graphics.ImageFormat;
import android.media.Image;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.ListenableFuture;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import javax.imageio.ImageIO;

public final class ProcessCameraProvider {
  private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
  private static final Deque<String> frames = new ArrayDeque<>();
  private static final List<ImageAnalysis> bound = new ArrayList<>();
  private static boolean frameOpen = false;

  private ProcessCameraProvider() {
  }

  /**
   * The future is already resolved with the one shared provider, whereas CameraX's completes only
   * after the camera is initialized.
   */
  public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
    ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
    future.set(INSTANCE);
    return future;
  }

  /** Image analyses stay bound until the owner's lifecycle is destroyed. */
  public void bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
    // The selector is never read, and only ImageAnalysis use cases are kept; CameraX would throw
    // when no camera matches the selector.
    for (UseCase useCase : useCases) {
      if (useCase instanceof ImageAnalysis) {
        ImageAnalysis analysis = (ImageAnalysis) useCase;
        synchronized (ProcessCameraProvider.class) {
          bound.add(analysis);
        }
        lifecycleOwner.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
          if (event == Lifecycle.Event.ON_DESTROY) {
            synchronized (ProcessCameraProvider.class) {
              bound.remove(analysis);
              if (bound.isEmpty()) {
                frameOpen = false;
              }
            }
          }
        });
      }
    }
    deliverNext();
  }

  /** Stand-in only: the camera sees these image files (PNG, JPEG, ...), one frame each. */
  public static void showFrames(String... imagePaths) {
    synchronized (ProcessCameraProvider.class) {
      frames.addAll(Arrays.asList(imagePaths));
    }
    deliverNext();
  }

  private static void deliverNext() {
    ImageAnalysis target;
    String path;
    synchronized (ProcessCameraProvider.class) {
      if (frameOpen || frames.isEmpty() || bound.isEmpty()) {
        return;
      }
      // Only the analysis bound last gets frames. If it has no analyzer yet, offer() returns false
      // and the path goes back to the head of the queue.
      target = bound.get(bound.size() - 1);
      path = frames.poll();
      frameOpen = true;
    }
    if (!target.offer(new Frame(read(path)))) {
      synchronized (ProcessCameraProvider.class) {
        frames.addFirst(path);
        frameOpen = false;
      }
    }
  }

  private static Y8Image read(String path) {
    BufferedImage picture;
    try {
      picture = ImageIO.read(new File(path));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    if (picture == null) {
      throw new IllegalArgumentException("not an image file: " + path);
    }
    int width = picture.getWidth();
    int height = picture.getHeight();
    byte[] luminance = new byte[width * height];
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        int rgb = picture.getRGB(x, y);
        int r = (rgb >> 16) & 0xff;
        int g = (rgb >> 8) & 0xff;
        int b = rgb & 0xff;
        luminance[y * width + x] = (byte) ((r * 299 + g * 587 + b * 114) / 1000);
      }
    }
    return new Y8Image(width, height, luminance);
  }

  private static final class Frame implements ImageProxy {
    private final Y8Image image;
    private boolean closed = false;

    Frame(Y8Image image) {
      this.image = image;
    }

    @Override
    public Image getImage() {
      return image;
    }

    @Override
    public ImageInfo getImageInfo() {
      return () -> 0;
    }

    @Override
    public void close() {
      synchronized (ProcessCameraProvider.class) {
        if (closed) {
          return;
        }
        closed = true;
        frameOpen = false;
      }
      deliverNext();
    }
  }

  private static final class Y8Image extends Image {
    private final int width;
    private final int height;
    private final Plane[] planes;

    Y8Image(int width, int height, byte[] luminance) {
      this.width = width;
      this.height = height;
      ByteBuffer buffer = ByteBuffer.wrap(luminance);
      this.planes = new Plane[] {
        new Plane() {
          @Override
          public int getRowStride() {
            return width;
          }

          @Override
          public int getPixelStride() {
            return 1;
          }

          @Override
          public ByteBuffer getBuffer() {
            return buffer.duplicate();
          }
        }
      };
    }

    @Override
    public int getFormat() {
      // CameraX analysis frames are YUV_420_888 with three planes by default; this stub gives one
      // Y8 plane whose row stride equals the width.
      return ImageFormat.Y8;
    }

    @Override
    public int getWidth() {
      return width;
    }

    @Override
    public int getHeight() {
      return height;
    }

    @Override
    public long getTimestamp() {
      return 0;
    }

    @Override
    public int getTransform() {
      return 0;
    }

    @Override
    public int getScalingMode() {
      return 0;
    }

    @Override
    public Plane[] getPlanes() {
      return planes;
    }

    @Override
    public void close() {
    }
  }
}
