/*
 * Drives the pick list from ProcessedViewModel. loadImages asks for the SKU's images, the
 * imagesOfSkuResV2 observer refills the images list and notifies the adapter, and the check boxes
 * toggle isSelected in place. The reshoot button calls updateReshootStatus only when at least one
 * image is picked and the SKU has an id. Only that call's success stores the ReshootImage list in
 * SelectedImagesHelper and then starts ShootActivity.
 */
package com.valdanix.sdk.reshoot.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.sdk.R
import com.valdanix.sdk.base.BaseFragment
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.JavaViewHolderFactory
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.dashboard.ui.handleApiError
import com.valdanix.sdk.databinding.FragmentSelectImagesBinding
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.processedimages.data.ProcessedViewModel
import com.valdanix.sdk.reshoot.data.ReshootImage
import com.valdanix.sdk.reshoot.data.SelectedImagesHelper
import com.valdanix.sdk.shoot.repository.model.image.Image
import com.valdanix.sdk.shoot.ui.base.ShootActivity
import java.io.Serializable

/**
 * The images of the SKU, shot and output side by side, to pick the ones to shoot again. Reshoot
 * clears the SKU's reshoot marks on the server, then opens the shoot screen in reshoot mode with
 * the picked images.
 */
class SelectImagesFragment : BaseFragment<ProcessedViewModel, FragmentSelectImagesBinding>(),
    OnItemClickListener {

    /**
     * The backing list handed to the adapter below; the observer refills it and then notifies the
     * adapter.
     */
    private val images = ArrayList<Image>()

    private val adapter = object : GenericAdapter<Image>(images) {
        override fun getLayoutId(position: Int, obj: Image?) = R.layout.item_select_image
        override fun getViewHolder(view: View, viewType: Int) =
            JavaViewHolderFactory.create(view, viewType, this@SelectImagesFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A one-column grid, so each before and after pair fills a whole row.
        binding.rvSkuImages.layoutManager = GridLayoutManager(requireContext(), 1)
        binding.rvSkuImages.adapter = adapter
        binding.ivBackShowImages.setOnClickListener { requireActivity().onBackPressed() }

        // Loading states are ignored here; success replaces the list, and failure offers a retry
        // that reloads.
        viewModel.imagesOfSkuResV2.observe(viewLifecycleOwner) {
            if (it is Resource.Success) {
                images.clear()
                // The images the QC asked for come already picked.
                images.addAll(it.value.imageList.onEach { image -> image.isSelected = image.qcStatus == "reshoot" })
                adapter.notifyDataSetChanged()
            } else if (it is Resource.Failure) handleApiError(this, it) { loadImages() }
        }
        // Runs after the observer is attached, and again from the failure retry; nothing loads
        // when the view model has no SKU.
        loadImages()

        binding.btnReshoot.setOnClickListener {
            val sku = viewModel.sku
            // Stops with a toast when no image is ticked or the SKU has no id, because
            // updateReshootStatus needs that id.
            if (images.none { it.isSelected } || sku?.skuId == null) {
                Toast.makeText(requireContext(), "You have not selected any Image for Reshoot, Please Select image first and Continue!!", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            viewModel.updateReshootStatus(sku.skuId!!)
        }

        // A failure retries with the SKU id read again at that moment, and other states fall to
        // the empty branch.
        viewModel.updateReshootStatusRes.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> startReshoot()
                is Resource.Failure -> handleApiError(this, it) { viewModel.sku?.skuId?.let { id -> viewModel.updateReshootStatus(id) } }
                else -> {}
            }
        }
    }

    private fun loadImages() {
        viewModel.sku?.let { viewModel.getImagesV2(it.skuId, it.uuid, it.skuName) }
    }

    private fun startReshoot() {
        val sku = viewModel.sku ?: return
        // Picked images with an empty overlayId are left out; for example, three ticked images of
        // which one has no overlayId give two ReshootImage entries.
        SelectedImagesHelper.setSelectedReshootImageList(ArrayList(images.filter { it.isSelected && it.overlayId.isNotEmpty() }
            .map { ReshootImage(it.overlayId, it.name, it.image_category, it.sequence, it.uuid) }))
        startActivity(Intent(requireContext(), ShootActivity::class.java).apply {
            putExtra(AppConstants.PROJECT_ID, sku.projectId)
            putExtra(AppConstants.SKU_UUID, sku.uuid)
            putExtra(AppConstants.SKU_ID, sku.skuId)
            putExtra(AppConstants.SKU_NAME, sku.skuName)
            // The view model's category id wins, and the SKU's own is used only when that is null.
            putExtra(AppConstants.CATEGORY_ID, viewModel.categoryId ?: sku.categoryId)
            putExtra(AppConstants.CATEGORY_NAME, sku.categoryName)
            putExtra(AppConstants.SUB_CAT_ID, sku.subcategoryId)
            // The cast picks the Serializable overload of putExtra, and a null value passes
            // through.
            putExtra(AppConstants.EXTERIOR_ANGLES, sku.initialFrames as Serializable?)
            putExtra(AppConstants.IS_RESHOOT, true)
        })
        // The hosting activity finishes, so leaving the shoot screen does not come back to this
        // list.
        requireActivity().finish()
    }

    // The row's check box marks its image picked or not.
    override fun onItemClick(view: View, position: Int, data: Any?) {}

    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentSelectImagesBinding.inflate(inflater, container, false)

    override fun getViewModelClass() = ProcessedViewModel::class.java
}
