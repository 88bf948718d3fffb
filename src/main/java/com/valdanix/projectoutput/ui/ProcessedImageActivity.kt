/*
 * Hosts ProjectOutputFragment and starts image downloads when its view model asks for them.
 * onCreate styles the status bar, adds the fragment with the category id as its argument, then
 * copies the project and SKU extras from the intent into the activity-scoped
 * ProcessedViewModelApp. An observer on downloadImages turns the view model's
 * downloadableImageList into two parallel lists, image URLs and names. It passes them to
 * ImageDownloadService and then clears the flag.
 */
package com.valdanix.projectoutput.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.valdanix.R
import com.valdanix.base.AppViewModelFactory
import com.valdanix.databinding.ActivityProcessedImageBinding
import com.valdanix.needs.AppConstants
import com.valdanix.projectoutput.ImageDownloadService
import com.valdanix.projectoutput.data.ProcessedViewModelApp

class ProcessedImageActivity: AppCompatActivity() {
    private lateinit var binding: ActivityProcessedImageBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProcessedImageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // White status bar; from Android M the light-status-bar flag is added to the existing
        // flags so the icons draw dark and stay visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = ContextCompat.getColor(this,R.color.white)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val flags = this.window.decorView.systemUiVisibility // get current flags
                this.window.decorView.systemUiVisibility = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR // add LIGHT_STATUS_BAR to flags
            }
        }

        // The fragment receives only the category id; the other values are reached through the
        // view model.
        var bundle = Bundle()
        bundle.putString(AppConstants.CATEGORY_ID,intent.getStringExtra(AppConstants.CATEGORY_ID))

        var fragment = ProjectOutputFragment()
        fragment.arguments = bundle
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(binding.flContainer.id,fragment)
                .commit()
        }

        //view models
        val processViewModel = ViewModelProvider(
            this,
            AppViewModelFactory()
        ).get(ProcessedViewModelApp::class.java)

        // A missing extra leaves the matching field null.
        processViewModel.categoryId = intent.getStringExtra(AppConstants.CATEGORY_ID)
        processViewModel.skuUuid = intent.getStringExtra(AppConstants.SKU_UUID)
        processViewModel.projectId = intent.getStringExtra(AppConstants.PROJECT_ID)
        processViewModel.skuId = intent.getStringExtra(AppConstants.SKU_ID)
        processViewModel.skuName = intent.getStringExtra(AppConstants.SKU_NAME)
        processViewModel.shootTeamName = intent.getStringExtra(AppConstants.SHOOT_TEAM_NAME)
        processViewModel.shootOwnerEmail = intent.getStringExtra(AppConstants.SHOOT_OWNER_EMAIL)

        // The menu, the selection bar and an image's popup fill downloadableImageList and raise
        // this flag; the images are saved by ImageDownloadService.
        processViewModel.downloadImages.observe(this) {
            // Only a true value starts a download.
            if (it) {
                val images = processViewModel.downloadableImageList
                // The URL list and the name list are built from the same list in the same order,
                // so entry i of each belongs to the same image. An empty output URL falls back to
                // the input URL.
                startService(Intent(this, ImageDownloadService::class.java)
                    .putStringArrayListExtra(AppConstants.LIST_HD_QUALITY,
                        ArrayList(images.map { image -> image.output_image_hres_url.ifEmpty { image.input_image_hres_url } }))
                    .putStringArrayListExtra(AppConstants.LIST_IMAGE_NAME, ArrayList(images.map { image -> image.name })))
                // Resetting to false keeps a later redelivery of the last LiveData value, such as
                // to a new observer after recreation, from starting the download again.
                processViewModel.downloadImages.value = false
            }
        }
    }
}
