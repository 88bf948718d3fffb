/*
 * Records the next interior focused image for the current SKU, then requests a presigned image
 * through the view model.
 */
package com.valdanix.sdk.hotspots.ui

import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.shoot.data.model.ShootData

suspend fun InteriorHotspotDetailDialog.insertFocusImage() {
    // Nothing happens when the count is null; a count of 2 gives image number 3, used for both
    // number fields and the file name suffix.
    viewModel.getInteriorFocusImageCount()?.let {
        val focusImageNumber = it.plus(1)
        val imageDataModel = ShootData(
            filePath.toString(),
            viewModel.sku?.projectId.toString(),
            viewModel.sku?.skuId.toString(),
            AppConstants.INTERIOR_FOCUSED_CATEGORY,
            Utilities.getPreference(
                requireContext(),
                AppConstants.AUTH_KEY
            ).toString(),
            focusImageNumber,
            focusImageNumber,
            0,
            name = "${
                viewModel.sku?.skuName?.uppercase()
            }_${viewModel.sku?.skuId}_${AppConstants.INTERIOR_FOCUSED_CATEGORY}${focusImageNumber}.jpg"
        )
        viewModel.insertImage(imageDataModel)
        viewModel.getPreSignedImage()
    }

}
