package com.valdanix.sdk.shoot.data

import com.valdanix.sdk.shoot.repository.model.image.Image
import kotlin.jvm.internal.Ref

internal suspend fun ShootViewModel.saveReuploadImage(
    newImage: Ref.ObjectRef<Image?>,
    overlayId: Ref.ObjectRef<String>,
    path: String,
    rawImage: Image,
) {
    // With no sku the lookup key becomes the string "null".
    newImage.element =
        isImageExist(sku?.skuId.toString(), overlayId.element)
    // An existing record only gets its new path. Otherwise the raw image is inserted under this
    // overlay.
    if (newImage.element != null) {
        newImage.element?.apply {
            this.path = path
            localRepository.updateImage(this)
        }
    } else {
        rawImage.overlayId = overlayId.element
        localRepository.insertReuploadImage(
            rawImage
        )
    }
}
