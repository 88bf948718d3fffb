/*
 * A mutable record for one image slot: an optional image path and name, an overlay id and name, a
 * sequence number, and four flags that all start false.
 */
package com.valdanix.sdk.ricohtheta.model

class Interior360ShootData(
    var imagePath: String? = null,
    var imageName: String? = null,
    var overlayId: Int,
    var overlayName: String,
    var sequence: Int,
    var isReshoot: Boolean = false,
    var isSelected: Boolean = false,
    var isUploaded: Boolean = false,
    var isImageClicked: Boolean = false
)
