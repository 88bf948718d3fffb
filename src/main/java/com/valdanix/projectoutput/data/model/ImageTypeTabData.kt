/*
 * Holds an image category name plus a mutable selected flag, default false.
 */
package com.valdanix.projectoutput.data.model

data class ImageTypeTabData(
    val imageCategory: String,
    var isSelected: Boolean = false
)
