/*
 * Stores a re-uploaded image: each overload looks up an image by SKU id and overlay id, keeps the
 * match in the caller's ObjectRef, and then either updates the found image's path or inserts a new
 * image.
 */
package com.valdanix.sdk.shoot.data

import com.valdanix.sdk.shoot.repository.model.image.Image
import kotlin.jvm.internal.Ref

suspend fun ShootViewModel.saveReuploadImage(
    dbImage: Ref.ObjectRef<Image?>,
    overlayId: Ref.ObjectRef<String>,
    bundle: Image,
    path:String
): Any? {
    // When skuId is null, toString gives the text "null", and that text is used as the lookup key.
    dbImage.element =
        isImageExist(sku?.skuId.toString(), overlayId.element)
    // An existing image only gets its path updated; otherwise the raw image is inserted
    if (dbImage.element != null) {
        return dbImage.element?.apply {
            this.path = path
        }?.let { it ->
            localRepository.updateImage(
                it
            )
        }
    }
    // The bundle is inserted as given; unlike the other overload, this one does not set its
    // overlayId.
    return localRepository.insertReuploadImage(bundle)
}

internal suspend fun ShootViewModel.saveReuploadImage(
    newImage: Ref.ObjectRef<Image?>,
    overlayId: Ref.ObjectRef<String>,
    path: String,
    rawImage: Image,
) {
    newImage.element =
        isImageExist(sku?.skuId.toString(), overlayId.element)
    if (newImage.element != null) {
        newImage.element?.apply {
            this.path = path
            localRepository.updateImage(this)
        }
    } else {
        // The raw image takes the overlay id that was just searched for, so it is stored under
        // that id.
        rawImage.overlayId = overlayId.element
        localRepository.insertReuploadImage(
            rawImage
        )
    }
}
