/*
 * Update-user reply envelope with status fields and a data payload.
 */
package com.valdanix.updateuser

data class UpdateUserResponse(

	val message: String,

	val error: Boolean,

	val code: String,

	val details: Any? = null,

	val data: Data
)
