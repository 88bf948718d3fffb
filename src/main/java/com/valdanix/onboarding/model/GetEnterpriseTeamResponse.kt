/*
 * Models the enterprise team reply: one enterprise's details plus its list of teams. Gson's
 * @SerializedName maps the snake_case JSON keys onto camelCase properties.
 */
package com.valdanix.onboarding.model

import com.google.gson.annotations.SerializedName

data class GetEnterpriseTeamResponse(
    val code: String,
    val `data`: Data,
    val details: Any,
    val error: Boolean,
    val message: String
) {
    data class Data(
        val enterpriseDetails: EnterpriseDetails,
        val teamDetails: List<TeamDetail>
    ) {
        data class EnterpriseDetails(
            @SerializedName("api_key")
            val apiKey: String,
            val category: String,
            @SerializedName("logo_url")
            val logoUrl: String,
            val name: String
        )

        data class TeamDetail(
            @SerializedName("enterprise_id")
            val enterpriseId: String,
            @SerializedName("is_default")
            val isDefault: Boolean,
            @SerializedName("team_id")
            val teamId: String,
            @SerializedName("team_name")
            val teamName: String,
            @SerializedName("user_count")
            val userCount: Int,
            var isSelected:Boolean = false,
            var isLastItem: Boolean = false
        )
    }
}
