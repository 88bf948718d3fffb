/*
 * Prepares a ShootViewModel for the upload flow and shows an UploadFragment once its input is
 * ready. When opened from drafts, it loads the SKU's project data and fetches the SKU's existing
 * images. It adds the fragment when that fetch succeeds or returns 404, and sends other failures
 * to handleApiError with a retry that fetches again. Otherwise it takes the number-plate values
 * and the list of image paths from the intent, fills uploadImageList and adds the fragment
 * straight away.
 */
package com.valdanix.sdk.shoot.ui

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.valdanix.sdk.R
import com.valdanix.sdk.base.ViewModelFactory
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.dashboard.ui.handleApiError
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.setLocale
import com.valdanix.sdk.shoot.data.ShootViewModel
import com.valdanix.sdk.shoot.data.model.SelectedUploadItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UploadActivity : AppCompatActivity() {

    val TAG = "UploadActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setDefaultNightMode applies to the whole app process, not only this screen, so
        // activities opened later also use the light theme.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        supportActionBar?.hide()
        setContentView(R.layout.activity_upload)
        setLocale(this)

        val mModel = ViewModelProvider(this, ViewModelFactory()).get(ShootViewModel::class.java)

        mModel.shootType = "upload_flow"

        /**
         * bring already captured images
         * and show on screen
         */
        if (intent.getBooleanExtra(AppConstants.FROM_DRAFTS, false)) {

            lifecycleScope.launch() {

                if (!intent.getStringExtra(AppConstants.SKU_UUID).isNullOrEmpty()) {
                    // Runs before fetchImages so the view model already holds the project and SKU
                    // data. With an empty or missing SKU_UUID this step is skipped, but the fetch
                    // still runs.
                    mModel.setProjectAndSkuData(intent.getStringExtra(AppConstants.SKU_UUID).toString())

                }
                withContext(Dispatchers.Main) {

                        fetchImages(mModel)
                        mModel.imagesOfSkuResV2.observe(this@UploadActivity) {
                            when (it){
                                is Resource.Success ->{
                                    Utilities.hideProgressDialog()
                                    addFragment()
                                }

                                is Resource.Failure -> {
                                    /**
                                     * If there are no images
                                     */
                                    Utilities.hideProgressDialog()
                                    // A 404 still opens the upload screen, so a draft with nothing
                                    // uploaded can continue. Any other code shows the error with
                                    // fetchImages as the retry action, which shows the progress
                                    // dialog again.
                                    if (it.errorCode == 404){
                                        addFragment()
                                    }

                                    else {
                                        handleApiError(this@UploadActivity, it) {
                                            fetchImages(mModel)
                                        }
                                    }
                                }
                            }
                        }
                    }

            }
        } else {

            mModel.numberPlateLogoId = intent.getStringExtra(AppConstants.NUMBER_PLATE_ID)
            mModel.numberPlateLogo = intent.getStringExtra(AppConstants.NUMBER_PLATE_LOGO)


            // If the list extra is absent, nothing is added and the activity stays without a
            // fragment.
            intent.getStringArrayListExtra(AppConstants.UPLOAD_IMAGE_LIST)?.let {

                val list = mutableListOf<SelectedUploadItem>()

                // Each path string becomes one SelectedUploadItem, so three paths give a list of
                // three items in the same order.
                it.forEach {
                    list.add(SelectedUploadItem(it))
                }

                mModel.uploadImageList.clear()
                mModel.uploadImageList = list

                addFragment()

            }
        }
    }

    /**
     * Adds an UploadFragment only when the container holds none yet, so repeated calls, including
     * every Success emission, do not stack further screens.
     */
    private fun addFragment(){
        if (supportFragmentManager.findFragmentById(R.id.flContainerFragment) != null) return
        supportFragmentManager.beginTransaction()
            .add(
                R.id.flContainerFragment,
                UploadFragment()
            )
            .commit()
    }

    /**
     * Shows the progress dialog that the Success and Failure branches hide, then requests the
     * images. It serves both as the first load and as the retry callback.
     */
    private fun fetchImages(mModel : ShootViewModel){
        Utilities.showProgressDialog(this@UploadActivity)
        mModel.getImagesV2(
            intent.getStringExtra(AppConstants.SKU_ID),
            intent.getStringExtra(AppConstants.SKU_UUID).toString(),
            intent.getStringExtra(AppConstants.SKU_NAME)
        )
    }
}
