/*
 * Shows a bottom sheet for one SKU filter group, chosen by the title passed in its arguments, and
 * lets the user toggle that group's sub-filters in a three-column grid. Toggles change copies of
 * the shared HomeViewModel entries. The view model changes only when Apply writes the selections
 * back by name, sets fetchFilterSkus to true and dismisses. Each toggle or Clear re-runs
 * enableDisableButtons, which greys Clear when nothing is selected and enables Apply only while
 * the copies differ from the view model's entries. The title text is also the lookup key for both
 * Apply and the button check.
 */
package com.valdanix.skus.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.R
import com.valdanix.base.BaseBottomSheetDialog
import com.valdanix.base.OnItemClickListener
import com.valdanix.dashboardV2.data.HomeViewModel
import com.valdanix.dashboardV2.ui.adapters.SkuSubFilterAdapter
import com.valdanix.dashboardV2.ui.model.SkuFilters
import com.valdanix.databinding.SkuFilterDialogBinding
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.enable
import com.valdanix.needs.utils.setLocale
import com.valdanix.onboarding.LanguageDataParsingApp

class SkuFilterDialog : BaseBottomSheetDialog<HomeViewModel, SkuFilterDialogBinding>(),
    OnItemClickListener {

    /**
     * Stays null until setFilters runs, so the notify calls do nothing when no title argument
     * arrived.
     */
    private var skuSubFilterAdapter: SkuSubFilterAdapter? = null
    /**
     * Working copies of the group's sub-filters. The adapter shows this same list, so changing
     * isSelected here and notifying is enough to redraw.
     */
    private val subFilterList = arrayListOf<SkuFilters>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setLocale(requireContext())

        binding.btnClear.text =
            LanguageDataParsingApp.getValueForCommonAppKey("projectTabDropdownsClearButton")
        binding.btnApply.text =
            LanguageDataParsingApp.getValueForCommonAppKey("projectTabDropdownsApplyButton")
        isCancelable = true
        listeners()

        // Without a title the dialog returns here with an empty list and no adapter, though the
        // close, Clear and Apply listeners are already attached.
        val filterTitle = arguments?.getString(AppConstants.SKU_FILTER_TITLE) ?: return
        binding.tvFilterTitle.text = filterTitle

        subFilterList.clear()
        val filterBody = viewModel.skuFilterTabList.firstOrNull { it.filterTitle == filterTitle }
        filterBody?.filterList?.forEach {
            // Copying keeps toggles off the view model's objects until Apply.
            val filterData = it.copy()
            subFilterList.add(filterData)
        }
        // Must come after the title is set, because enableDisableButtons finds the group by the
        // title text.
        enableDisableButtons()
        setFilters(subFilterList)

    }

    private fun listeners() {
        binding.ivClose.setOnClickListener {
            this@SkuFilterDialog.dismiss()
        }

        binding.btnClear.setOnClickListener {
            // Only the copies are cleared. The view model keeps its selection until Apply is
            // pressed.
            subFilterList.forEach {
                it.isSelected = false
            }
            enableDisableButtons()
            skuSubFilterAdapter?.notifyDataSetChanged()
        }

        binding.btnApply.setOnClickListener {
            val filterBody = viewModel.skuFilterTabList.firstOrNull {
                it.filterTitle == binding.tvFilterTitle.text
            }
            filterBody?.filterList?.forEach {
                // Matching is by name, so an original with no same-named copy becomes unselected.
                val filterData = subFilterList.firstOrNull { e-> e.name == it.name }
                val isSelected = filterData?.isSelected ?: false
                it.isSelected = isSelected
            }
            // Set to true on every Apply, whether or not the selection changed.
            viewModel.fetchFilterSkus.value = true
            this@SkuFilterDialog.dismiss()
        }
    }

    private fun setFilters(filterList: ArrayList<SkuFilters>?) {
        skuSubFilterAdapter = filterList?.let {
            SkuSubFilterAdapter(
                list = it,
                listener = this@SkuFilterDialog
            )
        }

        val gridLayoutManager =
            GridLayoutManager(requireActivity().applicationContext, 3, RecyclerView.VERTICAL, false)
        binding.rvFilters.apply {
            layoutManager = gridLayoutManager
            adapter = skuSubFilterAdapter
        }

        skuSubFilterAdapter?.notifyDataSetChanged()
    }


    override fun getViewModel(): Class<HomeViewModel> = HomeViewModel::class.java

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SkuFilterDialogBinding = SkuFilterDialogBinding.inflate(inflater, container, false)

    override fun onItemClick(view: View, position: Int, data: Any?) {
        when (data) {
            is SkuFilters -> {
                // The lookup uses ==, so the first element equal to the clicked item is toggled,
                // and its index is used for the redraw.
                val filter = subFilterList.firstOrNull {
                    it == data
                }
                if (filter != null) {
                    // The new state is the inverse of the clicked object's flag, so a selected
                    // item becomes unselected.
                    filter.isSelected = !(data).isSelected
                    skuSubFilterAdapter?.notifyItemChanged(subFilterList.indexOf(filter))
                    enableDisableButtons()
                }
            }
        }
    }

    private fun enableDisableButtons(){
        if (subFilterList.any { it.isSelected }) {
            binding.btnClear.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_80))
            binding.btnClear.isClickable = true
        }else{
            binding.btnClear.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.black_40
                )
            )
            binding.btnClear.isClickable = false
        }
        // Apply stays enabled only while the edited selection differs from the applied one
        val filterBody = viewModel.skuFilterTabList.firstOrNull {
            it.filterTitle == binding.tvFilterTitle.text
        }
        // zip pairs entries by position and stops at the shorter list. Apply is enabled when any
        // pair differs under ==, and also when no group matches the title, since the null result
        // falls back to true.
        val isApplied = filterBody?.filterList?.zip(subFilterList)?.all {
            it.first == it.second
        }?.not() ?: true
        binding.btnApply.enable(isApplied)
    }

}
