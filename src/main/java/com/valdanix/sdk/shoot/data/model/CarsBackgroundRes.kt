/*
 * Holds a Gson-parsed response for car backgrounds: a status, a message, the list of backgrounds
 * and, when sent, a list of number plates, otherwise null. Each nested entry has a mutable
 * isSelected flag, false by default, so a choice can be marked on the parsed objects.
 */
package com.valdanix.sdk.shoot.data.model

import com.google.gson.annotations.SerializedName

data class CarsBackgroundRes(
    val data: List<Background>,
    val message: String,
    val status: Int,
    @SerializedName("numberPlateList")
    val numberPlateList: List<NumberPlate>? = null
) {
    /**
     * Some JSON keys are renamed: backgroundCredit becomes imageCredit, backgroundId becomes
     * imageId and lowResImageUrl becomes imageUrl, so imageUrl points to the low-resolution image.
     */
    data class Background(
        val id: Int,
        var category: String,
        @SerializedName("bgName")
        val bgName: String,
        @SerializedName("gifUrl")
        var gifUrl: String,
        @SerializedName("backgroundCredit")
        val imageCredit: Int,
        @SerializedName("backgroundId")
        val imageId: String,
        @SerializedName("lowResImageUrl")
        val imageUrl: String,
        val backgroundType: String,
        var isSelected: Boolean = false
    )

    /**
     * Maps the snake_case keys of each plate entry onto camelCase properties.
     */
    data class NumberPlate(

        @SerializedName("active")
        val active: Int,
        @SerializedName("created_on")
        val createdOn: String,
        @SerializedName("enterprise_id")
        val enterpriseId: String,
        @SerializedName("id")
        val id: Int,
        @SerializedName("number_plate_logo_id")
        val numberPlateLogoId: String,
        @SerializedName("number_plate_logo_name")
        val numberPlateLogoName: String,
        @SerializedName("number_plate_logo_url")
        val numberPlateLogoUrl: String,
        @SerializedName("number_plate_value")
        val numberPlateValue: String,
        @SerializedName("updated_on")
        val updatedOn: String,
        var isSelected: Boolean = false
    )
}
