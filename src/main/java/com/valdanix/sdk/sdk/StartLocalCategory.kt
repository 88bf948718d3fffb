/*
 * Looks up the local category for Spyne.categoryId; startSetup calls it on the IO dispatcher
 * before opening a category.
 */
package com.valdanix.sdk.sdk

import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.sdk.model.Category

suspend fun fetchStartCategory(): Category? {
    val shootDao = AppDatabase.getInstance(BaseApplication.context).shootDao()
    return shootDao.getCategory(Spyne.categoryId.toString())
}
