/*
 * Runs a bottom sheet for picking users as an SKU filter, keeping the picks in the shared
 * HomeViewModel. On open it copies viewModel.userFilterList and the filterList of the tab whose
 * filterTitle matches the dialog title. Close and cancel put both copies back. Clear empties both
 * lists, and Apply writes the picks into that tab's filterList and sets fetchFilterSkus to true.
 * The paged list and its progress dialog are set up only when the title equals the localized
 * "users" string. Search text goes to updateUserSearchQuery, and Clear, Apply, close and cancel
 * each reset it to empty.
 */
package com.valdanix.skus.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.valdanix.R
import com.valdanix.base.BaseBottomSheetDialog
import com.valdanix.base.OnItemClickListener
import com.valdanix.dashboardV2.data.HomeViewModel
import com.valdanix.dashboardV2.ui.adapters.UserSubFilterPagingAdapter
import com.valdanix.dashboardV2.ui.model.SkuFilters
import com.valdanix.databinding.UserSkuFilterDialogBinding
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities
import com.valdanix.needs.utils.enable
import com.valdanix.needs.utils.handleFirstPageError
import com.valdanix.needs.utils.setLocale
import com.valdanix.onboarding.LanguageDataParsingApp
import com.valdanix.skus.data.UserData

class UsersSkuFilterDialog : BaseBottomSheetDialog<HomeViewModel,UserSkuFilterDialogBinding>(), OnItemClickListener {
    /**
     * True while the search box holds text, so refreshes caused by typing do not show the progress
     * dialog.
     */
    private var isSearching = false
    var userSubFilterPagingAdapter: UserSubFilterPagingAdapter? = null
    private val subFilterList: ArrayList<SkuFilters> = ArrayList()
    /**
     * A copy of userFilterList made on open, so later edits to the live list leave it unchanged.
     * Close and cancel restore it.
     */
    private var previousUserFilterListState: ArrayList<String> = ArrayList()
    /**
     * The tab's applied filters, copied with toList on open. It stays null when no tab matches the
     * title, and then restore leaves the tab list alone.
     */
    private var previousAppliedFilterState: List<SkuFilters>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireContext().setLocale()
        binding.btnClear.text = LanguageDataParsingApp.getValueForCommonAppKey("projectTabDropdownsClearButton")
        binding.btnApply.text = LanguageDataParsingApp.getValueForCommonAppKey("projectTabDropdownsApplyButton")

        isCancelable = true
        listeners()

        arguments?.let { arg ->
            arg.getString(AppConstants.SKU_FILTER_TITLE)?.let {
                binding.tvFilterTitle.text = it
                // Matches against the text set on the line above, so the argument must equal the
                // tab's filterTitle exactly.
                previousAppliedFilterState = viewModel.skuFilterTabList
                    .find { f -> f.filterTitle == binding.tvFilterTitle.text }?.filterList?.toList()
                binding.etSearch.hint = LanguageDataParsingApp.getValueForAppScreenKey("searchByUsers","projectsTab")

                // The !! throws if the localization lookup returns null.
                val users = LanguageDataParsingApp.getValueForAppScreenKey("users", "projectsTab")!!
                if (it == users) {
                    previousUserFilterListState = ArrayList(viewModel.userFilterList) // Save previous state
                    setupUserData()
                    observeUserData()
                }
            }
            // Also runs when no title argument is given. With no matching tab, Clear stays enabled
            // and areSimilar compares the picks with an empty list.
            enableDisableButtons()
        }

        setupSearchListener()
    }

    private fun setupSearchListener() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val query = s?.toString() ?: ""
                isSearching = query.isNotEmpty()
                viewModel.updateUserSearchQuery(query)
            }
        })
    }

    private fun listeners() {
        binding.ivClose.setOnClickListener {
            restorePreviousState()
            dismiss()
        }

        binding.btnClear.setOnClickListener {

            viewModel.userFilterList.clear()
            // Only items already loaded into the adapter's snapshot are unselected here.
            userSubFilterPagingAdapter?.snapshot()?.items?.forEach { it.isSelected = false }
            userSubFilterPagingAdapter?.notifyDataSetChanged()
            enableDisableButtons()
            viewModel.updateUserSearchQuery("")

            var value =
                viewModel.skuFilterTabList.find { it.filterTitle == binding.tvFilterTitle.text }
            // Clear also empties the tab's applied list at once, without Apply. Closing the dialog
            // afterwards still restores the saved copy.
            value?.filterList?.let { it.clear() }
        }

        binding.btnApply.setOnClickListener {
            subFilterList.clear()
            viewModel.userFilterList.forEach {
                // Wraps each picked name in a new SkuFilters whose last argument is true.
                subFilterList.add(SkuFilters(it, 0, true))
            }
            var value =
                viewModel.skuFilterTabList.find { it.filterTitle == binding.tvFilterTitle.text }
            value?.filterList?.let { list ->
                list.clear()
                list.addAll(subFilterList)
            }

            // Tells observers of fetchFilterSkus to load SKUs again with the new filters.
            viewModel.fetchFilterSkus.value = true
            viewModel.updateUserSearchQuery("")
            dismiss()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        restorePreviousState()
    }

    /**
     * Reverts both the live picks and the tab's applied list to the copies made on open, then
     * redraws the rows so their checkmarks match.
     */
    private fun restorePreviousState() {
        viewModel.userFilterList.clear()
        viewModel.userFilterList.addAll(previousUserFilterListState)
        previousAppliedFilterState?.let { saved ->
            viewModel.skuFilterTabList.find { it.filterTitle == binding.tvFilterTitle.text }
                ?.filterList?.let { list ->
                    list.clear()
                    list.addAll(saved)
                }
        }
        userSubFilterPagingAdapter?.notifyDataSetChanged()
        viewModel.updateUserSearchQuery("")
    }

    /**
     * Compares as sets, so order and duplicates are ignored. For example, applied [A, B] against
     * picked [B, A] returns true, and Apply is disabled.
     */
    private fun areSimilar(): Boolean {
        val existingNames = viewModel.skuFilterTabList
            .find { it.filterTitle == binding.tvFilterTitle.text }
            ?.filterList?.map { it.name } ?: emptyList()
        return viewModel.userFilterList.containsAll(existingNames) && existingNames.containsAll(viewModel.userFilterList)
    }

    private fun setupUserData() {
        // The adapter receives the live userFilterList, not a copy.
        userSubFilterPagingAdapter = UserSubFilterPagingAdapter(this, viewModel.userFilterList)
        val userRecyclerView = binding.rvFilter
        userRecyclerView.adapter = userSubFilterPagingAdapter
        userRecyclerView.layoutManager = LinearLayoutManager(binding.rvFilter.getContext())
    }

    private fun observeUserData() {
        viewModel.userPagedData.observe(viewLifecycleOwner, { data ->
            userSubFilterPagingAdapter?.submitData(lifecycle, data)
        })

        userSubFilterPagingAdapter?.addLoadStateListener { loadState ->
            when (loadState.refresh) {
                is LoadState.Loading -> if (!isSearching)
                    Utilities.showProgressDialog(requireContext())
                is LoadState.NotLoading -> Utilities.hideProgressDialog()

                is LoadState.Error -> {
                    Utilities.hideProgressDialog()
                    // handleFirstPageError receives a callback that retries the failed load
                    // through the adapter.
                    if (handleFirstPageError(loadState) { userSubFilterPagingAdapter?.retry() }
                        || loadState.append.endOfPaginationReached) Utilities.hideProgressDialog()
                }
            }
        }
    }

    override fun onItemClick(view: View, position: Int, data: Any?) {
        if (data is UserData) {
            // Flips the row's own flag first, then lets the adapter update its record of selected
            // users.
            data.isSelected = !data.isSelected
            userSubFilterPagingAdapter?.toggleUserSelection(data)
            userSubFilterPagingAdapter?.notifyItemChanged(position)
            enableDisableButtons()
        }
    }


    private fun enableDisableButtons() {
        val existingList = viewModel.skuFilterTabList
            .find { it.filterTitle == binding.tvFilterTitle.text }?.filterList

        // Clear is greyed out only when a matching tab exists and both its applied list and the
        // current picks are empty.
        if (existingList!=null && existingList.isEmpty() && viewModel.userFilterList.isEmpty()) {
            binding.btnClear.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_40))
            binding.btnClear.isClickable = false
        } else {
            binding.btnClear.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_80))
            binding.btnClear.isClickable = true
        }

        // Apply is disabled while the picks equal the applied set, since applying would change
        // nothing.
        if (areSimilar()) binding.btnApply.enable(false) else binding.btnApply.enable(true)
    }

    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) = UserSkuFilterDialogBinding.inflate(inflater, container, false)

    override fun getViewModel() = HomeViewModel::class.java
}
