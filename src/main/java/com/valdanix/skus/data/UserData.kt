/*
 * One user's email, id and name plus a selection flag, default false.
 */
package com.valdanix.skus.data

data class UserData(
    val email_id : String,
    val user_id : String,
    val user_name : String,
    var isSelected: Boolean = false
) {
}
