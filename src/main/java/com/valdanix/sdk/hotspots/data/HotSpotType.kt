/*
 * The two marker kinds, passed with resize and move callbacks.
 */
package com.valdanix.sdk.hotspots.data

enum class HotSpotType {
    HOTSPOT, TAG
}
