/*
 * Copies a captured image's path, classification status and uuid into the miscellaneous preview
 * entry whose overlay id matches the current one.
 */
package com.valdanix.sdk.shoot.data

import com.valdanix.sdk.shoot.data.model.Miscellaneous
import com.valdanix.sdk.shoot.repository.model.image.Image

internal class MiscellaneousPreviewUpdater(
    private val model: ShootViewModel,
    private val image: Image
) {
    /**
     * Changes the matching entry in place and returns it, without reassigning the list. Returns
     * null and changes nothing when the list is unset or no overlay id matches.
     */
    fun update() =
        model._miscPreviewList.value?.firstOrNull { miscellaneous ->
            miscellaneous.overlayId.toString() == model.addImageOverlayId
        }?.also { miscellaneous ->
            miscellaneous.imagePath = image.path
            miscellaneous.classificationStatus = image.classificationStatus
            miscellaneous.imageUuid = image.uuid
            miscellaneous.isSelected = false

            model.updateProgress.value = true
        }
}
