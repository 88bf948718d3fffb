package com.valdanix.sdk.shoot.data

import com.valdanix.onboarding.LanguageDao
import com.valdanix.onboarding.LanguageData
import com.valdanix.onboarding.LanguageDataDao
import com.valdanix.sdk.GetLanguagesResponse
import com.valdanix.sdk.LanguageDataTypeConverter
import com.valdanix.sdk.hotspots.data.OverlaysResponse
import com.valdanix.sdk.ricohtheta.model.RicohThetaDeviceDetailDao
import com.valdanix.sdk.sdk.Spyne
import com.valdanix.sdk.sdk.model.Category
import com.valdanix.sdk.shoot.repository.db.ShootDao
import com.valdanix.sdk.shoot.repository.model.image.Image
import com.valdanix.sdk.shoot.repository.model.image.ImageDao
import com.valdanix.sdk.shoot.repository.model.sku.Sku
import com.valdanix.sdk.shoot.repository.model.sku.SkuDao

/** The shoot's view of the SDK database: categories, SKUs, images and language data. */
class ShootLocalRepository(
    private val shootDao: ShootDao,
    private val skuDao: SkuDao? = null,
    val imageDao: ImageDao? = null,
    private val languageDao: LanguageDao? = null,
    private val languageDataDao: LanguageDataDao? = null,
    private val ricohThetaDeviceDetailDao: RicohThetaDeviceDetailDao? = null
) {
    /** The cached configuration of the category the SDK was started for. */
    suspend fun getCategory(): Category? = shootDao.getCategory(Spyne.categoryId.toString())

    suspend fun saveCategory(category: Category) = shootDao.saveCategory(category)

    suspend fun getLanguageData(langCode: String): LanguageData? = languageDataDao?.getLanguageData(langCode)

    suspend fun insertLanguageData(data: LanguageData) {
        languageDataDao?.insertLanguageData(data)
    }

    fun insertSku(sku: Sku) = skuDao?.insertSku(sku)

    fun updateSku(sku: Sku) = shootDao.updateSku(sku)

    fun getSkuBySkuId(skuId: String) = skuDao?.getSkuBySkuId(skuId)

    fun insertOverlays(overlays: List<OverlaysResponse.Overlays>) = shootDao.insertOverlays(overlays)

    fun getOverlays(prodSubcategoryId: String, frames: String) = shootDao.getOverlays(prodSubcategoryId, frames.toInt())

    fun getImage(uuid: String): Image? = imageDao?.getImage(uuid)

    fun updateImage(image: Image) = imageDao?.updateImage(image) ?: 0

    // Members the draft screens call (sdkentry): a SKU by its local uuid, its images still to be
    // validated, and the stored language list.
    fun getSkuById(uuid: String) = shootDao.getSku(uuid)

    fun getSkuByUuid(uuid: String) = shootDao.getSku(uuid)

    fun totalvalidationRemaningCount(skuUuid: String) =
        imageDao?.let { it.skuImagesCount(skuUuid) - it.totalvalidationCompletedCount(skuUuid) }

    fun insertList(list: ArrayList<GetLanguagesResponse.Data>) =
        languageDao?.insertAllLanguages(LanguageDataTypeConverter().toLanguageData(list))

    fun getList() = ArrayList(languageDao?.getAllLanguages().orEmpty()
        .flatMap { LanguageDataTypeConverter().fromLanguageData(it) })
}
