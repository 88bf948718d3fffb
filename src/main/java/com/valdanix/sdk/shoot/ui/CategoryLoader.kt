/*
 * Looks up the current category in the local Room database by the string form of Spyne.categoryId
 * and returns the DAO result, which may be null.
 */
package com.valdanix.sdk.shoot.ui

import com.valdanix.sdk.sdk.Spyne
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.sdk.model.Category

class CategoryLoader {

    suspend fun load(): Category? {
        val dao = AppDatabase.getInstance(BaseApplication.context).shootDao()

        return dao.getCategory(Spyne.categoryId.toString())
    }
}
