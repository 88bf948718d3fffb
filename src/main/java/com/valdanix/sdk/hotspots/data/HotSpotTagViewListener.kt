/*
 * Callbacks a hotspot or tag view uses to report resizing, moving, deletion, and hovering over
 * delete.
 */
package com.valdanix.sdk.hotspots.data

import android.view.View

interface HotSpotTagViewListener {
    fun onHotSpotTagResized(x: Int, y: Int, right: Int, bottom: Int, type: HotSpotType)
    fun onTagMoved(x: Int, y: Int, right: Int, bottom: Int, type: HotSpotType)
    fun deleteHotSpotTag(view: View, removeView: Boolean)
    fun onHoverOverDelete(changeColor: Boolean)
}
