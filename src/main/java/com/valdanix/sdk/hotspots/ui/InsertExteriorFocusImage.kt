/*
 * Stores a new exterior-focus image record for the dialog's SKU, then asks the view model for a
 * presigned image. The record is inserted before getPreSignedImage is called.
 */
package com.valdanix.sdk.hotspots.ui

import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.shoot.data.model.ShootData

internal suspend fun HotspotDetailDialog.insertExteriorFocusImage() {
    val imageCount = viewModel.getExteriorFocusImageCount()
    // A null count skips both the insert and the request.
    imageCount?.apply {
        val newImageCount = this+1
        // With a stored count of 2, both sequence fields become 3 and the file name ends in the
        // category followed by 3.jpg.
        val shootData = ShootData(filePath.toString(),
            viewModel.sku?.projectId.toString(),
            viewModel.sku?.skuId.toString(),
            AppConstants.EXTERIOR_FOCUSED_CATEGORY,
            Utilities.getPreference(requireContext(), AppConstants.AUTH_KEY).toString(),
            newImageCount,
            newImageCount,
            0,
            "${viewModel.sku?.skuName?.uppercase()}_${viewModel.sku?.skuId}_${AppConstants.EXTERIOR_FOCUSED_CATEGORY}${newImageCount}.jpg")

        viewModel.insertImage(
            shootData
        )

        viewModel.getPreSignedImage()
    }


}
