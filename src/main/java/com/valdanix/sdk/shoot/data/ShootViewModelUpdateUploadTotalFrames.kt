/*
 * Reloads the current SKU's frame count from the repository and writes it to the SKU's image
 * count, its total frames and the stored upload record.
 */
package com.valdanix.sdk.shoot.data

fun ShootViewModel.updateUploadTotalFrames(){
    // A null sku, a null skuId or no repository result gives 0.
    totalFrame = if(sku != null && sku?.skuId != null) localRepository.getTotalFrames(sku?.skuId!!) ?: 0 else 0
    sku?.imagesCount = totalFrame
    sku?.totalFrames = totalFrame
    localRepository.updateUploadSkuTotalFrames(sku?.uuid!!, totalFrame,totalFrame)
}
