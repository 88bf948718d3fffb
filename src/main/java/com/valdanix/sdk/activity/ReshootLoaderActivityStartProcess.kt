package com.valdanix.sdk.activity

import android.content.Intent
import androidx.core.app.ActivityOptionsCompat
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.R
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.processedimages.ui.data.ProcessedRepository
import com.valdanix.sdk.reshoot.data.ReshootImage
import com.valdanix.sdk.reshoot.data.SelectedImagesHelper
import com.valdanix.sdk.sdk.SdkHolder
import com.valdanix.sdk.shoot.ui.base.ShootActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The database read runs on Dispatchers.IO. Building the intent and starting ShootActivity resume
 * on the caller's context.
 */
internal suspend fun ReshootLoaderActivity.startProcessActivity(
    uuid: String?,
    projectId: String,
    skuId: String,
    skuName: String,
    categoryId: String,
    categoryName: String,
    subcategoryId: String,
    initialFrames: Int
) {

    val images = withContext(Dispatchers.IO) {
        val imageDao = AppDatabase.getInstance(BaseApplication.context).imageDao()
        // The SKU's images as the backend has them are stored first, so they are found when the
        // phone lacks them. uuid must be non-null here despite the nullable parameter.
        (ProcessedRepository().getImagesOfSkuV2(skuId) as? Resource.Success)?.value?.imageList
            ?.onEach { it.skuName = skuName }?.let { imageDao.insertImagesWithCheck(it, uuid!!) }
        imageDao.getImagesBySkuId(uuid!!)
    }

    val reshootImageList: ArrayList<ReshootImage> = arrayListOf()
    // Keeps the order of the host's reshootImages; with none named, the images QC marked "reshoot"
    // or whose upload failed. Ids with no stored image are skipped. SdkHolder.spyne must already be set.
    (SdkHolder.spyne!!.reshootImages?.takeIf { it.isNotEmpty() }
        ?: images.filter { it.qcStatus == "reshoot" || it.status == "failed" }.map { it.imageId }).forEach {

        val image = images.firstOrNull { image ->
            image.imageId == it
        }
        image?.let { nonNullImage ->
            reshootImageList.add(
                ReshootImage(
                    nonNullImage.overlayId,
                    nonNullImage.name,
                    nonNullImage.image_category,
                    nonNullImage.sequence,
                    nonNullImage.uuid
                )
            )
        }
    }

    // Stored before ShootActivity starts, even when nothing matched and the list is empty.
    SelectedImagesHelper.setSelectedReshootImageList(reshootImageList)

    val intent = Intent(this@startProcessActivity, ShootActivity::class.java)

    intent.putExtra(AppConstants.PROJECT_ID, projectId)
    intent.putExtra(AppConstants.SKU_UUID, uuid)
    intent.putExtra(AppConstants.SKU_ID, skuId)
    intent.putExtra(AppConstants.SKU_NAME, skuName)
    intent.putExtra(AppConstants.CATEGORY_ID, categoryId)
    intent.putExtra(AppConstants.CATEGORY_NAME, categoryName)
    intent.putExtra(AppConstants.SUB_CAT_ID, subcategoryId)
    intent.putExtra(
        AppConstants.EXTERIOR_ANGLES,
        initialFrames
    )
    intent.putExtra(AppConstants.IS_RESHOOT, true)



    val options = ActivityOptionsCompat.makeCustomAnimation(
        this,
        R.anim.activity_launch_animation,
        R.anim.activity_finish_animation
    )
    startActivity(intent, options.toBundle())
    // Removes this loader from the back stack once the custom launch animation has run.
    finishAfterTransition()
}
