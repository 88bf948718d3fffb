package com.valdanix.dashboard.response

/** The first form of the category answer; its Interior is also a row of the app's Interior table. */
data class CategoryAgnosticResponse(
    val message: String,
    val status: Int
) {
    data class Interior(
        val overlayId: Int,
        val display_name: String,
        val display_thumbnail: String,
        val prodCatId: String,
        val prodSubCatId: String,
        var isSelected: Boolean = false,
        var imageClicked: Boolean = false,
        var imagePath: String? = null,
        var sequenceNumber: Int = 0
    )
}
