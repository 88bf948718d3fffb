/*
 * Holds one interior shot slot as parsed by Gson. Fields annotated with SerializedName read the
 * named JSON key, and the rest read keys spelled like their Kotlin names. The val fields describe
 * the overlay, while the var fields hold capture state that callers change in place.
 */
package com.valdanix.sdk.shoot.data.model

import com.google.gson.annotations.SerializedName

data class Interior(val uuid: Int,
                    @SerializedName("id")
                    val overlayId: Int,
                    val display_name: String,
                    val display_thumbnail: String,
                    @SerializedName("prod_cat_id")
                    val prodCatId: String,
                    @SerializedName("prod_sub_cat_id")
                    val prodSubCatId: String,
                    @SerializedName("tag_id")
                    val tagId: String,
                    var isSelected: Boolean = false,
                    var imageClicked : Boolean = false,
                    var imagePath : String? = null,
                    var imageName : String,
                    var sequenceNumber : Int = 0,
                    var mandatory : Boolean = false,
                    @SerializedName("classification_status")
                    var classificationStatus : String? = null,
                    @SerializedName("image_uuid")
                    var imageUuid : String? = null) {
    /**
     * Fills the primary fields strictly by position: overlayNo becomes uuid, categoryName becomes
     * display_thumbnail, subcategoryName becomes tagId, isCustomImage becomes isSelected, and
     * edited_image becomes imageName. classificationStatus and imageUuid are always null.
     */
    constructor(overlayNo: Int, overlayId: Int, overlayName: String, categoryName: String, categoryId: String,
                subcategoryId: String, subcategoryName: String, isCustomImage: Boolean, isUserAdded: Boolean,
                capturedImage: String?, edited_image: String, sequence: Int, mandatory: Boolean) : this(
        overlayNo, overlayId, overlayName, categoryName, categoryId, subcategoryId, subcategoryName,
        isCustomImage, isUserAdded, capturedImage, edited_image, sequence, mandatory, null, null)
}
