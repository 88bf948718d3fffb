package com.valdanix.sdk.reshoot.data

/** The images picked for a reshoot, kept from the screen that picks them until the shoot ends. */
object SelectedImagesHelper {
    var selectedReshootImageList = ArrayList<ReshootImage>()

    fun setSelectedReshootImageList(list: ArrayList<ReshootImage>) {
        selectedReshootImageList = list
    }
}
