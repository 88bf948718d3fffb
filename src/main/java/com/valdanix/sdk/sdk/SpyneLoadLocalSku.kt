/*
 * Reads the stored Sku for the current SdkHolder.spyne's spyneSkuId from the Room database,
 * returning it or null.
 */
package com.valdanix.sdk.sdk

import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.shoot.repository.model.sku.Sku

suspend fun loadLocalSku(): Sku? {
    return AppDatabase.getInstance(BaseApplication.context).shootDao().getSku(
        SdkHolder.spyne?.spyneSkuId.toString()
    )
}
