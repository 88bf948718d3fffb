/*
 * Holds four per-edge crop flags; a default instance has every flag false.
 */
package com.valdanix.sdk.shoot.data

data class CropError(
    val leftCrop: Boolean = false,
    val topCrop: Boolean = false,
    val rightCrop: Boolean = false,
    val bottomCrop: Boolean = false
)
