/*
 * Feeds camera frames to an ML Kit text recognizer and writes the recognized text into a Compose
 * state that the UI reads. Each frame's media image and its rotation are wrapped into an
 * InputImage, recognition runs asynchronously, and the frame is released in the completion
 * listener.
 */
package com.valdanix.carinspectionocr.uiscreens

import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.compose.runtime.MutableState
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognizer
import com.valdanix.needs.utils.removeWhiteSpace

@OptIn(ExperimentalGetImage::class)
class ObjectDetectorImageAnalyzer(private val textRecognizer: TextRecognizer,
                                  private val OutlinedText:MutableState<String>)
    :ImageAnalysis.Analyzer {

    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image

        mediaImage?.let {image->
            val inputImage =
                InputImage.fromMediaImage(image, imageProxy.imageInfo.rotationDegrees)

            textRecognizer.process(inputImage)
                .addOnCompleteListener {
                    if (it.isSuccessful){
                       // Only the first recognized text is kept, without whitespace and cut to 17 characters
                       if (OutlinedText.value .isNullOrEmpty()) {
                           OutlinedText.value = removeWhiteSpace(it.result?.text ?: "").take(17)
                       }
                    }
                    // The frame is closed here, after success or failure, so it stays open until
                    // recognition finishes; CameraX delivers no further frames to this analyzer
                    // until the current one is closed.
                    imageProxy.close()
                }

        }
    }
}
