/*
 * Describes a background-plan reply as Gson parses it: a message plus a list of plan types, each
 * holding its own list of backgrounds. Snake_case keys are bound through @SerializedName, and
 * every other key must match the property name exactly. Only the isSelected flags are mutable, so
 * selection can be toggled on the parsed objects in place.
 */
package com.valdanix.sdk.shoot.data.model

import com.google.gson.annotations.SerializedName

data class BackgroundPlanResponse(
    val data: List<BackgroundPlanType>,
    val message: String
) {
    /**
     * One plan type, with catalog variants of title, description and thumbnail beside the plain
     * ones; backgroundList is read from a key of that exact name.
     */
    data class BackgroundPlanType(
        val backgroundList: List<Background>,
        @SerializedName("background_type")
        val backgroundType: String,
        val description: String,
        @SerializedName("description_catalog")
        val descriptionCatalog: String,
        @SerializedName("display_thumbnail")
        val displayThumbnail: String,
        @SerializedName("display_thumbnail_catalog")
        val displayThumbnailCatalog: String,
        @SerializedName("primary_color")
        val primaryColor: String,
        val title: String,
        @SerializedName("title_catalog")
        val titleCatalog: String,
        var isSelected : Boolean = false
    ) {
        /**
         * backgroundName and oldBgId are typed Any, so Gson keeps whatever JSON value arrives,
         * such as a string or a number.
         */
        data class Background(
            val active: Int,
            var isSelected: Boolean = false,
            @SerializedName("ai_background_type")
            val aiBackgroundType: String,
            val backgroundId: Int,
            @SerializedName("background_name")
            val backgroundName: Any,
            @SerializedName("background_type")
            val backgroundType: String,
            @SerializedName("created_at")
            val createdAt: String,
            @SerializedName("edited_by_user_id")
            val editedByUserId: String,
            @SerializedName("email_id")
            val emailId: String,
            @SerializedName("gif_url")
            val gifUrl: String,
            @SerializedName("old_bg_id")
            val oldBgId: Any,
            val priority: Int,
            @SerializedName("studio_type")
            val studioType: String,
            @SerializedName("thumbnail_hres")
            val thumbnailHres: String,
            @SerializedName("thumbnail_lres")
            val thumbnailLres: String,
            @SerializedName("updated_at")
            val updatedAt: String,
            val version: String
        )
    }
}
