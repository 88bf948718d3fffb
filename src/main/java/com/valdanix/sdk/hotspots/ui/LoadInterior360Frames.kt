/*
 * Fetches interior 360 hotspot frames for the current SKU into the view model's list, then
 * refreshes the interior hotspot state on the main thread.
 */
package com.valdanix.sdk.hotspots.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadInterior360Frames(hotspotSectionsFragment: HotspotSectionsFragment) {
        val frames = hotspotSectionsFragment.viewModel.sku?.skuId?.let {
                hotspotSectionsFragment.viewModel
                        .getInterior360HotspotFrame(it)
        }

        // A null SKU or an empty result leaves the previous list as it was, yet the state update
        // below still runs.
        if (!frames.isNullOrEmpty()) {
                hotspotSectionsFragment.viewModel.interiorHotspotFrameList.clear()
                hotspotSectionsFragment.viewModel.interiorHotspotFrameList.addAll(frames)
        }

        withContext(Dispatchers.Main) {
                InteriorHotspotStateUpdater(hotspotSectionsFragment).update()
        }
}
