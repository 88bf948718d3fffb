package com.valdanix.sdk.draft.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valdanix.sdk.base.BaseFragment
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.dashboard.ui.handleApiError
import com.valdanix.sdk.databinding.FragmentDraftSkuDetailsBinding
import com.valdanix.sdk.draft.data.DraftViewModel
import com.valdanix.sdk.draft.ui.adapter.LocalDraftImagesAdapter
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.setLocale
import com.valdanix.sdk.shoot.repository.model.image.Image
import com.valdanix.sdk.shoot.ui.base.ShootActivity

/**
 * A draft SKU's details: its name, the images shot so far by section (exterior, interior, the rest)
 * and a button that takes the shoot up again with the extras the draft was opened with.
 */
class DraftSkuDetailsFragment : BaseFragment<DraftViewModel, FragmentDraftSkuDetailsBinding>() {

    override fun getViewModel() = DraftViewModel::class.java

    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentDraftSkuDetailsBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireContext().setLocale()
        val intent = requireActivity().intent
        binding.tvProjectName.text = intent.getStringExtra(AppConstants.PROJECT_NAME)
        binding.tvSku.text = intent.getStringExtra(AppConstants.SKU_NAME)
        binding.ivBack.setOnClickListener { requireActivity().finish() }

        viewModel.imagesOfSkuResV2.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> showImages(ArrayList(it.value?.imageList.orEmpty()))
                is Resource.Failure -> handleApiError(it) { loadImages() }
                Resource.Loading -> binding.shimmerCompletedSKU.visibility = View.VISIBLE
            }
        }
        loadImages()

        binding.btnContinueShoot.setOnClickListener {
            startActivity(Intent(requireContext(), ShootActivity::class.java).putExtras(intent))
            requireActivity().finish()
        }
    }

    private fun loadImages() {
        val intent = requireActivity().intent
        viewModel.getImagesV2(intent.getStringExtra(AppConstants.SKU_ID),
            intent.getStringExtra(AppConstants.SKU_UUID).toString(), intent.getStringExtra(AppConstants.SKU_NAME))
    }

    private fun showImages(images: ArrayList<Image>) {
        binding.shimmerCompletedSKU.visibility = View.GONE
        val categoryId = requireActivity().intent.getStringExtra(AppConstants.CATEGORY_ID).toString()
        val exterior = ArrayList(images.filter { it.image_category == "Exterior" })
        val interior = ArrayList(images.filter { it.image_category == "Interior" })
        val others = ArrayList(images.filter { it.image_category != "Exterior" && it.image_category != "Interior" })
        viewModel.imagesSize.apply {
            this.exterior = viewModel.getDistinctOverlaySize(exterior)
            this.interior = viewModel.getDistinctOverlaySize(interior)
            misc = viewModel.getDistinctOverlaySize(others)
        }
        binding.tvTotalSku.text = images.size.toString()
        listOf(Triple(binding.rvExteriorImage, binding.tvExterior, exterior),
            Triple(binding.rvInteriors, binding.tvInterior, interior),
            Triple(binding.rvFocused, binding.tvFocused, others)).forEach { (grid, title, list) ->
            grid.adapter = LocalDraftImagesAdapter(requireContext(), list, categoryId)
            grid.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
            title.visibility = grid.visibility
        }
    }
}
