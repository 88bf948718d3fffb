package com.valdanix.sdk.shoot.ui.dialogs

import com.valdanix.sdk.shoot.repository.model.image.Image

/** Returns the list of images associated with the current sku. */
internal class SkuImagesFlow(private val dialog: ExteriorFramesDetectedDialog) {
    suspend operator fun invoke(): List<Image> {
        // If sku is null, the lookup id becomes the text "null".
        return dialog.viewModel.getImagesbySkuId(dialog.viewModel.sku?.uuid.toString())
    }
}

internal suspend fun loadExteriorImages(dialog: ExteriorFramesDetectedDialog) = SkuImagesFlow(dialog)()
