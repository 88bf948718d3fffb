/*
 * Lists the video shoot stages, each with a display label.
 */
package com.valdanix.sdk.hotspots.data

enum class VideoShootType(val displayName: String) {

    EXTERIOR_360_VIDEO("Exterior 360 Video"),
    EXTERIOR_TAGGING("Exterior Tagging"),
    INTERIOR_360_IMAGE("Additional 360 Views"),
    INTERIOR_TAGGING("Interior Tagging"),
    MISCELLANEOUS_IMAGES("Miscellaneous Images");

    /**
     * Returns the label, so INTERIOR_360_IMAGE prints as "Additional 360 Views"; name still gives
     * the constant.
     */
    override fun toString(): String {
        return displayName
    }

}
