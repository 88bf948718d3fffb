/*
 * Holds a picked upload's file path with a mutable insertedInDB flag, false until set.
 */
package com.valdanix.sdk.shoot.data.model

data class SelectedUploadItem(
    val path: String,
    var insertedInDB: Boolean = false
){
}
