/*
 * Writes the given images through the local repository; classifyPreviewImages calls it on IO.
 */
package com.valdanix.sdk.shoot.data

import com.valdanix.sdk.shoot.repository.model.image.Image

suspend fun ShootViewModel.updateExteriorImages(exteriorImageList: List<Image>) {
    localRepository.updateImages(exteriorImageList)
}
