/*
 * Appends the SKU to the caller's list, stores that list through the DAO, then reads back the row
 * matching the list's first skuId.
 */
package com.valdanix.sdk.draft.data

import com.valdanix.sdk.shoot.repository.model.sku.Sku

internal suspend fun DraftViewModel.insertSkuAndFetch(skuList: ArrayList<Sku>, skuData: Sku): Sku? {
    skuList.add(skuData)
    appDatabase.skuDao().insertSkuWithCheck(skuList, skuData.uuid, skuData.projectId)

    return if (skuList.isNotEmpty())
        appDatabase.skuDao().getSkuBySkuId(skuList[0].skuId)
    else null
}
