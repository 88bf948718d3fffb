package com.valdanix.sdk.sdk

import android.content.Intent
import androidx.core.app.ActivityOptionsCompat
import com.valdanix.sdk.R
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.sdk.model.Category
import com.valdanix.sdk.shoot.ui.base.ShootActivity
import com.valdanix.sdk.upload.activity.UploadV2Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Opens sign-up when no category exists locally, when the host syncs its projects (sign-up looks
 * its draft up) or gives no background (sign-up picks the enterprise's default); resumes the stored
 * draft when a Spyne SKU id is set, and otherwise opens a fresh shoot or upload screen with the
 * host's background and number plate.
 */
suspend fun openCategory(
    localResponse: Category?,
    spyne: Spyne
){
    if(localResponse == null || spyne.syncProject() || spyne.processData()?.get("backgroundId") == null){
        // No local category yet, a draft to look up or a background to pick: go through sign-up first
        val intent = Intent(
            spyne.context,
            SignupSDKActivity::class.java
        )

        val options = ActivityOptionsCompat.makeCustomAnimation(spyne.context, R.anim.activity_launch_animation, R.anim.activity_finish_animation)
        spyne.context.startActivity(intent, options.toBundle())
    }else{
        if (SdkHolder.spyne?.spyneSkuId != null) {
            // The database read moves to IO because startSetup calls this on Main.
            var sku = withContext(Dispatchers.IO) {
                fetchSkuBySpyneId()
            }
            // If no stored SKU matches the id, no screen is opened.
            sku?.let {
                spyne.resumeDraft(it)
            }

        } else {
            spyne.shootRepository.getCategoryData()
            // Any other shoot type, or a null holder, opens the upload screen.
            val intent = if (SdkHolder.spyne?.shootType == ShootType.SHOOT || SdkHolder.spyne?.shootType == ShootType.BOTH)
                Intent(spyne.context, ShootActivity::class.java)
            else Intent(spyne.context, UploadV2Activity::class.java)
            intent.putExtra(AppConstants.CATEGORY_ID, Spyne.categoryId)
            intent.putExtra(AppConstants.CATEGORY_NAME, "Automobiles")
            spyne.processData()?.let {
                intent.putExtra(AppConstants.BACKGROUND_ID, it["backgroundId"]?.toString())
                intent.putExtra(AppConstants.BACKGROUND_NAME, it["backgroundName"]?.toString())
                intent.putExtra(AppConstants.NUMBER_PLATE_ID, it["numberPlateLogoId"]?.toString())
                intent.putExtra(AppConstants.NUMBER_PLATE_LOGO, it["numberPlateLogo"]?.toString())
            }

            val options = ActivityOptionsCompat.makeCustomAnimation(spyne.context,
                R.anim.activity_launch_animation, R.anim.activity_finish_animation)
            spyne.context.startActivity(intent, options.toBundle())
        }
    }

}
