/*
 * Looks up the stored Category whose id matches Spyne.categoryId in the Room database, returning
 * it or null.
 */
package com.valdanix.sdk.sdk

import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.sdk.model.Category

suspend fun loadLocalCategoryResponse(): Category? {
    return AppDatabase.getInstance(BaseApplication.context).shootDao().getCategory(Spyne.categoryId.toString())
}
