package com.valdanix.sdk.hotspots.data

import com.valdanix.sdk.shoot.repository.model.image.Image

/**
 * The SKU uuid is read again on every call, not stored at construction.
 */
class  ExteriorFocusImageListSuspend (private val viewModel: VideoHotspotViewModel) {
  suspend operator fun invoke() : List<Image>
  {
      // A missing SKU uuid is passed on as the string "null"
      return  viewModel.localRepository.getExteriorFocusImageList(viewModel.sku?.uuid.toString())
  }
}
