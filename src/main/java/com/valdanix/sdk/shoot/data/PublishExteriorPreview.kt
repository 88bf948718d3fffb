package com.valdanix.sdk.shoot.data

import com.valdanix.sdk.shoot.data.model.Subcategory

suspend fun ShootViewModel.publishExteriorPreview(overlays: List<Subcategory.Overlay>?) {
    overlays?.let {
        // A null list leaves the current preview value unchanged. Overlays are equal whatever their
        // pictures (those are no constructor fields), so the results screen takes a refreshed list only after null.
        _exteriorPreviewList.value = null
        _exteriorPreviewList.value = it
    }
}
