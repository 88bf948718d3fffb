/*
 * Holds one dislike reason's text key and whether the user has selected it.
 */
package com.valdanix.feedbackdialog

data class DislikeItems(
    val text : String,
    var isSelected : Boolean
)
