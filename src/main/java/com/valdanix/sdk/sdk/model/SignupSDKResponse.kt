/*
 * Gson-mapped data classes model a signup reply: an outer message wraps a Data envelope (code,
 * error flag, details), whose nested payload carries an owner flag and the AppResp account and
 * token fields.
 */
package com.valdanix.sdk.sdk.model

import com.google.gson.annotations.SerializedName

data class SignupSDKResponse(
    val data: Data,
    val message: String
) {
    data class Data(
        val code: String,
        @SerializedName("data")
        val appRespData: AppRespData,
        val details: Any,
        val error: Boolean,
        val message: String
    ) {
        data class AppRespData(
            val appResp: AppResp,
            val is_owner: Boolean
        ) {
            data class AppResp(
                val authKey: String,
                val base64Token: String,
                val check_qc: Int,
                val deviceId: String,
                val email_id: String,
                val enterprise_id: String,
                val enterprise_name: String,
                val team_id: String,
                val team_name: String,
                val user_id: String,
                val user_name: String,
                val user_role: String
            )
        }
    }
}
