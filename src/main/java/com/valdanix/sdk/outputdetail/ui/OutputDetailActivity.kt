/*
 * Shows a SKU's output detail full screen, hosting one fragment at a time in a single container.
 * On creation it loads the SKU's currently uploading data into an activity-scoped ViewModel on the
 * IO dispatcher, then shows either the preview or the queued fragment depending on the shoot type
 * extra. Afterwards it follows the ViewModel's LiveData to switch to the preview or to push the
 * delete or reshoot selection fragments onto the back stack. A back press pops those pushed
 * screens before leaving the activity.
 */
package com.valdanix.sdk.outputdetail.ui

import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.valdanix.sdk.setLocale
import com.valdanix.sdk.showConnectionChangeView
import com.valdanix.sdk.base.BaseActivity
import com.valdanix.sdk.base.ViewModelFactory
import com.valdanix.sdk.databinding.ActivityOutputDetailBinding
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.outputdetail.data.OutputDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OutputDetailActivity : BaseActivity() {

    lateinit var binding: ActivityOutputDetailBinding
    /**
     * Each fragment is created once with the activity and reused in every transaction that shows
     * it.
     */
    val queuedSkuFragment = QueuedSkuFragment()
    val outputPreviewFragment = OutputPreviewFragment()
    private val deleteImageFragment = DeleteImageFragment()
    private val reshootImageFragment = ReshootImageFragment()
    lateinit var outputDetailViewModel: OutputDetailViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        supportActionBar?.hide()
        binding = ActivityOutputDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setLocale()
        outputDetailViewModel = ViewModelProvider(this, ViewModelFactory()).get(
            OutputDetailViewModel::class.java)

        // If no SKU id is passed, currentUploadingSku is set to null.
        val skuId = intent.getStringExtra(AppConstants.SKU_ID)
        val shootType = intent.getStringExtra(AppConstants.SHOOT_TYPE)

        // Upload flow or draft opens the preview first; any other shoot type, null included, opens
        // the queued list.
        if (shootType == AppConstants.UPLOAD_FLOW || shootType == AppConstants.DRAFT){
            lifecycleScope.launch(Dispatchers.IO){
                // The value is assigned before the fragment transaction is scheduled, so the
                // fragment shown next finds it already set.
                outputDetailViewModel.currentUploadingSku = skuId?.let {
                    outputDetailViewModel.getCurrentlyUploadingSku(it)
                }
                // Runs on lifecycleScope's main dispatcher once the activity is at least started,
                // so the transaction is not committed from the IO thread.
                lifecycleScope.launchWhenStarted {
                    setCurrentFragment(outputPreviewFragment)
                }
            }

        }else {

            lifecycleScope.launch(Dispatchers.IO){
                outputDetailViewModel.currentUploadingSku = skuId?.let {
                    outputDetailViewModel.getCurrentlyUploadingSku(it)
                }
                lifecycleScope.launchWhenStarted {
                    setCurrentFragment(queuedSkuFragment)
                }
            }
        }
        // Resetting to false keeps a redelivered true from switching to the preview again.
        outputDetailViewModel.showOutputPreview.observe(this){
            if (it){
                setCurrentFragment(outputPreviewFragment)
                outputDetailViewModel.showOutputPreview.value = false
            }
        }
        // Any emission pushes the fragment, whatever value it carries.
        outputDetailViewModel.showDeleteSelection.observe(this){
            addCurrentFragment(deleteImageFragment)
        }
        outputDetailViewModel.showReshootSelection.observe(this){
            addCurrentFragment(reshootImageFragment)
        }

    }

     /**
      * No back stack entry, so Back does not return to the previous fragment.
      */
     fun setCurrentFragment(fragment: Fragment) =
        supportFragmentManager.beginTransaction().apply {
            replace(binding.flContainer.id, fragment)
            commit()
        }

    /**
     * This replaces the container like setCurrentFragment but records the change on the back
     * stack, so Back restores the replaced fragment.
     */
    private fun addCurrentFragment(fragment: Fragment) =
        supportFragmentManager.beginTransaction().apply {
            replace(binding.flContainer.id, fragment)
            addToBackStack(null)
            commit()
        }

    override fun onConnectionChange(isConnected: Boolean) {
        showConnectionChangeView(
            this,
            isConnected,
            binding.root
        )
    }

    override fun onBackPressed() {
        // Pushed selection screens are popped one at a time before the default back handling runs.
        if (supportFragmentManager.backStackEntryCount > 0){
            supportFragmentManager.popBackStack()
            return
        }
        super.onBackPressed()
    }
}
