/*
 * Shows a SKU's processed images grouped into category tabs, with a list of the images in the
 * selected tab. onViewCreated stores the edit switch's setting, requests the images from the view
 * model and observes the result. A successful result fills imagesList and the view model's video
 * tab list, and builds one tab per distinct category. Tab views are rebuilt on each selection
 * change. The adapter's list holds only the images whose category matches the selected tab, and
 * item clicks toggle selection, which controls the reshoot button.
 */
package com.valdanix.sdk.projectoutput.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.valdanix.sdk.R
import com.valdanix.sdk.base.BaseFragment
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.dashboard.ui.handleApiError
import com.valdanix.sdk.databinding.FragmentImagesOutputBinding
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.processedimages.data.ProcessedViewModel
import com.valdanix.sdk.projectoutput.data.model.ImageTypeTabData
import com.valdanix.sdk.projectoutput.data.model.VideoTypeTabData
import com.valdanix.sdk.projectoutput.ui.adapter.ShowImagesAdapter
import com.valdanix.sdk.shoot.data.model.ImageOfSkuResV2
import com.valdanix.sdk.shoot.repository.model.image.Image

class ImagesOutputFragment : BaseFragment<ProcessedViewModel, FragmentImagesOutputBinding>(), OnItemClickListener {

    val TAG = "ImagesOutputFragment"

    private lateinit var showImagesAdapter: ShowImagesAdapter

    /**
     * Holds one entry per category. Each lookup takes the first entry with isSelected set as the
     * selected tab.
     */
    private var tabList = ArrayList<ImageTypeTabData>()
    private var imagesList = ArrayList<Image>()
    /**
     * The list the adapter displays. It is cleared and refilled in place rather than replaced, so
     * the adapter's reference stays valid.
     */
    private var filteredImagesList = ArrayList<Image>()

    override fun getViewModel(): Class<ProcessedViewModel> = ProcessedViewModel::class.java

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentImagesOutputBinding {
        return FragmentImagesOutputBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stored as the negation of the switch state, the same rule the switch listener applies.
        // It is set before the fetch starts.
        Utilities.saveBool(requireContext(), AppConstants.SHOW_EDITED_ONLY, !binding.switchEdited.isChecked)

        getSkuImages()

        observeSkuImages()

        listeners()
    }

    // Fixed identifiers used for fetching the images
    fun getSkuImages() {
        var skuId = "YOUR_PROFILE_ID"
        var skuUuid = "YOUR_MERCHANT_ID"
        var skuName = "sku1"
        viewModel.getImagesV2(skuId, skuUuid, skuName)
    }

    private fun observeSkuImages() {
        viewModel.imagesOfSkuResV2.observe(viewLifecycleOwner, {
            when (it) {
                is Resource.Success -> {

                    imagesList = it.value.imageList as ArrayList<Image>

                    // Rebuilds the view model's video tabs from the same response before the image
                    // tabs are built.
                    makeVideoTabList(it.value)

                    // simulating category
                    imagesList.getOrNull(4)?.image_category = "Interior"
                    imagesList.getOrNull(5)?.image_category = "Interior"
                    imagesList.getOrNull(6)?.image_category = "Miscellaneous"
                    imagesList.getOrNull(7)?.image_category = "Miscellaneous"

                    /*
                    Will full fill list of tabs which we want to show on UI (Will show only those categories which are having atleast one data)
                     */
                    val distinctItems = imagesList.distinctBy {
                        it.image_category
                    }

                    // distinctBy keeps the first image of each category, so tabs follow the order
                    // in which categories first appear. Only an "Exterior" tab starts selected. If
                    // no image has that category, no tab is selected and the filtered list stays
                    // empty.
                    tabList.clear()
                    distinctItems.forEach {
                        tabList.add(ImageTypeTabData(it.image_category, it.image_category == "Exterior"))
                    }

                    setImageTypeTabs()

                }

                is Resource.Failure -> {
                    // On failure the progress dialog is hidden and handleApiError receives a retry
                    // lambda that repeats the fetch.
                    Utilities.hideProgressDialog()
                    handleApiError(this, it) {
                        getSkuImages()
                    }
                }
                else -> {}
            }
        })
    }

    private fun setImageTypeTabs() {
        // This method runs again after every tab click, so the old tab views are removed first.
        binding.llImageTypeTabsContainer.removeAllViews()
        tabList.forEach {
            val inflater = LayoutInflater.from(requireContext())
            val view: View = inflater.inflate(R.layout.image_category_tab_item, null)

            val constraintImageTypeTab = view as ConstraintLayout
            val tvImageCategory = constraintImageTypeTab.findViewById<TextView>(R.id.tvImageCategory)

            // A view inflated with a null root has no parent, so parentView is null here and the
            // removeView call does nothing.
            val parentView = constraintImageTypeTab.parent as? ViewGroup

            parentView?.removeView(constraintImageTypeTab)

            val itemsCount = imagesList.count { image ->
                image.image_category == it.imageCategory
            }
            // For example, a category "Interior" with two images gets the label "Interior(2)". The
            // click handler recovers "Interior" with substringBefore("(").
            tvImageCategory.text = "${it.imageCategory}(${itemsCount})"

            binding.llImageTypeTabsContainer.addView(constraintImageTypeTab)

           if (it.isSelected)
           {
               tvImageCategory.setBackgroundResource(R.drawable.bg_selected_image_type)
               tvImageCategory.setTextColor(ContextCompat.getColor(requireContext(), R.color.primary_light_dark))
           }
            else {
                tvImageCategory.setBackgroundResource(R.drawable.bg_unselected_image_type)
                tvImageCategory.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_text))
            }

            tvImageCategory.setOnClickListener {
                // The check compares the name in the clicked label with the selected tab's name.
                // With no selected tab it never matches.
                if (tvImageCategory.text.toString().substringBefore("(") == tabList.firstOrNull { it.isSelected }?.imageCategory) // If user clicks on selected tab
                    return@setOnClickListener

                // Clears the current selection before the clicked tab is marked. Only the first
                // selected entry is cleared.
                tabList.firstOrNull {
                    it.isSelected
                }?.apply {
                    isSelected = false
                }

                tabList.firstOrNull {
                    // The tab whose name equals the name in the clicked label is selected.
                    it.imageCategory == (tvImageCategory.text as String).substringBefore("(")
                }?.apply {
                    isSelected = true
                }

                // Refills the displayed list with the newly selected category, then rebuilds the
                // tabs. The rebuild also calls setImagesOfSelectedType, which attaches a fresh
                // adapter.
                filteredImagesList.clear()
                filteredImagesList.addAll(
                    imagesList.filter { image ->
                        image.image_category == tabList.firstOrNull {
                            it.isSelected
                        }?.imageCategory
                    }
                )

                showImagesAdapter.notifyDataSetChanged()
                setImageTypeTabs()
            }
        }

        setImagesOfSelectedType()
    }

    /**
     * Filters imagesList by the selected tab's category, then creates a new adapter over
     * filteredImagesList and attaches it with a vertical layout manager. showImagesAdapter is
     * first initialized here, after the first successful response.
     */
    private fun setImagesOfSelectedType() {
        filteredImagesList.clear()
        filteredImagesList.addAll(
            imagesList.filter {
                it.image_category == tabList.firstOrNull {
                    it.isSelected
                }?.imageCategory
            }
        )
        showImagesAdapter = ShowImagesAdapter(filteredImagesList, this)
        binding.rvImages.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.rvImages.adapter = showImagesAdapter
    }

    private fun listeners() {
        binding.switchEdited.setOnCheckedChangeListener { buttonView, isChecked ->
            Utilities.saveBool(requireContext(), AppConstants.SHOW_EDITED_ONLY, !isChecked)
            // The guard is needed because the switch can change before any response has created
            // the adapter.
            if (::showImagesAdapter.isInitialized) showImagesAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Adds up to three video tabs in a fixed order: V2, V1, then the original video. Each tab is
     * added only when its URL is non-empty. Only the V2 entry is created selected, so with an
     * empty nerfUrl no video tab starts selected.
     */
    private fun makeVideoTabList(imageOfSkuResV2: ImageOfSkuResV2) {
        viewModel.videoTabList.clear()

        if (imageOfSkuResV2.nerfUrl.length > 0)
            viewModel.videoTabList.add(
                VideoTypeTabData(
                    "360 Spin V2",
                    imageOfSkuResV2.nerfUrl,
                    true
                )
            )

        if (imageOfSkuResV2.nonNerfUrl.length > 0)
        viewModel.videoTabList.add(
            VideoTypeTabData(
                "360 Spin V1",
                imageOfSkuResV2.nonNerfUrl,
                false
            )
        )

        if (imageOfSkuResV2.rawUrl.length > 0)
        viewModel.videoTabList.add(
            VideoTypeTabData(
                "Original Video",
                 imageOfSkuResV2.rawUrl,
                false
            )
        )
    }

    /**
     * Only Image payloads are handled. Matching is by imageId in both the full and the filtered
     * list, because they can hold the object that was clicked.
     */
    override fun onItemClick(view: View, position: Int, data: Any?) {
        if (data is Image) {
            imagesList.firstOrNull {
                it.imageId == data.imageId
            } ?. apply {
                isSelected = !data.isSelected
            }

            filteredImagesList.firstOrNull {
                it.imageId == data.imageId
            } ?. apply {
                isSelected = !data.isSelected
            }

            data.isSelected = !data.isSelected
            showImagesAdapter.notifyDataSetChanged()

            // Reshoot stays enabled while at least one image in the full list, not just the
            // filtered list, is marked selected.
            binding.btnReshoot.isEnabled = imagesList.filter {
                it.isSelected
            }.isNotEmpty()
        }
     }

}
