/*
 * Gson model that maps the user_name JSON field to userName.
 */
package com.valdanix.updateuser

import com.google.gson.annotations.SerializedName

data class UserData(

	@field:SerializedName("user_name")
	val userName: String
)
