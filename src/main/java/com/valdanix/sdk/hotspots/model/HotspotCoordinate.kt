/*
 * Mutable x1/y1 point plus optional frame image size, null by default.
 */
package com.valdanix.sdk.hotspots.model

data class HotspotCoordinate(var x1: Double, var y1: Double, var frameImageHeight: Int?=null, var frameImageWidth: Int?=null)
