/*
 * Launches ShootActivity in reshoot mode for one SKU. The SKU's images are fetched on the IO
 * dispatcher and narrowed to the IDs in SdkHolder.spyne.reshootImages. That selection goes to
 * SelectedImagesHelper rather than into the intent, so it is set before the activity starts. The
 * intent itself carries only the SKU's identifiers, category data and initial frames.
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
import kotlinx.coroutines.withContext

suspend fun SignUpSdkFragment.startProcessActivityReshoot(item: Sku) {
    val listOfImages = withContext(Dispatchers.IO) {
        fetchImagesForSku(item)
    }

    // Keep only the images the SDK caller asked to reshoot, in the caller's order
    val selectedList = mutableListOf<ReshootImage>()
    // For example, reshootImages [7, 3] against fetched images 3, 5 and 7 gives [7, 3]; an
    // unmatched ID is skipped and a repeated ID adds the image twice. The !! throws if spyne is
    // null, while a null reshootImages leaves the list empty.
    SdkHolder.spyne!!.reshootImages?.forEach { imageId ->
        listOfImages.firstOrNull { it.imageId == imageId }
            ?.let { matchingImage ->
                selectedList.add(
                    ReshootImage(
                        matchingImage.overlayId,
                        matchingImage.name,
                        matchingImage.image_category,
                        matchingImage.sequence,
                        matchingImage.uuid
                    )
                )
            }
    }

    SelectedImagesHelper.setSelectedReshootImageList(ArrayList(selectedList))

    val intent = Intent(context, ShootActivity::class.java).apply {
        putExtra(AppConstants.PROJECT_ID, item.projectId)
        putExtra(AppConstants.SKU_UUID, item.uuid)
        putExtra(AppConstants.SKU_ID, item.skuId)
        putExtra(AppConstants.SKU_NAME, item.skuName)
        putExtra(AppConstants.CATEGORY_ID, item.categoryId)
        putExtra(AppConstants.CATEGORY_NAME, item.categoryName)
        putExtra(AppConstants.SUB_CAT_ID, item.subcategoryId)
        // The cast selects the Serializable overload of putExtra and fails at runtime if
        // initialFrames is not Serializable.
        putExtra(AppConstants.EXTERIOR_ANGLES, item.initialFrames as Serializable)
        putExtra(AppConstants.IS_RESHOOT, true)
    }

    val options = ActivityOptionsCompat.makeCustomAnimation(
        requireContext(),
        R.anim.activity_launch_animation,
        R.anim.activity_finish_animation
    )

    // requireContext throws if the fragment has detached during the IO suspension above.
    requireContext().startActivity(intent, options.toBundle())
}
