/*
 * Sends each camera frame to a text recognizer and puts the recognized text, with whitespace
 * removed and cut to 17 characters, into shared Compose state. It writes only while that state is
 * empty, so the first text found stays until something clears it.
 */
package com.valdanix.carinspectionocr

import android.annotation.SuppressLint
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.compose.runtime.MutableState
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognizer
import com.valdanix.needs.utils.removeWhiteSpace

class ObjectDetectorImageAnalyzerCatloging(
    private val textRecognizer: TextRecognizer,
    private val OutlinedText: MutableState<String>
) : ImageAnalysis.Analyzer{
    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image
        if (mediaImage != null) {
            val images = InputImage.fromMediaImage(
                mediaImage,
                imageProxy.imageInfo.rotationDegrees
            )

            textRecognizer.process(images).addOnCompleteListener {
                // Only the first recognized text is kept, trimmed to 17 characters
                if (it.isSuccessful) {
                    // If the recognized text is blank, the state stays empty and a later frame can
                    // still fill it.
                    if (OutlinedText.value.isNullOrEmpty()) {
                        OutlinedText.value = removeWhiteSpace(it.result?.text ?: "").take(17)
                    }
                }
                // The frame is closed after success or failure so CameraX can deliver the next
                // frame.
                imageProxy.close()
            }
        }
    }
}
