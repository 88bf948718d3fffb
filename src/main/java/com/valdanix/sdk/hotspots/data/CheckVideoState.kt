/*
 * Fetches filtered frames by sku id, then on Main passes them to updateExteriorHotspotFrames; a
 * null sku or id changes nothing.
 */
package com.valdanix.sdk.hotspots.data

import com.valdanix.sdk.shoot.repository.model.image.Image

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun VideoHotspotViewModel.checkVideoStateWork() {
    var frameList :ArrayList<Image>? = null
    sku?.skuId?.let { it ->
        frameList =  getFilteredList(it)
    }
    withContext(Dispatchers.Main){
        frameList?.updateExteriorHotspotFrames(this@checkVideoStateWork)
    }
}
