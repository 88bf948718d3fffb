/*
 * Describes a subcategory both as a Room row and as the JSON the server sends. SerializedName maps
 * the JSON keys and ColumnInfo maps the columns. prodSubCatId is the primary key, so two
 * subcategories with the same prodSubCatId cannot both be stored. The nested Overlay is no entity:
 * it pairs an exterior angle with the state of the picture taken for it.
 */
package com.valdanix.sdk.shoot.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/** A subcategory of the shoot's category (table Subcategory), with the exterior overlays of its angles. */
@Entity
data class Subcategory(
    @ColumnInfo(name = "active") val active: Int = 1,
    @ColumnInfo(name = "created_at") val createdAt: String = "",
    @SerializedName("display_thumbnail") @ColumnInfo(name = "display_thumbnail") val displayThumbnail: String = "",
    @SerializedName("enterprise_id") @ColumnInfo(name = "enterprise_id") val enterpriseId: String = "",
    @ColumnInfo(name = "id") val id: Int = 0,
    @ColumnInfo(name = "priority") val priority: Int = 0,
    @SerializedName("prod_cat_id") @ColumnInfo(name = "prod_cat_id") val prodCatId: String = "",
    @PrimaryKey @SerializedName("prod_sub_cat_id") @ColumnInfo(name = "prod_sub_cat_id") val prodSubCatId: String = "",
    @SerializedName("sub_cat_name") @ColumnInfo(name = "sub_cat_name") val subCatName: String = "",
    @ColumnInfo(name = "updated_at") val updatedAt: String = "",
) {
    /**
     * Because of Ignore this is no column, so every row Room loads reads false.
     */
    @Ignore var isSelected: Boolean = false

    /** One exterior angle of the subcategory, with the picture taken for it. */
    data class Overlay(
        val id: Int = 0,
        @SerializedName("angle_name") val angleName: String = "",
        @SerializedName("display_name") val display_name: String = "",
        @SerializedName("display_thumbnail") val displayThumbnail: String = "",
        @SerializedName("frame_angle") val frameAngle: String = "",
        val type: String = "Exterior",
        val angles: Int = 0,
        val mandatory: Boolean = false,
        @SerializedName("prod_cat_id") val prodCatId: String = "",
    ) {
        /**
         * A read-only view of display_name, the field Gson fills from the display_name key.
         */
        val displayName: String get() = display_name
        var imageClicked: Boolean = false
        var imagePath: String? = null
        var classificationStatus: String? = null
        var imageUuid: String? = null
        var isSelected: Boolean = false
        var sequenceNumber: Int = 0
        /**
         * The numeric id as text; for example, id 12 gives "12".
         */
        val overlayId get() = id.toString()
        var imageName: String? = null
        /**
         * Gson reads tag_id into this field through SerializedName, even though it is declared in
         * the body rather than the constructor.
         */
        @SerializedName("tag_id") var tagId: String? = null
    }
}
