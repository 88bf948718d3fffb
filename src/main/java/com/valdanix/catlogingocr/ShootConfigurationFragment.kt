/*
 * Drives the screen where a shoot is configured before capture: background plan, background,
 * vehicle subcategory, angle count, number plate, and the VIN or stock name. On view creation it
 * sets localized labels, may show a low-credit warning, asks the view model for background plans
 * and observes the reply; a success fills the angle, subcategory, plate and plan lists. Every
 * adapter tap comes back through onItemClick, which keeps one selected item per list and writes
 * the choice into the view model or into backgroundId and isOriginalBg. The plan's backgrounds
 * flow from backgroundList into backgroundTabList and then into filteredBackgroundList, and must
 * be rebuilt in that order. Proceed checks credits and the name, stores processDataMap on the view
 * model, then sets shootActivity to true.
 */
package com.valdanix.catlogingocr

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.valdanix.R
import com.valdanix.base.BaseFragment
import com.valdanix.base.OnItemClickListener
import com.valdanix.base.network.Resource
import com.valdanix.carinspectionocr.viewmodel.RegistrationDataViewModel
import com.valdanix.sdk.shoot.data.model.BackgroundPlanResponse.BackgroundPlanType
import com.valdanix.configurations.NewBackgroundAdapter
import com.valdanix.configurations.adapters.AngleAdapter
import com.valdanix.configurations.adapters.BackgroundPlanAdapter
import com.valdanix.configurations.adapters.NumberPlateAdapterApp
import com.valdanix.configurations.adapters.SubcatAndAngleAdapter
import com.valdanix.configurations.data.BackgroundTabData
import com.valdanix.dashboard.response.CatAgnosticResV2.CategoryAgnos.NoPlate
import com.valdanix.dashboard.response.CatAgnosticResV2.CategoryAgnos.SubCategoryV2
import com.valdanix.dashboardV2.LowCreditWarningDialog
import com.valdanix.dashboardV2.ui.dialog.VideoShootGuidelineDialog
import com.valdanix.databinding.FragmentShootConfigurationBinding
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities
import com.valdanix.needs.utils.handleApiError
import com.valdanix.needs.utils.removeWhiteSpace
import com.valdanix.onboarding.LanguageDataParsingApp.getValueForAppScreenKey
import com.valdanix.onboarding.LanguageDataParsingApp.getValueForCommonAppKey
import com.valdanix.onboarding.LanguageDataParsingApp.getValueForGlobalKey
import com.valdanix.posthog.Events
import com.valdanix.posthog.captureCleverTapEvent
import com.valdanix.posthog.captureEvent
import com.valdanix.shootapp.data.model.Frame

/**
 * The fragment passes itself as the OnItemClickListener to every adapter it creates, so all list
 * taps arrive in onItemClick and are told apart by the data's runtime type.
 */
class ShootConfigurationFragment : BaseFragment<RegistrationDataViewModel,FragmentShootConfigurationBinding>(),
    OnItemClickListener {
    /**
     * Used as the fragment-manager tag for the dialogs this screen shows.
     */
    val TAG = "ShootConfigurationFragment"

    /**
     * Each adapter is rebuilt whenever its data is reloaded, and onItemClick reads the current
     * instance's listItems to find the previous selection.
     */
    var backgroundPlansAdapter: BackgroundPlanAdapter? = null
    var subCatAngleAdapter: SubcatAndAngleAdapter? = null
    var angleAdapter: AngleAdapter? = null
    var numberPlateAdapterApp: NumberPlateAdapterApp?=null
    var backgroundsAdapter: NewBackgroundAdapter? = null
    /**
     * One entry per distinct studioType in backgroundList, holding the localized label; a single
     * entry is marked selected and decides which backgrounds are shown.
     */
    var backgroundTabList = arrayListOf<BackgroundTabData>()
    /**
     * The backgrounds of backgroundList whose localized studioType equals the selected tab's name;
     * the background adapter is built on this list.
     */
    private var filteredBackgroundList = arrayListOf<BackgroundPlanType.Background>()
    /**
     * Every background of the plan chosen last, refilled by a plan click or by the single-plan
     * path.
     */
    private var backgroundList = arrayListOf<BackgroundPlanType.Background>()
    /**
     * Subcategory id from the launching intent; when present it wins over the saved
     * SELECTED_SUBCAT_ID in setSubcategoryData.
     */
    var subCatId:String? = null

    /**
     * True when the chosen plan's backgroundType is "ORIGINAL"; sent as "is_original" on proceed.
     */
    var isOriginalBg: Boolean = false
    /**
     * Background sent on proceed; overwritten by the first background of the selected tab or by a
     * tap, and set back to this same value when a plan has no backgrounds.
     */
    var backgroundId: Int = 545454

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentShootConfigurationBinding.inflate(inflater, container, false)

    override fun getViewModel() = RegistrationDataViewModel::class.java

    /**
     * Setup order matters: the request is started before the observer is attached, and listeners
     * go on before any reply arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvLowCreditWarning.text = getValueForAppScreenKey("LowCreditBalance",
            "creditsScreen")

        binding.tvConfigHeading.text = getValueForCommonAppKey("configHeading")
        binding.tvViewGuideline.text = getValueForCommonAppKey("guideline")

        binding.tvProjectNameTitle.text = getValueForCommonAppKey("vinStockHeader")
        binding.etSkuName.hint = getValueForCommonAppKey("vinStockBoxText")

        binding.tvSubCatType.text = getValueForCommonAppKey("vehicleSubcategoryTitle")
        binding.tvAngles.text = getValueForCommonAppKey("angleSelectionTitle")
        binding.tvNumberPlateTitle.text = getValueForCommonAppKey("numberPlateTitle")
        binding.tvNumberPlate.text = getValueForCommonAppKey("numberPlateTitle")

        binding.btnStartShoot.text = getValueForCommonAppKey("ProceedText")
        binding.btSelectNumberPlate.text = getValueForCommonAppKey("ProceedText")
        binding.tvChangeNumberPlate.text = getValueForGlobalKey("changeText")

        // Screen-view analytics event, sent once for each time the view is created.
        captureEvent(requireContext(),Events.configuration_screen_view, hashMapOf<String, Any>().also{
            it[AppConstants.EVENT] = AppConstants.SCREENVIEW
            it[AppConstants.PARENT_SCREEN_NAME] = AppConstants.CONFIGURATION
            it[AppConstants.CHILD_SCREEN_NAME] = AppConstants.CONFIGURATION
        })

        // Only with the credit flow active: owners are checked against the enterprise balance and
        // others against the team balance, and the warning appears at 5 credits or fewer (5 shows
        // it, 6 hides it).
        if (Utilities.getBool(requireContext(), AppConstants.IS_CREDIT_FLOW_ACTIVE, false)){
            binding.tvLowCreditWarning.visibility =
                if (
                    when(Utilities.getBool(requireContext(), AppConstants.IS_OWNER,false)){
                        true -> {
                            Utilities.getPreference(requireContext(), AppConstants.ENTERPRISE_CREDITS)?.toInt()!! <= 5
                        }
                        false ->{
                            Utilities.getPreference(requireContext(), AppConstants.TEAM_CREDITS)?.toInt()!! <= 5
                        }
                    }
                ) View.VISIBLE  else View.GONE
        }

        // The intent's FROM_VIDEO flag is copied into preferences here because setSelectedCardData
        // reads the preference, not the intent, to choose between 360 and catalog texts.
        if (!requireActivity().intent.getBooleanExtra(AppConstants.FROM_VIDEO,false)) {
            binding.tvSelect360Type.text = getValueForAppScreenKey("selectCatalogType"
                ,"catalogConfigScreen")
            binding.tvBackground.text = getValueForCommonAppKey("backgroundTitle")
            Utilities.saveBool(requireContext(), AppConstants.FROM_VIDEO,false)
        }else{
            Utilities.saveBool(requireContext(), AppConstants.FROM_VIDEO,true)
            binding.tvBackground.text = getValueForCommonAppKey("backgroundTitle")
            binding.tvSelect360Type.text = getValueForAppScreenKey("select360Type","360ConfigScreen")
        }
        // The guideline link applies only to video shoots.
        binding.tvViewGuideline.visibility = if (requireActivity().intent.getBooleanExtra(AppConstants.FROM_VIDEO,false)) VISIBLE else GONE

        // Read before the plans come back, because setSubcategoryData needs it.
        subCatId = requireActivity().intent.getStringExtra(AppConstants.SUB_CAT_ID)

        fetchBackgroundPlans()
        observeBackgroundPlans()
        listeners()


        // Registered with viewLifecycleOwner, so it lasts as long as this view. It refills the
        // VIN field from the saved REGISTRATION_NUMBER, for example after the scanner writes it.
        viewModel.selectBackground.observe(viewLifecycleOwner) {
            binding.etSkuName.setText(Utilities.getPreference(
                requireContext(), AppConstants.REGISTRATION_NUMBER,
            ))
        }
    }

    /**
     * Turns a value into the string sent as backgroundId: Int 42 gives "42", String "42" gives
     * "42", String "ab" stays "ab", Float 3.7f is cut to "3", and anything else uses toString.
     */
    fun getResult(args: Any?): String {
        return when (args) {
            is Int -> args.toString()
            is String -> args.intOrString().toString()
            is Float -> args.toInt().toString()
            else -> args.toString()
        }
    }

    // Returns the string as an Int when it parses, otherwise the string itself
    fun String.intOrString(): Any {
        // Starts as the string and is replaced only when toInt succeeds, so "007" becomes 7 and
        // "7a" stays "7a".
        var result: Any = this
        try {
            result = toInt()
        } catch (e: NumberFormatException) {}
        return result
    }

    /**
     * Can be called again as the retry action for a failed request; each call hides the sections
     * and brings the shimmer back until the observer gets a reply.
     */
    internal fun fetchBackgroundPlans() {

        if (!requireActivity().intent.getBooleanExtra(AppConstants.FROM_VIDEO,false)) {
            requireActivity().intent.getStringExtra(AppConstants.SHOOT_TYPE) == "upload_flow"
        }
        // The shoot kind follows the intent's FROM_VIDEO flag: "videoShoot" or "imageShoot",
        // together with the intent's CATEGORY_ID.
        viewModel.getBackgroundPlans(
            if (requireActivity().intent.getBooleanExtra(AppConstants.FROM_VIDEO, false)) "videoShoot" else "imageShoot",
            requireActivity().intent.getStringExtra(AppConstants.CATEGORY_ID))

        // Sections stay hidden behind the shimmer until a Success or Failure makes them visible
        // again.
        binding.shimmerBackground.visibility = VISIBLE
        binding.clBackground.visibility = GONE
        binding.clSelectBackgroundType.visibility = GONE
        binding.clAngles.visibility = GONE
        binding.clNoPlates.visibility = GONE
    }


    /**
     * Bound to viewLifecycleOwner, so each new view gets one fresh observer; Loading is ignored
     * because the shimmer is already shown by fetchBackgroundPlans.
     */
    private fun observeBackgroundPlans() {
        viewModel.fetchBackgroundPlans.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    // Angles and subcategories come from viewModel.category and not from the
                    // reply, so they are filled here only once the request has finished.
                    binding.clAngles.visibility = VISIBLE
                    setAnglesData()
                    setSubcategoryData()
                    viewModel.category?.numberPlateList?.let { plates -> setNumberPlateData(plates) }

                    // A missing category or numberPlateList counts as no plates.
                    // INVISIBLE rather than GONE keeps the row's space in the layout.
                    if ((viewModel.category?.numberPlateList?.size ?: 0) > 0){
                        binding.clNoPlates.visibility = VISIBLE
                    }else{
                        binding.clNoPlates.visibility = INVISIBLE
                    }

                    // With exactly one plan the user gets no choice: it is selected at once and
                    // its card is shown instead of the list.
                    if (it.value.data.size == 1) {
                        whenSingleBackgroundPlanCame(it.value.data[0])
                    }

                    // The plan list is still attached in the single-plan case, so a flip back from
                    // the card shows it.
                    backgroundPlansAdapter = BackgroundPlanAdapter(it.value.data, this)
                    binding.rvSelect360Type.apply {
                        layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                        adapter = this@ShootConfigurationFragment.backgroundPlansAdapter
                    }
                    binding.shimmerBackground.visibility = GONE
                }
                is Resource.Loading -> {
                }
                is Resource.Failure -> {
                    // On failure the background, angle and plate sections are shown anyway so the
                    // rest of the screen can still be used, and the error handler gets a retry
                    // that sends the request again.
                    binding.shimmerBackground.visibility = GONE
                    binding.clBackground.visibility = VISIBLE
                    binding.clAngles.visibility = VISIBLE
                    if ((viewModel.category?.numberPlateList?.size ?: 0) > 0){
                        binding.clNoPlates.visibility = VISIBLE
                    }else{
                        binding.clNoPlates.visibility = INVISIBLE
                    }

                    handleApiError(this, it) { fetchBackgroundPlans() }
                }
            }
        }
    }

    /**
     * Replaces the plan list with a card for the chosen plan: thumbnail, the plan's primaryColor
     * as background, and a title and subtitle looked up in the 360 or catalog option texts
     * depending on the FROM_VIDEO preference.
     */
    private fun setSelectedCardData(backgroundPlanType: BackgroundPlanType) {

        binding.clSelectBackgroundType.visibility = VISIBLE
        binding.llButtons.visibility = VISIBLE


        binding.rvSelect360Type.visibility = GONE
        // Passing the card container only plays the flip; the list-restoring branch in
        // flipViewVertically runs only for rvSelect360Type.
        flipViewVertically(binding.clSelectBackgroundType)

        Glide.with(requireContext()).load(backgroundPlanType.displayThumbnail)
            .placeholder(R.mipmap.defaults)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
            .into(binding.ivThumbnail)

        // A one-off 6-degree tilt over 300 ms that is left tilted, not reverted.
        val rotationAnimator =
            ObjectAnimator.ofFloat(binding.ivThumbnail, "rotation", 0f, 6f).apply {
                duration = 300
            }

        rotationAnimator.start()

        // Color.parseColor throws IllegalArgumentException for text it cannot parse, so
        // primaryColor must be a color string such as "#RRGGBB".
        binding.clType.setBackgroundColor(Color.parseColor(backgroundPlanType.primaryColor))

        // The preference is used here, so it must already have been written in onViewCreated.
        binding.tvTitle.text = if (Utilities.getBool(requireContext(), AppConstants.FROM_VIDEO,false)){
            getValueForAppScreenKey(backgroundPlanType.title,
                "360TypeOptions")
        } else  {
            getValueForAppScreenKey(backgroundPlanType.titleCatalog,
                "catalogTypeOptions")
        }
        binding.tvSubTitle.text = if (Utilities.getBool(requireContext(), AppConstants.FROM_VIDEO,false)){
            getValueForAppScreenKey(backgroundPlanType.description,
                "360TypeOptions")
        } else  {
            getValueForAppScreenKey(backgroundPlanType.descriptionCatalog,
                "catalogTypeOptions")
        }

        // Tapping the card flips back to the plan list and hides the buttons; the tapped plan then
        // comes back through onItemClick.
        binding.cvSelectBackgroundType.setOnClickListener {
            binding.llButtons.visibility = GONE
            flipViewVertically(binding.rvSelect360Type)
        }
    }

    /**
     * Always rotates cvSelectBackgroundType whatever view is passed; the argument only decides
     * whether the plan list is restored halfway through.
     */
    fun flipViewVertically(view: View) {
        val flipAnimator =
            ObjectAnimator.ofFloat(binding.cvSelectBackgroundType, "rotationX", 0f, 180f).apply {
                duration = 500 // Animation duration in milliseconds
            }

        flipAnimator.addUpdateListener { animation ->
            val fraction = animation.animatedFraction
            // From halfway (90 degrees, the card edge-on) each update both swaps the views when
            // needed and starts a zero-length animation that puts rotationX at 360, which looks
            // the same as 0, so the card does not end mirrored.
            if (fraction >= 0.5f) {
                // Show the bottom view when animation is at the halfway point
                if (view == binding.rvSelect360Type) {
                    // Brings back the plan list and angle section, sets the plate row by the plate
                    // count, and hides the selected card and backgrounds; these run on every frame
                    // after halfway, and repeating them has no further effect.
                    binding.rvSelect360Type.visibility = VISIBLE
                    binding.clAngles.visibility = VISIBLE
                    if ((viewModel.category?.numberPlateList?.size ?: 0) > 0){
                        binding.clNoPlates.visibility = VISIBLE
                    }else{
                        binding.clNoPlates.visibility = INVISIBLE
                    }

                    binding.clSelectBackgroundType.visibility = GONE

                    binding.clBackground.visibility = GONE
                }
                binding.cvSelectBackgroundType.apply {
                    val flip =
                        ObjectAnimator.ofFloat(binding.cvSelectBackgroundType, "rotationX", 180f, 360f)
                            .apply {
                                duration = 0 // Animation duration in milliseconds
                            }
                    flip.start()
                }

                // Flip the top view back to 0 degrees
            }
        }

        // Every callback is empty; all the work happens in the update listener.
        flipAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(p0: Animator) {}

            override fun onAnimationRepeat(p0: Animator) {}
        })

        flipAnimator.start()
    }

    /**
     * Builds the angle choices and marks one selected, both in the adapter items and through
     * viewModel.setSelectedAngle.
     */
    private fun setAnglesData() {

        val list = arrayListOf<Frame>()

        // For video, a frame is selected when it equals defaultVideoFrame, or when it is first if
        // there is no default: with frames [8, 12, 24] and default 12, 12 is selected; with no
        // default, 8 is.
        if (requireActivity().intent.getBooleanExtra(AppConstants.FROM_VIDEO,false)) {

            viewModel.category?.videoShoot?.videoFrames?.let { videoframes ->
                val defaultVideoFrame = viewModel.category?.videoShoot?.defaultVideoFrame
                list.apply {

                    videoframes.forEachIndexed { index, frame ->

                            add(
                                Frame(
                                    frame,
                                    if (defaultVideoFrame != null)
                                        frame == defaultVideoFrame
                                else
                                        index == 0
                            )
                    )
                }

                }
                if (list.isNotEmpty()){
                    // When the default is not among the frames, find gives null and the view
                    // model's selected angle stays as it was.
                    val fetchedDefaultFrame: Int = defaultVideoFrame ?: videoframes[0]
                    list.find { it.value == fetchedDefaultFrame }?.let {
                        viewModel.setSelectedAngle(it.value)
                    }
                }

                angleAdapter = AngleAdapter(list, this)

            }
        } else {
            // Image shoots take frames from shootExperience, convert each with toInt and always
            // select the first.
            viewModel.category?.shootExperience?.frames?.let { frames ->
                frames.forEachIndexed { index, frame ->
                    list.add(
                        Frame(
                            frame.toInt(),
                            index == 0
                        )
                    )
                }

                if (list.isNotEmpty())
                    viewModel.setSelectedAngle(list[0].value)

                angleAdapter = AngleAdapter(list, this)
            }

        }

        // If category or its frame list is null, angleAdapter is not replaced and the list shows
        // whatever adapter the field already holds.
        binding.rvAngles.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter= angleAdapter
        }

    }

    /**
     * Picks one subcategory to mark selected, in this order: the view model's current choice, the
     * intent's subCatId, the saved SELECTED_SUBCAT_ID, and finally the first entry; an empty or
     * null list leaves everything as it was.
     */
    private fun setSubcategoryData() {
        val subCategoryV2s = viewModel.category?.subCategoryV2s

        if(!subCategoryV2s.isNullOrEmpty()){
            if (viewModel.subcategoryV2==null){
                // An intent id that matches nothing leaves no subcategory selected and the view
                // model choice null.
                if (subCatId!=null){
                    subCategoryV2s.find {
                        it.prodSubCatId==subCatId
                    }?.apply {
                        isSelected = true
                        viewModel.subcategoryV2 = this
                    }
                }else {
                    // A saved id that matches nothing makes firstOrNull return whatever entry
                    // already has isSelected set, or null.
                    Utilities.getPreference(
                        requireContext(),
                        AppConstants.SELECTED_SUBCAT_ID
                    )?.let { selectedId ->
                        if (selectedId.isNotEmpty()) {
                            subCategoryV2s.find {
                                it.prodSubCatId == selectedId
                            }?.apply {
                                isSelected = true
                            }

                            viewModel.subcategoryV2 = subCategoryV2s.firstOrNull { it.isSelected }
                        } else {
                            // An empty saved id counts as none saved, and the first subcategory is
                            // chosen.
                            subCategoryV2s[0].isSelected = true
                            viewModel.subcategoryV2 = subCategoryV2s[0]
                        }

                    } ?: kotlin.run {
                        // Runs when no id is saved at all.
                        subCategoryV2s[0].isSelected = true
                        viewModel.subcategoryV2 = subCategoryV2s[0]
                    }
                }
            } else {
                // indexOf gives -1 when the stored object is not in the fresh list, and indexing
                // with -1 throws; the catch then leaves nothing marked.
                val positionSelected = subCategoryV2s.indexOf(viewModel.subcategoryV2)
                try {
                    subCategoryV2s[positionSelected].isSelected = true
                } catch (ex: Exception){}
            }

            // The boolean third argument is passed as it stands to the adapter.
            subCatAngleAdapter = SubcatAndAngleAdapter(subCategoryV2s, this,true)
            binding.rvVehicleType.apply {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                adapter= subCatAngleAdapter
            }
        }
    }

    /**
     * The selected plate is whichever entry already comes flagged isSelected, or null when none
     * is, in which case proceed sends no plate fields.
     */
    private fun setNumberPlateData(data: List<NoPlate>) {
        viewModel.numberPlate = data.find { it.isSelected }

        this.numberPlateAdapterApp = NumberPlateAdapterApp(data, this)
        binding.rvNumberPlate.apply {
            layoutManager = GridLayoutManager(activity?.applicationContext,2,GridLayoutManager.VERTICAL,false)
            adapter = numberPlateAdapterApp
        }
    }


    /**
     * Wires all click and text listeners once per view; they act on the adapters and fields
     * current at the time of the event.
     */
    private fun listeners() {
        binding.tvLowCreditWarning.setOnClickListener {
            LowCreditWarningDialog().show(requireActivity().supportFragmentManager,TAG)
        }

        binding.tvViewGuideline.setOnClickListener {
            VideoShootGuidelineDialog().show(requireActivity().supportFragmentManager, TAG)
        }

        // Clears the saved registration number before opening the scanner, so the selectBackground
        // observer refills the field only with a value saved after this point.
        binding.ivScanner.setOnClickListener{
            captureEvent(requireContext(),Events.vin_scan_clicked,hashMapOf<String, Any>().also{
                it[AppConstants.EVENT]            = AppConstants.CLICK
                it[AppConstants.PARENT_SCREEN_NAME]    = AppConstants.CONFIGURATION
                it[AppConstants.CHILD_SCREEN_NAME]    = AppConstants.CONFIGURATION
            })

            Utilities.savePrefrence(requireContext(), AppConstants.REGISTRATION_NUMBER,"")
            viewModel.openScanner.value = true
        }

        // Hides the keyboard and clears focus before showing the plate picker card.
        binding.tvChangeNumberPlate.setOnClickListener{
            val imm: InputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.isAcceptingText()
            imm.hideSoftInputFromWindow(view?.windowToken, 0)
            binding.etSkuName.clearFocus()
            binding.clNumberPlateBottomCard.visibility = VISIBLE

            // A touch listener that returns true consumes every touch, so the scroll view cannot
            // scroll while the card is shown; closing or confirming puts back one that returns
            // false.
            binding.nestedScrollView.setOnTouchListener { _, _ -> true }

        }

        binding.ivCloseNo.setOnClickListener{
            binding.clNumberPlateBottomCard.visibility = INVISIBLE

            binding.nestedScrollView.setOnTouchListener { _, _ -> false
            }
        }

        binding.btSelectNumberPlate.setOnClickListener{
            binding.clNumberPlateBottomCard.visibility = INVISIBLE

            binding.nestedScrollView.setOnTouchListener { _, _ -> false
            }
        }

        binding.ivBackGif.setOnClickListener{
            requireActivity().onBackPressed()
        }

        // Only onTextChanged does work.
        binding.etSkuName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // No need to implement this method
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // No need to implement this method
            }

            // Runs on every change, so typing "ABC" sends three vin_entered events and checks the
            // warning three times.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                captureEvent(requireContext(),Events.vin_entered, hashMapOf<String, Any>().also{
                    it[AppConstants.EVENT]            = AppConstants.INPUT
                    it[AppConstants.PARENT_SCREEN_NAME]    = AppConstants.CONFIGURATION
                    it[AppConstants.CHILD_SCREEN_NAME]    = AppConstants.CONFIGURATION
                })

                checkProjectNameWarning(s.toString())
            }
        })

        // Checks run in order and each returns early: credits, empty name, then special
        // characters; only input that passes all three is saved and starts the shoot.
        binding.btnStartShoot.setOnClickListener {
            captureEvent(requireContext(),Events.proceed_clicked, hashMapOf<String, Any>().also{
                it[AppConstants.EVENT]            = AppConstants.CLICK
                it[AppConstants.PARENT_SCREEN_NAME]    = AppConstants.CONFIGURATION
                it[AppConstants.CHILD_SCREEN_NAME]    = AppConstants.CONFIGURATION
            })

            // Here the block is at 0 or less, or when no balance is saved, unlike the warning
            // label's limit of 5.
            if (Utilities.getBool(requireContext(), AppConstants.IS_CREDIT_FLOW_ACTIVE, false)){
                if (Utilities.getBool(requireContext(), AppConstants.IS_OWNER,false)){
                    Utilities.getPreference(requireContext(), AppConstants.ENTERPRISE_CREDITS).let {
                        if (it == null || it.toInt()<=0){
                            LowCreditWarningDialog().show(requireActivity().supportFragmentManager,TAG)
                            return@setOnClickListener
                        }
                    }
                } else{
                    Utilities.getPreference(requireContext(), AppConstants.TEAM_CREDITS).let {
                        if (it == null || it.toInt()<=0){
                            LowCreditWarningDialog().show(requireActivity().supportFragmentManager,TAG)
                            return@setOnClickListener
                        }
                    }
                }
            }

            //return if project name is empty
            if (removeWhiteSpace(binding.etSkuName.text.toString()).isEmpty()) {
                checkProjectNameWarning(binding.etSkuName.text.toString())
                return@setOnClickListener
            }

            // The class matches a space or any of the listed punctuation marks, so "AB 12" or
            // "AB-12" is rejected while "AB12" passes; checkProjectNameWarning uses the same
            // pattern.
            if (binding.etSkuName.text.toString().contains("[ !\"#\$%&'()*+,./:;<=>?@\\[\\]^_`{|}~]".toRegex())) {
                checkProjectNameWarning(binding.etSkuName.text.toString())
                return@setOnClickListener
            }


            // The raw text is saved; it already passed both checks above.
            Utilities.savePrefrence(requireContext(),AppConstants.REGISTRATION_NUMBER,binding.etSkuName.text.toString())

            // Example result: backgroundId "42", is_original "false", plus numberPlateLogoId and
            // numberPlateLogo only when a plate is selected.
            val processData = hashMapOf<String, Any>()

            processData["backgroundId"] = getResult(backgroundId)
            processData["is_original"] = isOriginalBg.toString()

            viewModel.numberPlate?.let {
                processData["numberPlateLogoId"] = it.number_plate_logo_id
                processData["numberPlateLogo"] = it.number_plate_logo_url
            }

            // The analytics call gets the same map nested under the key "map".
            val data = HashMap<String, Any>().apply {
                put(
                    "map",processData
                )
            }

            // Stored on the view model before shootActivity changes, so anything observing
            // shootActivity can already read it.
            viewModel.processDataMap = processData
            captureCleverTapEvent(requireContext(),"camera_shoot_configurations",data)

            viewModel.shootActivity.value = true
        }
    }

    /**
     * Shows the background section in place of the plan list and builds one tab per distinct
     * studioType, keeping the order in which each type first appears in backgroundList.
     */
    private fun makeBackgroundsTabList(){
        binding.clBackground.visibility = VISIBLE
        binding.rvSelect360Type.visibility = GONE

        backgroundTabList.clear()

        backgroundList
            .distinctBy { it.studioType }
            .forEach {

                backgroundTabList.add(
                    BackgroundTabData(
                        tabName = getValueForAppScreenKey(it.studioType, "backgroundType")!!,

                )
            )

            // This runs on every pass of the loop, so afterwards the first tab is the selected
            // one.
            backgroundTabList[0].isSelected = true
        }

        // Draws the tabs, which in turn fills the background list for the selected tab.
        showBackgroundTabList()
    }

    private fun showBackgroundTabList(){
        // All tab views are removed and inflated again on every call, so styles and click handlers
        // always match the current isSelected flags.
        binding.llBackgroundTabContainer.removeAllViews()

        backgroundTabList.forEach { data ->
            (LayoutInflater.from(requireContext()).inflate(R.layout.item_background_tab, null) as ConstraintLayout)
                .apply {

                    // The tab layout must contain a TextView with id tvTabName; the non-null
                    // assertion throws otherwise.
                    val tvBackgroundCategoryTab: TextView = findViewById<TextView>(R.id.tvTabName)!!

                    (parent as? ViewGroup)?.removeView(this)



                    tvBackgroundCategoryTab.text = data.tabName
                    binding.llBackgroundTabContainer.addView(this)

                    if (data.isSelected) {
                        tvBackgroundCategoryTab.setBackgroundResource(R.drawable.bg_selected_sub_filter)
                        tvBackgroundCategoryTab.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.primary_light_dark
                            )
                        )
                    } else {
                        tvBackgroundCategoryTab.setBackgroundResource(R.drawable.bg_sku_sub_filter)
                        tvBackgroundCategoryTab.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.black_80
                            )
                        )
                    }

                    // A tap on the selected tab does nothing; any other tap moves the selection,
                    // refilters the backgrounds and redraws the tabs.
                    tvBackgroundCategoryTab.setOnClickListener {
                        var selectedTab =
                            backgroundTabList.find { tab -> tab.isSelected }

                        if (selectedTab == null) {
                            selectedTab = backgroundTabList[0]
                        }


                        // Names are compared by containment, not equality, both here and when
                        // looking up the tapped tab.
                        if (tvBackgroundCategoryTab.text.contains(selectedTab.tabName)) return@setOnClickListener


                        backgroundTabList.find {
                            it.isSelected
                        }?.isSelected = false

                        backgroundTabList.find {
                            it.tabName.contains(tvBackgroundCategoryTab.text as String)
                        }?.isSelected = true


                        // showBackgroundTabList below calls setBackgroundData, which rebuilds this
                        // filtered list and the adapter again, so the final background state comes
                        // from there.
                        filteredBackgroundList.clear()
                        filteredBackgroundList.addAll(backgroundList.filter {
                            val studioTypeLabel = getValueForAppScreenKey(it.studioType, "backgroundType")
                            studioTypeLabel == backgroundTabList.find { tab ->
                                tab.isSelected
                            }?.tabName

                        })

                        filteredBackgroundList[0].isSelected = true

                        backgroundsAdapter?.notifyDataSetChanged()
                        showBackgroundTabList()
                    }
                }
        }
        // Called after the tabs exist, because the filter needs the selected tab's name.
        setBackgroundData()

    }

    /**
     * Keeps only the backgrounds whose localized studioType equals the selected tab's name,
     * selects the first and makes its id the current backgroundId.
     */
    private fun setBackgroundData() {
        filteredBackgroundList.clear()
        filteredBackgroundList.addAll(backgroundList.filter {
            val studioTypeLabel = getValueForAppScreenKey(it.studioType, "backgroundType")

            studioTypeLabel == backgroundTabList.find { tab ->
                tab.isSelected
            }?.tabName

        })

        // Flags are cleared first because these objects are shared with backgroundList and may
        // still be selected from an earlier tab.
        filteredBackgroundList.forEach { it.isSelected = false }
        // Indexing [0] relies on at least one match; a tab's name was derived the same way from
        // some background's studioType, so that background matches.
        filteredBackgroundList[0].isSelected = true
        backgroundId = filteredBackgroundList[0].backgroundId
        backgroundsAdapter = NewBackgroundAdapter(filteredBackgroundList, this)

        binding.rvBackground.apply {
            layoutManager = LinearLayoutManager(activity?.applicationContext,LinearLayoutManager.HORIZONTAL,false)
            adapter = backgroundsAdapter
        }

    }

    /**
     * Three states, checked in order: empty after whitespace removal gives "required", a space or
     * punctuation mark gives "no special characters", anything else clears the warning; the first
     * two color the title and border with the warning color.
     */
    private fun checkProjectNameWarning(projectName: String) {

        // setStroke changes the view's own GradientDrawable in place; other drawable types keep
        // their look.
        if (removeWhiteSpace(projectName).isEmpty()) {
            binding.tvWarning.visibility = View.VISIBLE
            binding.tvWarning.text = getValueForAppScreenKey("thisfieldisrequired",
                "projectsTab")
            binding.tvProjectNameTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.warning_text
                )
            )

            val drawable = binding.llProjectNameBorder.background
            if (drawable is GradientDrawable) {

                val strokeWidth = requireContext().resources.getDimensionPixelSize(R.dimen.dp_1)
                val strokeColor = ContextCompat.getColor(requireContext(), R.color.warning_text)

                drawable.setStroke(strokeWidth, strokeColor)
                binding.llProjectNameBorder.background = drawable
            }
        } else if (projectName.contains("[ !\"#\$%&'()*+,./:;<=>?@\\[\\]^_`{|}~]".toRegex())) {
            binding.tvWarning.visibility = View.VISIBLE
            binding.tvWarning.text =getValueForAppScreenKey("Nospecialcharactersorspacesallowed",
                "360ConfigScreen")
            binding.tvProjectNameTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.warning_text
                )
            )

            val drawable = binding.llProjectNameBorder.background
            if (drawable is GradientDrawable) {

                val strokeWidth = requireContext().resources.getDimensionPixelSize(R.dimen.dp_1)
                val strokeColor = ContextCompat.getColor(requireContext(), R.color.warning_text)

                drawable.setStroke(strokeWidth, strokeColor)
                binding.llProjectNameBorder.background = drawable
            }
        } else {
            // Neutral state, the same one onResume sets.
            binding.tvWarning.visibility = View.GONE
            binding.tvProjectNameTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.gray_text_app
                )
            )

            val drawable = binding.llProjectNameBorder.background
            if (drawable is GradientDrawable) {

                val strokeWidth = requireContext().resources.getDimensionPixelSize(R.dimen.dp_1)
                val strokeColor = ContextCompat.getColor(requireContext(), R.color.gray_text_app)

                drawable.setStroke(strokeWidth, strokeColor)
                binding.llProjectNameBorder.background = drawable
            }
        }

    }

    /**
     * The single-plan version of a plan click: it makes the same selection but sends no analytics
     * event and locks the card.
     */
    private fun whenSingleBackgroundPlanCame(data: BackgroundPlanType) {
        data.isSelected = true
        // The background type is compared with the exact string "ORIGINAL".
        isOriginalBg = data.backgroundType == "ORIGINAL"

        if (!data.backgroundList.isNullOrEmpty()) {

            backgroundList.clear()
            backgroundList.addAll(data.backgroundList)
            makeBackgroundsTabList()
        } else {
            backgroundId = 545454
            binding.clBackground.visibility = GONE
        }

        // Must run before the card is made non-clickable, because setOnClickListener inside it
        // makes the view clickable again.
        setSelectedCardData(data)

        // Hides the stacked views behind the card.
        binding.viewFirstStack.visibility = GONE
        binding.viewSecondStack.visibility = GONE

        binding.viewSecondStack.visibility = GONE
        binding.cvSelectBackgroundType.isClickable = false
        binding.llButtons.visibility = VISIBLE
    }

    /**
     * Each resume resets the name field to the neutral state, removing any warning left from an
     * earlier proceed attempt.
     */
    override fun onResume() {
        super.onResume()
        binding.tvWarning.visibility = GONE
        binding.tvProjectNameTitle.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.gray_text_app
            )
        )

        val drawable = binding.llProjectNameBorder.background
        if (drawable is GradientDrawable) {

            val strokeWidth = requireContext().resources.getDimensionPixelSize(R.dimen.dp_1)
            val strokeColor = ContextCompat.getColor(requireContext(), R.color.gray_text_app)

            drawable.setStroke(strokeWidth, strokeColor)
            binding.llProjectNameBorder.background = drawable
        }
    }

    /**
     * Dispatch on the tapped item's type; each branch clears the previous selection in its list,
     * marks the new one and stores it in the view model or a field.
     */
    override fun onItemClick(view: View, position: Int, data: Any?) {
        when (data) {
            is BackgroundPlanType -> {

                captureEvent(requireContext(),Events.catalog_type_selected, hashMapOf<String, Any>().also{
                    it[AppConstants.EVENT] = AppConstants.CLICK
                    it[AppConstants.PARENT_SCREEN_NAME] = AppConstants.CONFIGURATION
                    it[AppConstants.CHILD_SCREEN_NAME] = AppConstants.CONFIGURATION
                })
                // The old plan is only unflagged, without a notify; the list is hidden behind the
                // card at this point.
                val currentPlan =
                    backgroundPlansAdapter?.listItems?.filterIsInstance<BackgroundPlanType>()?.find { it.isSelected }
                currentPlan?.isSelected = false

                data.isSelected = true
                isOriginalBg = data.backgroundType == "ORIGINAL"

                if (!data.backgroundList.isNullOrEmpty()) {

                    backgroundList.clear()
                    backgroundList.addAll(data.backgroundList)
                    makeBackgroundsTabList()
                } else {
                    backgroundId = 545454
                    binding.clBackground.visibility = GONE

                }

                setSelectedCardData(data)
            }
            is BackgroundPlanType.Background -> {
                captureEvent(requireContext(),Events.background_selected, hashMapOf<String, Any>().also{
                    it[AppConstants.EVENT] = AppConstants.CLICK
                    it[AppConstants.PARENT_SCREEN_NAME] = AppConstants.CONFIGURATION
                    it[AppConstants.CHILD_SCREEN_NAME] = AppConstants.CONFIGURATION
                })
                // Skipped when the background adapter has no items; otherwise the previous
                // background is unflagged and redrawn, and the tapped one becomes backgroundId.
                if (backgroundsAdapter?.listItems != null) {
                    backgroundsAdapter?.listItems?.filterIsInstance<BackgroundPlanType.Background>()?.find { it.isSelected }
                        ?.apply {
                            isSelected = false
                            backgroundsAdapter?.listItems?.indexOf(this)?.let {
                                if (it != -1)
                                    backgroundsAdapter?.notifyItemChanged(it)
                            }
                        }

                    (data as BackgroundPlanType.Background).apply {
                        this.isSelected = true
                        this@ShootConfigurationFragment.backgroundId = data.backgroundId
                        backgroundsAdapter?.notifyItemChanged(position)
                    }
                }
            }
            is SubCategoryV2 -> {
                // A tap on the subcategory already selected does nothing.
                if (data != viewModel.subcategoryV2){
                    subCatAngleAdapter?.listItems?.find { it.isSelected }?.apply {
                        isSelected = false
                        subCatAngleAdapter?.listItems?.indexOf(this)?.let {
                            if (it != -1)
                                subCatAngleAdapter?.notifyItemChanged(it)
                        }
                    }
                    (data as SubCategoryV2).apply {
                        this.isSelected = true
                        viewModel.subcategoryV2 = this
                        subCatAngleAdapter?.notifyItemChanged(position)
                    }
                }
            }
            is Frame -> {

                // Frames are compared by value with the view model's angle, so tapping the current
                // angle does nothing.
                if (data.value != viewModel.selectedAngle){
                    angleAdapter?.listItems?.find { it.isSelected }?.apply {
                        isSelected = false
                        angleAdapter?.listItems?.indexOf(this)?.let {
                            if (it != -1)
                                angleAdapter?.notifyItemChanged(it)
                        }
                    }
                    (data as Frame).apply {
                        this.isSelected = true
                        viewModel.setSelectedAngle(this.value)
                        angleAdapter?.notifyItemChanged(position)
                    }
                }
            }
            is NoPlate -> {
                captureEvent(requireContext(),Events.number_plate_change_clicked, hashMapOf<String, Any>().also{
                    it[AppConstants.EVENT] = AppConstants.CLICK
                    it[AppConstants.PARENT_SCREEN_NAME] = AppConstants.CONFIGURATION
                    it[AppConstants.CHILD_SCREEN_NAME] = AppConstants.CONFIGURATION
                })
                // Plate taps always run, even on the plate already chosen, and then refresh the
                // preview image.
                numberPlateAdapterApp?.listItems?.find { it.isSelected }?.apply {
                    isSelected = false
                    numberPlateAdapterApp?.listItems?.indexOf(this)?.let {
                        if (it != -1)
                            numberPlateAdapterApp?.notifyItemChanged(it)
                    }
                }
                (data as NoPlate).apply {
                    this.isSelected = true
                    viewModel.numberPlate = this
                    numberPlateAdapterApp?.notifyItemChanged(position)
                }

                // Updates the preview image shown on the main screen.
                loadNumberPlate(data)
            }
        }
    }

    /**
     * Shows the plate logo with the selected-image border, using the same placeholder and full
     * disk caching as the plan thumbnail.
     */
    private fun loadNumberPlate(data: NoPlate) {
        binding.ivSelectedNumberPlate.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_selected_image_type)
        Glide.with(requireContext())
            .load(data.number_plate_logo_url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.mipmap.defaults)
            .skipMemoryCache(false)
            .into(binding.ivSelectedNumberPlate)
    }
}
