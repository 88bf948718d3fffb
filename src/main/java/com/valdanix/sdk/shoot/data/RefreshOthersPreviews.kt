/*
 * Marks an image as failed with its overlay cleared, saves it, then reloads the SKU's others
 * images and shows them on the main thread.
 */
package com.valdanix.sdk.shoot.data

import com.valdanix.sdk.shoot.repository.model.image.Image
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ShootViewModel.refreshOthersPreviews(dbImageBundle: Image) {
    dbImageBundle.apply {
        classificationStatus = "failed"
        overlayId = ""
    }.let {
        localRepository.insertReuploadImage(it)
    }

    // With no SKU or skuId this stays null and the preview is left unchanged.
    val othersImages = sku?.skuId?.let {
        localRepository.getOthersImageList(it)
    }

    withContext(Dispatchers.Main) {
        othersImages?.let {
            updateOthersPreview(it)
        }
    }
}
