/*
 * Gson deserializes this reply into its message text and integer status field.
 */
package com.valdanix.sdk.shoot.data.model

import com.google.gson.annotations.SerializedName

data class UpdateTotalFramesRes(

    @SerializedName("message")
    val message: String,

    @SerializedName("status")
    val status: Int
)
