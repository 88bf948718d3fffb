package com.valdanix.sdk.shoot.data

import com.valdanix.sdk.shoot.data.model.Subcategory

suspend fun ShootViewModel.publishExteriorPreview(overlays: List<Subcategory.Overlay>?) {
    overlays?.let {
        // A null list leaves the current preview value unchanged.
        _exteriorPreviewList.value = it
    }
}
