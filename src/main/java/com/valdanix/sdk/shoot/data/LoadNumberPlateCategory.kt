/*
 * Reads from the app database the category whose id is the globally held category id; a missing
 * row throws a NullPointerException.
 */
package com.valdanix.sdk.shoot.data

import com.valdanix.sdk.sdk.Spyne
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.sdk.model.Category

suspend fun ShootViewModel.loadNumberPlateCategory() : Category {
    return AppDatabase.getInstance(BaseApplication.context).shootDao().getCategory(Spyne.categoryId.toString())!!
}
