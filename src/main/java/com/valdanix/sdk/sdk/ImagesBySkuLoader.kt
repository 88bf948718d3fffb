/*
 * Loads all images stored for a SKU from the app database, matching on the SKU's uuid rather than
 * its skuId.
 */
package com.valdanix.sdk.sdk

import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.shoot.repository.model.image.Image
import com.valdanix.sdk.shoot.repository.model.sku.Sku

class ImagesBySkuLoader(
    private val item: Sku
) {
    suspend fun load(): List<Image> = AppDatabase.getInstance(BaseApplication.context)
        .imageDao().getImagesBySkuId(item.uuid)
}
