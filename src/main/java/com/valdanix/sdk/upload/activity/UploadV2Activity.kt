/*
 * Runs the upload flow inside the flContainerFragment container and shares one ShootViewModel
 * between the launch logic and back handling. A fresh launch starts at image selection. A launch
 * from drafts first restores the SKU on the IO dispatcher, then picks the validating or the result
 * screen from the remaining validation count. Back presses go through only while
 * viewModel.isBackPressAllowed is true, and each accepted press clears it again.
 */
package com.valdanix.sdk.upload.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import com.valdanix.sdk.R
import com.valdanix.sdk.base.ViewModelFactory
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.AppConstants.FROM_DRAFTS
import com.valdanix.sdk.needs.AppConstants.SKU_UUID
import com.valdanix.sdk.setLocale
import com.valdanix.sdk.shoot.data.ShootViewModel
import com.valdanix.sdk.upload.fragment.SelectImagesFragment
import com.valdanix.sdk.upload.fragment.ValidatingImageFragment
import com.valdanix.sdk.upload.fragment.ValidationResultFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class UploadV2Activity : AppCompatActivity() {
    /**
     * Obtained through ViewModelProvider scoped to this activity, so a recreated activity gets the
     * same instance back.
     */
    lateinit var viewModel: ShootViewModel
    /**
     * Both fragments are created on every onCreate, but at most one of them is ever added, and
     * only on the drafts path.
     */
    lateinit var validatingImageFragment: ValidatingImageFragment
    lateinit var validationResultFragment: ValidationResultFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upload_v2)
        setLocale()

        validatingImageFragment = ValidatingImageFragment()
        validationResultFragment = ValidationResultFragment()

        viewModel = ViewModelProvider(
            this,
            ViewModelFactory()
        ).get(ShootViewModel::class.java)
        // Read on every onCreate, including recreation. It becomes null when the extra is absent.
        viewModel.backgroundId = intent.getStringExtra(AppConstants.BACKGROUND_ID)
        // Drafts restore the SKU by UUID and then show either the validating or result screen.
        // Otherwise the flow starts at image selection.
        // A fragment restored after recreation is kept instead of adding another.
        val restored = supportFragmentManager.findFragmentById(R.id.flContainerFragment) != null
        if (!restored && intent.getBooleanExtra(FROM_DRAFTS, false)) {
             // Both launches use lifecycleScope, so the restore work is cancelled if the activity
             // is destroyed before it finishes.
             lifecycleScope.launch {
                 val skuUUId = intent.getStringExtra(SKU_UUID)

                 lifecycleScope.launch {
                     withContext(Dispatchers.IO) {
                         // With a null or empty UUID no SKU is loaded. viewModel.sku then stays as
                         // it was, which can leave the count null and the container empty.
                         if (!skuUUId.isNullOrEmpty()) {

                             viewModel.setProjectAndSkuData(
                                 skuUUId,
                             )
                         }

                         delay(200)

                         // This is null when there is no sku or skuId, and then the started block
                         // below adds no fragment.
                         val remainingValidationCount = viewModel.sku?.skuId?.let {
                             viewModel.getValidationRemaningCount(
                                 it
                             )
                         }

                         // Fragment transactions are committed on the main thread once the screen is started.
                         lifecycle.whenStarted {
                             // For example, a count of 3 adds the validating screen, while a count
                             // of 0 adds the result screen.
                             remainingValidationCount?.let {
                                 if (it > 0) {
                                     val bundle = Bundle().apply{
                                         putBoolean(FROM_DRAFTS, true)
                                     }
                                     // Only the validating screen receives FROM_DRAFTS. The result
                                     // screen is added with no arguments.
                                     validatingImageFragment.arguments = bundle
                                     supportFragmentManager.beginTransaction()
                                         .add(
                                             R.id.flContainerFragment,
                                             validatingImageFragment
                                         )
                                         .commit()
                                 }
                                 else {
                                     supportFragmentManager.beginTransaction()
                                         .add(
                                             R.id.flContainerFragment,
                                             validationResultFragment
                                         )
                                         .commit()
                                 }
                             }
                         }
                     }
                }
            }
        }
        else if (!restored) {
            // This is a fresh start with nothing restored, so the flow begins at image selection.
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.flContainerFragment,
                    SelectImagesFragment()
                )
                .commit()
        }
    }

    override fun onBackPressed() {
        try {
            // Queued fragment commits run first, so the flag is checked against the current
            // fragment state.
            supportFragmentManager.executePendingTransactions()
            if (viewModel.isBackPressAllowed) {
                // The flag is cleared before going back, so repeated presses are ignored until
                // something sets it true again. Any exception thrown here is swallowed, and the
                // press then does nothing.
                viewModel.isBackPressAllowed = false
                super.onBackPressed()
            }
        }
        catch (e: Exception) {
        }
    }
}
