/*
 * Looks up a stored SKU by the spyneSkuId held in SdkHolder; a null holder or id becomes the key
 * "null".
 */
package com.valdanix.sdk.sdk

import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.shoot.repository.model.sku.Sku

suspend fun fetchSkuBySpyneId(): Sku? {
    val shootDao = AppDatabase.getInstance(BaseApplication.context).shootDao()
    return shootDao.getSku(SdkHolder.spyne?.spyneSkuId.toString());
}
