/*
 * Gson model that holds the user_data object of a response body.
 */
package com.valdanix.updateuser

import com.google.gson.annotations.SerializedName

data class Data(

	@field:SerializedName("user_data")
	val userData: UserData
)
