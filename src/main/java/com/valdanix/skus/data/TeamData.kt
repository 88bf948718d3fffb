/*
 * One team's id and name plus a selection flag, default false.
 */
package com.valdanix.skus.data

data class TeamData(
    val team_id: String,
    val team_name: String,
    var isSelected: Boolean = false
) {
}
