/*
 * Java-serializable holder for a mutable image UUID and an optional, nullable SKU id.
 */
package com.valdanix.sdk.upload.data.model

import java.io.Serializable

class CurrentlyClassificationData(
        var imageUuid: String,
        var skuId: String?
) : Serializable {
}
