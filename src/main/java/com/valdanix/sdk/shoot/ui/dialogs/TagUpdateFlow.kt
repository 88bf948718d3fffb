/*
 * Saves a tag for one image, keyed by its uuid, through the dialog's view model and suspends until
 * that call returns.
 */
package com.valdanix.sdk.shoot.ui.dialogs

import com.valdanix.sdk.shoot.repository.model.image.Image

/** Updates the tag of a single image. */
internal class TagUpdateFlow(
    private val dialog: ExteriorFramesDetectedDialog,
    private val image: Image,
    private val tag: String,
) {
    suspend operator fun invoke() {
        dialog.viewModel.updateTagsData(image.uuid, tag)
    }
}

/**
 * Builds the flow and runs it in one call.
 */
internal suspend fun saveOverlayDetails(dialog: ExteriorFramesDetectedDialog, image: Image, tag: String) =
    TagUpdateFlow(dialog, image, tag)()
