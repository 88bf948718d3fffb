/*
 * Applies the same failed state as handleAiClassificationFailure, but takes the path from the
 * caller, so it never returns early.
 */
package com.valdanix.sdk.shoot.data

import com.valdanix.sdk.upload.data.model.ClassificationResult

fun ShootViewModel.markClassificationFailed(path: String) {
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
        // Only the first selected item is cleared; a null list or one with no selection is left as
        // it is.
        _miscPreviewList.value
            ?.firstOrNull { it.isSelected }
            ?.isSelected = false
    }

    tapImagePath = path
    tapImageStatus = "failed"

    // Replacing the whole list drops earlier results, so observers see only this one entry.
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
