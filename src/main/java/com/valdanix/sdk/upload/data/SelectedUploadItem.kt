/*
 * Pairs a file path with a mutable insertion flag that defaults to false.
 */
package com.valdanix.sdk.upload.data

data class SelectedUploadItem (
    val path: String,
    var insertedInDB: Boolean = false
)
