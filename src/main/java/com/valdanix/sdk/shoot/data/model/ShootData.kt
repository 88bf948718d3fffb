package com.valdanix.sdk.shoot.data.model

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
    var skuMeta: String? = null,
    var type: String = image_category,
) {
    var imageClicked: Boolean = false
    var isSelected: Boolean = false
    var isCustomImage: Boolean = false
    var isInterior360: Boolean = false
}
