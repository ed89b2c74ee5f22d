/*
 * Scans camera frames for barcodes and reports only a barcode that lies inside a fixed-size
 * rectangle centred in the frame. For each frame, analyze builds an ML Kit input with the frame's
 * rotation. It computes the centred cutout in upright coordinates and keeps the first detected
 * barcode whose bounding box fits wholly inside it. The crop size is shared through a companion
 * LiveData, and the frame is closed only after scanning finishes.
 */
package com.ixlafen.fauna.camera

import android.annotation.SuppressLint
import android.graphics.Rect
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.lifecycle.MutableLiveData
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

/**
 * Suppresses the opt-in lint error that reading ImageProxy.image raises.
 */
@SuppressLint("UnsafeOptInUsageError")
class QrCodeAnalyzer(
    private val onQrCodesDetected: (barcode:String) -> Unit
) : ImageAnalysis.Analyzer {

    /**
     * Every format is enabled, so the callback can receive non-QR codes too.
     */
    private val options = BarcodeScannerOptions.Builder()
        .setBarcodeFormats(Barcode.FORMAT_ALL_FORMATS)
        .build()

    private val scanner = BarcodeScanning.getClient(options)

    companion object {
        const val heightCropPixel: Int = 200
        const val widthCropPixel: Int = 200
        //can access as a value instead of a LiveData
        val imageCropPixels: MutableLiveData<Pair<Int,Int>> = MutableLiveData<Pair<Int,Int>>().apply {
            // An initial value is set so that analyze does not return early before anything writes
            // a size; first is the height and second is the width.
            this.value = Pair(heightCropPixel, widthCropPixel)
        }

        // Returns the upright (width, height): a 640x480 frame at 90 degrees gives (480, 640), and
        // at 0 degrees gives (640, 480).
        private fun rotationSwap(height: Int,
                                 width: Int, rotationDegrees: Int): Pair<Int,Int> {
            return if (rotationDegrees == 90 || rotationDegrees == 270) Pair(height, width) else Pair(width, height)
        }

        fun getCutoutRect(imageHeight: Int, imageWidth: Int,
                          rotationDegrees: Int,
                          imageCropPixels: Pair<Int, Int>) : Rect {
            // With an upright size of 480x640 and a 200x200 crop, the rectangle is left 140, top
            // 220, right 340, bottom 420.
            val (rotatedWidth, rotatedHeight) = rotationSwap(imageHeight, imageWidth, rotationDegrees)
            val cropLeftCoord = rotatedWidth/2 - imageCropPixels.second / 2
            val cropTopCoord = rotatedHeight/2 - imageCropPixels.first / 2
            val cropRightCoord = rotatedWidth/2 + imageCropPixels.second / 2
            val cropBottomCoord = rotatedHeight/2 + imageCropPixels.first / 2

            return Rect(cropLeftCoord,cropTopCoord,cropRightCoord,cropBottomCoord)
        }

        // The barcode box must lie wholly inside the cutout; a partial overlap is rejected.
        fun centerContentFilter(cutoutRectangle: Rect, inputRect: Rect): Boolean {
            return cutoutRectangle.contains(inputRect)
        }
    }

    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image
        // No frame is scanned while the shared crop size is null.
        val cropPixels = imageCropPixels.value ?: return
        if (mediaImage != null) {
            // Passing the rotation makes ML Kit report bounding boxes in upright coordinates,
            // which is why the cutout uses the rotated dimensions.
            val inputImage = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
            val cutoutRect = getCutoutRect(mediaImage.height, mediaImage.width, imageProxy.imageInfo.rotationDegrees, cropPixels)

            scanner.process(inputImage)
                .addOnSuccessListener { barcodes ->
                    val barcode = barcodes.filterNotNull().find { barcode ->
                        barcode.boundingBox?.let { centerContentFilter(cutoutRect, it)} ?: false
                    }
                    if(barcode?.rawValue != null){
                        onQrCodesDetected(barcode.rawValue!!)
                    }
                }
                .addOnFailureListener {
                    // A scan failure is only logged, and the frame is still closed below.
                    it.printStackTrace()
                }
                .addOnCompleteListener {
                    // The frame is closed after success or failure so the camera can deliver the
                    // next frame; closing it earlier would release the image while ML Kit is still
                    // reading it.
                    imageProxy.close()
                }
        }
    }
}
