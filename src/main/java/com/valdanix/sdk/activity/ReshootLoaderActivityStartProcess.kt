package com.valdanix.sdk.activity

import android.content.Intent
import androidx.core.app.ActivityOptionsCompat
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.R
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.needs.AppConstants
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
        // uuid must be non-null here despite the nullable parameter; the !! throws otherwise.
        AppDatabase.getInstance(BaseApplication.context)
            .imageDao()
            .getImagesBySkuId(uuid!!)
    }

    val reshootImageList: ArrayList<ReshootImage> = arrayListOf()
    // Keeps the order of reshootImages. Ids with no stored image are skipped, and a null list
    // leaves the selection empty. SdkHolder.spyne must already be set.
    SdkHolder.spyne!!.reshootImages?.forEach {

        val image = images.firstOrNull { image ->
            image.imageId == it
        }
        image?.let { nonNullImage ->
            reshootImageList.add(
                ReshootImage(
                    nonNullImage.overlayId,
                    nonNullImage.name,
                    nonNullImage.image_category,
                    nonNullImage.sequence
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
