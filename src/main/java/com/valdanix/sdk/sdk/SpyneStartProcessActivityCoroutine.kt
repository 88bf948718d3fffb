/*
 * Prepares and launches a reshoot session for one Sku. It loads the SKU's stored images on the IO
 * dispatcher and keeps those whose imageId appears in reshootImageList. It stores them, as
 * ReshootImage entries, through SelectedImagesHelper. Only then does it start ShootActivity,
 * passing the SKU's project, category and frame details with IS_RESHOOT set, so the selection is
 * already stored when the activity starts.
 */
package com.valdanix.sdk.sdk

import android.content.Intent
import androidx.core.app.ActivityOptionsCompat
import com.valdanix.sdk.R
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.reshoot.data.ReshootImage
import com.valdanix.sdk.reshoot.data.SelectedImagesHelper
import com.valdanix.sdk.shoot.repository.model.sku.Sku
import com.valdanix.sdk.shoot.ui.base.ShootActivity
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

internal suspend fun Spyne.startProcessActivityCoroutine(item: Sku) = coroutineScope {
    // The SKU's stored images are read on the IO dispatcher, so the caller's thread never does this read.
    val images = withContext(Dispatchers.IO){
        fetchImagesForSku(item)
    }
    // images requested for reshoot that exist in the local image list
    val selectedImages = ArrayList<ReshootImage>()
    // A null reshootImageList skips the loop and stores an empty list. Ids with no matching image
    // are dropped, and find keeps only the first image for each id.
    reshootImageList?.forEach {
        val image = images.find { image ->
            image.imageId == it
        }
        image?.let {
            selectedImages.add(
                ReshootImage(
                    image.overlayId,
                    image.name,
                    image.image_category,
                    image.sequence,
                    image.uuid
                )
            )
        }
    }
    SelectedImagesHelper.setSelectedReshootImageList(selectedImages)
    val intent = Intent(context, ShootActivity::class.java)
    intent.putExtra(AppConstants.PROJECT_ID, item.projectId)
    intent.putExtra(AppConstants.SKU_UUID, item.uuid)
    intent.putExtra(AppConstants.SKU_ID, item.skuId)
    intent.putExtra(AppConstants.SKU_NAME, item.skuName)
    intent.putExtra(AppConstants.CATEGORY_ID, item.categoryId)
    intent.putExtra(AppConstants.CATEGORY_NAME, item.categoryName)
    intent.putExtra(AppConstants.SUB_CAT_ID, item.subcategoryId)
    // The cast makes putExtra use its Serializable overload; a null initialFrames is put as a null
    // extra.
    intent.putExtra(AppConstants.EXTERIOR_ANGLES, item.initialFrames as Serializable?)
    intent.putExtra(AppConstants.IS_RESHOOT, true)
    val options = ActivityOptionsCompat.makeCustomAnimation(
        context,
        R.anim.activity_launch_animation,
        R.anim.activity_finish_animation
    )

    context.startActivity(intent, options.toBundle())


}
