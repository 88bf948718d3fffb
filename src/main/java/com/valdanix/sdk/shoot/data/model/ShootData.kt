package com.valdanix.sdk.shoot.data.model

import com.google.gson.JsonObject

/** One picture of the shoot: the file taken, the SKU and project it belongs to and the overlay it answers. */
data class ShootData(
    var capturedImage: String,
    var project_id: String?,
    var sku_id: String,
    var image_category: String,
    var auth_key: String,
    var overlayId: Int = 0,
    var sequence: Int = 0,
    var angle: Int = 0,
    var name: String = "",
    var overlayName: String? = null,
    var debugData: String? = null,
    var tags: String? = null,
    var meta: String? = null,
    var skuMeta: JsonObject? = null,
    var type: String = image_category,
) {
    var imageClicked: Boolean = false
    var isSelected: Boolean = false
    var isCustomImage: Boolean = false
    var isInterior360: Boolean = false
    var isMandatory: Boolean = false

    /** The form the video hotspot shoot builds a stored shot in. */
    constructor(uri: String?, projectId: String, skuId: String, image_category: String?, team_id: String, overlayId: Int,
                sequence: Int?, angle: Int?, name: String?, isMandatory: Boolean, isCustomImage: Boolean, overlayName: String?) :
        this(uri.orEmpty(), projectId, skuId, image_category.orEmpty(), team_id, overlayId, sequence ?: 0, angle ?: 0,
            name.orEmpty(), overlayName) {
        this.isMandatory = isMandatory
        this.isCustomImage = isCustomImage
    }
}
