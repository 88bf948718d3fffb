/*
 * Looks up every image stored locally for a given SKU, querying the app database's image DAO by
 * the SKU's uuid.
 */
package com.valdanix.sdk.sdk

import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.shoot.repository.model.image.Image
import com.valdanix.sdk.shoot.repository.model.sku.Sku

suspend fun fetchImagesForSku(
    item: Sku
): List<Image>{
    val imageDao = AppDatabase.getInstance(BaseApplication.context).imageDao()
    return imageDao.getImagesBySkuId(item.uuid);
}
