/*
 * Saves the given image through the view model's image repository and returns the Int count from
 * the update call.
 */
package com.valdanix.sdk.hotspots.data

import com.valdanix.sdk.shoot.repository.model.image.Image

class   PreSignedImageUpdateSuspend (private val viewModel: VideoHotspotViewModel, private val image : Image){
    suspend operator fun invoke() :Int
    {
        val count =  viewModel.imageRepositoryV2.updateImage(image)
        return count
    }
}
