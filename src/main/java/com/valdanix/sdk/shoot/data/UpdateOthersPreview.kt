/*
 * Sends a non-null image list to the others preview; null leaves it unchanged.
 */
package com.valdanix.sdk.shoot.data

import com.valdanix.sdk.shoot.repository.model.image.Image

fun ShootViewModel.updateOthersPreview(data: List<Image>?) {
    data?.let { _othersPreviewList.value = it }
}
