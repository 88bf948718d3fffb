/*
 * Holds a credit count and an image count, both zero unless set.
 */
package com.valdanix.sdk.shoot.data.model

import com.google.gson.annotations.SerializedName

data class CreditItem(
    @SerializedName("credit_count")
    val credit: Int = 0,
    @SerializedName("image_count")
    val images: Int = 0
)
