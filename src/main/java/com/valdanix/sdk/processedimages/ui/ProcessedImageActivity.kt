/*
 * Hosts the processed-images flow. It first loads the project and SKU data for the SKU_UUID extra
 * off the main thread, then picks a first screen on the main thread and places it in flContainer.
 * ProcessedImagesFragment is shown when SdkHolder.spyne?.syncProject() returns true, and
 * SelectImagesFragment otherwise. A later reshoot emission adds another SelectImagesFragment on
 * top.
 */
package com.valdanix.sdk.processedimages.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.valdanix.sdk.base.BaseFragment
import com.valdanix.sdk.base.ViewModelFactory
import com.valdanix.sdk.databinding.ActivityProcessedImageBinding
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.processedimages.data.ProcessedViewModel
import com.valdanix.sdk.reshoot.ui.SelectImagesFragment
import com.valdanix.sdk.sdk.SdkHolder
import com.valdanix.sdk.setLocale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ProcessedImageActivity : AppCompatActivity() {

    lateinit var binding: ActivityProcessedImageBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProcessedImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setLocale(this)

        var myViewModel = ViewModelProvider(
            this,
            ViewModelFactory()
        ).get(ProcessedViewModel::class.java)

        GlobalScope.launch(Dispatchers.IO) {
            // The !! throws if the SKU_UUID extra is absent, which ends this coroutine before any
            // fragment is chosen.
            myViewModel.setProjectAndSkuData(intent.getStringExtra(AppConstants.SKU_UUID)!!)
            GlobalScope.launch(Dispatchers.Main) {

                myViewModel.categoryId = intent.getStringExtra(AppConstants.CATEGORY_ID)

                if (!supportFragmentManager.isDestroyed) {
                        // A null spyne makes the comparison false, so SelectImagesFragment is used
                        // in that case.
                        val fragment: BaseFragment<*, *> = if(SdkHolder.spyne?.syncProject() == true) {
                            ProcessedImagesFragment()
                        } else SelectImagesFragment()

            // The empty-container check keeps a recreated activity from adding a second first
            // screen, and commitAllowingStateLoss lets the add go through even after the activity
            // state has been saved.
            if (!supportFragmentManager.isDestroyed &&
                supportFragmentManager.findFragmentById(binding.flContainer.id) == null)
                 supportFragmentManager.beginTransaction()
                     .add(binding.flContainer.id, fragment).commitAllowingStateLoss()

                    myViewModel.reshoot.observe(this@ProcessedImageActivity){
                        if (!supportFragmentManager.isDestroyed)
                            supportFragmentManager.beginTransaction()
                                .add(binding.flContainer.id, SelectImagesFragment()).commit()
                    }
                }
            }
        }
    }
}
