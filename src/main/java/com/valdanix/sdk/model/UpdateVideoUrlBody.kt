/*
 * Request body that identifies a video by SKU, project, category, sub-category and name, together
 * with its presigned URL, each under its annotated snake_case key.
 */
package com.valdanix.sdk.model

import com.google.gson.annotations.SerializedName

data class UpdateVideoUrlBody(
    @SerializedName("sku_id")
    val sku_id: String,

    @SerializedName("project_id")
    val project_id: String,

    @SerializedName("category")
    val category: String,

    @SerializedName("sub_category")
    val sub_category: String,

    @SerializedName("video_name")
    val video_name: String,

    @SerializedName("video_presigned_url")
    val video_presigned_url: String
)
