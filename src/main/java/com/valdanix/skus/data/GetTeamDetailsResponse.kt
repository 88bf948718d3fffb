/*
 * Holds the list of teams a response carries under data.
 */
package com.valdanix.skus.data

data class GetTeamDetailsResponse(
    val data: MutableList<TeamData>
) {
}
