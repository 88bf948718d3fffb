/*
 * Shows a paged, filterable list of SKUs and keeps single rows current from several local sources.
 * fetchFilteredSkus turns the filter tabs held in the view model into a FetchSkuBody. The
 * resulting paging flow feeds a new HomeProjectPagedAdapter, and the latest PagingData is kept in
 * currentPagingData. Renames, upload broadcasts and server wait times rewrite one SKU at a time
 * with map and resubmit that data. Once the first page has items, Ongoing 360 SKUs get a wait-time
 * request, whose response starts a java.util.Timer that asks again. Row clicks dispatch on the
 * data type to the rename, draft, filter or reshoot flows, and the upload receiver is registered
 * from onStart to onStop.
 */
package com.valdanix.skus.ui.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.paging.map
import androidx.recyclerview.widget.LinearLayoutManager
import com.valdanix.app.BaseApplication
import com.valdanix.base.BaseFragment
import com.valdanix.base.OnItemClickListener
import com.valdanix.base.network.Resource
import com.valdanix.base.room.SpyneAppDatabase
import com.valdanix.dashboardV2.data.HomeViewModel
import com.valdanix.dashboardV2.ui.adapters.HomeProjectPagedAdapter
import com.valdanix.dashboardV2.ui.adapters.SkuFilterTabAdapter
import com.valdanix.dashboardV2.ui.model.ProjectCountBody
import com.valdanix.dashboardV2.ui.model.ReshootModel
import com.valdanix.dashboardV2.ui.model.SkuFilterBody
import com.valdanix.databinding.FragmentAllSkuBinding
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.gotoHome
import com.valdanix.needs.utils.handleFirstPageError
import com.valdanix.needs.utils.Utilities.getPref
import com.valdanix.needs.utils.Utilities.getPreference
import com.valdanix.onboarding.LanguageDataParsingApp
import com.valdanix.posthog.Events
import com.valdanix.posthog.captureEvent
import com.valdanix.renamedialog.RenameSkuDialog
import com.valdanix.renamedialog.RenameSkuItems
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.sdk.Classifier
import com.valdanix.sdk.sdk.Gyrometer
import com.valdanix.sdk.sdk.Spyne
import com.valdanix.sdk.sdk.model.LanguageConfig
import com.valdanix.sdk.shoot.repository.model.UploadState
import com.valdanix.sdk.shoot.repository.model.sku.ProcessingStatus
import com.valdanix.sdk.shoot.repository.model.sku.Sku
import com.valdanix.shootapp.data.AppShootLocalRepository
import com.valdanix.skus.data.FetchSkuBody
import com.valdanix.skus.data.GetSkusWaitTimeBody
import com.valdanix.skus.data.paging.LoaderStateAdapter
import com.valdanix.skus.ui.dialog.DraftSkuDialog
import com.valdanix.skus.ui.dialog.SkuFilterDialog
import com.valdanix.skus.ui.dialog.TeamsSkuFilterDialog
import com.valdanix.skus.ui.dialog.UsersSkuFilterDialog
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

class AllSkuFragment : BaseFragment<HomeViewModel, FragmentAllSkuBinding>(),
    OnItemClickListener, Spyne.SkuListener {
    /**
     * Used as the fragment-manager tag for the dialogs shown from onItemClick.
     */
    val TAG = AllSkuFragment::class.java.simpleName
    private var skuFilterTabAdapter: SkuFilterTabAdapter? = null
    lateinit var adapter: HomeProjectPagedAdapter
    /**
     * Latest PagingData from the paging flow. Local edits wrap it with map and resubmit it, and
     * the next emission from the flow replaces it, dropping those edits.
     */
    internal var currentPagingData: PagingData<Sku>? = null
    /**
     * Only one poll timer is kept; scheduling a new one first cancels the old one through
     * pauseProcessingTimePing.
     */
    private var skuProcessingTimer: Timer? = null
    private val calculationInterval: Long = 5000 // 5 seconds during calculation
    private val processingInterval: Long = 30000 // 30 seconds during processing
    /**
     * Zero means no poll is scheduled; otherwise it equals calculationInterval or
     * processingInterval, which lets the start methods skip rescheduling an interval that is
     * already running.
     */
    private var activeInterval: Long = 0 // Track current interval
    /**
     * SKU whose upload progress is currently shown; the receiver compares each broadcast's sku_id
     * against it to detect a switch to another SKU.
     */
    var currentVideoSkuId: String? = null

    private var projectCountBody: ProjectCountBody = ProjectCountBody(
        listOf("status", "source", "type"),
        "Lifetime"
    )
    override fun getViewModelClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvHeading.text = LanguageDataParsingApp.getValueForGlobalKey("projectsHeader")
        binding.tvClear.text = LanguageDataParsingApp.getValueForCommonAppKey("projectTabDropdownsClearButton")
        requireContext().captureEvent(
            Events.project_screen_view,
            hashMapOf(
                AppConstants.EVENT to AppConstants.SCREENVIEW,
                AppConstants.PARENT_SCREEN_NAME to AppConstants.PROJECTS_TAB,
                AppConstants.CHILD_SCREEN_NAME to AppConstants.PROJECT
            )
        )

        // setFilters creates the tab adapter that fetchFilteredSkus refreshes counts through, and
        // the fetch installs the list adapter that the wait-time observer later resubmits into.
        listeners()
        setFilters()
        fetchFilteredSkus()
        observers()
        observeSkusCompletionWaitTime()
    }

    private fun listeners() {
        binding.swipeRefreshSkus.setOnRefreshListener {
            fetchFilteredSkus()
        }

        binding.ivBack.setOnClickListener {
            requireContext().captureEvent(
                Events.project_back_clicked,
                hashMapOf(
                    AppConstants.EVENT to AppConstants.CLICK,
                    AppConstants.PARENT_SCREEN_NAME to AppConstants.PROJECTS_TAB,
                    AppConstants.CHILD_SCREEN_NAME to AppConstants.PROJECT
                )
            )
            viewModel.goToHomeFragment.value = true
        }
        // Team and user tabs hold only the chosen entries, so their lists are emptied; the status,
        // source and type tabs keep their options and are only deselected. Setting fetchFilterSkus
        // then refetches through the observer below.
        binding.tvClear.setOnClickListener {
            viewModel.teamFilterList.clear()
            viewModel.userFilterList.clear()
            viewModel.skuFilterTabList.forEach {
                if(it.filterTitle == LanguageDataParsingApp.getValueForAppScreenKey("teams", "projectsTab")!!){
                    it.filterList.clear()
                }
                else if(it.filterTitle == LanguageDataParsingApp.getValueForAppScreenKey("users", "projectsTab")!!){
                    it.filterList.clear()
                }
                it.filterList.forEach { filter ->
                    filter.isSelected = false
                }
            }
            viewModel.fetchFilterSkus.value = true
        }

    }

    private fun observers() {
        // Refetches only on true; a false value is ignored.
        viewModel.fetchFilterSkus.observe(viewLifecycleOwner) {
            if(it){
                fetchFilteredSkus()
            }
        }

        // Reads the SKU and list position that onItemClick stored on the view model when the
        // rename dialog was opened.
        viewModel.refreshUpdatedSkuNameOnProject.observe(viewLifecycleOwner) {
            if (it)
                updateSkuNameInPagingData()
        }
    }

    /**
     * Property initializers run at construction, so both databases and the repository exist before
     * onViewCreated.
     */
    private val appDatabase: SpyneAppDatabase =
        SpyneAppDatabase.getInstance(BaseApplication.context)
    private val appDatabaseSdk: AppDatabase =
        AppDatabase.getInstance(
            BaseApplication.context
        )

    private val localRepository = AppShootLocalRepository(
        appDatabaseSdk.shootDao(),
        appDatabaseSdk.skuDao(),
        appDatabase.categoryDataDao(),
        appDatabase.shootRating(),
        appDatabase.languageDao(),
        appDatabase.languageDataDao()

    )

    var responseAsString: String = ""

    /**
     * Starts at construction and fills responseAsString asynchronously with the language data for
     * the saved language code, defaulting to "en"; the reshoot flow passes that string as
     * translations.
     */
    val languageDataJob = lifecycleScope.launch {
        responseAsString = localRepository.getLanguageData(
            getPref(
                BaseApplication.context,
                AppConstants.LANG_CODE,
                "en"
            ).toString()
        )?.data.toString()
    }

    /**
     * Maps localised dropdown labels shown on the filter chips to the fixed values sent in
     * FetchSkuBody, for example the "QC Rejected" label maps to "Reshoot". Labels are resolved
     * once at construction, and each selected filter name must be a key here or the !! in
     * fetchFilteredSkus throws.
     */
    val map : HashMap<String,String> = hashMapOf(
        LanguageDataParsingApp.getValueForAppScreenKey("Incomplete", "statusTypeDropdownOptions") to "Draft",
        LanguageDataParsingApp.getValueForAppScreenKey("Ongoing", "statusTypeDropdownOptions") to "Ongoing",
        LanguageDataParsingApp.getValueForAppScreenKey("Completed", "statusTypeDropdownOptions") to "Completed",
        LanguageDataParsingApp.getValueForAppScreenKey("Failed", "statusTypeDropdownOptions") to "Failed",
        LanguageDataParsingApp.getValueForAppScreenKey("QC Rejected", "statusTypeDropdownOptions") to "Reshoot",
        LanguageDataParsingApp.getValueForAppScreenKey("App", "sourceTypeDropdownOptions") to "App",
        LanguageDataParsingApp.getValueForAppScreenKey("API", "sourceTypeDropdownOptions") to "API",
        LanguageDataParsingApp.getValueForAppScreenKey("Virtual Studio", "sourceTypeDropdownOptions") to "Virtual Studio",
        LanguageDataParsingApp.getValueForAppScreenKey("Catalog", "productType")!! to "Catalog",
        LanguageDataParsingApp.getValueForAppScreenKey("360 Spin", "productType") to "360 Spin"

    );



    private fun setFilters() {
        // Tabs are drawn from the shared skuFilterTabList, and the fragment receives tab taps in
        // onItemClick as SkuFilterBody.
        skuFilterTabAdapter = SkuFilterTabAdapter(viewModel.skuFilterTabList, this)
        binding.rvFilters.apply {
            layoutManager = LinearLayoutManager(requireActivity().applicationContext, LinearLayoutManager.HORIZONTAL, false)
            adapter = skuFilterTabAdapter

        }
    }

    /**
     * Rebuilds the server request from the current tab state, then reloads the list with a new
     * adapter; runs on first view creation, on swipe-to-refresh and whenever fetchFilterSkus turns
     * true.
     */
    private fun fetchFilteredSkus() {
        binding.swipeRefreshSkus.isRefreshing = false
        val statusTypeSkuFilterList: MutableList<String> = java.util.ArrayList()
        val productTypeSkuFilterList: MutableList<String> = java.util.ArrayList()
        val sourceTypeSkuFilterList: MutableList<String> = java.util.ArrayList()
        val teamsTypeSkuFilterList: MutableList<String> = java.util.ArrayList()
        val usersTypeSkuFilterList: MutableList<String> = java.util.ArrayList()

        var showFirstThreeFiltersSelected = false
        var showUsersFilterSelected = false
        var showTeamsFilterSelected = false

        // Recounts each tab from scratch. Status, source and type tabs count their selected
        // options and translate them through map; teams and users tabs count every entry, since
        // their lists only hold chosen ones. Example: two selected status options give
        // selectedCount 2 and two server values; a teams list of three gives 3 and three team
        // names.
        viewModel.skuFilterTabList.forEach {
            it.selectedCount = 0
            when(it.filterTitle){
                LanguageDataParsingApp.getValueForAppScreenKey("statusType", "projectsTab")!! -> {

                    it.filterList.forEach { filter ->
                        if (filter.isSelected) {
                            it.selectedCount += 1
                            statusTypeSkuFilterList.add(map[filter.name]!!)
                        }
                    }
                }

                LanguageDataParsingApp.getValueForAppScreenKey("sourceType", "projectsTab")!! -> {

                    it.filterList.forEach { filter ->
                        if (filter.isSelected) {
                            it.selectedCount += 1
                            sourceTypeSkuFilterList.add(map[filter.name]!!)
                        }
                    }
                }

                LanguageDataParsingApp.getValueForAppScreenKey("productType", "projectsTab")!! -> {
                    it.filterList.forEach { filter ->
                        if (filter.isSelected) {
                            it.selectedCount += 1
                            productTypeSkuFilterList.add(map[filter.name]!!)
                        }
                    }
                }

                LanguageDataParsingApp.getValueForAppScreenKey("teams", "projectsTab")!! ->{

                    if(it.filterList.isEmpty()) it.selectedCount = 0
                    else it.selectedCount = it.filterList.size


                    it.filterList.forEach{ filter ->

                        teamsTypeSkuFilterList.add(filter.name)

                    }

                }

                LanguageDataParsingApp.getValueForAppScreenKey("users", "projectsTab")!! ->{

                    if(it.filterList.isEmpty()) it.selectedCount = 0
                    else it.selectedCount = it.filterList.size

                    it.filterList.forEach { filter ->
                        usersTypeSkuFilterList.add(filter.name)
                    }
                }
            }
        }

        // Flags which tab groups have anything chosen; the flags are used only by the delayed
        // scroll below.
        viewModel.skuFilterTabList.forEach {
            if (it.selectedCount!! > 0) {
                if (it.filterTitle == LanguageDataParsingApp.getValueForAppScreenKey("productType", "projectsTab")!! || it.filterTitle == LanguageDataParsingApp.getValueForAppScreenKey("sourceType", "projectsTab")!! || it.filterTitle == LanguageDataParsingApp.getValueForAppScreenKey("statusType", "projectsTab")!!) {
                    showFirstThreeFiltersSelected = true
                }

                if (it.filterTitle == LanguageDataParsingApp.getValueForAppScreenKey("users", "projectsTab")!!) {
                    showUsersFilterSelected = true
                }

                if (it.filterTitle == LanguageDataParsingApp.getValueForAppScreenKey("teams", "projectsTab")!!) {
                    showTeamsFilterSelected = true
                }
            }
        }

        // Redraws the tab strip so each tab shows its new selectedCount.
        skuFilterTabAdapter?.notifyDataSetChanged()

        val body = FetchSkuBody(
            10,
            FetchSkuBody.FilterParams(
                sourceTypeSkuFilterList,
                statusTypeSkuFilterList,
                productTypeSkuFilterList,
                teamsTypeSkuFilterList,
                usersTypeSkuFilterList
            ),
            0
        )

        // Clear is shown when any of the five lists holds a value, for example a single selected
        // source with nothing else.
        binding.tvClear.visibility =
            if (statusTypeSkuFilterList.size > 0 || sourceTypeSkuFilterList.size > 0 || productTypeSkuFilterList.size > 0 || teamsTypeSkuFilterList.size > 0 || usersTypeSkuFilterList.size > 0) View.VISIBLE else View.GONE


        // Runs 100 ms later on this thread's looper. It scrolls the tab strip only when no status,
        // source or type filter is active, preferring the users tab over the teams tab.
        Handler().postDelayed({
            if (!showFirstThreeFiltersSelected) {
                if (showUsersFilterSelected) {
                    scrollToFilter(LanguageDataParsingApp.getValueForAppScreenKey("users", "projectsTab")!!)
                } else if (showTeamsFilterSelected)
                    scrollToFilter(LanguageDataParsingApp.getValueForAppScreenKey("teams", "projectsTab")!!)
            }
        }, 100)
        // A new adapter per fetch, so the load-state listener and once-only flag in getProjects
        // start fresh each time.
        adapter = HomeProjectPagedAdapter(
            requireContext(),
            this,
            this
        )

        getProjects(body)

    }

    private fun getProjects(body: FetchSkuBody) {
        // Local to this call, so wait times for ongoing SKUs are requested once per fetch, on the
        // first load state that has items.
        var ongoingSkuCalledInitially = false
        showLoader()
        lifecycleScope.launch(Dispatchers.IO) {
            // collectLatest drops work for a superseded emission; each PagingData is stored in
            // currentPagingData so later map edits start from it.
            viewModel.getAllSkus(body).distinctUntilChanged().collectLatest {

                currentPagingData = it
                adapter?.submitData(it)
            }

        }


        binding.rvSkus.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )

        // The footer shows append load state, and its retry callback reloads the failed page.
        binding.rvSkus.adapter = adapter.withLoadStateFooter(
            footer = LoaderStateAdapter { adapter?.retry() }
        )

        // With no items the shimmer stays until handleFirstPageError reports an error or appending
        // has reached the end, so an empty result still stops the loader. With items the loader
        // stops and getOngoingSkus fires once.
        adapter.addLoadStateListener { loadState ->
            if (adapter.itemCount == 0) {
                if (handleFirstPageError(this@AllSkuFragment, loadState) { adapter } || loadState.append.endOfPaginationReached) {

                    stopLoader()
                }
            } else if (adapter.itemCount > 0) {
                stopLoader()
                if (!ongoingSkuCalledInitially) {
                    getOngoingSkus()
                    ongoingSkuCalledInitially = true
                }
            } else if (loadState.append.endOfPaginationReached) {
                stopLoader()
            } else {
                stopLoader()
            }
        }

    }

    /**
     * Picks SKUs whose status equals the localised Ongoing label, as-is or lowercased, and whose
     * productType is "360", then asks for their wait times. Each such SKU needs a non-null skuId,
     * and an empty selection sends no request.
     */
    internal fun getOngoingSkus() {
        val ongoingSkus = adapter.snapshot().items.filter {
            (it.status == LanguageDataParsingApp.getValueForAppScreenKey("Ongoing", "statusTypeDropdownOptions")!!.lowercase()|| it.status == LanguageDataParsingApp.getValueForAppScreenKey("Ongoing", "statusTypeDropdownOptions")!!) && it.productType == "360"
        }.map { it.skuId!! }

        if (ongoingSkus.isNotEmpty()) {
            getSkusCompletionWaitTime(ongoingSkus)
        }

    }

    /**
     * Cancels the timer and marks no interval active, so either start method can schedule again;
     * also called from onPause.
     */
    private fun pauseProcessingTimePing() {
        skuProcessingTimer?.cancel()
        activeInterval = 0
    }


    private fun getSkusCompletionWaitTime(skuList: List<String>) {
        viewModel.getSkusCompletionWaitTime(GetSkusWaitTimeBody(skuList.toMutableList()))
    }

    private fun observeSkusCompletionWaitTime() {
        // Captured by the observer and written into every ProcessingStatus it builds; it also
        // chooses which poll is started.
        var isCalculatingTime = false
        viewModel.getSkusWaitTime.observe(viewLifecycleOwner) { response ->
            when (response) {
                Resource.Loading -> {}
                is Resource.Success -> {

                    println("fetchProcessingTime ${response.value.data.size}")
                    // Each entry logs its own analytics event and causes its own rewrite and
                    // resubmit, so a response with three SKUs submits three times.
                    response.value.data.forEach { processingTime ->
                        val params = HashMap<String, Any?>()
                        params["sku_id"] = processingTime.skuId
                        params["data"] = processingTime.toString()

                        requireContext().captureEvent(Events.SKUS_PROCESSING_TIME, params)

                        // Rewrites only the matching SKU's processingStatus with the server's wait
                        // and status. When currentPagingData is null, nothing is rewritten or
                        // resubmitted.
                        currentPagingData = currentPagingData?.map { sku ->
                            if (sku.skuId == processingTime.skuId) {
                                // waitingTime arrives as a string: "120" becomes 120 and a
                                // non-numeric value such as "n/a" becomes 0.
                                sku.copy(
                                    processingStatus = ProcessingStatus(
                                        timeRemaining = processingTime.waitingTime.toLongOrNull() ?: 0,
                                        isCalculatingTime = isCalculatingTime,
                                        status = processingTime.status

                                    )
                                )

                            } else
                                sku

                        }

                        // Each start method does nothing when its interval is already active, so
                        // several entries in one response don't stack timers.
                        if (!isCalculatingTime) {
                            startRegularProcessingCheck()
                        } else {
                            startInitialProcessingCheck()
                        }


                        currentPagingData?.let { data ->

                            adapter.submitData(lifecycle, data)
                        }


                    }
                }
                is Resource.Failure -> {}
            }
        }

    }

    /**
     * Schedules the 30-second poll only if it isn't already the active interval. The first run
     * happens after one interval.
     */
    private fun startRegularProcessingCheck() {
        if (activeInterval != processingInterval) {
            pauseProcessingTimePing()
            activeInterval = processingInterval
            // TimerTask runs on a background thread, so the check is posted to the main thread
            // before reading the adapter snapshot.
            skuProcessingTimer = Timer().apply {
                schedule(object : TimerTask() {
                    override fun run() {
                        lifecycleScope.launch(Dispatchers.Main) {
                            // An Ongoing item without processingStatus or timeRemaining counts as
                            // no longer processing.
                            val stillProcessing = adapter.snapshot().items.filter { item ->
                                item.status == LanguageDataParsingApp.getValueForAppScreenKey("Ongoing", "statusTypeDropdownOptions")!! && item.processingStatus?.timeRemaining?.let { it > 0 } == true
                            }
                            // Both branches cancel the timer and reset activeInterval to 0, so it
                            // fires once per scheduling and a later call can schedule again.
                            if (stillProcessing.isEmpty()) {
                                pauseProcessingTimePing()
                                activeInterval = 0

                            } else {

                                pauseProcessingTimePing()
                                activeInterval = 0
                                // Asks for fresh wait times; the observer above then schedules the
                                // next poll, so the cycle continues only while an Ongoing SKU
                                // still has time remaining.
                                getOngoingSkus()

                            }
                        }
                    }
                }, activeInterval, activeInterval)
            }

        }

    }

    /**
     * Faster poll whose first run is immediate (delay 0) with a 5000 ms period; it looks for
     * Ongoing items still flagged isCalculatingTime.
     */
    private fun startInitialProcessingCheck() {
        if (activeInterval != calculationInterval) {
            pauseProcessingTimePing()
            activeInterval = calculationInterval
            skuProcessingTimer = Timer().apply {
                schedule(object : TimerTask() {
                    override fun run() {
                        lifecycleScope.launch(Dispatchers.Main) {
                            val stillCalculating = adapter.snapshot().items.filter { item ->
                                item.status == LanguageDataParsingApp.getValueForAppScreenKey("Ongoing", "statusTypeDropdownOptions")!! && item.processingStatus?.isCalculatingTime == true
                            }
                            if (stillCalculating.isEmpty() ) {
                                pauseProcessingTimePing()
                                activeInterval = 0
                            } else {

                                // Cancelling before getOngoingSkus means this timer also runs once
                                // per scheduling, and the next wait-time response decides whether
                                // a new poll starts.
                                pauseProcessingTimePing()
                                getOngoingSkus()
                            }
                        }
                    }
                }, 0, activeInterval)
            }

        }

    }

    /**
     * Swaps the shimmer for the list; showLoader does the reverse and is called at the start of
     * getProjects.
     */
    private fun stopLoader() {
        binding.shimmerCompletedSKU.stopShimmer()
        binding.shimmerCompletedSKU.visibility = View.GONE
        binding.rvSkus.visibility = View.VISIBLE
    }


    private fun showLoader() {
        binding.shimmerCompletedSKU.startShimmer()
        binding.shimmerCompletedSKU.visibility = View.VISIBLE
        binding.rvSkus.visibility = View.GONE
    }


    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAllSkuBinding {
        return FragmentAllSkuBinding.inflate(inflater, container, false);
    }

    /**
     * Dispatches on the runtime type of the clicked data; any other type is ignored.
     */
    override fun onItemClick(view: View, position: Int, data: Any?) {
        if (data is RenameSkuItems) {
            Log.i("customShoots", "skuid -> ${data.sku}")
            requireContext().captureEvent(
                Events.vin_settings_clicked,
                hashMapOf(
                    AppConstants.EVENT to AppConstants.CLICK,
                    AppConstants.PARENT_SCREEN_NAME to AppConstants.PROJECTS_TAB,
                    AppConstants.CHILD_SCREEN_NAME to AppConstants.PROJECT
                )
            )
            // Stored for updateSkuNameInPagingData, which runs when refreshUpdatedSkuNameOnProject
            // turns true.
            viewModel.selectedSkuForRename = data.sku
            viewModel.positionForItemRename = position
            RenameSkuDialog().apply {
                // The rename dialog can't be dismissed by back press or an outside touch.
                isCancelable = false

                show(this@AllSkuFragment.requireActivity().supportFragmentManager, tag)
            }
        } else if (data is Sku) {
            requireContext().captureEvent(
                Events.sku_clicked,
                hashMapOf(
                    AppConstants.EVENT to AppConstants.CLICK,
                    AppConstants.PARENT_SCREEN_NAME to AppConstants.PROJECTS_TAB,
                    AppConstants.CHILD_SCREEN_NAME to AppConstants.PROJECT
                )
            )

            // The dialog receives only the SKU id; if activity is null nothing is shown.
            Bundle().apply {
                putString(AppConstants.SKU_ID, data.skuId)

                val skuDialog = DraftSkuDialog()
                skuDialog.arguments = this

                activity?.supportFragmentManager?.let { skuDialog.show(it, TAG) }

            }
        } else if (data is SkuFilterBody) {
            val bundle = Bundle().apply {
                putString(AppConstants.SKU_FILTER_TITLE, data.filterTitle)
            }

            // Users and teams tabs open their own dialogs and scroll the strip to the tapped tab;
            // status, source and type tabs share SkuFilterDialog, which gets the tab title under
            // SKU_FILTER_TITLE.
            if(data.filterTitle == LanguageDataParsingApp.getValueForAppScreenKey("users", "projectsTab")!!){
                scrollToFilter(data.filterTitle!!)
                requireContext().captureEvent(
                    Events.user_filter_clicked,
                    hashMapOf(
                        AppConstants.EVENT to AppConstants.CLICK,
                        AppConstants.PARENT_SCREEN_NAME to AppConstants.PROJECTS_TAB,
                        AppConstants.CHILD_SCREEN_NAME to AppConstants.PROJECT,
                        AppConstants.ROLE to getPreference(requireContext(), AppConstants.ROLE)
                    )
                )
                val dialogFragment = UsersSkuFilterDialog()
                dialogFragment.arguments = bundle

                activity?.supportFragmentManager?.let { dialogFragment.show(it, TAG) }
            }

            else if(data.filterTitle == LanguageDataParsingApp.getValueForAppScreenKey("teams", "projectsTab")!!){
                scrollToFilter(data.filterTitle!!)
                requireContext().captureEvent(
                    Events.team_filter_clicked,
                    hashMapOf(
                        AppConstants.EVENT to AppConstants.CLICK,
                        AppConstants.PARENT_SCREEN_NAME to AppConstants.PROJECTS_TAB,
                        AppConstants.CHILD_SCREEN_NAME to AppConstants.PROJECT,
                        AppConstants.ROLE to getPreference(requireContext(), AppConstants.ROLE)
                    )
                )
                val dialogFragment = TeamsSkuFilterDialog()
                dialogFragment.arguments = bundle

                activity?.supportFragmentManager?.let { dialogFragment.show(it, TAG) }
            }
            else {
                val dialogFragment = SkuFilterDialog()
                dialogFragment.arguments = bundle

                activity?.supportFragmentManager?.let { dialogFragment.show(it, TAG) }
            }

        } else if (data is ReshootModel) {

            Log.i("qcTestingEdge", data.sku.toString())

            val reshootImageList = ArrayList<String>()

            // This fragment is passed as the SkuListener, so onShootCompleted below runs when the
            // reshoot ends. reshootImageList goes in empty, and subcategoryId must be non-null or
            // the !! throws.
            val shootBuilder = Spyne.ShootBuilder(this@AllSkuFragment.requireContext(), getPref(requireContext(), AppConstants.USER_ID).toString(), this)
                .spyneSkuId(data.sku.skuId.toString())
                .gyroMeter(Gyrometer.NON_RESTRICTIVE)
                .gyroMeterVar(10)
                .reshootImageList(reshootImageList)
                .classifier(Classifier.NON_RESTRICTIVE)
                .syncProject(false)
                .subcategoryId(
                    data.sku.subcategoryId!!
                )
                .languageConfig(
                    LanguageConfig(
                        languageCode = getPref(
                            BaseApplication.context,
                            AppConstants.LANG_CODE,
                            "en"
                        ).toString(),
                        translations = responseAsString
                    )
                )
            // The team id is attached as metadata only when that preference is set.
            getPreference(
                this.requireContext(),
                AppConstants.TEAM_ID
            )?.let { shootBuilder.metaData(it) }
            shootBuilder
                .build()
                .reshoot()

        }
    }


    /**
     * indexOfFirst returns -1 when no tab has that title, and then nothing scrolls.
     */
    private fun scrollToFilter(filterTitle: String) {
        // Find the index of the filter item
        val position = viewModel.skuFilterTabList.indexOfFirst { it.filterTitle == filterTitle }

        if (position != -1) {
            // Scroll to the found position
            binding.rvFilters.smoothScrollToPosition(position)
        }
    }

    /**
     * Sets one SKU's uploadState while other SKUs pass through unchanged; nothing happens while
     * currentPagingData is null.
     */
    fun updateUploadState(skuId: String, uploadState: UploadState) {
        currentPagingData = currentPagingData?.map { sku ->
            if (sku.skuId == skuId) sku.copy(
                uploadState = uploadState
            ) else sku
        }



        currentPagingData?.let { adapter.submitData(lifecycle, it) }
    }

    /**
     * Marks the SKU as Ongoing (falling back to "ongoing" when no localised label exists) and
     * sets uploadState to UPLOADING so progress is shown instead.
     */
    private fun updateSkuProgress(skuId: String, progress: String) {
        // progress is parsed with toIntOrNull, so "45" shows 45 while "45.5" becomes null.
        currentPagingData = currentPagingData?.map { sku ->
            if (sku.skuId == skuId) sku.copy(
                status = LanguageDataParsingApp.getValueForAppScreenKey("Ongoing", "statusTypeDropdownOptions") ?: "ongoing",
                uploadState = UploadState.UPLOADING,
                progress = progress.toIntOrNull()
            ) else sku
        }

        currentPagingData?.let { adapter.submitData(lifecycle, it) }
    }


    override fun onStart() {
        super.onStart()
        // Registered on the application context as not exported, so only this app's broadcasts
        // with this action arrive; it stays registered until onStop.
        val filter = IntentFilter("com.valdanix")
        BaseApplication.context.registerReceiver(
            uploadProgressReceiver,
            filter,
            Context.RECEIVER_NOT_EXPORTED
        )
    }

    private val uploadProgressReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            val progress = intent.getStringExtra("upload_progress")
            val skuId = intent.getStringExtra("sku_id")

            Log.d("Upload progress", "SkuId: $skuId")
            Log.d("Upload progress", "Progress: $progress")
            // Broadcasts without sku_id are ignored, and the first sku_id seen becomes the tracked
            // one. Broadcasts for it update progress; a new sku_id resets the previous SKU to
            // "draft" when its status is literally "ongoing" or "pending", then becomes the
            // tracked one. Example: A "10", A "50", B "5" shows 10 then 50 for A, resets A and
            // tracks B, but B's "5" is not applied until B's next broadcast.
            skuId?.let {
                if (currentVideoSkuId.isNullOrEmpty()) {
                    currentVideoSkuId = skuId // Initialize to first SKU ID
                }

                if (currentVideoSkuId == skuId) {
                    // Same SKU ID - update progress directly

                    progress?.let {
                        updateSkuProgress(skuId, it) }
                } else {
                    // Different SKU ID - now switch
                     val previousSkuId = currentVideoSkuId
                     lifecycleScope.launch(Dispatchers.Main) {
                         currentPagingData = currentPagingData?.map { sku ->
                            if (sku.skuId == previousSkuId && (sku.status == "ongoing" || sku.status == "pending")) {
                                sku.copy(status = "draft")
                            } else sku
                        }

                        // The reset is posted to the main thread and resubmits the whole rewritten
                        // data.
                        currentPagingData?.let { adapter.submitData(lifecycle, it) }
                    }

                    // The new SKU is tracked at once, without waiting for the posted reset to run.
                    currentVideoSkuId = skuId
                }
            }

        }
    }


    override fun onStop() {
        super.onStop()
        // Pairs with the registration in onStart.
        BaseApplication.context.unregisterReceiver(uploadProgressReceiver)
    }

    override fun onPause() {
        super.onPause()
        // Stops polling while paused; nothing here restarts it on resume, only a later wait-time
        // response does.
        pauseProcessingTimePing()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // If onStop already unregistered the receiver, unregisterReceiver throws
        // IllegalArgumentException, which is caught and ignored here.
        try {
            BaseApplication.context.unregisterReceiver(uploadProgressReceiver)
        } catch (e: IllegalArgumentException) {
            // Receiver not registered
        }
    }

    /**
     * onSkuCreated and onProgressChanges are left empty; only shoot completion is acted on.
     */
    override fun onSkuCreated(skuId: String) {

    }

    override fun onProgressChanges(skuId: String, percentage: Double) {

    }

    override fun onShootCompleted(skuId: String, isReshoot: Boolean, isThreeSixty: Boolean) {
        // Navigates home through the application context once a reshoot finishes.
        BaseApplication.context.gotoHome()
    }

    /**
     * Copies skuName from selectedSkuForRename into the row with the same skuId, resubmits the
     * data, then also rebinds the row at the stored position.
     */
    private fun updateSkuNameInPagingData() {
        Log.d(tag, "update called")
        val skuId = viewModel.selectedSkuForRename?.skuId
        val skuName = viewModel.selectedSkuForRename?.skuName
        currentPagingData = currentPagingData?.map { sku ->
            if (sku.skuId == skuId) sku.copy(skuName = skuName) else sku
        }

        currentPagingData?.let { adapter.submitData(lifecycle, it) }

        viewModel.positionForItemRename?.let {
            adapter.notifyItemChanged(
                it
            )
        }
    }
}
