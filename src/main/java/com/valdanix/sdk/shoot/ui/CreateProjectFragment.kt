/*
 * When this screen has no project id yet, it makes sure the shared ShootViewModel holds a local
 * SKU. The SKU is built from SDK settings, stored preferences and activity intent extras. Its uuid
 * is saved as the session id, and the record is inserted on an IO coroutine. Finally, the SKU's
 * project id is pushed into the view model's observable projectId.
 */
package com.valdanix.sdk.shoot.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.valdanix.sdk.base.BaseFragment
import com.valdanix.sdk.databinding.FragmentCreateProjectBinding
import com.valdanix.sdk.getUuid
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.sdk.SdkHolder
import com.valdanix.sdk.setLocale
import com.valdanix.sdk.shoot.data.ShootViewModel
import com.valdanix.sdk.shoot.repository.model.sku.Sku
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CreateProjectFragment :
    BaseFragment<ShootViewModel, FragmentCreateProjectBinding>() {
    val TAG = "CreateProjectFragment"
    override fun getViewModel() = ShootViewModel::class.java
    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentCreateProjectBinding.inflate(inflater, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setLocale(requireContext())
        // This is true both when no SKU exists and when an existing SKU lacks a project id; in the
        // second case createProject only republishes the id.
        if(viewModel.sku?.projectId==null){
            createProject()
        }
    }


    private fun createProject() {
        // Build and store a local SKU only when none exists yet
        if (viewModel.sku == null) {
            // The !! calls require category details to be loaded before this view is created, or
            // this throws NullPointerException; toString() on a missing userId or background id
            // yields the text "null".
            val sku = Sku(
                uuid = getUuid(),
                skuName = SdkHolder.spyne?.foreignSkuId,
                userId = Utilities.getPreference(
                    requireContext(),
                    AppConstants.USER_ID
                ).toString(),
                categoryName = viewModel.categoryDetails.value?.categoryName!!,
                categoryId = viewModel.categoryDetails.value?.categoryId!!,
                initialFrames = SdkHolder.spyne?.angles,
                totalFrames = SdkHolder.spyne?.angles,
                subcategoryId = SdkHolder.spyne?.subcategoryId,
                backgroundName = requireActivity().intent.getStringExtra(AppConstants.BACKGROUND_NAME),
                backgroundId = requireActivity().intent.getStringExtra(
                    AppConstants.BACKGROUND_ID
                ).toString(),
                environment = SdkHolder.spyne?.environment,
                processDataMap = SdkHolder.spyne?.processData()
            )

            viewModel.sku = sku
            Utilities.savePrefrence(
                requireContext(),
                AppConstants.SESSION_ID,
                sku?.uuid
            )
            // The database insert runs off the main thread, and isCreated is set just before it.
            lifecycleScope.launch(Dispatchers.IO) {
                sku.isCreated = true
                viewModel.insertSku()
            }
        }

        // Publishes null when the view model has no SKU.
        viewModel.projectId.value = viewModel.sku?.projectId


    }
}
