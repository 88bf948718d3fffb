/*
 * Shows a row of tabs built from the view model's videoTabList and plays the selected tab's
 * videoUrl in the binding's web view. onViewCreated builds the row once. Each tab's click handler
 * changes the isSelected flags in that shared list, rebuilds the whole row from the list and loads
 * the newly selected URL. The flags in the list are the only selection state, and every rebuild
 * reads the tab styling back from them.
 */
package com.valdanix.sdk.projectoutput.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.valdanix.sdk.R
import com.valdanix.sdk.base.BaseFragment
import com.valdanix.sdk.databinding.FragmentSpin360Binding
import com.valdanix.sdk.processedimages.data.ProcessedViewModel
import com.valdanix.sdk.projectoutput.data.model.VideoTypeTabData

class Spin360Fragment : BaseFragment<ProcessedViewModel, FragmentSpin360Binding>() {
    val TAG = "Spin360Fragment"
    override val getViewModel: Class<ProcessedViewModel>
        get() = ProcessedViewModel::class.java


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        set360Tab()
    }

    private fun set360Tab() {
        // Clearing the container first lets the click handler call this method again without
        // adding a second copy of each tab.
        binding.llImageTypeTabsContainer.removeAllViews()
        for (data in viewModel.videoTabList) {
            val tabView =
                LayoutInflater.from(requireContext()).inflate(R.layout.image_category_tab_item, null) as ConstraintLayout

            val tvImageCategoryTab =
                tabView.findViewById<TextView>(R.id.tvImageCategory)

            (tabView.parent as? ViewGroup)?.removeView(tabView)
            tvImageCategoryTab.text = data.tabName
            binding.llImageTypeTabsContainer.addView(tabView)
            // The selected tab gets the highlighted background and primary colour text, and every
            // other tab gets the grey style.
            if(data.isSelected){
                tvImageCategoryTab.setBackgroundResource(R.drawable.bg_selected_image_type)
                tvImageCategoryTab.setTextColor(
                    ContextCompat.getColor(requireContext(),
                        R.color.primary_light_dark))
            } else {
                tvImageCategoryTab.setBackgroundResource(R.drawable.bg_unselected_image_type)
                tvImageCategoryTab.setTextColor(
                    ContextCompat.getColor(requireContext(),
                        R.color.gray_text))
            }
            tvImageCategoryTab.setOnClickListener {
                // Tabs are matched by their displayed text, so clicking the tab that is already
                // selected does nothing; if two tabs share a name, the first one in the list is
                // the one selected.
                if(tvImageCategoryTab.text != viewModel.videoTabList.firstOrNull { vm -> vm.isSelected }?.tabName){
                    // The old flag is cleared before the new one is set, so the firstOrNull
                    // lookups that follow find the clicked tab instead of the previous one.
                    viewModel.videoTabList.firstOrNull { vm -> vm.isSelected }?.isSelected = false
                    val selectedCategory =  viewModel.videoTabList.firstOrNull { vm -> vm.tabName == tvImageCategoryTab.text }
                    selectedCategory?.isSelected = true

                    // The rebuild restyles every tab from the updated flags.
                    set360Tab()

                    viewModel.videoTabList.firstOrNull { vm -> vm.isSelected }?.videoUrl?.let {
                        binding.webView.loadUrl(it)
                    }
                }
            }

            // Nothing is loaded when no tab is selected or the selected tab has no URL.
            viewModel.videoTabList.firstOrNull { vm -> vm.isSelected }?.videoUrl?.let {
                binding.webView.loadUrl(it)
            }

        }

    }


    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentSpin360Binding {
        return FragmentSpin360Binding.inflate(inflater, container, false)
    }
}
