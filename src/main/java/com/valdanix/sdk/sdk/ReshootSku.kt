/*
 * Loads a stored SKU for a reshoot by the given Spyne's spyneSkuId, through the getSkuFromSku
 * query.
 */
package com.valdanix.sdk.sdk

import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.shoot.repository.model.sku.Sku

/**
 * Unlike fetchSkuBySpyneId, takes the Spyne directly.
 */
suspend fun fetchReshootSku(
    spyne: Spyne
): Sku? {
    val shootDao = AppDatabase.getInstance(BaseApplication.context).shootDao()
    // A null spyneSkuId turns into the text "null" here, and that text is used as the lookup key.
    return shootDao.getSkuFromSku(spyne.spyneSkuId.toString());
}
