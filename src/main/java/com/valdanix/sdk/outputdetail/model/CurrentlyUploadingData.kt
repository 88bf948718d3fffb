/*
 * Holds an image UUID and an optional SKU id.
 */
package com.valdanix.sdk.outputdetail.model

import java.io.Serializable

data class CurrentlyUploadingData(
    var imageUuid: String,
    var skuId: String?
):Serializable
