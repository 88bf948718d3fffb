/*
 * Copies a classification result onto the selected interior preview, taking newImage's uuid over
 * rawImage's, then deselects it and raises updateProgress; the selection is logged before and
 * after.
 */
package com.valdanix.sdk.shoot.data

import android.util.Log
import com.valdanix.sdk.objectToString
import com.valdanix.sdk.shoot.repository.model.image.Image
import kotlin.jvm.internal.Ref

internal fun ShootViewModel.updateInteriorClassification(
    path: String,
    classificationStatus: Ref.ObjectRef<String>,
    newImage: Ref.ObjectRef<Image?>,
    rawImage: Image,
): Int {
    // A null list or no selected entry skips the update, but the function still logs and returns.
    val selected = _interiorPreviewList.value?.firstOrNull { it.isSelected }
    Log.d("SHOOTVIEWMODEL", selected?.objectToString().toString())
    selected?.apply {
        this.imagePath = path
        this.classificationStatus = classificationStatus.element
        this.imageUuid = if (newImage.element == null) rawImage.uuid else newImage.element?.uuid
        this.isSelected = false
        updateProgress.value = true
    }
    return Log.d("SHOOTVIEWMODEL", selected?.objectToString().toString())
}
