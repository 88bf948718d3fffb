/*
 * Saves images and SKUs through the two DAOs passed in at construction, and builds two network
 * clients when created. Saving a SKU first stamps it with the team id read from stored
 * preferences, then inserts it.
 */
package com.valdanix.sdk.upload.data.repo

import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.base.BaseRepository
import com.valdanix.sdk.base.network.ClipperApi
import com.valdanix.sdk.base.network.ClipperApiClient
import com.valdanix.sdk.base.network.ProjectApi
import com.valdanix.sdk.base.network.ProjectApiClient
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.shoot.repository.model.image.Image
import com.valdanix.sdk.shoot.repository.model.image.ImageDao
import com.valdanix.sdk.shoot.repository.model.sku.Sku
import com.valdanix.sdk.shoot.repository.model.sku.SkuDao

class UploadRepo(
    val skuDao: SkuDao,
    val imageDao: ImageDao
) : BaseRepository() {

    private var clipperApi: ClipperApi = ClipperApiClient().getClient()

    private var projectApi: ProjectApi = ProjectApiClient().getClient()

    /**
     * Passes the list straight to the DAO and returns whatever list of ids it gives back.
     */
    fun insertImages(list: List<Image>): List<Long> = imageDao.insertImages(list)

    /**
     * Changes the caller's Sku object, overwriting its teamId before the insert so the saved row
     * carries the current preference value.
     */
    fun insertSkus(sku: Sku): Long {
        sku.teamId = Utilities.getPreference(BaseApplication.context, AppConstants.TEAM_ID)
        return skuDao.insertSku(sku)
    }

}
