/*
 * Extension on the detail dialog that only delegates to addTagList.
 */
package com.valdanix.sdk.hotspots.ui

fun InteriorHotspotDetailDialog.addTagListAfterSelection() {
    addTagList()
}
