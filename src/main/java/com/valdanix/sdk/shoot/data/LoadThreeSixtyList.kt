/*
 * Returns the threeSixtyList stored for an SKU uuid, or null if absent.
 */
package com.valdanix.sdk.shoot.data

suspend fun ShootViewModel.loadThreeSixtyList(skuUuid: String) : List<String>? {
    val skuDao = appDatabase.skuDao()
    return skuDao.getThreeSixtyList(skuUuid)?.threeSixtyList
}
