/*
 * Hosts the upload sync dialog in its own activity. onCreate copies the SKU and background extras
 * from the launching intent into an UploadImageSyncDialog's arguments and shows the dialog over
 * this screen.
 */
package com.valdanix.sdk.upload.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.valdanix.sdk.R
import com.valdanix.sdk.needs.AppConstants.BACKGROUND_ID
import com.valdanix.sdk.needs.AppConstants.BACKGROUND_NAME
import com.valdanix.sdk.needs.AppConstants.SKU_ID
import com.valdanix.sdk.needs.AppConstants.SKU_NAME
import com.valdanix.sdk.needs.AppConstants.SKU_UUID
import com.valdanix.sdk.setLocale
import com.valdanix.sdk.upload.dialog.UploadImageSyncDialog

internal class UploadSyncImageActivity: AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upload_sync_image)
        setLocale()

        val uploadImageSyncDialog = UploadImageSyncDialog()
        // Each of the five extras is copied under the same key it was read with. A missing extra
        // is stored as null rather than skipped, so the dialog finds every key present.
        uploadImageSyncDialog.arguments = Bundle().apply {
            putString(SKU_ID, intent.getStringExtra(SKU_ID))
            putString(SKU_UUID, intent.getStringExtra(SKU_UUID))
            putString(SKU_NAME, intent.getStringExtra(SKU_NAME))
            putString(BACKGROUND_NAME, intent.getStringExtra(BACKGROUND_NAME))
            putString(BACKGROUND_ID, intent.getStringExtra(BACKGROUND_ID))
        }

        // The dialog is shown each time onCreate runs. This includes recreation after a
        // configuration change.
        uploadImageSyncDialog.show(supportFragmentManager, "UploadImageSyncDialog")
    }
}
