/*
 * Reads the SKU's stored 360 list; null when the DAO finds no row or no list.
 */
package com.valdanix.sdk.draft.data

fun fetchThreeSixtyListSecond(model: DraftViewModel, skuId: String): List<String>? {

    val threeSixtyList = model.appDatabase.skuDao().getThreeSixtyList(skuId)
    return threeSixtyList?.threeSixtyList
}
