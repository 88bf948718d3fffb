/*
 * Turns a failed AI classification of the re-uploaded image into a failed state: the selected
 * preview in the list matching addImageType is deselected, the tap-image fields take the re-upload
 * path with status "failed", and one "No car detected" result is published before both flags are
 * raised.
 */
package com.valdanix.sdk.shoot.data

import com.valdanix.sdk.upload.data.model.ClassificationResult

fun ShootViewModel.handleAiClassificationFailure() {
    // With no re-upload path the function returns at once, so nothing is deselected and no flag is
    // raised.
    val path = reUploadImagePath ?: return
    if (addImageType == "Exterior") {
        _exteriorPreviewList.value
            ?.firstOrNull { it.isSelected }
            ?.isSelected = false
    }

    if (addImageType == "Interior") {
        _interiorPreviewList.value
            ?.firstOrNull { it.isSelected }
            ?.isSelected = false
    }

    if (addImageType == "Miscellaneous") {
        _miscPreviewList.value
            ?.firstOrNull { it.isSelected }
            ?.isSelected = false
    }

    tapImagePath = path
    tapImageStatus = "failed"

    _classificationResultList.value = listOf(
        ClassificationResult(
            "No car detected",
            "Make sure to upload images of a car.",
            "failed"
        )
    )

    showFailedClassifierResult.value = true
    updateProgress.value = true
}
