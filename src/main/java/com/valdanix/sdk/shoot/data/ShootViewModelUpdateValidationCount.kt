/*
 * Posts the SKU's image count and completed-validation count from the image repository to their
 * LiveData.
 */
package com.valdanix.sdk.shoot.data

fun ShootViewModel.updateValidationCount(skuId: String) {
    skuImagesCount.postValue(imageRepositoryV2.skuImagesCount(skuId))
    validationCompletedCount.postValue(imageRepositoryV2.totalvalidationCompletedCount(skuId))
}
