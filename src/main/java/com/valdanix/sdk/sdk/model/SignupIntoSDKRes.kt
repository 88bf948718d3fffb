/*
 * Models the signup response that Gson maps from JSON, with SerializedName tying wire keys such as
 * code, base64Token and check_qc to differently named Kotlin properties.
 */
package com.valdanix.sdk.sdk.model

import com.google.gson.annotations.SerializedName

data class SignupIntoSDKRes(
	@SerializedName("code")
	val status: String,
	@SerializedName("error")
	val error: Boolean,
	@SerializedName("details")
	val details: Any,
	@SerializedName("message")
	val message: String,
	@SerializedName("data")
	val data: Data

) {
	/**
	 * Carries the account's auth key, QC flag, enterprise, team and user identifiers, filled by
	 * Gson from the response's data object.
	 */
	data class Data(
		@SerializedName("base64Token")
		val authKey: String,
		@SerializedName("check_qc")
		val checkQc: Int,
		@SerializedName("email_id")
		val emailId: String,
		@SerializedName("enterprise_id")
		val enterpriseId: String,
		@SerializedName("enterprise_name")
		val enterpriseName: String,
		@SerializedName("is_new_system_user")
		val isNewSystemUser: Boolean,
		@SerializedName("team_id")
		val teamId: String,
		@SerializedName("team_name")
		val teamName: String,
		@SerializedName("user_id")
		val userId: String,
		@SerializedName("user_name")
		val userName: String,
	)
}
