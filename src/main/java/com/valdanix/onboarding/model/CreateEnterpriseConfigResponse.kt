/*
 * Models the reply to enterprise configuration creation: status fields plus a payload carrying the
 * issued API key, identifiers, URL and owner flag.
 */
package com.valdanix.onboarding.model

data class CreateEnterpriseConfigResponse(
    val code: String,
    val data: Data,
    val details: Any,
    val error: Boolean,
    val message: String
) {
    data class Data(
        val apiKey: String,
        val deviceId: String,
        val emailId: String,
        val enterpriseId: String,
        val teamId: String,
        val url: String,
        val userName: String,
        val is_owner: Boolean = false
    )
}
