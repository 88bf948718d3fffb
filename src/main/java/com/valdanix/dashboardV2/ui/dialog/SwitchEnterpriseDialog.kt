/*
 * Shows a two-step picker anchored to the bottom of the screen. The first step lists enterprises
 * and filters them by name as the user types; the second lists the teams of the chosen enterprise.
 * A team tap exchanges the choice for a new auth token. Results flow from HomeViewModel LiveData
 * into local lists and the two adapters, with the saved enterprise and team pinned to the top. The
 * view model's selectedEnterpriseData and selectedEnterpriseTeamData carry the current choice
 * between steps, and preferences change only after the token request succeeds.
 */
package com.valdanix.dashboardV2.ui.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.R
import com.valdanix.base.BaseDialogFragment
import com.valdanix.base.OnItemClickListener
import com.valdanix.base.network.Resource
import com.valdanix.dashboardV2.data.HomeViewModel
import com.valdanix.dashboardV2.data.model.EnterpriseData
import com.valdanix.dashboardV2.ui.adapters.EnterpriseAdapter
import com.valdanix.dashboardV2.ui.adapters.EnterpriseTeamAdapter
import com.valdanix.databinding.DialogSwitchEnterpriseBinding
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities
import com.valdanix.needs.utils.handleApiError
import com.valdanix.needs.utils.setLocale
import com.valdanix.onboarding.LanguageDataParsingApp
import com.valdanix.onboarding.model.GetEnterpriseTeamResponse
import com.valdanix.sdk.sdk.Spyne

class SwitchEnterpriseDialog : BaseDialogFragment<HomeViewModel, DialogSwitchEnterpriseBinding>(),
    OnItemClickListener {
    val TAG: String = "SwitchEnterpriseDialog"
    /**
     * Each adapter is rebuilt whenever its list arrives; the click handler reads listItems from
     * them to find the previous selection.
     */
    private var enterpriseAdapter: EnterpriseAdapter? = null
    private var enterpriseTeamAdapter: EnterpriseTeamAdapter? = null
    /**
     * Full enterprise list from the last successful response. Search always filters from this
     * list, never from the filtered one.
     */
    private var enterpriseList = ArrayList<EnterpriseData>()
    /**
     * The enterprise adapter holds this same list object, so the search refilters it in place and
     * calls notifyDataSetChanged rather than rebuilding the adapter.
     */
    private var filteredEnterpriseList = ArrayList<EnterpriseData>()
    private var enterpriseTeamList =
        ArrayList<GetEnterpriseTeamResponse.Data.TeamDetail>()
    /**
     * Set on each team tap and run only when the token request succeeds, so a failed request
     * leaves the stored enterprise and team unchanged.
     */
    private var pendingSelectionSave: (() -> Unit)? = null
    /**
     * Latest request body, kept so a retry after failure resends the most recent choice rather
     * than the one captured when the observer was first attached.
     */
    private var pendingRefreshTokenBody: com.valdanix.dashboardV2.data.model.RefreshTokenBody? = null
    /**
     * Records which view lifecycle already carries the refreshToken observer, so repeated team
     * taps do not stack observers.
     */
    private var refreshTokenObserverOwner: androidx.lifecycle.LifecycleOwner? = null

    override fun getViewModel(): Class<HomeViewModel> = HomeViewModel::class.java

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogSwitchEnterpriseBinding = DialogSwitchEnterpriseBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setLocale(requireContext())

        binding.etSearch.hint = LanguageDataParsingApp.getValueForAppScreenKey("welcomeScreenSearchButton","logInScreen")
        binding.tvTitle.text = LanguageDataParsingApp.getValueForAppScreenKey("switchEnterpriseText","hamburgerMenu")

        // The title doubles as the step marker. If it still shows the enterprise title, the user
        // is on the first step and the dialog closes; otherwise the view returns from teams to the
        // enterprise list.
        binding.ivBack.setOnClickListener {
            if(binding.tvTitle.text.toString() == LanguageDataParsingApp.getValueForAppScreenKey("switchEnterpriseText","hamburgerMenu")
                ) {
                dialog?.dismiss()
            } else {
                binding.tvTitle.text =  LanguageDataParsingApp.getValueForAppScreenKey("switchEnterpriseText","hamburgerMenu")
                binding.rvEnterprise.visibility = View.VISIBLE
                binding.rvEnterpriseTeam.visibility = View.GONE
            }
        }

        // All three callbacks refilter. beforeTextChanged sees the text before the edit, while the
        // other two see the new text, so the list ends up matching what is typed.
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                val searchQuery = s.toString()
                filteredEnterpriseList.clear()
                filteredEnterpriseList.addAll(searchAndSortEnterprise(searchQuery, enterpriseList))
                enterpriseAdapter?.notifyDataSetChanged()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val searchQuery = s.toString()
                filteredEnterpriseList.clear()
                filteredEnterpriseList.addAll(searchAndSortEnterprise(searchQuery, enterpriseList))
                enterpriseAdapter?.notifyDataSetChanged()
            }

            override fun afterTextChanged(s: Editable?) {
                val searchQuery = s.toString()
                filteredEnterpriseList.clear()
                filteredEnterpriseList.addAll(searchAndSortEnterprise(searchQuery, enterpriseList))
                enterpriseAdapter?.notifyDataSetChanged()
            }
        })
        // These run before the observers attach; a LiveData observer receives the value held at
        // the moment it attaches.
        clearEnterpriseLiveData()
        getEnterpriseList()
        observeEnterpriseList()
        observeEnterpriseTeamList()
    }

    private fun clearEnterpriseLiveData() {
        viewModel.clearEnterpriseData()
    }

    @SuppressLint("FragmentLiveDataObserve")
     fun getEnterpriseList() {
        // The shimmer placeholder replaces both lists until the observer below hides it on success
        // or failure.
        binding.shimmerEnterprise.visibility = View.VISIBLE
        binding.rvEnterprise.visibility = View.GONE
        binding.rvEnterpriseTeam.visibility = View.GONE
        viewModel.getEnterpriseList()
    }

    private fun observeEnterpriseList() {
        viewModel.getEnterpriseList.observe(
            viewLifecycleOwner
        ) {
            when (it) {
                is Resource.Success -> {
                    // The clear acts on the previous list object; the field is then pointed at the
                    // response's list, and the current search text is reapplied to it.
                    enterpriseList.clear()
                    filteredEnterpriseList.clear()
                    @Suppress("UNCHECKED_CAST")
                    enterpriseList = it.value.data as ArrayList<EnterpriseData>
                    filteredEnterpriseList.addAll(searchAndSortEnterprise(binding.etSearch.text.toString(), enterpriseList))
                    setEnterpriseListData()
                    binding.shimmerEnterprise.visibility = View.GONE
                    binding.rvEnterprise.visibility = View.VISIBLE
                    binding.rvEnterpriseTeam.visibility = View.GONE
                }
                is Resource.Failure -> {
                    Utilities.hideProgressDialog()
                    binding.shimmerEnterprise.visibility = View.GONE
                    binding.rvEnterprise.visibility = View.VISIBLE
                    binding.rvEnterpriseTeam.visibility = View.GONE
                    // handleApiError receives getEnterpriseList as the retry action, so a retry
                    // reloads the enterprise list.
                    handleApiError(this, it, ::getEnterpriseList)
                }
                else -> {}
            }
        }
    }

    @SuppressLint("FragmentLiveDataObserve")
    private fun getEnterpriseTeam() {
        binding.rvEnterprise.visibility = View.GONE
        binding.shimmerEnterprise.visibility = View.VISIBLE
        binding.rvEnterpriseTeam.visibility = View.GONE
        // The title is set here with a string resource after onItemClick has set a localized
        // title. This later text is what shows, and it makes the back button treat the dialog as
        // being on the team step.
        binding.tvTitle.text = getString(R.string.select_team)
        // Nothing is requested when no enterprise is selected, so the shimmer stays up.
        viewModel.selectedEnterpriseData?.let { viewModel.getEnterpriseTeams(it.enterprise_id) }
    }

    private fun observeEnterpriseTeamList() {
        viewModel.getEnterpriseTeams.observe(
            viewLifecycleOwner
        ) {
            when (it) {
                is Resource.Success -> {
                    // As with enterprises, the clear hits the old list before the field takes the
                    // response's list.
                    enterpriseTeamList.clear()
                    @Suppress("UNCHECKED_CAST")
                    enterpriseTeamList =
                        it.value.data.teamDetails as ArrayList<GetEnterpriseTeamResponse.Data.TeamDetail>
                    setEnterpriseTeamListData()
                    Log.d(TAG, enterpriseTeamList.size.toString())
                    binding.rvEnterprise.visibility = View.GONE
                    binding.shimmerEnterprise.visibility = View.GONE
                    binding.rvEnterpriseTeam.visibility = View.VISIBLE
                }
                is Resource.Failure -> {
                    Utilities.hideProgressDialog()
                    binding.rvEnterprise.visibility = View.GONE
                    binding.shimmerEnterprise.visibility = View.GONE
                    binding.rvEnterpriseTeam.visibility = View.VISIBLE
                    handleApiError(this, it, ::getEnterpriseList)

                }
                else -> {}
            }
        }
    }

    @SuppressLint("SuspiciousIndentation")
    private fun setEnterpriseListData() {
        // Pins the saved enterprise. For example, with the list [A, B, C] and a saved id matching
        // C, C is flagged and moved, giving [C, A, B].
        val selectedEnterpriseId = Utilities.getPreference(requireContext(), AppConstants.USER_ENTERPRISE)
        val selectedItem = filteredEnterpriseList.find { it.enterprise_id == selectedEnterpriseId }
        if (selectedItem != null) {
            selectedItem.isSelected = true
            filteredEnterpriseList.remove(selectedItem)
            filteredEnterpriseList.add(0, selectedItem)
        }
        // Picks the first flagged item, which is the pinned one when a match was found. When there
        // is no match, it is whichever item already carries isSelected, or null.
        viewModel.selectedEnterpriseData = filteredEnterpriseList.find {
            it.isSelected
        }

        // A new adapter and layout manager are created on every successful load, wrapping the live
        // filtered list.
        enterpriseAdapter = EnterpriseAdapter(filteredEnterpriseList, this)
        val linearLayoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.rvEnterprise.apply {
            layoutManager = linearLayoutManager
            adapter = enterpriseAdapter
        }
    }

    @SuppressLint("SuspiciousIndentation")
    private fun setEnterpriseTeamListData() {
        // Same pinning as for enterprises, keyed by the saved team id.
        val selectedTeamId = Utilities.getPreference(requireContext(), AppConstants.TEAM_ID)
        val selectedItem = enterpriseTeamList.find { it.teamId == selectedTeamId }
        if (selectedItem != null) {
            selectedItem.isSelected = true
            enterpriseTeamList.remove(selectedItem)
            enterpriseTeamList.add(0, selectedItem)
        }
        // This seeds selectedEnterpriseTeamData so the team step starts with the saved team
        // already chosen.
        viewModel.selectedEnterpriseTeamData = enterpriseTeamList.find {
            it.isSelected
        }

        enterpriseTeamAdapter = EnterpriseTeamAdapter(enterpriseTeamList, this)
        val linearLayoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.rvEnterpriseTeam.apply {
            layoutManager = linearLayoutManager
            adapter = enterpriseTeamAdapter
        }
    }

    override fun onItemClick(view: View, position: Int, data: Any?) {
       val refreshTokenBody: com.valdanix.dashboardV2.data.model.RefreshTokenBody?
        if (data is EnterpriseData) {
            // Only one enterprise should carry isSelected, so the previous holder is cleared and
            // redrawn before the tapped one is flagged.
            val oldSelectedEnterpriseData =
                enterpriseAdapter?.listItems?.firstOrNull { listItem ->
                    listItem.isSelected
                }
            if (oldSelectedEnterpriseData != null) {
                oldSelectedEnterpriseData.isSelected = false
                val oldSelectedEnterpriseDataIndex =
                    enterpriseAdapter?.listItems?.indexOf(oldSelectedEnterpriseData)
                if (oldSelectedEnterpriseDataIndex != -1) {
                    enterpriseAdapter?.notifyItemChanged(oldSelectedEnterpriseDataIndex!!)
                }
            }
            data.isSelected = true
            viewModel.selectedEnterpriseData = data
            binding.tvTitle.text = LanguageDataParsingApp.getValueForAppScreenKey("SelectTeam","logInScreen")
            // The team request uses selectedEnterpriseData, so that field must be assigned before
            // this call.
            getEnterpriseTeam()
            enterpriseAdapter?.notifyItemChanged(position)
        } else if (data is GetEnterpriseTeamResponse.Data.TeamDetail) {
            // Mirrors the enterprise branch for teams: the old flag is cleared and redrawn, then
            // the tapped team is flagged.
            val oldSelectedTeamDetails =
                enterpriseTeamAdapter?.listItems?.firstOrNull { listItem ->
                    listItem.isSelected
                }
            if (oldSelectedTeamDetails != null) {
                oldSelectedTeamDetails.isSelected = false
                val oldSelectedEnterpriseTeamDetailsIndex =
                    enterpriseTeamAdapter?.listItems?.indexOf(oldSelectedTeamDetails)
                if (oldSelectedEnterpriseTeamDetailsIndex != -1) {
                    enterpriseTeamAdapter?.notifyItemChanged(
                        oldSelectedEnterpriseTeamDetailsIndex!!
                    )
                }
            }
            data.isSelected = true
            viewModel.selectedEnterpriseTeamData = data
            viewModel.selectedEnterpriseTeamData?.let { Log.d("refreshToken", it.enterpriseId) }
            Log.d("refreshToken", viewModel.selectedEnterpriseTeamData!!.teamId)
            // The body is built only when both an enterprise and a team are selected; otherwise it
            // stays null and no request is sent. The user id is read from preferences and
            // converted to a string.
            refreshTokenBody =
                viewModel.selectedEnterpriseData?.let { enterpriseData ->
                    viewModel.selectedEnterpriseTeamData?.let { teamDetail ->
                        com.valdanix.dashboardV2.data.model.RefreshTokenBody(
                            type = "set",
                            enterprise_id = enterpriseData.enterprise_id,
                            team_id = teamDetail.teamId,
                            user_id = Utilities.getPreference(
                                requireContext(),
                                AppConstants.USER_ID
                            )
                                .toString()
                        )
                    }
                }
            // These preferences are written once the token request succeeds, so they hold the
            // new enterprise and team together with the new token.
            val savedEnterpriseData = viewModel.selectedEnterpriseData
            val savedTeamDetail = viewModel.selectedEnterpriseTeamData
            // The closure captures the selection at tap time. A later tap replaces it before the
            // response arrives, so only the latest choice is saved.
            pendingSelectionSave = {
            savedEnterpriseData?.let { enterpriseData ->
                savedTeamDetail?.let { teamDetail ->
                    Utilities.savePrefrence(
                        requireContext(),
                        AppConstants.ENTERPRISE_NAME,
                        enterpriseData.enterprise_name
                    )
                    // A null or empty team id leaves the stored TEAM_ID as it was, while the names
                    // and enterprise id are still overwritten.
                    if (!teamDetail.teamId.isNullOrEmpty())
                        Utilities.savePrefrence(
                            requireContext(),
                            AppConstants.TEAM_ID,
                            teamDetail.teamId
                        )
                    Utilities.savePrefrence(
                        requireContext(),
                        AppConstants.USER_ENTERPRISE,
                        enterpriseData.enterprise_id
                    )
                    Utilities.savePrefrence(
                        requireContext(),
                        AppConstants.TEAM_NAME,
                        teamDetail.teamName
                    )
                    // Spyne is given the team id only when it is non-null.
                    teamDetail.teamId?.let { Spyne.setTeamId(requireContext(), it) }
                }
            }
            }
            enterpriseTeamAdapter?.notifyItemChanged(position)
            // The request is sent before the observer attaches. The observer still receives the
            // result, because LiveData hands it the value present when it attaches.
            if (refreshTokenBody != null) {
                switchEnterprise(refreshTokenBody)
                observeSwitchEnterprise(refreshTokenBody)
            }
        }
    }

    @SuppressLint("FragmentLiveDataObserve")
     fun switchEnterprise(refreshTokenBody: com.valdanix.dashboardV2.data.model.RefreshTokenBody) {
        // The progress dialog stays up until the observer hides it on success or failure.
        Utilities.showProgressDialog(requireContext())
        viewModel.refreshToken(
            refreshTokenBody
        )
    }

    private fun observeSwitchEnterprise(refreshTokenBody: com.valdanix.dashboardV2.data.model.RefreshTokenBody) {
        pendingRefreshTokenBody = refreshTokenBody
        // When this view's observer is already attached, only the pending body is updated. After
        // the view is recreated, a new owner gets a fresh observer.
        if (refreshTokenObserverOwner == viewLifecycleOwner) return
        refreshTokenObserverOwner = viewLifecycleOwner
        viewModel.refreshToken.observe(
            viewLifecycleOwner
        ) {
            when (it) {
                is Resource.Success -> {
                    Utilities.hideProgressDialog()
                    // Token, owner flag and role are stored first. The pending selection is then
                    // written, and refreshData is set only after all preferences hold the new
                    // values.
                    Utilities.savePrefrence(
                        requireContext(),
                        AppConstants.AUTH_KEY,
                        it.value.data.base64Token
                    )
                    Utilities.saveBool(
                        requireContext(),
                        AppConstants.IS_OWNER,
                        it.value.data.isOwner
                    )
                    Utilities.savePrefrence(requireContext(), AppConstants.ROLE, it.value.data.role)
                    pendingSelectionSave?.invoke()
                    viewModel.refreshData.value = true
                    dialog?.dismiss()

                }
                is Resource.Failure -> {
                    Utilities.hideProgressDialog()
                    // A retry resends pendingRefreshTokenBody, which is the body from the most
                    // recent team tap.
                    handleApiError(this, it) { pendingRefreshTokenBody?.let { body -> switchEnterprise(body) } }
                }
                Resource.Loading -> {

                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the full-size, transparent, bottom-aligned window is
        // reapplied each time the dialog returns to the foreground.
        dialog?.apply {
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setGravity(Gravity.BOTTOM) // Align the dialog to the bottom

            // Add padding to the top (in pixels)
            val additionalOffsetInDp = 150f
            // Converts dp to pixels with the screen density. For example, 150 dp at density 2.0
            // gives 300 px of top padding, leaving that strip of the screen above the content.
            val additionalOffsetInPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, additionalOffsetInDp, resources.displayMetrics
            ).toInt()

            findViewById<View>(android.R.id.content)?.setPadding(0, additionalOffsetInPx, 0, 0)
        }
    }

    /**
     * Returns a new list, so callers can clear their own list and add the result without touching
     * dataList's order.
     */
    private fun searchAndSortEnterprise(searchQuery: String, dataList: ArrayList<EnterpriseData>): ArrayList<EnterpriseData> {
        val searchedDealers: MutableList<EnterpriseData> = mutableListOf()

        for (dealer in dataList) {
            // Null names are replaced with an empty string in the source items themselves. This
            // keeps the contains check and the sort free of nulls.
            if (dealer.enterprise_name == null) {
                dealer.enterprise_name = ""
            }

            // The match is a case-insensitive substring test. An empty query matches every entry,
            // since every string contains the empty string.
            if (dealer.enterprise_name!!.contains(searchQuery, ignoreCase = true)) {
                searchedDealers.add(dealer)
            }
        }

        // Sort the list by enterprise_name in ascending order
        val sortedDealers = searchedDealers.sortedBy { it.enterprise_name }

        return ArrayList(sortedDealers)
    }

}
