/*
 * Runs the interior 360 frame load on the IO dispatcher, so the fetch stays off the caller's
 * thread.
 */
package com.valdanix.sdk.hotspots.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadInterior360FramesInBackground(hotspotSectionsFragment: HotspotSectionsFragment) {
    withContext(Dispatchers.IO) {
        loadInterior360Frames(hotspotSectionsFragment)
    }
}
