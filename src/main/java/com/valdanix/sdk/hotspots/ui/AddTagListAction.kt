/*
 * Wraps the detail dialog's addTagList call as a runnable action.
 */
package com.valdanix.sdk.hotspots.ui

internal class AddTagListAction(
    private val dialog: HotspotDetailDialog,
) {
    fun run() = dialog.addTagList()
}
