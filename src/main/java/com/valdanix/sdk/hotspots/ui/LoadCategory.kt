/*
 * Looks up the SDK's current category id, converted to a string, through the shoot DAO; the result
 * may be null.
 */
package com.valdanix.sdk.hotspots.ui

import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.sdk.Spyne
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.sdk.model.Category

suspend fun HotspotSectionsFragment.loadCategory(): Category? {
    val dao = AppDatabase.getInstance(BaseApplication.context).shootDao()
    return dao.getCategory(Spyne.categoryId.toString())
}
