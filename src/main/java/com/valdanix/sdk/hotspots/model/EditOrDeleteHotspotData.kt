/*
 * Mutable pair of a nullable Android menu item and a hotspot id.
 */
package com.valdanix.sdk.hotspots.model

import android.view.MenuItem

data class EditOrDeleteHotspotData(
    var menuItem: MenuItem?,
    var hotspotId: Long
)
