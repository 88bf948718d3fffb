/*
 * Loads the image matching the view model's last image uuid from the image repository; the result
 * may be null.
 */
package com.valdanix.sdk.hotspots.data

import com.valdanix.sdk.shoot.repository.model.image.Image

class   PreSignedImageFetchSuspend  (private val viewModel: VideoHotspotViewModel) {
   suspend operator fun invoke() : Image?
   {
       val image =  viewModel.imageRepositoryV2.getImage(viewModel.lastImageUuid.toString())
      return  image
   }
}
