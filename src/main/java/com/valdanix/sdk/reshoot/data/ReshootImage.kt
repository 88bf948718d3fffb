package com.valdanix.sdk.reshoot.data

/** An image the server asks to be shot again, by the overlay it was shot on and the stored picture ([uuid]) it replaces. */
data class ReshootImage(
    val overlayId: String,
    val name: String,
    val image_category: String,
    val sequence: Int,
    val uuid: String? = null
)
