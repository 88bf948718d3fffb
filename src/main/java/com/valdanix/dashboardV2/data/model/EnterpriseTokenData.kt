/*
 * Holds a base64 token, an owner flag that Gson reads from the JSON key is_owner, and an optional
 * role.
 */
package com.valdanix.dashboardV2.data.model

import com.google.gson.annotations.SerializedName

data class EnterpriseTokenData (
    val base64Token: String,
    @SerializedName("is_owner")
    val isOwner: Boolean = false,
    val role: String? = null
)
