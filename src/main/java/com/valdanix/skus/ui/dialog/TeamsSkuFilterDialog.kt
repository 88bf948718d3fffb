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
import com.valdanix.base.BaseBottomSheetDialog
import com.valdanix.base.OnItemClickListener
import com.valdanix.dashboardV2.data.HomeViewModel
import com.valdanix.dashboardV2.ui.adapters.TeamSubFilterPagingAdapter
import com.valdanix.dashboardV2.ui.model.SkuFilters
import com.valdanix.databinding.TeamSkuFilterDialogBinding
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities
import com.valdanix.needs.utils.enable
import com.valdanix.needs.utils.handleFirstPageError
import com.valdanix.needs.utils.setLocale
import com.valdanix.onboarding.LanguageDataParsingApp
import com.valdanix.skus.data.TeamData

class TeamsSkuFilterDialog : BaseBottomSheetDialog<HomeViewModel, TeamSkuFilterDialogBinding>(),
    OnItemClickListener {

    // Tracks whether the user is actively searching
    private var isSearching = false

    // Adapter for displaying team filter data
    var teamSubFilterPagingAdapter: TeamSubFilterPagingAdapter? = null

    //sub filter list to store updated sub filter list
    private val subFilterList = arrayListOf<SkuFilters>()

    // Keeps a snapshot of the previous filter state to restore on close
    private var previousTeamFilterListState: ArrayList<String> = arrayListOf()

    // Keeps a snapshot of the stored team filters to restore on close
    private var previousSkuFilterListState: ArrayList<SkuFilters>? = null

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = TeamSkuFilterDialogBinding.inflate(inflater, container, false)

    override fun getViewModel() = HomeViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //applying language
        requireContext().setLocale()
        binding.btnClear.text =
            LanguageDataParsingApp.getValueForCommonAppKey("projectTabDropdownsClearButton")
        binding.btnApply.text =
            LanguageDataParsingApp.getValueForCommonAppKey("projectTabDropdownsApplyButton")
        // Make dialog dismissible by tapping outside
        isCancelable = true

        listeners()

        // Without arguments, no title is set and the button states are not initialized here.
        arguments?.let {
            val title = it.getString(AppConstants.SKU_FILTER_TITLE)

            title?.let { filterTitle ->
                // Set filter title on toolbar if it's provided
                binding.tvFilterTitle.text = filterTitle
                binding.etSearch.hint = LanguageDataParsingApp.getValueForAppScreenKey(
                    "searchByTeams",
                    "projectsTab"
                )

                // Set up team filter data and observers if title is "Teams"
                val teamsTitle =
                    LanguageDataParsingApp.getValueForAppScreenKey("teams", "projectsTab")!!
                // The adapter is created only for the teams filter. For other titles it stays null
                // and the adapter calls become no-ops.
                if (filterTitle == teamsTitle) {
                    // Copies the list, because the adapter and later clear/addAll calls work on
                    // viewModel.teamFilterList itself; sharing the same instance would leave
                    // nothing to restore on close.
                    previousTeamFilterListState = ArrayList(viewModel.teamFilterList)
                    previousSkuFilterListState = viewModel.skuFilterTabList.find { skuEntryBody ->
                        skuEntryBody.filterTitle == binding.tvFilterTitle.text
                    }?.filterList?.let { ArrayList(it) }
                    setupTeamData()
                    observeTeamData()
                }
            }

            // Initial enable/disable state for apply/clear buttons
            enableDisableButtons()
        }

        // Setup live search functionality
        setupSearchListener()
    }

    private fun setupSearchListener() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null Editable is treated as an empty query, which clears the search.
                val query = s?.toString() ?: ""
                // Update flag to check if user is searching (used for loader visibility)
                isSearching = query.isNotEmpty()

                // Push updated search query to ViewModel
                viewModel.updateTeamSearchQuery(query)
            }
        })
    }

    // Initialize all button click listeners
    private fun listeners() {
        binding.ivClose.setOnClickListener {
            // Reset to previous state when closed without applying
            viewModel.teamFilterList.clear()
            viewModel.teamFilterList.addAll(previousTeamFilterListState)
            restoreStoredFilters()

            teamSubFilterPagingAdapter?.notifyDataSetChanged()

            // Clear search query on close
            viewModel.updateTeamSearchQuery("")

            dismiss()
        }

        // Clear all selected team filters
        binding.btnClear.setOnClickListener {
            viewModel.teamFilterList.clear()

            //setting selection false for all team filters
            teamSubFilterPagingAdapter?.snapshot()?.items?.forEach { team ->
                team?.isSelected = false
            }

            // Notify adapter to refresh selection UI
            teamSubFilterPagingAdapter?.notifyDataSetChanged()

            // Refresh apply/clear button states after clearing
            enableDisableButtons()

            // Clear search query
            viewModel.updateTeamSearchQuery("")

            // The entry is found by the title shown in the toolbar, so this depends on the title
            // set from the arguments.
            val skuEntryBody = viewModel.skuFilterTabList.find { skuEntryBody ->
                skuEntryBody.filterTitle == binding.tvFilterTitle.text
            }
            // Empties the stored filters at once, before Apply is pressed, and no refetch is
            // signalled here.
            skuEntryBody?.filterList?.clear()
        }

        binding.btnApply.setOnClickListener {

            subFilterList.clear()
            //update sub filter list with the selected team filter list
            viewModel.teamFilterList.forEach { team ->
                val subFilter = SkuFilters(team, 0, true)
                subFilterList.add(subFilter)
            }

            val skuEntryBody = viewModel.skuFilterTabList.find { skuEntryBody ->
                skuEntryBody.filterTitle == binding.tvFilterTitle.text
            }

            //update filter list in sku entry body with selected team filter list
            if (skuEntryBody?.filterList != null) {
                skuEntryBody.filterList?.let { filterList ->
                    filterList.clear()
                    filterList.addAll(subFilterList)
                }
            }

            viewModel.fetchFilterSkus.value = true

            // Clear search query on close
            viewModel.updateTeamSearchQuery("")

            dismiss()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Reset to previous state when dismissed without applying
        viewModel.teamFilterList.clear()
        viewModel.teamFilterList.addAll(previousTeamFilterListState)
        restoreStoredFilters()
        viewModel.updateTeamSearchQuery("")
    }

    private fun restoreStoredFilters() {
        val previous = previousSkuFilterListState ?: return
        viewModel.skuFilterTabList.find { skuEntryBody ->
            skuEntryBody.filterTitle == binding.tvFilterTitle.text
        }?.filterList?.let { filterList ->
            filterList.clear()
            filterList.addAll(previous)
        }
    }

    private fun areSimilar(): Boolean {
        val skuEntryBody = viewModel.skuFilterTabList.find { skuEntryBody ->
            skuEntryBody.filterTitle == binding.tvFilterTitle.text
        }
        val currentSelectedTeams: List<String?> = skuEntryBody?.filterList?.map { filter ->
            filter.name
        } ?: emptyList()

        // Compares as sets in both directions, so order and duplicates are ignored: ["A","A","B"]
        // and ["B","A"] count as similar. With no matching entry the stored side is empty, so this
        // is true only when no team is selected.
        return viewModel.teamFilterList.containsAll(currentSelectedTeams) && currentSelectedTeams.containsAll(
            viewModel.teamFilterList
        )
    }

    private fun setupTeamData() {
        // Initialize paging adapter with selected team filters
        teamSubFilterPagingAdapter = TeamSubFilterPagingAdapter(
            this,
            viewModel.teamFilterList
        )

        binding.rvFilter.apply {
            adapter = teamSubFilterPagingAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun observeTeamData() {
        // Observe paginated team data from ViewModel and submit to adapter
        viewModel.teamPagedData.observe(viewLifecycleOwner) { pagingData ->
            teamSubFilterPagingAdapter?.submitData(lifecycle, pagingData)
        }

        // Observe paging load states
        teamSubFilterPagingAdapter?.addLoadStateListener { loadState ->
            when (loadState.refresh) {
                is LoadState.Loading -> {
                    // A refresh runs on each search change, so the blocking loader is kept off
                    // while a query is typed.
                    if (!isSearching) { // only show loader if not searching
                        Utilities.showProgressDialog(requireContext())
                    }
                }

                is LoadState.NotLoading -> {
                    // Hide loader when load is complete
                    Utilities.hideProgressDialog()
                }

                is LoadState.Error -> {
                    // The loader is hidden before the first-page error handling runs; its retry
                    // callback reloads through the adapter.
                    Utilities.hideProgressDialog()
                    val handled = this.handleFirstPageError(loadState) {
                        teamSubFilterPagingAdapter?.retry()
                    }

                    // Handle errors gracefully and hide loader if end of pagination reached
                    if (handled || loadState.append.endOfPaginationReached) {
                        // Hide loader
                        Utilities.hideProgressDialog()
                        return@addLoadStateListener
                    }
                }
            }
        }
    }

    override fun onItemClick(view: View, position: Int, data: Any?) {
        if (data is TeamData) {
            // Toggle selection and update adapter + button states
            data.isSelected = !data.isSelected
            teamSubFilterPagingAdapter?.apply {
                toggleTeamSelection(data) // toggling team selection
                notifyItemChanged(position)
            }
            // Recomputes the button states after every toggle, since Apply depends on comparing
            // against the stored filters.
            enableDisableButtons()
        }
    }

    // Enables or disables Apply and Clear buttons
    private fun enableDisableButtons() {
        val skuEntryBody = viewModel.skuFilterTabList.find { skuEntryBody ->
            skuEntryBody.filterTitle == binding.tvFilterTitle.text
        }

        // Clear is disabled only when a matching entry exists with an empty list and no team is
        // selected. If no entry matches, the null check fails and Clear stays enabled.
        if (skuEntryBody?.filterList?.isEmpty() == true && viewModel.teamFilterList.isEmpty()) {
            binding.btnClear.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    com.valdanix.R.color.black_40
                )
            )
            binding.btnClear.isClickable = false
        } else {
            binding.btnClear.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    com.valdanix.R.color.black_80
                )
            )
            binding.btnClear.isClickable = true
        }

        if (areSimilar()) {
            binding.btnApply.enable(false)
        } else {
            binding.btnApply.enable(true)
        }
    }
}
