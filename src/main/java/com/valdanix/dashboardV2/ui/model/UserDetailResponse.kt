/*
 * Models a user-detail API response: a status code, an error flag and a message around a Data
 * record whose user, team, enterprise and token fields may each be null.
 */
package com.valdanix.dashboardV2.ui.model

data class UserDetailResponse (
    val code: String,
    val data: Data,
    val details: Any,
    val error: Boolean,
    val message: String
){
    data class Data(
        val base64Token: String?,
        val email_id: String?,
        val enterprise_id: String?,
        val enterprise_name: String?,
        val team_id: String?,
        val team_name: String?,
        val user_id: String?,
        val user_name: String?,
        val user_role: String?
    )
}
