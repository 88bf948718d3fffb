/*
 * Holds the list of users a response carries under data.
 */
package com.valdanix.skus.data

data class GetUserDetailsResponse(
    val data: MutableList<UserData>
)
