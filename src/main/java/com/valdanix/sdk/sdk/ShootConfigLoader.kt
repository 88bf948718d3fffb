/*
 * Stores the default shoot configuration, then opens either the camera shoot screen or the upload
 * screen, depending on the SDK's shoot type. The repository built here is assigned to the
 * fragment's shootConfigurationRepository, the same property that saveDefaultShootConfiguration
 * uses. Database work runs on the IO dispatcher. Building the intent, launching it and tearing
 * down the current screen switch back to Main.
 */
package com.valdanix.sdk.sdk

import android.content.Intent
import androidx.core.app.ActivityOptionsCompat
import com.valdanix.sdk.R
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.shoot.data.model.ShootConfiguration
import com.valdanix.sdk.shoot.data.model.ShootConfigurationRepository
import com.valdanix.sdk.shoot.ui.base.ShootActivity
import com.valdanix.sdk.upload.activity.UploadV2Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SignUpSdkFragment.loadShootConfiguration(
    defaultUserConfig: ShootConfiguration,
    frames: Int
) {
    // Replaces any repository the fragment already holds with one bound to the current context.
    shootConfigurationRepository = ShootConfigurationRepository(requireContext())

    withContext(Dispatchers.IO) {
        shootConfigurationRepository.getOrInsertShootConfiguration(
            defaultUserConfig
        )
        withContext(Dispatchers.Main) {

            val intent =
                if (SdkHolder.spyne?.shootType == ShootType.SHOOT || SdkHolder.spyne?.shootType == ShootType.BOTH) {
                    Intent(requireContext(), ShootActivity::class.java)
                } else {
                    Intent(requireContext(), UploadV2Activity::class.java)
                }

            intent.putExtra(AppConstants.CATEGORY_ID, Spyne.categoryId)
            intent.putExtra(AppConstants.NO_OF_FRAMES, frames)
            intent.putIntegerArrayListExtra(AppConstants.FRAME_LIST, frameList)
            // The category name is fixed here, while the category ID comes from Spyne.categoryId.
            intent.putExtra(AppConstants.CATEGORY_NAME, "Automobiles")
            intent.putExtra(AppConstants.BACKGROUND_ID, viewModel.processData.backgroundId)
            intent.putExtra(AppConstants.BACKGROUND_NAME, viewModel.processData.backgroundName)
            intent.putExtra(AppConstants.IS_ORIGINAL, viewModel.isOriginal)
            intent.putExtra(AppConstants.NUMBER_PLATE_ID, viewModel.processData.numberPlateLogoId)
            intent.putExtra(AppConstants.NUMBER_PLATE_LOGO, viewModel.processData.numberPlateLogo)

            val options = ActivityOptionsCompat.makeCustomAnimation(
                requireContext(),
                R.anim.activity_launch_animation,
                R.anim.activity_finish_animation
            )

            startActivity(intent, options.toBundle())
            // The progress dialog is hidden only after the launch call. The hosting activity then
            // finishes with its exit transition, so it leaves the back stack behind the new
            // screen.
            Utilities.hideProgressDialog()
            requireActivity().finishAfterTransition()
        }
    }
}
