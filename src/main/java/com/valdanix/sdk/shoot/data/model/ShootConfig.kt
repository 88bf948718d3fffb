/*
 * Gson model pairing a tag_id string with an is_mandatory flag.
 */
package com.valdanix.sdk.shoot.data.model

import com.google.gson.annotations.SerializedName

data class ShootConfig(
    @SerializedName("is_mandatory")
    val isMandatory: Boolean,
    @SerializedName("tag_id")
    val tagId: String
)
