/*
 * Sets the interior preview value to the given list, replacing any earlier one.
 */
package com.valdanix.sdk.shoot.data

import com.valdanix.sdk.shoot.data.model.Interior

suspend fun ShootViewModel.publishInteriorPreview(interiorList: List<Interior>) {
    _interiorPreviewList.value = interiorList
}
