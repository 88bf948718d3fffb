/*
 * Holds one miscellaneous shot slot parsed by Gson, with fixed overlay fields and var fields for
 * selection, captured image, order and classification.
 */
package com.valdanix.sdk.shoot.data.model

import com.google.gson.annotations.SerializedName

/**
 * prod_cat_id, prod_sub_cat_id, display_name and display_thumbnail carry no annotation, so Gson
 * reads JSON keys spelled exactly as these names.
 */
data class Miscellaneous(val uuid: Int,
                         @SerializedName("id")
                         val overlayId: Int,
                         val display_name: String,
                         val display_thumbnail: String,
                         val prod_cat_id: String,
                         val prod_sub_cat_id: String,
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
                         var imageUuid : String? = null)
