/*
 * Models a Gson-parsed JSON response: a message plus a data wrapper whose "backgrounds" object
 * holds the background list, an optional default id and tab names. Properties without
 * @SerializedName match JSON keys by their own names.
 */
package com.valdanix.catlogingocr.model

import com.google.gson.annotations.SerializedName

data class NewUserBackgroundRes(
    val `data`: Data,
    val message: String
) {
    data class Data(
        @SerializedName("backgrounds")
        val newUserBackgroundsData: NewUserBackgroundsData
    ) {
        data class NewUserBackgroundsData(
            @SerializedName("background_list")
            val newUserBackgroundList: List<NewUserBackground>,
            @SerializedName("default_bg_id")
            val defaultBgId: Int?,
            val tab_list: List<String>
        ) {
            data class NewUserBackground(
                val active: Int,
                val ai_background_type: String,
                val backgroundId: Int,
                val background_name: Any,
                val created_at: String,
                val edited_by_user_id: String,
                val email_id: String,
                val gif_url: Any,
                val old_bg_id: Any,
                val priority: Int,
                val studio_type: String,
                val thumbnail_hres: String,
                val thumbnail_lres: String,
                val updated_at: String,
                val version: String,
                var isSelected: Boolean = false
            )
        }
    }
}
