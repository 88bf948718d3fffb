/*
 * Puts several DAOs behind suspend functions covering categories, shoot ratings, cached language
 * lists and shoot configuration. The category, rating and configuration DAOs are optional. When
 * one is missing, its wrapper methods return null, or true for the configuration delete, instead
 * of failing. The two language DAOs are required. Language lists pass through one
 * LanguageDataTypeConverter held by the instance, both when they are stored and when they are read
 * back.
 */
package com.valdanix.shootapp.data

import com.valdanix.dashboard.repository.model.CategoryDataAppDao
import com.valdanix.dashboard.response.CatAgnosticResV2
import com.valdanix.feedbackdialog.ShootRating
import com.valdanix.feedbackdialog.ShootRatingDao
import com.valdanix.onboarding.LanguageDaoApp
import com.valdanix.onboarding.LanguageDataApp
import com.valdanix.onboarding.LanguageDataDaoApp
import com.valdanix.onboarding.LanguageListApp
import com.valdanix.onboarding.model.GetLanguagesResponse
import com.valdanix.sdk.shoot.data.model.ShootConfigurationDao
import com.valdanix.sdk.shoot.repository.db.ShootDao
import com.valdanix.sdk.shoot.repository.model.sku.SkuDao
import com.valdanix.typeconverter.LanguageDataTypeConverter

class AppShootLocalRepository(
    val shootDaoSdk: ShootDao,
    val skuDaoApp : SkuDao,
    val categoryDataAppDao: CategoryDataAppDao? = null,
    val shootRatingDao : ShootRatingDao? = null,
    val languageDaoApp: LanguageDaoApp,
    val languageDataDaoApp: LanguageDataDaoApp,
    val shootConfigurationDao: ShootConfigurationDao? = null
){
    private val TAG = "ShootLocalRepository"

    private val converter = LanguageDataTypeConverter()

    suspend fun getCategoryById(categoryId: String): CatAgnosticResV2.CategoryAgnos?{
        return categoryDataAppDao?.getCategoryById(categoryId)
    }


    suspend fun getRatingDisLike360() : List<String>? {
        return categoryDataAppDao?.getRatingDislikeReason360()
    }

    suspend fun isCrossVisible() : Boolean? {
        return categoryDataAppDao?.isCrossVisible()
    }

    suspend fun isPopupVisible() : Boolean? {
        return categoryDataAppDao?.isPopupVisible()
    }

    /**
     * Passes through the DAO's Int result unchanged; the caller decides how to read it.
     */
    suspend fun updateForShootFeedback(skuId:String,isRated:Boolean): Int? {
        return shootRatingDao?.update(skuId,isRated)
    }

    suspend fun getRatingFalse(): ShootRating? {
        return shootRatingDao?.getRatingWhereFalse()
    }

    suspend fun insertSkuForShootFeedback( item  : ShootRating) : Long?{
        return shootRatingDao?.insert(item)
    }

    suspend fun insertList(dataList: ArrayList<GetLanguagesResponse.Data>) {
        // Copies the list into an ArrayList of nullable elements to fit the converter's parameter
        // type. The converted result is then stored with a single insert call.
        val appList = converter.toLanguageData(ArrayList<GetLanguagesResponse.Data?>(dataList))
        languageDaoApp.insertAllLanguages(appList)
    }

    suspend fun getList(): ArrayList<GetLanguagesResponse.Data> {
        val languageData = languageDaoApp.getAllLanguages()
        val languageList = ArrayList<GetLanguagesResponse.Data>()

        // Each stored row converts back into a list, nulls are dropped and the rest are flattened
        // in row order; for example, rows holding [a, null] and [b] give [a, b].
        languageData
            .map { langData ->
                converter.fromLanguageData(langData)
            }
            .forEach {list->
                list.filterNotNull().forEach {
                    languageList.add(it)
                }
            }

        return ArrayList(languageList)
    }

    suspend fun insertLanguageData(languageData: LanguageDataApp) {
        languageDataDaoApp.insertLanguageData(languageData)
    }

    suspend fun getLanguageData(langCode: String): LanguageDataApp?{
        return languageDataDaoApp.getLanguageData(langCode)
    }

    // Returns true when there is nothing to delete
    suspend fun deleteShootConfiguration(userId: String, isVideo: Boolean): Boolean{
        // With a configuration DAO, a delete is attempted only when a matching user row exists.
        // Otherwise, or with no DAO at all, control falls through to true.
        shootConfigurationDao?.let {
            if(it.doesUserExist(userId, isVideo)){
                // Gives false when the user row existed but the delete removed zero rows.
                return it.deleteShootConfiguration(userId, isVideo) > 0
            }
        }
        return true
    }

}
