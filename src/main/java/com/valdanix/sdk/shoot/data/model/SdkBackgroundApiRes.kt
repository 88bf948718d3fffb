/*
 * Gson model of a background-list response. The top level holds a message and a data object. Data
 * wraps the "backgrounds" payload: a list of background entries, an optional default background id
 * and a list of tab names. Annotated properties map snake_case JSON keys. Unannotated ones are
 * read from keys spelled exactly like the property.
 */
package com.valdanix.sdk.shoot.data.model

import com.google.gson.annotations.SerializedName

/**
 * The message stays a plain string, and the nested payload sits under data.
 */
data class SdkBackgroundApiRes(
    val data: Data,
    val message: String
){
    data class Data(
        @SerializedName("backgrounds")
        val newSdkBackgroundData: NewSdkBackgroundData
    ){
        /**
         * A default_bg_id that is missing or null gives a null defaultBgId. tab_list keeps the
         * JSON key as its property name.
         */
        data class NewSdkBackgroundData(
            @SerializedName("background_list")
            val newSdkBackgroundList: List<NewSdkBackground>,
            @SerializedName("default_bg_id")
            val defaultBgId: Int?,
            val tab_list: List<String>
        ) {
            /**
             * The properties typed Any (background_name, gif_url, old_bg_id) accept any JSON
             * shape. isSelected is mutable and defaults to false when the object is built in code.
             */
            data class NewSdkBackground(
                val active: Int,
                @SerializedName("ai_background_type")
                val aiBackgroundType: String,
                val backgroundId: Int,
                @SerializedName("background_name")
                val backgroundName: Any,
                @SerializedName("created_at")
                val createdAt: String,
                @SerializedName("edited_by_user_id")
                val editedByUserId: String,
                @SerializedName("email_id")
                val emailId: String,
                @SerializedName("gif_url")
                val gifUrl: Any,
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
                val version: String,
                var isSelected: Boolean = false
            )
        }
    }
}
