/*
 * Publishes the sku's stored others images on the main thread; with no sku the current list is
 * left unchanged.
 */
package com.valdanix.sdk.shoot.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ShootViewModel.loadOthersPreviews() {
    val skuId = sku?.skuId
    val listData = skuId?.let {
        localRepository.getOthersImageList(it)
    }
    withContext(Dispatchers.Main) {
        listData?.let { _othersPreviewList.value = it }
    }
}
