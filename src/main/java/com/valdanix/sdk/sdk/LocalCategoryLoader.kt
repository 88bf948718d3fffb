/*
 * Looks up the locally stored category whose id matches the current Spyne category id.
 */
package com.valdanix.sdk.sdk

import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.sdk.model.Category

internal suspend fun loadLocalCategory(): Category? = AppDatabase.getInstance(BaseApplication.context).shootDao().getCategory(Spyne.categoryId.toString())
