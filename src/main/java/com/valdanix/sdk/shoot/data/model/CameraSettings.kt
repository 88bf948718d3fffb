/*
 * Holds two mutable toggles, overlay and grid, both off by default.
 */
package com.valdanix.sdk.shoot.data.model

class CameraSettings {

    var isOverlayActive: Boolean = false
    var isGridActive : Boolean = false
}
