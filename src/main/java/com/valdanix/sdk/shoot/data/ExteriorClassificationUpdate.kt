/*
 * Applies a re-upload classification result to the selected exterior preview: on an id mismatch it
 * stores the raw image and shows an incorrect-angle failure, otherwise it saves the image locally
 * and copies its path, status and uuid onto the preview.
 */
package com.valdanix.sdk.shoot.data

import android.util.Log
import com.valdanix.sdk.shoot.repository.model.image.Image
import com.valdanix.sdk.upload.data.model.ClassificationResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ShootViewModel.updateExteriorClassification(
    overlayId: Ref.ObjectRef<String>,
    path: String,
    classificationStatus: Ref.ObjectRef<String>,
    newImage: Ref.ObjectRef<Image?>,
    rawImage: Image,
): Int? {
    // With no list or no selected entry, this returns null before any storage or UI change.
    val selected = _exteriorPreviewList.value?.firstOrNull { it.isSelected } ?: return null

    // The selected overlay is not the angle the image was classified as
    if (selected.id.toString() != overlayId.element) {
        // Storage runs on the IO dispatcher and completes before the UI state below is set.
        withContext(Dispatchers.IO) {
            updateRawOverlayImage(rawImage)
        }
        tapImagePath = path
        this.tapImageStatus = "failed"
        _classificationResultList.value = listOf(
            ClassificationResult(
                "Angle is incorrect",
                "Make sure you have uploaded the correct angle. Please re-upload.",
                "failed"
            )
        )
        showFailedClassifierResult.value = true
    } else {
        withContext(Dispatchers.IO) {
            // newImage is saved when present, otherwise rawImage, and the saved one is tagged with
            // the matched overlay id; for example, preview id 7 matches overlay id "7".
            if (newImage.element == null) {
                rawImage.failedOverlayId = overlayId.element
                localRepository.insertOverlayImage(rawImage)
            } else {
                newImage.element!!.failedOverlayId = overlayId.element
                localRepository.insertOverlayImage(newImage.element!!)
            }
        }

        selected.imagePath = path
        selected.classificationStatus = classificationStatus.element
        selected.imageUuid = if (newImage.element == null) rawImage.uuid else newImage.element?.uuid
        selected.isSelected = false
        updateProgress.value = true
    }
    selected.isSelected = false
    updateProgress.value = true
    // The Int from Log.d becomes the result, so a non-null value means a selection was found.
    return Log.d("REUPLOAD", "UI updated: ${overlayId.element}")
}
