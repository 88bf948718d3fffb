/*
 * Another wrapper whose run simply forwards to the dialog's addTagList.
 */
package com.valdanix.sdk.hotspots.ui

internal class AddTagListOnTap(
    private val dialog: HotspotDetailDialog,
) {
    fun run() = dialog.addTagList()
}
