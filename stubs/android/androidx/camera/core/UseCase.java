// Stand-in for androidx.camera.core.UseCase of CameraX (camera-core is not served by Maven
// Central): the common type of Preview and ImageAnalysis that ProcessCameraProvider binds.
package androidx.camera.core;

public abstract class UseCase {
}
