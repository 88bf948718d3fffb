package com.valdanix.sdk.hotspots.data

import com.valdanix.sdk.shoot.repository.model.image.Image

/**
 * Any other count leaves the previous exterior frame list untouched.
 */
fun ArrayList<Image>.updateExteriorHotspotFrames(viewModel: VideoHotspotViewModel) {
    // Frames are only replaced when exactly four were found
    if(this.size == 4){
        viewModel.exteriorHotspotFrameList.clear()
        viewModel.exteriorHotspotFrameList.addAll(this)
    }
}
