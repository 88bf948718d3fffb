/*
 * Pairs a name with a mutable selection flag, false by default.
 */
package com.valdanix.sdk.hotspots.data

data class HotSpotName(val name: String, var isSelected: Boolean = false)
