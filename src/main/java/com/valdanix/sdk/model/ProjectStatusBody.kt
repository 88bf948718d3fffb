/*
 * Request body that pairs an auth key with project ids; Gson uses the property names as JSON keys.
 */
package com.valdanix.sdk.model

data class ProjectStatusBody (
    val auth_key: String,
    val projectIdList: List<String>
)
