/*
 * Bundles an image with two mutable flags, deleteImage and downloadImage.
 */
package com.valdanix.projectoutput.data.model

import com.valdanix.sdk.shoot.repository.model.image.Image

data class PopupWindowFeatureData(
    var image: Image,
    var deleteImage: Boolean,
    var downloadImage: Boolean
)
