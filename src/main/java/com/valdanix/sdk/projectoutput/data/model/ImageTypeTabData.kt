/*
 * Pairs an image category with a mutable selection flag, unselected by default.
 */
package com.valdanix.sdk.projectoutput.data.model

data class ImageTypeTabData(
    val imageCategory:String,
    var isSelected:Boolean = false
)
