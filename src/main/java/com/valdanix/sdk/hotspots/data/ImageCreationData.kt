/*
 * Describes an image entry by overlay sequence, id and type, plus display name and thumbnail.
 */
package com.valdanix.sdk.hotspots.data

/**
 * Overlay fields and isMandatory are fixed; display fields and flags can change, and tagId
 * defaults to null.
 */
data class ImageCreationData(val overlaySequence: Int,
                             val selectedImageType: String,
                             val overlayId: Int,
                             val isMandatory: Boolean,
                             var displayName: String, var displayThumbnail: String,
                             var isCustomImage: Boolean = false, var isInterior360:Boolean=false,var tagId:String? = null
)
