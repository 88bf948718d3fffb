/*
 * Runs ML Kit Latin text recognition on each CameraX frame and reports the first pair of
 * consecutive lines that together match a fixed prefix-and-digits format. Recognition is
 * asynchronous, and the frame is closed only when the task completes, whether it succeeds or
 * fails.
 */
package com.valdanix.sdk.ricohtheta.manager

import android.util.Log
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.valdanix.sdk.removeWhiteSpace

class QRCodeAnalyzer(private val listener: (String) -> Unit) : ImageAnalysis.Analyzer {

    private val recognizer: TextRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)

    override fun analyze(imageProxy: ImageProxy) {

        imageProxy.image?.let { mediaImage ->

            val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)

            recognizer.process(image)
                .addOnSuccessListener { visionText ->
                    // Process the text found in the image (OCR part)

                    val fullText = visionText.text

                    // One of the listed two-letter prefixes with two digits, then a newline, then
                    // exactly six digits: the lines "XS12" and "345678" joined as "XS12\n345678"
                    // match.
                    val pattern = "^(YR|YP|YN|YL|YJ|XS|XN|XL)\\d{2}\\n\\d{6}$".toRegex()

                    val lines = fullText.split("\n")

                    // Tries each adjacent pair of lines in order. With fewer than two lines the
                    // loop never runs, and the break passes on only the first match.
                    for (i in 0 until lines.size - 1) {
                        val candidateText = lines[i] + "\n" + lines[i + 1]
                        if (pattern.matches(candidateText)) {
                            listener(removeWhiteSpace(candidateText))
                            break
                        }
                    }
                }
                .addOnFailureListener { exception ->
                    Log.e(TAG, "Error processing text: ${exception.message}")
                }
                .addOnCompleteListener {
                    imageProxy.close()
                }
        }
    }

    companion object {
        private const val TAG = "QRCodeAnalyzer"
    }
}
