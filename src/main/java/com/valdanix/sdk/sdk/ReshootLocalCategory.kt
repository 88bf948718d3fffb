/*
 * Looks up the locally stored category by Spyne.categoryId, converted to a string, through the
 * shoot DAO.
 */
package com.valdanix.sdk.sdk

import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.sdk.model.Category

suspend fun fetchReshootCategory(): Category? {
    val shootDao = AppDatabase.getInstance(BaseApplication.context).shootDao()
    return shootDao.getCategory(Spyne.categoryId.toString())
}
