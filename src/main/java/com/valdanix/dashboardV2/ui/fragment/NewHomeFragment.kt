/*
 * Drives the home dashboard. It loads home and feature data, project counts for a chosen time
 * period and a paged list of recent projects from HomeViewModel, and renders them with localized
 * labels from LanguageDataParsingApp. Counts for the Lifetime period also rebuild the filter tabs
 * in viewModel.skuFilterTabList. The count cards and view-all links mark options in those tabs as
 * selected and then set gotoMyOrderFragmentNew. The loaded project list is kept in
 * currentPagingData, so upload broadcasts, rename results and upload-state changes can patch
 * single SKUs and resubmit them to projectPagedAdapter. Ongoing 360 SKUs start a Timer that
 * refreshes the list until onPause or until none remain, and reshoots go through
 * Spyne.ShootBuilder with this fragment as the SKU listener.
 */
package com.valdanix.dashboardV2.ui.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.paging.map
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.valdanix.R
import com.valdanix.app.BaseApplication
import com.valdanix.base.BaseFragment
import com.valdanix.base.OnItemClickListener
import com.valdanix.base.network.Resource
import com.valdanix.base.room.SpyneAppDatabase
import com.valdanix.catlogingocr.RegistrationDataFragment
import com.valdanix.dashboardV2.data.HomeViewModel
import com.valdanix.dashboardV2.data.model.NewHomeResponse
import com.valdanix.dashboardV2.ui.adapters.FeaturesAdapter
import com.valdanix.dashboardV2.ui.adapters.HomeProjectPagedAdapter
import com.valdanix.dashboardV2.ui.dialog.CreditWalletDialog
import com.valdanix.dashboardV2.ui.dialog.StartShootDialog
import com.valdanix.dashboardV2.ui.model.ProjectCountBody
import com.valdanix.dashboardV2.ui.model.ProjectCountResponse
import com.valdanix.dashboardV2.ui.model.ReshootModel
import com.valdanix.dashboardV2.ui.model.SkuFilterBody
import com.valdanix.dashboardV2.ui.model.SkuFilters
import com.valdanix.databinding.FragmentNewHomeBinding
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities
import com.valdanix.needs.utils.Utilities.getBool
import com.valdanix.needs.utils.Utilities.getPref
import com.valdanix.needs.utils.Utilities.getPreference
import com.valdanix.needs.utils.Utilities.saveBool
import com.valdanix.needs.utils.Utilities.savePrefrence
import com.valdanix.needs.utils.getInternetSpeed
import com.valdanix.needs.utils.gotoHome
import com.valdanix.needs.utils.handleApiError
import com.valdanix.needs.utils.handleFirstPageError
import com.valdanix.needs.utils.setLocale
import com.valdanix.onboarding.LanguageDataParsingApp
import com.valdanix.posthog.Events
import com.valdanix.posthog.captureEvent
import com.valdanix.posthog.captureIdentity
import com.valdanix.renamedialog.RenameSkuDialog
import com.valdanix.renamedialog.RenameSkuItems
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.sdk.Classifier
import com.valdanix.sdk.sdk.Gyrometer
import com.valdanix.sdk.sdk.Spyne
import com.valdanix.sdk.sdk.model.LanguageConfig
import com.valdanix.sdk.shoot.repository.model.UploadState
import com.valdanix.sdk.shoot.repository.model.sku.Sku
import com.valdanix.shootapp.data.AppShootLocalRepository
import com.valdanix.skus.data.FetchSkuBody
import com.valdanix.skus.data.GetSkusWaitTimeBody
import com.valdanix.skus.data.paging.LoaderStateAdapter
import com.valdanix.skus.ui.dialog.DraftSkuDialog
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Serves as the OnItemClickListener for the feature, project and rename adapters, and chooses the
 * action in onItemClick by the runtime type of the clicked data. It is also the Spyne.SkuListener
 * for every shoot it starts.
 */
class NewHomeFragment : BaseFragment<HomeViewModel, FragmentNewHomeBinding>(),
    OnItemClickListener, Spyne.SkuListener {

    /**
     * Holds the last PagingData collected from the view model or rebuilt locally. The patch
     * helpers map over it and resubmit it, so each collected emission must be stored here first,
     * or a later patch would resubmit an older list. While it is null, every patch helper does
     * nothing.
     */
    internal var currentPagingData: PagingData<Sku>? = null
    private var featuresAdapter: FeaturesAdapter? = null
    /**
     * Set to true by the scroll listener on every scroll movement. Its observer in onViewCreated
     * posts the delayed FAB extend.
     */
    internal val isScrolling = MutableLiveData<Boolean>()
    /**
     * Replaced by a new instance on every getProjectData call. The timers, the ongoing-SKU
     * snapshot and the patch helpers always act on the current instance, and any access before the
     * first getProjectData throws UninitializedPropertyAccessException.
     */
    internal lateinit var projectPagedAdapter: HomeProjectPagedAdapter
    /**
     * Previous vertical offset of the nested scroll view, used only to tell whether the latest
     * scroll event moved the view.
     */
    private var scrollY: Int = 0
    private var catlogingOcrFragment: RegistrationDataFragment? = null

    /**
     * Body of the count request. The spinner listener replaces it, and the failure retry and swipe
     * refresh reuse it, so they repeat the last chosen period. Its period also decides in
     * observeProjectCount whether the filter tabs are rebuilt.
     */
    internal var projectCountBody = ProjectCountBody(
        listOf("status", "source", "type"),
        "Lifetime"
    )

    val TAG = "NewHomeFragment"
    /**
     * Timer periods in milliseconds, as passed to Timer.schedule: 5 s for the initial calculation
     * check and 30 s for the regular processing check.
     */
    private val calculationInterval = 5000L
    private val processingInterval = 30000L
    private var skuProcessingTimer: Timer? = null
    /**
     * Period of the running processing timer, or 0 when none runs. The start methods compare
     * against it, so a repeated wait-time result does not restart a timer that already runs at
     * that period.
     */
    private var activeInterval: Long = 0

    /**
     * Both database singletons are taken from the application context because these initializers
     * run when the fragment object is built, before any Activity context exists.
     */
    private val appDatabase = SpyneAppDatabase.getInstance(
        BaseApplication.context
    )

    private val appDatabaseSdk = AppDatabase.getInstance(
        BaseApplication.context
    )

    /**
     * Backs the period spinner. It is created in setProjectDetailAdapter and refilled by
     * setProjectCountDetail, so it has to exist before the first count result arrives.
     * onViewCreated keeps that order by calling setProjectDetailAdapter before registering
     * observeProjectCount.
     */
    private lateinit var dynamicAdapter: ArrayAdapter<String>

    /**
     * Active, non-hotspot features shown in rvFeatures. setHomeUi rebuilds it only when the
     * response has features, so an empty response leaves the previous entries in place.
     */
    private var featureList = ArrayList<NewHomeResponse.NewHomeData.FeatureOptions>()

    /**
     * Gives this fragment the stored language data. It is built from DAOs of both the app database
     * and the SDK database.
     */
    private val localRepository = AppShootLocalRepository(
        appDatabaseSdk.shootDao(),
        appDatabaseSdk.skuDao(),
        appDatabase.categoryDataDao(),
        appDatabase.shootRating(),
        appDatabase.languageDao(),
        appDatabase.languageDataDao(),
        appDatabaseSdk.shootConfigurationDao()
    )


    /**
     * Raw language data text handed to LanguageConfig when a reshoot starts. It stays empty until
     * a load finishes, and a null repository result turns into the text "null" because toString is
     * called on a nullable value.
     */
    var responseAsString: String = ""

    /**
     * Starts on lifecycleScope as soon as the fragment object is built and reads the language data
     * for the stored LANG_CODE, or "en" when none is stored. A reshoot launched before it
     * completes passes the current value of responseAsString.
     */
    val languageDataJob: Job = lifecycleScope.launch {
        val data =
            localRepository.getLanguageData(
                getPref(
                    BaseApplication.context,
                    AppConstants.LANG_CODE,
                    "en"
                ).toString()
            )?.data.toString()
        responseAsString = data
    }
    /**
     * SKU whose upload progress the receiver applies to the list. A broadcast for another SKU
     * switches it after the project list has been reloaded.
     */
    var currentVideoSkuId: String? = null
    private var projectDataJob: Job? = null

    /**
     * Handles upload broadcasts carrying "sku_id" and "upload_progress". For example, broadcasts
     * for A, then A, then B: the first sets A and applies its progress, the second updates A
     * again, and the third reloads the project list and makes B current without applying B's
     * progress from that broadcast. Broadcasts without sku_id are ignored.
     */
    private val uploadProgressReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val progressMessage = intent.getStringExtra("upload_progress")
            val skuId = intent.getStringExtra("sku_id")

            Log.d("Upload progress", "SkuId: ${skuId}")
            Log.d("Upload progress", "Progress: ${progressMessage}")

            if (skuId != null) {
                // Store the skuId when we first get it
                if (currentVideoSkuId.isNullOrEmpty()) {
                    currentVideoSkuId = skuId
                }

                // Update progress if it's for the current video SKU
                if (currentVideoSkuId == skuId) {
                    if (progressMessage != null) {
                        updateSkuProgress(skuId, progressMessage)
                    }
                } else {
                    // getProjectData rebuilds the adapter and changes views, so the launched IO
                    // coroutine switches straight back to Main before calling it.
                    lifecycleScope.launch(Dispatchers.IO) {
                        withContext(Dispatchers.Main) {
                            getProjectData()
                        }
                    }
                    currentVideoSkuId = skuId
                }
            }
        }
    }

    override fun getViewModel(): Class<HomeViewModel> = HomeViewModel::class.java

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = FragmentNewHomeBinding.inflate(inflater, container, false)


    /**
     * Colors the status bar white. Light-appearance status bars make its icons dark, so they stay
     * visible against the white background.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().window.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.white)
        val insetsController =
            WindowCompat.getInsetsController(
                requireActivity().window,
                requireActivity().window.decorView
            )
        insetsController.isAppearanceLightStatusBars = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies the stored locale before any label below is read.
        setLocale(requireContext())

        // The logo URL is read from preferences and loaded only when app_name differs from
        // SPYNE_AI. The drawable placeholder is shown until the image loads, and the result is
        // cached on disk.
        if (getString(R.string.app_name) != AppConstants.SPYNE_AI) {
            Glide.with(requireContext()).load(
                getPref(
                    context,
                    AppConstants.NEW_APP_LOGO,
                    ""
                )
            )
                .placeholder(R.drawable.app_theme_logo)
                .apply(
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                )
                .into(binding.icAppLogo)
        }
        // Each label is looked up by key and screen name. These lookups can return null, which
        // other calls in this file cover with ?: defaults; a null text leaves the TextView empty.
        binding.btnQcReshoot.text =
            LanguageDataParsingApp.getValueForAppScreenKey(
                "reshootdraft",
                "draftShootFlow"
            )

        binding.tvQcViewAll.text =
            LanguageDataParsingApp.getValueForAppScreenKey(
                "viewAllButton",
                "home"
            )

        binding.tvCreditText.text =
            LanguageDataParsingApp.getValueForAppScreenKey(
                "Credits",
                "creditsScreen"
            )

        binding.tvViewCredit.text =
            LanguageDataParsingApp.getValueForAppScreenKey(
                "View",
                "creditsScreen"
            )

        binding.tvCreate.text = LanguageDataParsingApp.getValueForAppScreenKey(
            "createAction",
            "home"
        )

        binding.tvProjectSummary.text =
            LanguageDataParsingApp.getValueForAppScreenKey(
                "projectSummary",
                "home"
            )

        binding.tvIncomplete.text =
            LanguageDataParsingApp.getValueForAppScreenKey(
                "prjtSumTabIncomplete",
                "home"
            )

        binding.tvProcessing.text =
            LanguageDataParsingApp.getValueForAppScreenKey(
                "prjtSumTabProcessing",
                "home"
            )

        binding.tvCompleted.text =
            LanguageDataParsingApp.getValueForAppScreenKey(
                "prjtSumTabCompleted",
                "home"
            )

        binding.tvFailedTitle.text =
            LanguageDataParsingApp.getValueForAppScreenKey(
                "prjtSumTabFailed",
                "home"
            )

        binding.tvRecentProject.text =
            LanguageDataParsingApp.getValueForCommonAppKey(
                "projectsHeader"
            )

        binding.tvProjectViewAll.text =
            LanguageDataParsingApp.getValueForAppScreenKey(
                "viewAllButton",
                "home"
            )

        binding.btnViewAll.text =
            LanguageDataParsingApp.getValueForAppScreenKey(
                "viewAllProjects",
                "home"
            )

        binding.fab.text =
            LanguageDataParsingApp.getValueForAppScreenKey(
                "startShootButton",
                "home"
            )

        // Registers the user's identity with analytics on every view creation. The !! requires
        // USER_ID to be stored already; otherwise a NullPointerException is thrown before the view
        // is set up.
        captureIdentity(
            requireContext(), getPreference(requireContext(), AppConstants.USER_ID)!!, hashMapOf(
                "app_name" to getString(R.string.app_name),
                "session_id" to getPreference(requireContext(), AppConstants.SESSION_ID),
                "internet_details" to getInternetSpeed(requireContext()),
                "user_id" to getPreference(requireContext(), AppConstants.USER_ID),
                "email" to getPreference(requireContext(), AppConstants.USER_EMAIL),
                "user_id" to getPreference(requireContext(), AppConstants.USER_ID),
                "name" to getPreference(requireContext(), AppConstants.USER_NAME),
            )
        )

        captureEvent(
            requireContext(), Events.home_screen_view,
            hashMapOf(
                AppConstants.EVENT to AppConstants.SCREENVIEW,
                AppConstants.PARENT_SCREEN_NAME to AppConstants.HOME,
                AppConstants.CHILD_SCREEN_NAME to AppConstants.HOME
            )
        )
        binding.fab.extend()
        // Main-thread handler that holds the delayed FAB extend, so each scroll event can cancel a
        // pending extend.
        val handler = Handler(Looper.getMainLooper())
        // Marks the user as a new enterprise user each time this view is created.
        saveBool(requireContext(), AppConstants.NEW_ENTERPRISE_USER, true)

        // Movement in either direction shrinks the FAB, drops any pending extend and sets
        // isScrolling. The observer then posts a new extend after 1000 ms. Because each event
        // first clears the handler, the FAB extends about one second after the last scroll event.
        // An event with an unchanged offset only updates the stored offset.
        binding.nestedScrollView.setOnScrollChangeListener { _, _, _, _, scrollY ->

            if (scrollY > this.scrollY) {
                binding.fab.shrink()

                handler.removeCallbacksAndMessages(null)
                isScrolling.value = true
            } else if (scrollY < this.scrollY) {

                binding.fab.shrink()
                handler.removeCallbacksAndMessages(null)
                isScrolling.value = true
            }

            this.scrollY = scrollY

        }


        // extend the fab again once scrolling has stopped
        isScrolling.observe(viewLifecycleOwner) {
            if (it) {
                handler.postDelayed({ binding.fab.extend() }, 1000)
            }
        }

        // Each home view creation resets the selected category to the cars category and clears the
        // saved registration number.
        savePrefrence(
            requireContext(),
            AppConstants.SELECTED_CATEGORY_ID,
            AppConstants.CARS_CATEGORY_ID
        )

        savePrefrence(
            requireContext(),
            AppConstants.REGISTRATION_NUMBER,
            ""
        )

        binding.tvEnterpriseName.text =
            getPreference(requireContext(), AppConstants.ENTERPRISE_NAME).toString()


        // Role "owner" (case-insensitive) hides the team name and shows the enterprise name in
        // medium at sp_14; any other role shows the team name and the enterprise name in regular
        // at sp_10. setTextSize(float) takes sp, so the pixel dimension is divided by
        // scaledDensity. For example, 42 px / 3.0 gives 14.
        if (getPreference(requireContext(), AppConstants.ROLE).toString()
                .toLowerCase() == "owner"
        ) {
            binding.tvTeamName.visibility = View.GONE
            binding.tvEnterpriseName.setTypeface(
                ResourcesCompat.getFont(
                    requireContext(),
                    R.font.inter_medium
                )
            )
            binding.tvEnterpriseName.setTextSize(
                (resources.getDimension(R.dimen.sp_14) / resources.displayMetrics.scaledDensity)
            )
        } else {
            binding.tvTeamName.visibility = View.VISIBLE
            binding.tvEnterpriseName.setTypeface(
                ResourcesCompat.getFont(
                    requireContext(),
                    R.font.inter_regular
                )
            )
            binding.tvEnterpriseName.setTextSize(
                (resources.getDimension(R.dimen.sp_10) / resources.displayMetrics.scaledDensity)
            )
        }

        binding.tvTeamName.text =
            getPreference(requireContext(), AppConstants.TEAM_NAME).toString()

        // Request for SKUs in the "Reshoot" filter, first page. It must be set before
        // observeReshootSkuData and listeners run, because both use it.
        reshootSingleSkuBody = FetchSkuBody(
            filterParams = FetchSkuBody.FilterParams(
                emptyList(),
                listOf("Reshoot"),
                emptyList(),
                emptyList(),
                emptyList()
            ),
            pageNo = 0
        )

        // Order matters here. getHomeData shows the shimmers before its observer exists, and
        // LiveData still delivers the latest value once observed. No count request is made
        // directly: the spinner's initial onItemSelected call for position 0 sends the first
        // Lifetime request.
        getHomeData()
        observeHomeData()

        setProjectDetailAdapter(listOf("Lifetime"))
        observeProjectCount()
        observeSkuCompletionWaitTime()
        reshootSingleSkuBody?.let { observeReshootSkuData(it) }

        listeners()

        // A refresh signal re-applies the role-based header styling and names, re-checks team and
        // user counts, and reloads home data, language data, the project list and category data.
        // Unlike getHomeData, this path does not show the feature shimmer first.
        viewModel.refreshData.observe(viewLifecycleOwner) {
            if (it) {

                if (getPreference(requireContext(), AppConstants.ROLE).toString()
                        .toLowerCase() == "owner"
                ) {
                    binding.tvTeamName.visibility = View.GONE
                    binding.tvEnterpriseName.setTypeface(
                        ResourcesCompat.getFont(
                            requireContext(),
                            R.font.inter_medium
                        )
                    )
                    binding.tvEnterpriseName.setTextSize(
                        (resources.getDimension(R.dimen.sp_14) / resources.displayMetrics.scaledDensity)
                    )
                } else {
                    binding.tvTeamName.visibility = View.VISIBLE
                    binding.tvEnterpriseName.setTypeface(
                        ResourcesCompat.getFont(
                            requireContext(),
                            R.font.inter_regular
                        )
                    )
                    binding.tvEnterpriseName.setTextSize(
                        (resources.getDimension(R.dimen.sp_10) / resources.displayMetrics.scaledDensity)
                    )
                }


                binding.tvEnterpriseName.text =
                    getPreference(requireContext(), AppConstants.ENTERPRISE_NAME).toString()

                binding.tvTeamName.text =
                    getPreference(requireContext(), AppConstants.TEAM_NAME).toString()

                viewModel.checkIfMoreThanOneTeamExists()
                viewModel.checkIfMoreThanOneUserExists()

                viewModel.getHomeData(
                    getBool(
                        requireContext(),
                        AppConstants.IS_OWNER,
                        false
                    )
                )

                // Reloads the language text on IO for the current LANG_CODE, so a language change
                // reaches later reshoots.
                lifecycleScope.launch(Dispatchers.IO) {
                    responseAsString = localRepository.getLanguageData(
                        getPref(
                            BaseApplication.context,
                            AppConstants.LANG_CODE,
                            "en"
                        ).toString()
                    )?.data.toString()
                }

                //Get All Projects
                getProjectData()
                viewModel.getCategoryAgnosticData()
            }
        }

        // Set after a rename, so the new name is patched into the loaded list without reloading
        // it.
        viewModel.refreshUpdatedSkuNameOnProject.observe(viewLifecycleOwner) {
            if (it) {
                updateSkuNameInPagingData()
            }
        }
    }

    /**
     * Shows the shimmers and hides all four count views until observeProjectCount swaps them back
     * on success. On failure the shimmers stay until a retry succeeds.
     */
    internal fun getProjectCount(body: ProjectCountBody) {
        binding.shimmerCompletedCount.visibility = View.VISIBLE
        binding.shimmerDraftCount.visibility = View.VISIBLE
        binding.shimmerOngoingCount.visibility = View.VISIBLE
        binding.shimmerFailedCount.visibility = View.VISIBLE

        binding.tvCompleteCount.visibility = View.GONE
        binding.tvOngoingCount.visibility = View.GONE
        binding.tvDraftCount.visibility = View.GONE
        binding.tvFailedCount.visibility = View.GONE

        viewModel.getProjectCount(body)
    }

    /**
     * The filter tabs are rebuilt only for Lifetime results, so their counts stay lifetime totals
     * whatever period the spinner shows. A failure hides any progress dialog and retries with the
     * current projectCountBody. Loading needs no action, because getProjectCount has already shown
     * the shimmers.
     */
    private fun observeProjectCount() {
        viewModel.getProjectCount.observe(viewLifecycleOwner) {
            when (it) {

                is Resource.Success -> {
                    binding.shimmerCompletedCount.visibility = View.GONE
                    binding.shimmerDraftCount.visibility = View.GONE
                    binding.shimmerOngoingCount.visibility = View.GONE
                    binding.shimmerFailedCount.visibility = View.GONE

                    binding.tvCompleteCount.visibility = View.VISIBLE
                    binding.tvOngoingCount.visibility = View.VISIBLE
                    binding.tvDraftCount.visibility = View.VISIBLE
                    binding.tvFailedCount.visibility = View.VISIBLE

                    if (projectCountBody.period == "Lifetime")
                        createSkuFilterTabData(it.value.data.filterCounts)

                    setProjectCountDetail(it.value.data)
                }
                is Resource.Failure -> {
                    Utilities.hideProgressDialog()
                    handleApiError(this, it) { getProjectCount(projectCountBody) }
                }

                is Resource.Loading -> {
                }
            }
        }

    }

    /**
     * Fills the four count cards, the QC reshoot card and the spinner labels from one response.
     */
    private fun setProjectCountDetail(data: ProjectCountResponse.Data) {
        //set data to project detail section
        binding.tvDraftCount.text = data.filterCounts.status.draft.toString()
        binding.tvOngoingCount.text = data.filterCounts.status.ongoing.toString()
        binding.tvCompleteCount.text = data.filterCounts.status.completed.toString()
        binding.tvFailedCount.text = data.filterCounts.status.failed.toString()

        // With QC checks on, the reshoot card depends on the reshoot count. At 0 it is hidden. At
        // 1 it shows the single-reshoot button, which fetches that SKU and starts the reshoot. At
        // 2 or more, for example 3, it shows the view-all link, which opens the project list
        // filtered to QC Rejected.
        if (getBool(requireContext(), AppConstants.IS_QC_CHECK)) {
            val count = data.filterCounts.status.reshoot.toString()
            binding.tvHeading.text = "${count} ${
                LanguageDataParsingApp.getValueForAppScreenKey(
                    "SKUreshootrequested",
                    "projectsTab"
                ) ?: "SKU Reshoot Requested"
            }"
            binding.tvSubHeading.text =
                LanguageDataParsingApp.getValueForAppScreenKey(
                    "ReshootYourCarCatalog",
                    "projectsTab"
                ) ?: "Reshoot your car catalog"
            when (data.filterCounts.status.reshoot) {
                0 -> binding.clReshoot.visibility = View.GONE
                1 -> {
                    binding.clReshoot.visibility = View.VISIBLE
                    binding.btnQcReshoot.visibility = View.VISIBLE
                    binding.tvQcViewAll.visibility = View.GONE
                }
                else -> {
                    binding.clReshoot.visibility = View.VISIBLE
                    binding.btnQcReshoot.visibility = View.GONE
                    binding.tvQcViewAll.visibility = View.VISIBLE
                }
            }
        }

        // Any failed project switches the failed card to the failed drawable and its matching text
        // colors. A count of 0 restores the default project-detail drawable and colors.
        if (data.filterCounts.status.failed > 0) {
            binding.llFailed.setBackgroundResource(R.drawable.bg_failed)
            binding.tvFailedTitle.setTextColor(Color.parseColor("#99B42318"))
            binding.tvFailedCount.setTextColor(Color.parseColor("#CCB42318"))
        } else {
            binding.llFailed.setBackgroundResource(R.drawable.bg_project_detail)
            binding.tvFailedTitle.setTextColor(Color.parseColor("#991D0066"))
            binding.tvFailedCount.setTextColor(Color.parseColor("#CC1D0066"))
        }

        //add dynamic language data for project time filter
        dynamicAdapter.clear()
        // Spinner labels are the localized texts of data.intervals in response order.
        // onItemSelected maps positions 0–4 back to fixed English period names, so the interval
        // order must match that table.
        data.intervals.forEach { interval ->
            dynamicAdapter.add(
                LanguageDataParsingApp.getValueForAppScreenKey(
                    interval,
                    "home"
                )
            )
        }
    }

    /**
     * Rebuilds the shared filter tabs in a fixed order: product type, status, then source, each
     * holding its localized option names with counts. The users and teams tabs are added later by
     * their observers. Every !! requires its label to exist in the language data and throws
     * otherwise.
     */
    private fun createSkuFilterTabData(data: ProjectCountResponse.Data.FilterCounts) {

        viewModel.skuFilterTabList.clear()
        val productTypeList = ArrayList<SkuFilters>()
        productTypeList.add(
            SkuFilters(
                LanguageDataParsingApp.getValueForAppScreenKey(
                    "Catalog",
                    "productType"
                )!!, data.type.catalog
            )
        )
        productTypeList.add(
            SkuFilters(
                LanguageDataParsingApp.getValueForAppScreenKey(
                    "360 Spin",
                    "productType"
                )!!, data.type.spin360
            )
        )

        viewModel.skuFilterTabList.add(
            SkuFilterBody(
                LanguageDataParsingApp.getValueForAppScreenKey(
                    "productType",
                    "projectsTab"
                )!!,
                productTypeList
            )
        )

        val statusTypeList = ArrayList<SkuFilters>()
        statusTypeList.add(
            SkuFilters(
                LanguageDataParsingApp.getValueForAppScreenKey(
                    "Incomplete",
                    "statusTypeDropdownOptions"
                )!!, data.status.draft
            )
        )
        statusTypeList.add(
            SkuFilters(
                LanguageDataParsingApp.getValueForAppScreenKey(
                    "Ongoing",
                    "statusTypeDropdownOptions"
                )!!, data.status.ongoing
            )
        )
        statusTypeList.add(
            SkuFilters(
                LanguageDataParsingApp.getValueForAppScreenKey(
                    "Completed",
                    "statusTypeDropdownOptions"
                )!!, data.status.completed
            )
        )
        statusTypeList.add(
            SkuFilters(
                LanguageDataParsingApp.getValueForAppScreenKey(
                    "Failed",
                    "statusTypeDropdownOptions"
                )!!, data.status.failed
            )
        )

        // The QC Rejected status option exists only when QC checks are on. The QC view-all link
        // looks for it and selects nothing when it is absent.
        if (getBool(requireContext(), AppConstants.IS_QC_CHECK)) {
            statusTypeList.add(
                SkuFilters(
                    LanguageDataParsingApp.getValueForAppScreenKey(
                        "QC Rejected",
                        "statusTypeDropdownOptions"
                    )!!, data.status.reshoot
                )
            )
        }

        viewModel.skuFilterTabList.add(
            SkuFilterBody(
                LanguageDataParsingApp.getValueForAppScreenKey(
                    "statusType",
                    "projectsTab"
                )!!,
                statusTypeList
            )
        )

        val sourceTypeList = ArrayList<SkuFilters>()
        sourceTypeList.add(
            SkuFilters(
                LanguageDataParsingApp.getValueForAppScreenKey(
                    "App",
                    "sourceTypeDropdownOptions"
                )!!, data.source.app
            )
        )
        sourceTypeList.add(
            SkuFilters(
                LanguageDataParsingApp.getValueForAppScreenKey(
                    "Virtual Studio",
                    "sourceTypeDropdownOptions"
                )!!, data.source.console
            )
        )
        sourceTypeList.add(
            SkuFilters(
                LanguageDataParsingApp.getValueForAppScreenKey(
                    "API",
                    "sourceTypeDropdownOptions"
                )!!, data.source.api
            )
        )

        viewModel.skuFilterTabList.add(
            SkuFilterBody(
                LanguageDataParsingApp.getValueForAppScreenKey(
                    "sourceType",
                    "projectsTab"
                )!!,
                sourceTypeList
            )
        )

        //add users and team filter to main Project tab
        observeTeamFilterVisibility()
        viewModel.checkIfMoreThanOneTeamExists()

        observeUserFilterVisibility()
        viewModel.checkIfMoreThanOneUserExists()
    }

    /**
     * Adds a users tab with an empty option list when the view model reports more than one user.
     * If a tab with that localized title already exists, nothing is added.
     */
    private fun observeUserFilterVisibility() {
        viewModel.showUserFilter.observe(viewLifecycleOwner) {
            if (it) {
                val userList = ArrayList<SkuFilters>()

                val userFilter = LanguageDataParsingApp.getValueForAppScreenKey(
                    "users",
                    "projectsTab"
                )!!

                //Check if it contains
                if (viewModel.skuFilterTabList.any { it.filterTitle == userFilter })
                    return@observe

                viewModel.skuFilterTabList.add(SkuFilterBody(userFilter, userList))
            }
        }
    }

    /**
     * Works like the users filter: it adds an empty teams tab once, keyed by the localized "teams"
     * title.
     */
    private fun observeTeamFilterVisibility() {
        viewModel.showTeamFilter.observe(viewLifecycleOwner) {
            if (it) {
                val teamList = ArrayList<SkuFilters>()
                val teamFilter = LanguageDataParsingApp.getValueForAppScreenKey(
                    "teams",
                    "projectsTab"
                )!!
                //Check if it contains
                if (viewModel.skuFilterTabList.any { it.filterTitle == teamFilter })
                    return@observe
                viewModel.skuFilterTabList.add(
                    SkuFilterBody(
                        teamFilter,
                        teamList
                    )
                )
            }

        }
    }

    private fun listeners() {
        binding.tvViewCredit.setOnClickListener {
            CreditWalletDialog().show(requireActivity().supportFragmentManager, TAG)
        }

        // Fetches the reshoot-filtered SKUs. observeReshootSkuData shows a progress dialog and
        // starts a reshoot for the first SKU returned.
        binding.btnQcReshoot.setOnClickListener {
            reshootSingleSkuBody?.let { body -> viewModel.fetchAllSkus(body) }
        }

        // The tab lookups match by localized title, so nothing is selected when the language data
        // changes between building and clicking. Navigation still happens in that case. When the
        // tabs are not loaded yet, the tap does nothing.
        binding.tvQcViewAll.setOnClickListener {
            if (viewModel.skuFilterTabList.isNotEmpty()) {
                viewModel.skuFilterTabList.find { it.filterTitle == LanguageDataParsingApp.getValueForAppScreenKey("statusType", "projectsTab")!! }
                    ?.let { filterBody ->
                        filterBody.filterList?.find { it.name == LanguageDataParsingApp.getValueForAppScreenKey("QC Rejected", "statusTypeDropdownOptions")!! }?.isSelected =
                            true
                    }
                viewModel.gotoMyOrderFragmentNew.value = true
            }
        }

        // Reloads projects, home data and counts only when no project load is showing its shimmer.
        // The refresh indicator is cleared at once in both cases, since the shimmers already show
        // progress.
        binding.swipeRefreshSku.setOnRefreshListener {
            if (binding.shimmerProject.visibility != View.VISIBLE) {
                getProjectData()
                getHomeData()
                getProjectCount(projectCountBody)
            }
            binding.swipeRefreshSku.isRefreshing = false
        }

        // Each count card logs the click, selects its matching option in the status tab
        // (Incomplete for the draft card) and opens the project list. Selections here are only
        // ever set, never cleared, so options chosen from several cards all reach the list screen
        // as selected.
        binding.llDraftCount.setOnClickListener {
            captureEvent(
                requireContext(), Events.project_filters_clicked,
                hashMapOf(
                    AppConstants.EVENT to AppConstants.CLICK,
                    AppConstants.PARENT_SCREEN_NAME to AppConstants.HOME,
                    AppConstants.CHILD_SCREEN_NAME to AppConstants.HOME
                )
            )

            if (viewModel.skuFilterTabList.isNotEmpty()) {
                viewModel.skuFilterTabList.find { it.filterTitle == LanguageDataParsingApp.getValueForAppScreenKey("statusType", "projectsTab")!! }
                    ?.let { filterBody ->
                        filterBody.filterList?.find { it.name == LanguageDataParsingApp.getValueForAppScreenKey("Incomplete", "statusTypeDropdownOptions")!! }?.isSelected =
                            true
                    }
                viewModel.gotoMyOrderFragmentNew.value = true
            }
        }

        // The failed card selects the Failed option.
        binding.llFailed.setOnClickListener {
            captureEvent(
                requireContext(), Events.project_filters_clicked,
                hashMapOf(
                    AppConstants.EVENT to AppConstants.CLICK,
                    AppConstants.PARENT_SCREEN_NAME to AppConstants.HOME,
                    AppConstants.CHILD_SCREEN_NAME to AppConstants.HOME
                )
            )

            if (viewModel.skuFilterTabList.isNotEmpty()) {
                viewModel.skuFilterTabList.find { it.filterTitle == LanguageDataParsingApp.getValueForAppScreenKey("statusType", "projectsTab")!! }
                    ?.let { filterBody ->
                        filterBody.filterList?.find { it.name == LanguageDataParsingApp.getValueForAppScreenKey("Failed", "statusTypeDropdownOptions")!! }?.isSelected =
                            true
                    }
                viewModel.gotoMyOrderFragmentNew.value = true
            }
        }

        // The completed card selects the Completed option.
        binding.llCompleteCount.setOnClickListener {
            captureEvent(
                requireContext(), Events.project_filters_clicked,
                hashMapOf(
                    AppConstants.EVENT to AppConstants.CLICK,
                    AppConstants.PARENT_SCREEN_NAME to AppConstants.HOME,
                    AppConstants.CHILD_SCREEN_NAME to AppConstants.HOME
                )
            )

            if (viewModel.skuFilterTabList.isNotEmpty()) {
                viewModel.skuFilterTabList.find { it.filterTitle == LanguageDataParsingApp.getValueForAppScreenKey("statusType", "projectsTab")!! }
                    ?.let { filterBody ->
                        filterBody.filterList?.find { it.name == LanguageDataParsingApp.getValueForAppScreenKey("Completed", "statusTypeDropdownOptions")!! }?.isSelected =
                            true
                    }
                viewModel.gotoMyOrderFragmentNew.value = true
            }

        }

        // The ongoing card selects the Ongoing option.
        binding.llOngoing.setOnClickListener {
            captureEvent(
                requireContext(), Events.project_filters_clicked,
                hashMapOf(
                    AppConstants.EVENT to AppConstants.CLICK,
                    AppConstants.PARENT_SCREEN_NAME to AppConstants.HOME,
                    AppConstants.CHILD_SCREEN_NAME to AppConstants.HOME
                )
            )

            if (viewModel.skuFilterTabList.isNotEmpty()) {
                viewModel.skuFilterTabList.find { it.filterTitle == LanguageDataParsingApp.getValueForAppScreenKey("statusType", "projectsTab")!! }
                    ?.let { filterBody ->
                        filterBody.filterList?.find { it.name == LanguageDataParsingApp.getValueForAppScreenKey("Ongoing", "statusTypeDropdownOptions")!! }?.isSelected =
                            true
                    }
                viewModel.gotoMyOrderFragmentNew.value = true
            }
        }

        // Opening the menu is signalled through the shared view model rather than handled here.
        binding.ivMenu.setOnClickListener {
            viewModel.showNavigationMenu.value = true

            captureEvent(
                requireContext(), Events.profile_button_clicked,
                hashMapOf(
                    AppConstants.EVENT to AppConstants.CLICK,
                    AppConstants.PARENT_SCREEN_NAME to AppConstants.HOME,
                    AppConstants.CHILD_SCREEN_NAME to AppConstants.HOME
                )
            )
        }

        // Navigates and logs only once the filter tabs exist. btnViewAll below navigates without
        // that check.
        binding.tvProjectViewAll.setOnClickListener {
            if (viewModel.skuFilterTabList.isNotEmpty()) {
                viewModel.gotoMyOrderFragmentNew.value = true

                captureEvent(
                    requireContext(), Events.project_viewall_clicked,
                    hashMapOf(
                        AppConstants.EVENT to AppConstants.CLICK,
                        AppConstants.PARENT_SCREEN_NAME to AppConstants.HOME,
                        AppConstants.CHILD_SCREEN_NAME to AppConstants.HOME
                    )
                )
            }
        }

        binding.btnViewAll.setOnClickListener {
            viewModel.gotoMyOrderFragmentNew.value = true
        }


        // The FAB always opens StartShootDialog.
        binding.fab.setOnClickListener {
            StartShootDialog().show(
                requireActivity().supportFragmentManager,
                "SwitchEnterpriseFragment"
            )
        }
    }


    /**
     * Shows the feature and project shimmers before asking for home data. setHomeUi hides the
     * feature shimmer, while the project shimmer is hidden by stopLoader in the project load-state
     * listener.
     */
    internal fun getHomeData() {
        binding.rvFeatures.visibility = View.GONE
        binding.shimmerFeatures.visibility = View.VISIBLE

        binding.rvMyProjects.visibility = View.GONE
        binding.shimmerProject.visibility = View.VISIBLE

        viewModel.getHomeData(
            getBool(
                requireContext(),
                AppConstants.IS_OWNER,
                false
            )
        )
    }

    /**
     * A failure hides any progress dialog and retries getHomeData, which shows its shimmers again.
     * Loading needs no action because the shimmers are already visible.
     */
    private fun observeHomeData() {
        viewModel.homeResponse.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    setHomeUi(it.value)
                }

                is Resource.Failure -> {
                    Utilities.hideProgressDialog()
                    handleApiError(this, it) { getHomeData() }
                }

                is Resource.Loading -> {
                }
            }
        }
    }

    /**
     * Owners see enterprise credits and the view link; other roles see team credits without it. A
     * missing credit value shows and saves "0". The credit preferences are written only while the
     * credit flow is active; when it is inactive, the section is hidden and the stored values are
     * left as they were.
     */
    private fun setHomeUi(homeData: NewHomeResponse) {
        //in case credit flow is not active it will remove credit section
        if (homeData.data.is_credit_flow_active) {
            binding.clCredit.visibility = View.VISIBLE

            //For owner it will show enterprise credit and other will show team credit
            if (getBool(requireContext(), AppConstants.IS_OWNER, false)) {
                binding.tvViewCredit.visibility = View.VISIBLE
                binding.tvCreditCount.text =
                    homeData.data.enterprise_credits?.toString() ?: "0"
            } else {
                binding.tvViewCredit.visibility = View.GONE
                binding.tvCreditCount.text =
                    homeData.data.team_credits?.toString() ?: "0"
            }


            saveBool(
                requireContext(),
                AppConstants.IS_CREDIT_FLOW_ACTIVE,
                homeData.data.is_credit_flow_active
            )
            savePrefrence(
                requireContext(),
                AppConstants.TEAM_CREDITS,
                homeData.data.team_credits?.toString() ?: "0"
            )
            savePrefrence(
                requireContext(),
                AppConstants.ENTERPRISE_CREDITS,
                homeData.data.enterprise_credits?.toString() ?: "0"
            )
        } else {
            binding.clCredit.visibility = View.GONE
        }


        binding.rvFeatures.visibility = View.VISIBLE
        binding.shimmerFeatures.visibility = View.GONE

        // Keeps only active features whose key is not "hotspot" and copies the map key into type,
        // which onItemClick switches on. For example, {hotspot: active, video_shoot: active, x:
        // inactive} keeps only video_shoot with type "video_shoot". The same items also fill
        // viewModel.dialogFeatureList.
        if (homeData.data.features.isNotEmpty()) {
            featureList.clear()
            viewModel.dialogFeatureList.clear()
            for (item in homeData.data.features) {
                //hotspot and inactive features are left out of the feature list
                if (item.key != "hotspot" && item.value.active) {
                    item.value.type = item.key
                    featureList.add(item.value)
                    viewModel.dialogFeatureList.add(item.value)
                }

            }
        }


        setFeatures(featureList)
    }

    /**
     * A new adapter is built on every call. Exactly one feature gets a vertical list; any other
     * count, zero included, gets a two-column grid. HAVE_MULTIPLE_FEATURE is saved as false only
     * for exactly one feature, so zero features store true.
     */
    private fun setFeatures(features: List<NewHomeResponse.NewHomeData.FeatureOptions>) {
        featuresAdapter = FeaturesAdapter(features, this@NewHomeFragment)

        var layoutManager: RecyclerView.LayoutManager? = null
        if (features.size == 1) {
            layoutManager = LinearLayoutManager(
                requireContext(), LinearLayoutManager.VERTICAL, false
            )
        } else {
            layoutManager = GridLayoutManager(
                requireContext(),
                2,
                GridLayoutManager.VERTICAL,
                false
            )
        }
        if (features.size == 1) {
            saveBool(
                requireContext(),
                AppConstants.HAVE_MULTIPLE_FEATURE,
                false
            )
        } else {
            saveBool(
                requireContext(),
                AppConstants.HAVE_MULTIPLE_FEATURE,
                true
            )
        }

        binding.rvFeatures.apply {
            setLayoutManager(layoutManager)
            adapter = featuresAdapter
        }
    }


    /**
     * Each call builds a fresh adapter, shows the shimmer and starts a new first-page request with
     * empty filters. The previous collector job is cancelled so that only one flow feeds
     * currentPagingData. collectLatest stores each emission before submitting it, which the patch
     * helpers depend on. setProjectData then attaches the new adapter to the RecyclerView.
     */
    private fun getProjectData() {
        projectPagedAdapter = HomeProjectPagedAdapter(requireContext(), this@NewHomeFragment, this)
        binding.rvMyProjects.visibility = View.GONE
        binding.ivNoShoot.visibility = View.GONE
        binding.shimmerProject.visibility = View.VISIBLE

        val fetchSkuBody = FetchSkuBody(
            10,
            FetchSkuBody.FilterParams(
                emptyList(),
                emptyList(),
                emptyList(),
                emptyList(),
                emptyList()
            ),
            0
        )

        projectDataJob?.cancel()
        projectDataJob = lifecycleScope.launch {
            viewModel.getAllSkus(fetchSkuBody, true)
                .distinctUntilChanged()
                .collectLatest {
                    currentPagingData = it
                    projectPagedAdapter.submitData(lifecycle, it)
                }
        }

        setProjectData()
    }


    private fun setProjectData() {
        // With no items, the empty state is shown once the first-page error handler reports an
        // error or paging reaches its end. Otherwise the shimmer stays until then. With items, the
        // list and links are shown, btnViewAll appears once more than 9 items are loaded (for
        // example 10), and getOngoingSkus runs on every load-state change.
        projectPagedAdapter.addLoadStateListener { loadState ->
            if (projectPagedAdapter.itemCount == 0) {
                // set empty view
                if (handleFirstPageError(this, loadState) { projectPagedAdapter.retry() }
                    || loadState.append.endOfPaginationReached
                ) {
                    binding.llProjectDetailCard.visibility = View.GONE
                    binding.tvProjectViewAll.visibility = View.GONE
                    binding.btnViewAll.visibility = View.GONE
                    binding.ivNoShoot.visibility = View.VISIBLE
                    stopLoader()
                }
            } else if (projectPagedAdapter.itemCount > 0) {
                if (projectPagedAdapter.itemCount > 9) {
                    binding.btnViewAll.visibility = View.VISIBLE
                }
                binding.ivNoShoot.visibility = View.GONE
                binding.tvProjectViewAll.visibility = View.VISIBLE
                binding.llProjectDetailCard.visibility = View.VISIBLE
                stopLoader()
                getOngoingSkus()
            } else if (loadState.append.endOfPaginationReached) {
                stopLoader()
            } else {
                //hide shimmer
                stopLoader()
            }

        }


        binding.rvMyProjects.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL, false
        )

        // Footer that shows append loading and errors and calls retry on the adapter that is
        // current now.
        val adapter = LoaderStateAdapter { projectPagedAdapter.retry() }
        binding.rvMyProjects.adapter = projectPagedAdapter.withLoadStateFooter(adapter)
    }


    /**
     * Collects IDs of loaded 360 SKUs whose status equals the localized "Ongoing" label or its
     * lowercase form. For example, [A ongoing 360, B ongoing catalog, C completed 360] gives [A].
     * A non-empty result asks for wait times, while an empty one stops the timer. The !! requires
     * every matching SKU to have an ID.
     */
    internal fun getOngoingSkus() {

        var ongoingSkuList = ArrayList<String>()
        ongoingSkuList =
            projectPagedAdapter.snapshot().items.filter {
                //only ongoing 360 skus
                ((it.status == LanguageDataParsingApp.getValueForAppScreenKey(
                    "Ongoing",
                    "statusTypeDropdownOptions"
                )!!.toLowerCase()
                        || it.status == LanguageDataParsingApp.getValueForAppScreenKey(
                    "Ongoing",
                    "statusTypeDropdownOptions"
                )!!) && it.productType == "360")
            }.mapTo(ArrayList()) { it.skuId!! }

        if (ongoingSkuList.isNotEmpty()) {
            getSkusCompletionWaitTime(ongoingSkuList)
        } else {
            pauseProcessingTimePing()
        }
    }


    /**
     * Resetting activeInterval to 0 lets the next start method schedule a new timer even at the
     * same period.
     */
    private fun pauseProcessingTimePing() {
        skuProcessingTimer?.cancel()
        activeInterval = 0
    }

    /**
     * Sends the ongoing IDs as a mutable copy, because GetSkusWaitTimeBody is given a MutableList.
     */
    private fun getSkusCompletionWaitTime(skuIds: List<String>) {
        viewModel.getSkusCompletionWaitTime(GetSkusWaitTimeBody(skuIds.toMutableList()))
    }

    /**
     * For each returned item this logs an event, rebuilds currentPagingData, makes sure a timer
     * runs and resubmits the list. With isCalculating false, the 30 s regular check is the branch
     * taken. Each adapter refresh triggers the load-state listener again, which asks for wait
     * times again, so polling continues until no ongoing 360 SKU is loaded and getOngoingSkus
     * pauses the timer.
     */
    private fun observeSkuCompletionWaitTime() {
        //checking initial calculation
        var isCalculating = false
        viewModel.getSkusWaitTime.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    println("fetchProcessingTime ${it.value.data.size}")
                    for (item in it.value.data) {
                        //adding event for checking sku wait time calculation
                        captureEvent(
                            requireContext(), Events.SKUS_PROCESSING_TIME,
                            hashMapOf(
                                "sku_id" to item.skuId,
                                "data" to item.toString()
                            )
                        )

                        //updating wait time for ongoing sku
                        currentPagingData =
                            currentPagingData?.map { sku ->
                                if (sku.skuId == item.skuId) sku.copy() else sku
                            }

                        if (!isCalculating)
                            startRegularProcessingCheck()
                        else
                            startInitialProcessingCheck()

                        if (currentPagingData != null) {
                            projectPagedAdapter.submitData(lifecycle, currentPagingData!!)
                        }
                    }
                }
                is Resource.Failure -> {
                }
                Resource.Loading -> {
                }
            }
        }
    }

    /**
     * Does nothing when a 30 s timer already runs. Otherwise it cancels the old timer and
     * schedules a new one with delay 0, so the first refresh is immediate and later ones follow
     * every 30 s. TimerTask runs on the Timer's own thread, so the refresh is launched on Main
     * because the adapter must be used from the UI thread.
     */
    private fun startRegularProcessingCheck() {
        if (activeInterval != processingInterval) {
            skuProcessingTimer?.cancel()
            activeInterval = processingInterval

            skuProcessingTimer = Timer()
            skuProcessingTimer?.schedule(object : TimerTask() {
                override fun run() {
                    lifecycleScope.launch(Dispatchers.Main) {
                        //fetching and checking progress for ongoing skus
                        projectPagedAdapter.refresh()
                    }
                }
            }, 0, activeInterval)
        }

    }


    /**
     * Same as the regular check, but with a 5 s period. The two share skuProcessingTimer, so
     * starting one cancels the other.
     */
    private fun startInitialProcessingCheck() {
        if (activeInterval != calculationInterval) {
            //assign new time
            skuProcessingTimer?.cancel()
            activeInterval = calculationInterval

            skuProcessingTimer = Timer()
            skuProcessingTimer?.schedule(object : TimerTask() {
                override fun run() {
                    lifecycleScope.launch(Dispatchers.Main) {
                        //fetching and checking progress for ongoing skus
                        projectPagedAdapter.refresh()
                    }
                }
            }, 0, activeInterval)
        }
    }

    /**
     * Hides the project shimmer and shows the list. The empty-state image is handled separately by
     * the load-state listener.
     */
    private fun stopLoader() {
        binding.shimmerProject.visibility = View.GONE
        binding.rvMyProjects.visibility = View.VISIBLE
    }

    /**
     * Feature, project, rename and reshoot clicks all arrive here and are told apart only by the
     * type of data. Any other type is ignored.
     */
    override fun onItemClick(view: View, position: Int, data: Any?) {
        when (data) {

            // For Rename Option in Project Adapter
            is RenameSkuItems -> {
                // Stores the SKU and list position on the shared view model, where RenameSkuDialog
                // reads them and updateSkuNameInPagingData later patches that row.
                viewModel.selectedSkuForRename = data.sku
                viewModel.positionForItemRename = position
                val renameDialog = RenameSkuDialog()
                renameDialog.isCancelable = false // Prevents using keyboard back button to close dialog
                renameDialog.show(requireActivity().supportFragmentManager, renameDialog.tag)
            }

            is NewHomeResponse.NewHomeData.FeatureOptions -> {
                // Shoot features set fromVideo and shoot_type from the feature type. Any type
                // other than "video_shoot" or "image_upload" is treated as an image shoot, and
                // "image_upload" logs no event. Features that do not start a shoot open their
                // tutorial video instead.
                if (data.startShoot) {
                    when (data.type) {
                        "video_shoot" -> {
                            viewModel.fromVideo = true
                            viewModel.shoot_type = "video_shoot"
                            captureEvent(
                                requireContext(), Events.start_shoot_clicked,
                                hashMapOf(
                                    AppConstants.EVENT to AppConstants.CLICK,
                                    AppConstants.PARENT_SCREEN_NAME to AppConstants.HOME,
                                    AppConstants.CHILD_SCREEN_NAME to AppConstants.HOME
                                )
                            )
                        }
                        "image_upload" -> {
                            viewModel.fromVideo = false
                            viewModel.shoot_type = "image_upload"
                        }
                        else -> {
                            viewModel.fromVideo = false
                            viewModel.shoot_type = "image_shoot"
                            captureEvent(
                                requireContext(), Events.shoot_image_clicked,
                                hashMapOf(
                                    AppConstants.EVENT to AppConstants.CLICK,
                                    AppConstants.PARENT_SCREEN_NAME to AppConstants.HOME,
                                    AppConstants.CHILD_SCREEN_NAME to AppConstants.HOME
                                )
                            )
                        }
                    }

                    viewModel.startShoot.value = true
                } else {
                    openYouTubeApp(data.tutorial_video)
                }
            }

            is Sku -> {
                // A tapped project opens DraftSkuDialog with its SKU ID. When the fragment is not
                // attached to an activity, nothing is shown.
                val bundle = Bundle().apply {
                    putString(AppConstants.SKU_ID, data.skuId)
                }
                val dialog = DraftSkuDialog().apply { arguments = bundle }
                activity?.supportFragmentManager?.let { dialog.show(it, TAG) }
            }

            is ReshootModel -> {
                // Starts a reshoot for the SKU in the model with an empty image list and the
                // current language text. Unlike handleReshoot, a null subcategoryId throws here
                // through !!. The team ID is added as metadata only when it is stored.
                Spyne.ShootBuilder(
                    requireContext(),
                    getPref(requireContext(), AppConstants.USER_ID).toString(),
                    this
                )
                    .spyneSkuId(data.sku.skuId.toString())
                    .gyroMeter(Gyrometer.NON_RESTRICTIVE)
                    .gyroMeterVar(10)
                    .reshootImageList(ArrayList())
                    .classifier(Classifier.NON_RESTRICTIVE)
                    .syncProject(false)
                    .subcategoryId(data.sku.subcategoryId!!)
                    .languageConfig(
                        LanguageConfig(
                            getPref(
                                BaseApplication.context,
                                AppConstants.LANG_CODE,
                                "en"
                            ).toString(),
                            responseAsString
                        )
                    )
                    .apply {
                        val teamId = getPreference(requireContext(), AppConstants.TEAM_ID)
                        teamId?.let { metaData(it) }
                    }
                    .build()
                    .reshoot()
            }
        }
    }

    /**
     * Installs a fresh adapter and listener and seeds the spinner with the given labels. Later
     * count results replace those labels with the localized intervals.
     */
    private fun setProjectDetailAdapter(list: List<String>) {
        // set adapter to spinner
        dynamicAdapter = ArrayAdapter(
            requireContext(),
            R.layout.custom_spinner_with_arrow, R.id.spinnerText
        )
        dynamicAdapter.setDropDownViewResource(
            R.layout.item_spinner_dropdown_item
        )

        binding.spinnerProjectDetail.apply {
            adapter = dynamicAdapter
        }
        // add list items in adapter
        dynamicAdapter.clear()
        dynamicAdapter.addAll(list)
        binding.spinnerProjectDetail.onItemSelectedListener =
            object :
                AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    captureEvent(
                        requireContext(), Events.project_time_filter_change_clicked,
                        hashMapOf(
                            AppConstants.EVENT to AppConstants.CLICK,
                            AppConstants.PARENT_SCREEN_NAME to AppConstants.HOME,
                            AppConstants.CHILD_SCREEN_NAME to AppConstants.HOME
                        )
                    )
                    // create select time period for project detail counter
                    var period = parent?.getItemAtPosition(position).toString()
                    // The period sent to the server comes from the position, not the label. For
                    // example, position 2 sends "Last 3 months" whatever text is displayed.
                    // Positions 5 and above send the displayed label as-is.
                    when (position) {
                        0 -> {
                            period = "Lifetime"
                        }

                        1 -> {
                            period = "Today"
                        }

                        2 -> {
                            period = "Last 3 months"
                        }

                        3 -> {
                            period = "This Month"
                        }

                        4 -> {
                            period = "Last week"
                        }
                    }

                    // Replaces the shared body, so retries and swipe refresh keep this period.
                    // Only a Lifetime result rebuilds the filter tabs.
                    projectCountBody = ProjectCountBody(
                        listOf("status", "source", "type"),
                        period
                    )
                    //getting project counter for selected time period
                    getProjectCount(projectCountBody)


                }
            }
    }

    /**
     * The intent is limited to the YouTube app package, so startActivity throws
     * ActivityNotFoundException when that app is not installed.
     */
    private fun openYouTubeApp(videoUrl: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl))
        intent.setPackage("com.google.android.youtube")
        startActivity(intent)
    }

    override fun onStart() {
        super.onStart()
        val filter = IntentFilter("com.valdanix")

        // Registered on the application context with RECEIVER_NOT_EXPORTED, so only broadcasts
        // from this app with action "com.valdanix" are delivered. Each registration here is paired
        // with the unregister in onStop.
        BaseApplication.context.registerReceiver(uploadProgressReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
    }

    /**
     * Stops polling while the fragment is not in the foreground. onResume reloads the list, and
     * the load-state listener restarts polling if ongoing 360 SKUs remain.
     */
    override fun onPause() {
        super.onPause()
        pauseProcessingTimePing()
    }

    /**
     * Unregisters the receiver registered in onStart, so no progress broadcasts are handled while
     * the fragment is stopped.
     */
    override fun onStop() {
        super.onStop()
        BaseApplication.context.unregisterReceiver(uploadProgressReceiver)
    }

    /**
     * onStop has usually unregistered the receiver already, and unregisterReceiver then throws
     * IllegalArgumentException. That exception is caught, so this call only matters when onStop
     * did not run.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            BaseApplication.context.unregisterReceiver(uploadProgressReceiver)
        } catch (e: IllegalArgumentException) {
            // Receiver was not registered
        }
    }

    /**
     * Sets the upload state on the matching SKU and resubmits the whole list. Nothing changes
     * while currentPagingData is null.
     */
    internal fun updateUploadState(skuId: String, uploadState: UploadState) {
        currentPagingData =
            currentPagingData?.map { sku ->
                if (sku.skuId == skuId) sku.copy(uploadState = uploadState) else sku
            }
        currentPagingData?.let { projectPagedAdapter.submitData(lifecycle, it) }
    }

    /**
     * The progress text is parsed as an integer. For example, "45" becomes 45, while "45%" or an
     * empty text becomes null.
     */
    private fun updateSkuProgress(skuId: String, progress: String) {
        currentPagingData =
            currentPagingData?.map { sku ->
                if (sku.skuId == skuId) sku.copy(progress = progress.toIntOrNull()) else sku
            }
        currentPagingData?.let { projectPagedAdapter.submitData(lifecycle, it) }
    }

    /**
     * Every resume rebuilds the adapter and reloads the first page, so returning from a shoot or
     * dialog shows fresh project data.
     */
    override fun onResume() {
        super.onResume()
        // Refresh projects when resuming
        getProjectData()
    }

    /**
     * Patches the renamed SKU into currentPagingData using the ID and name the rename dialog left
     * on the view model. It then resubmits the list and asks the adapter to redraw the stored
     * position.
     */
    private fun updateSkuNameInPagingData() {
        Log.d("RenameDialog", "updateSkuNameInPagingData is called")
        // 1. Update the paging data locally
        val skuId = viewModel.selectedSkuForRename?.skuId
        val skuName = viewModel.selectedSkuForRename?.skuName
        currentPagingData = currentPagingData?.map { sku ->
            if (sku.skuId == skuId) {
                sku.copy(skuName = skuName)
            } else {
                sku
            }
        }

        Log.d("RenameDialog", "update data in adapter")
        // 2. Submit updated data to the adapter
        currentPagingData?.let { projectPagedAdapter.submitData(lifecycle, it) }

        // 3. Refresh the affected item in the adapter
        viewModel.positionForItemRename?.let { position ->
            projectPagedAdapter.notifyItemChanged(position)
        }

    }

    /**
     * Assigned in onViewCreated before the reshoot observer and the listeners that use it.
     */
    private var reshootSingleSkuBody: FetchSkuBody? = null
    /**
     * Loading shows a progress dialog. Success hides it and starts a reshoot for the first
     * returned SKU; an empty result passes null, which handleReshoot turns into empty IDs. Failure
     * retries with the same body.
     */
    private fun observeReshootSkuData(body: FetchSkuBody) {
        viewModel.fetchAllSkus.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    Utilities.hideProgressDialog()

                    lifecycleScope.launch(Dispatchers.IO) {
                        val sku = it.value.data.firstOrNull()
                        withContext(Dispatchers.Main) {
                            handleReshoot(sku)
                        }
                    }

                }
                is Resource.Loading -> {
                    Utilities.showProgressDialog(requireContext())
                }
                is Resource.Failure -> {
                    Utilities.hideProgressDialog()
                    handleApiError(this, it) { viewModel.fetchAllSkus(body) }
                }
            }
        }
    }

    /**
     * Starts a reshoot for the given SKU, using empty strings for a null SKU or a null
     * subcategory, and then hides any progress dialog left by the fetch.
     */
    internal fun handleReshoot(sku: Sku?) {
        Spyne.ShootBuilder(
            requireContext(),
            getPref(requireContext(), AppConstants.USER_ID).toString(),
            this
        )
            .spyneSkuId(sku?.skuId ?: "")
            .gyroMeter(Gyrometer.NON_RESTRICTIVE)
            .gyroMeterVar(10)
            .reshootImageList(listOf())
            .classifier(Classifier.NON_RESTRICTIVE)
            .syncProject(false)
            .subcategoryId(sku?.subcategoryId ?: "")
            .languageConfig(
                LanguageConfig(
                    getPref(
                        BaseApplication.context,
                        AppConstants.LANG_CODE,
                        "en"
                    ).toString(),
                    responseAsString
                )
            )
            .apply {
                val teamId =
                    getPreference(
                        requireContext(),
                        AppConstants.TEAM_ID
                    )
                teamId?.let { metaData(it) }
            }
            .build()
            .reshoot()

        Utilities.hideProgressDialog()
    }

    /**
     * Every completed shoot returns to home through the application context, whatever the callback
     * arguments are.
     */
    override fun onShootCompleted(skuId: String, isReshoot: Boolean, isThreeSixty: Boolean) {
        gotoHome(BaseApplication.context)
    }

    /**
     * The SDK's progress and creation callbacks do nothing here; list progress comes from the
     * upload broadcast receiver instead.
     */
    override fun onProgressChanges(skuId: String, percentage: Double) {

    }

    override fun onSkuCreated(skuId: String) {

    }



}
