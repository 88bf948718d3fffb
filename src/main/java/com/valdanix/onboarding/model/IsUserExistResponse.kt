/*
 * Describes a JSON reply as Gson-mapped data classes: a top-level envelope with status fields and
 * an optional payload, which nests a list of enterprise entries and one record of credentials and
 * identity fields. @SerializedName links snake_case JSON keys to camelCase properties.
 */
package com.valdanix.onboarding.model

import com.google.gson.annotations.SerializedName

/**
 * Because data is nullable, callers must handle replies with no payload before reading the nested
 * fields.
 */
data class IsUserExistResponse(
    val code: String,
    val `data`: Data?,
    val details: Any,
    val error: Boolean,
    val message: String
) {
    data class Data(
        val enterpriseData: List<EnterpriseData>,
        val appResp: GoogleAppResp,
        val nextStep: String,
        val userExists: Boolean
    ) {
        /**
         * One entry per enterprise; spyneAssured arrives as a string, while userCount is an
         * integer.
         */
        data class EnterpriseData(
            val category: String,
            @SerializedName("category_id")
            val categoryId: String,
            @SerializedName("enterprise_id")
            val enterpriseId: String,
            @SerializedName("enterprise_name")
            val enterpriseName: String,
            @SerializedName("spyne_assured")
            val spyneAssured: String,
            @SerializedName("user_count")
            val userCount: Int
        )

        /**
         * Holds authKey, base64Token and deviceId next to the user's team, role and enterprise
         * fields.
         */
        data class GoogleAppResp(
            val authKey: String,
            val base64Token: String,
            val deviceId: String,
            @SerializedName("email_id")
            val emailId: String,
            @SerializedName("enterprise_id")
            val enterpriseId: String,
            @SerializedName("enterprise_name")
            val enterpriseName: String,
            @SerializedName("team_id")
            val teamId: String,
            @SerializedName("user_id")
            val userId: String,
            @SerializedName("team_name")
            val teamName: String,
            @SerializedName("user_name")
            val userName: String,
            @SerializedName("user_role")
            val userRole: String
        )
    }
}
