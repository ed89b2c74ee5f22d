/*
 * Shows a full-screen back-camera preview, feeds its frames to a QrCodeAnalyzer and passes each
 * reported string to onResult. CameraAnalyser binds a Preview and the ImageAnalysis from
 * imageAnalyser to the current lifecycle owner, so CameraX runs them with that lifecycle. In draw
 * order, the preview is covered by a scanning-window overlay, then by the title and exit button,
 * then, while loading is true, by a white layer with a spinner.
 */
package com.ixlafen.fauna.camera

import android.util.Log
import android.util.Size
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import java.util.concurrent.Executor

@Composable
fun CameraAnalyser(
    modifier: Modifier = Modifier,
    title: Int,
    loading: Boolean,
    onExitClicked: () -> Unit,
    onResult: (String) -> Unit,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val primaryColor = MaterialTheme.colorScheme.primary

    // Remembered so the provider future is requested once and reused across recompositions; the
    // factory below waits on this same future.
    val cameraProviderFuture = remember {
        ProcessCameraProvider.getInstance(context)
    }

    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopCenter
    ) {
        // The factory runs once, when the view is first created, so the use cases are bound then
        // and not again on recomposition.
        AndroidView(
            factory = { context ->
                val previewView = PreviewView(context)
                val preview = Preview.Builder().build().also {
                    it.setSurfaceProvider(previewView.surfaceProvider)
                }
                val cameraSelector = CameraSelector.Builder()
                    .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                    .build()
                val executor = ContextCompat.getMainExecutor(context)
                val imageAnalysis = imageAnalyser(
                    Size(previewView.width, previewView.height),
                    executor,
                    onResult
                )
                // A failed bind leaves the preview without a camera feed; the error is logged
                try {
                    // get() waits until the provider is ready; binding to lifecycleOwner lets
                    // CameraX open and close the back camera as that owner starts and stops.
                    cameraProviderFuture.get().bindToLifecycle(
                        lifecycleOwner,
                        cameraSelector,
                        preview,
                        imageAnalysis
                    )
                } catch (e: Exception) {
                    Log.e("CameraAnalyser", "$e")
                }
                previewView
            },
            modifier = Modifier.fillMaxSize()
        )

        Box(
            modifier = Modifier.matchParentSize(),
            contentAlignment = Alignment.Center
        ) {
            Canvas(modifier = Modifier.fillMaxSize()) {
                val path = Path().apply {
                    // A square with a half-size of 300 px around the canvas centre; on a 1080 by
                    // 1920 canvas it spans x 240 to 840 and y 660 to 1260.
                    addRect(Rect(center, 300f))
                }

                drawPath(
                    path = path,
                    color = primaryColor,
                    style = Stroke(width = 7f) // Adjust the stroke width as needed
                )

                // Difference clipping paints only outside the square, so the scanning window stays
                // clear while the rest of the preview gets a faint white wash.
                clipPath(path, ClipOp.Difference) {
                    drawRect(brush = SolidColor(Color.White.copy(alpha = 0.1f))) // Adjust the overlay opacity as needed
                }
            }
        }

        // Navigation Buttons and Text
        NavigationButtonsRow(title, onExitClicked)

        // Declared last in the Box, so it draws above everything else and hides the preview while
        // loading is true.
        if (loading) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(Color.White),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        }
    }
}

/**
 * Two full-width boxes share one padded area, one centring the title and one pinning the close
 * button to the top end, so they overlap instead of forming a row.
 */
@Composable
fun NavigationButtonsRow(title: Int, onExitClicked: () -> Unit) {

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(15.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.TopCenter
        ) {
            // title is a string resource id, resolved here with stringResource.
            Text(
                text = stringResource(title),
                color = MaterialTheme.colorScheme.onPrimary,
                style = MaterialTheme.typography.titleMedium,
                maxLines = 1,
                modifier = Modifier.padding(top = 25.dp)
            )
        }

        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.TopEnd
        ) {
            IconButton(
                onClick = onExitClicked,
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "Exit",
                )
            }
        }


    }
}

fun imageAnalyser(
    size: Size,
    cameraExecutor: Executor,
    onResult: (String) -> Unit
): ImageAnalysis {
    // KEEP_ONLY_LATEST drops frames that arrive while the analyser is busy, so it works on the
    // newest frame instead of a growing queue.
    return ImageAnalysis.Builder()
        .setTargetResolution(size)
        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
        .build().also {
            // analyze calls run on the given executor, which is the main-thread executor when
            // CameraAnalyser calls this function; each result the analyser reports is forwarded
            // unchanged to onResult.
            it.setAnalyzer(cameraExecutor, QrCodeAnalyzer { result ->
                onResult(result)
            })
        }
}
