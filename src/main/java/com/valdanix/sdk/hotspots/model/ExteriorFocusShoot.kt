/*
 * Holds one shot entry with overlay, category and display fields, plus mutable selection, capture,
 * image path and sequence state.
 */
package com.valdanix.sdk.hotspots.model

data class ExteriorFocusShoot(val uuid: Int,val overlayId: Int,val display_name: String,val display_thumbnail: String,
                              val prodCatId: String,val prodSubCatId: String,var isSelected: Boolean = false, var imageClicked: Boolean = false ,
                              var imagePath: String? = null, var imageName : String,var sequenceNumber: Int = 0,var mandatory: Boolean=false)
