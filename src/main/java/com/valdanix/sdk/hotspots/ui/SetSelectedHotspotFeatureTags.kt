/*
 * Redraws the dialog's tag list by calling addTagList.
 */
package com.valdanix.sdk.hotspots.ui

internal suspend fun HotspotDetailDialog.setSelectedHotspotFeatureTags() {
    addTagList()
}
