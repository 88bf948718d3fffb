/*
 * Gson fills this response from the backgrounds JSON. @SerializedName maps keys onto differently
 * named properties, so imageId reads backgroundId, imageUrl reads lowResImageUrl and imageCredit
 * reads backgroundCredit.
 */
package com.valdanix.shootapp.data.model

import com.google.gson.annotations.SerializedName

/** Backgrounds of a category for the app's configuration screens; each is a BackgroundApp row. */
data class CarsBackgroundRes(
    val data: List<BackgroundApp>,
    val message: String,
    val status: Int
) {
    /**
     * categoryId, gifUrl and isSelected are vars, so a screen can change them on a parsed row; the
     * rest stay fixed.
     */
    data class BackgroundApp(
        val id: Int = 0,
        var categoryId: String,
        @SerializedName("bgName")
        val bgName: String,
        var gifUrl: String? = null,
        @SerializedName("backgroundCredit")
        val imageCredit: Int = 0,
        @SerializedName("backgroundId")
        val imageId: String,
        @SerializedName("lowResImageUrl")
        val imageUrl: String? = null,
        val prodCatId: String? = null,
        val prodSubCatId: String? = null,
        var isSelected: Boolean = false,
        val backgroundType: String? = null
    )
}
