/*
 * Runs a full-screen hotspot tagging dialog over the exterior frames held in the view model.
 * Frames appear in a snapping horizontal pager with numbered dots, and the selected frame's
 * hotspots appear in a second pager with its own dots. Both pagers read and change the shared
 * exteriorHotspotFrameList through its isSelected flags. Tapping a frame image starts a manual
 * hotspot and hands it to HotspotDetailDialog through viewModel.activeHotSpot. Turning on the AI
 * switch uploads the selected frame for detection, then handles the detections one at a time: each
 * is cropped to a JPEG, stored as a shoot image, uploaded through a presigned request, and merged
 * into the frame's hotspot list. Preference flags decide which coach marks and AI controls show.
 */
package com.valdanix.sdk.hotspots.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.R
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.dashboard.ui.dismissWithDelay
import com.valdanix.sdk.dashboard.ui.enable
import com.valdanix.sdk.dashboard.ui.handleApiError
import com.valdanix.sdk.databinding.TagHotspotDialogBinding
import com.valdanix.sdk.hotspots.adapter.HotspotFocusShootAdapter
import com.valdanix.sdk.hotspots.adapter.TaggingFramesAdapter
import com.valdanix.sdk.hotspots.data.HotSpotData
import com.valdanix.sdk.hotspots.data.VideoHotspotViewModel
import com.valdanix.sdk.hotspots.model.AutomaticHotspotResponse
import com.valdanix.sdk.hotspots.model.HotspotCoordinate
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.objectToString
import com.valdanix.sdk.pxFromDp
import com.valdanix.sdk.setLocale
import com.valdanix.sdk.shoot.data.model.ShootData
import com.valdanix.sdk.shoot.repository.model.image.Image
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Non-cancelable dialog that receives item clicks from both adapters it creates, and tells frame
 * taps (HotspotCoordinate) from hotspot taps (HotSpotData) by the type of the data.
 */
internal class TagHotspotDialog : BaseDialogFragment<VideoHotspotViewModel, TagHotspotDialogBinding>(),
    OnItemClickListener {

    /**
     * One TextView per frame, built by initializeIndicators; it is lateinit, so updateIndicators
     * must not run before it is built, and onViewCreated builds it only when the frame list is
     * non-empty.
     */
    private lateinit var indicators: MutableList<TextView>
    /**
     * Same for the hotspot pager, but rebuilt by initializeFocusShootIndicators whenever the
     * selected frame changes.
     */
    private lateinit var focusShootIndicator: MutableList<TextView>

    val TAG = "TagHotspotDialogBinding"
    /**
     * Cursor into automaticHotspotList for the detection being turned into a hotspot; set to 0 at
     * the start of each batch and again after the last one.
     */
    var automaticHotspotIndex = 0
    /**
     * Detections from the latest successful response, copied in by the observer and cleared when
     * the batch ends.
     */
    private val automaticHotspotList = ArrayList<AutomaticHotspotResponse.AutomaticHotspot>()
    private var taggingFramesAdapter: TaggingFramesAdapter? = null
    internal var hotspotFocusShootAdapter: HotspotFocusShootAdapter? = null
    /**
     * Kept as a field because the scroll listener in setFocusShootAdapter asks it for the snapped
     * view, while onViewCreated attaches it to the hotspot pager once.
     */
    val snapHelperFocusShoot: PagerSnapHelper = PagerSnapHelper()

    /**
     * These three flags make processHotspot register each LiveData observer only once per dialog
     * instance, even though it runs once per detection; without them every detection would add
     * another observer and each event would be handled several times.
     */
    private var presignedObserved = false
    private var uploadObserved = false
    private var dismissFocusShootObserved = false

    override fun getViewModel(): Class<VideoHotspotViewModel> =
        VideoHotspotViewModel::class.java

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TagHotspotDialogBinding =
        TagHotspotDialogBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireContext().setLocale()

        // Back presses and outside touches cannot close the dialog; the user leaves through Save
        // or Cancel, which both open VideoShootStateDialog.
        isCancelable = false

        // Save stays disabled unless the frame list below turns out to be non-empty.
        binding.btnSave.enable(false)

        // All visible text is looked up by key and screen name, after setLocale has applied the
        // stored locale.
        binding.tvMainHeading.text =
            LanguageDataParsing.getValueForAppScreenKey("addHotspot", "exteriorHotspotFlowScreen")
        binding.tvSubHeading.text =
            LanguageDataParsing.getValueForAppScreenKey("tapToAdd", "exteriorHotspotFlowScreen")
        binding.btnSave.text =
            LanguageDataParsing.getValueForAppScreenKey("Save", "CompleteVehicleShoot")
        binding.btnCancel.text =
            LanguageDataParsing.getValueForAppScreenKey("Cancel", "Alertscreen")
        binding.tvCoachMarkTitle.text = LanguageDataParsing.getValueForAppScreenKey(
            "letsAddFirstHotspot",
            "exteriorHotspotFlowScreen"
        )
        binding.tvCoachMarkSubTitle.text = LanguageDataParsing.getValueForAppScreenKey(
            "addFeatureOrDamageHotspot",
            "exteriorHotspotFlowScreen"
        )
        binding.tvHotspotCoachMarkNext.text =
            LanguageDataParsing.getValueForAppScreenKey("Next", "CompleteVehicleShoot")
        binding.switchAIHotspot.text =
            LanguageDataParsing.getValueForAppScreenKey("AIHotspot", "exteriorHotspotFlowScreen")
        binding.tvGenerateAIHotspot.text = LanguageDataParsing.getValueForAppScreenKey(
            "generateAiHotspot",
            "exteriorHotspotFlowScreen"
        )
        binding.tvClickToGenerate.text = LanguageDataParsing.getValueForAppScreenKey(
            "clickToGenerateAiHotspot",
            "exteriorHotspotFlowScreen"
        )
        // The AI switch shows only when AI hotspots are enabled; the coach-mark checks below may
        // hide it again.
        binding.switchAIHotspot.visibility =
            if (Utilities.getBool(
                    requireContext(),
                    AppConstants.AI_HOTSPOT_ENABLED, false
                )
            ) View.VISIBLE else View.GONE

        // Until the hotspot coach mark has been completed, FIRST_HOTSPOT_HINT is reset to false;
        // tapping Next on that coach mark later sets it to true.
        if (!Utilities.getBool(
                requireContext(),
                AppConstants.HOTSPOT_COACH_MARK, false
            )
        ) {
            Utilities.saveBool(
                requireContext(),
                AppConstants.FIRST_HOTSPOT_HINT, false
            )
        }

        // First stage: the manual hotspot coach mark shows and the AI switch is hidden so the two
        // do not overlap.
        if (!Utilities.getBool(
                requireContext(),
                AppConstants.HOTSPOT_COACH_MARK, false
            )
        ) {

            binding.switchAIHotspot.visibility = View.GONE
            binding.clCoachMarkHotspot.visibility = View.VISIBLE
        }

        // Second stage: the manual coach mark is done but the AI one is not, so the switch stays
        // hidden and the AI coach mark appears only if AI is enabled; its Generate button brings
        // the switch back.
        if (Utilities.getBool(requireContext(), AppConstants.HOTSPOT_COACH_MARK, false) &&
            !Utilities.getBool(
                requireContext(),
                AppConstants.AI_HOTSPOT_COACH_MARK, false
            )
        ) {

            binding.switchAIHotspot.visibility = View.GONE

            if (Utilities.getBool(requireContext(), AppConstants.AI_HOTSPOT_ENABLED, false)) {
                binding.clCoachMarkAIHotspot.visibility = View.VISIBLE
            }
        }

        // Both the count label and the switch need SHOW_AUTOMATIC_HOTSPOT and AI_HOTSPOT_ENABLED;
        // with AI enabled but showing turned off, the label is hidden and the switch unchecked.
        binding.tvAIHotspotCount.visibility =
            if (Utilities.getBool(requireContext(), AppConstants.SHOW_AUTOMATIC_HOTSPOT, false) && Utilities.getBool(
                    requireContext(),
                    AppConstants.AI_HOTSPOT_ENABLED,
                    false
                )
            ) View.VISIBLE else View.GONE
        // Assigned before listeners() registers the checked-change listener, so restoring the
        // saved state does not start a detection.
        binding.switchAIHotspot.isChecked = Utilities.getBool(
            requireContext(),
            AppConstants.SHOW_AUTOMATIC_HOTSPOT, false
        ) && Utilities.getBool(
            requireContext(),
            AppConstants.AI_HOTSPOT_ENABLED, false
        )

        // Listeners and the detection observer are set up before the adapters, so a detection
        // started from the switch always has a live observer.
        listeners()
        observeAutomaticHotspot()

        // With no frames nothing below runs: no adapters and no indicators are made, and Save
        // stays disabled.
        if (viewModel.exteriorHotspotFrameList.isNotEmpty()) {
            // If no frame is flagged as selected, the first one becomes selected, so the lookups
            // below find a frame.
            viewModel.exteriorHotspotFrameList.find { it.isSelected == true }
                ?: run { viewModel.exteriorHotspotFrameList[0].isSelected = true }
            binding.btnSave.enable(true)
            initializeIndicators(viewModel.exteriorHotspotFrameList.size)
            // The hotspot dots count the selected frame's hotspots; a frame whose list is null
            // gets no dots.
            initializeFocusShootIndicators(
                viewModel.exteriorHotspotFrameList.find { it.isSelected == true }?.hotspotDataList?.size
                    ?: 0
            )

            setHotspotFramesAdapter()
            setFocusShootAdapter()
            // Attached only here; later calls to setFocusShootAdapter reuse this helper without
            // attaching it again.
            snapHelperFocusShoot.attachToRecyclerView(binding.rvHotspotFocusShot)

            setHotspotCount()
        }
    }

    /**
     * Wires the buttons and the AI switch. Save, Cancel, Delete and Edit each open another dialog
     * on the activity's fragment manager and then close this one with dismissWithDelay, so the
     * screens replace each other instead of stacking.
     */
    private fun listeners() {
        binding.btnSave.setOnClickListener {
            VideoShootStateDialog()
                .show(requireActivity().supportFragmentManager, TAG)
            dismissWithDelay()
        }

        // Completing the AI coach mark records it, reveals the switch and checks it, which fires
        // the checked-change listener below and so starts detection for the selected frame.
        binding.tvGenerateAIHotspot.setOnClickListener {
            Utilities.saveBool(requireContext(), AppConstants.AI_HOTSPOT_COACH_MARK, true)
            binding.clCoachMarkAIHotspot.visibility = View.GONE
            binding.switchAIHotspot.visibility = View.VISIBLE
            binding.switchAIHotspot.isChecked = true
        }

        // Checking saves the preference and runs detection for the selected frame only while
        // automaticHotspotFetched is false; that flag is set once results are merged, so later
        // toggles just redraw the frames. Unchecking hides the count and redraws; the stored AI
        // hotspots stay in the lists.
        binding.switchAIHotspot.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                Utilities.saveBool(requireContext(), AppConstants.SHOW_AUTOMATIC_HOTSPOT, true)

                viewModel.exteriorHotspotFrameList.find { it.isSelected == true }?.let {
                    binding.tvAIHotspotCount.visibility = View.VISIBLE
                    if (!it.automaticHotspotFetched) {
                        detectAutomaticHotspot(it)
                    } else taggingFramesAdapter?.notifyDataSetChanged()

                    setHotspotCount()
                }
            } else {
                Utilities.saveBool(requireContext(), AppConstants.SHOW_AUTOMATIC_HOTSPOT, false)
                binding.tvAIHotspotCount.visibility = View.GONE
                taggingFramesAdapter?.notifyDataSetChanged()
            }
        }

        binding.ivCloseEdit.setOnClickListener {
            binding.clEditHotspot.visibility = View.GONE
            binding.switchAIHotspot.visibility = View.VISIBLE
        }

        // Delete and Edit both first copy the selected hotspot of the selected frame into
        // viewModel.activeHotSpot; the next dialog opens only when that value is non-null.
        binding.ivDeleteHotspot.setOnClickListener {
            viewModel.exteriorHotspotFrameList.find {
                it.isSelected == true
            }?.let { frame ->
                viewModel.activeHotSpot = frame.hotspotDataList?.find { it.isSelected == true }
            }

            viewModel.activeHotSpot?.let {
                DeleteHotspotDialog()
                    .show(requireActivity().supportFragmentManager, TAG)
                dismissWithDelay()
            }
        }

        binding.ivEditHotspot.setOnClickListener {
            viewModel.exteriorHotspotFrameList.find {
                it.isSelected == true
            }?.let { frame ->
                viewModel.activeHotSpot = frame.hotspotDataList?.find { it.isSelected == true }
            }

            viewModel.activeHotSpot?.let {
                HotspotDetailDialog()
                    .show(requireActivity().supportFragmentManager, TAG)
                dismissWithDelay()
            }
        }

        // Records the hint as shown, hides the coach mark and redraws the frames after the flag
        // change.
        binding.tvHotspotCoachMarkNext.setOnClickListener {
            Utilities.saveBool(
                requireContext(),
                AppConstants.FIRST_HOTSPOT_HINT, true
            )
            binding.clCoachMarkHotspot.visibility = View.GONE

            taggingFramesAdapter?.notifyDataSetChanged()
        }
        binding.btnCancel.setOnClickListener {
            VideoShootStateDialog()
                .show(requireActivity().supportFragmentManager, TAG)
            dismissWithDelay()
        }
    }

    /**
     * Builds the frame pager on the view model's own list, so isSelected changes made here show on
     * the next rebind; scrolling to the selected index keeps the pager and dots in step when the
     * dialog reopens.
     */
    private fun setHotspotFramesAdapter() {
        taggingFramesAdapter =
            TaggingFramesAdapter(viewModel.exteriorHotspotFrameList, this)
        binding.rvFrames.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL, false
        )

        binding.rvFrames.adapter = taggingFramesAdapter

        // indexOfFirst would give -1 with no selection, but onViewCreated has already flagged a
        // frame before this runs.
        binding.rvFrames.scrollToPosition(
            viewModel.exteriorHotspotFrameList.indexOfFirst { it.isSelected == true })

        // The same index is found again for the dots; -1 would leave every dot unselected.
        var selectedIndex = -1
        for ((index, hotspotFrame) in viewModel.exteriorHotspotFrameList.withIndex()) {
            if (hotspotFrame.isSelected == true) {
                selectedIndex = index
                break
            }
        }
        updateIndicators(selectedIndex)
        // This local snap helper makes the pager stop on whole frames, and its snapped view, not
        // the scroll offset, decides which page is current.
        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(binding.rvFrames)
        binding.rvFrames.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Remembers the last page so the many onScrolled calls during one swipe act only once
            // per new page.
            private var lastSnapPosition = RecyclerView.NO_POSITION

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val snapView = pagerSnapHelper.findSnapView(layoutManager)
                val position =
                    snapView?.let { layoutManager.getPosition(it) } ?: RecyclerView.NO_POSITION

                // On a new page, for example a swipe from frame 0 to frame 1: frame 1 becomes the
                // only selected frame, dot "2/N" is highlighted, and the hotspot pager and its
                // dots are rebuilt from frame 1's list, or emptied when that list is null.
                if (position != RecyclerView.NO_POSITION && position != lastSnapPosition) {
                    lastSnapPosition = position
                    // Select the frame snapped into view and show its hotspots
                    viewModel.exteriorHotspotFrameList.forEachIndexed { index, frame ->
                        frame.isSelected = index == position
                    }
                    updateIndicators(position)

                    val hotspotList = viewModel.exteriorHotspotFrameList[position].hotspotDataList
                    initializeFocusShootIndicators(hotspotList?.size ?: 0)
                    // A new adapter is made instead of updating the old one, and the field is
                    // replaced so other code sees the adapter of the current frame.
                    hotspotFocusShootAdapter = hotspotList?.let {
                        HotspotFocusShootAdapter(it, this@TagHotspotDialog)
                    }
                    binding.rvHotspotFocusShot.adapter = hotspotFocusShootAdapter
                }
            }
        })
    }

    /**
     * Builds the hotspot pager for the selected frame; a null hotspot list leaves the adapter null
     * and the pager empty.
     */
    private fun setFocusShootAdapter() {
        var hotspotList = viewModel.exteriorHotspotFrameList.find {
            it.isSelected == true
        }?.hotspotDataList
        hotspotFocusShootAdapter =
            hotspotList?.let {
                HotspotFocusShootAdapter(
                    hotspotList,
                    this
                )
            }
        binding.rvHotspotFocusShot.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL, false
        )

        binding.rvHotspotFocusShot.adapter = hotspotFocusShootAdapter

        binding.rvHotspotFocusShot.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var lastSnapPosition = RecyclerView.NO_POSITION

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val snapView = snapHelperFocusShoot.findSnapView(layoutManager)
                val position =
                    snapView?.let { layoutManager.getPosition(it) } ?: RecyclerView.NO_POSITION

                // Moves the selection inside the selected frame: the previously selected hotspot
                // is cleared and the one at the snapped position is set, so snapping to position 2
                // selects the third hotspot and shows "3/N".
                if (position != RecyclerView.NO_POSITION && position != lastSnapPosition) {
                    lastSnapPosition = position
                    Log.d("VisibleItem", "Current visible position: $position")
                    viewModel.exteriorHotspotFrameList.find { it.isSelected == true }
                        ?.apply {
                            hotspotDataList?.find { it.isSelected == true }?.isSelected = false
                            // get(position) relies on the pager showing this same list, so a
                            // snapped position is always a valid index.
                            hotspotDataList?.get(position)?.isSelected = true
                        }

                    updateFocusShootIndicators(position)
                }
            }
        })
    }


    /**
     * Adds one dot per frame to llIndicator: the first shows "1/N" on the selected background and
     * wraps its text, the others are blank dots of fixed dimension size, all with side margins. It
     * does not clear llIndicator first, so it relies on being called once per view.
     */
    private fun initializeIndicators(listSize: Int) {

        indicators = mutableListOf()


        for (i in 0 until listSize) {
            val textView = TextView(requireContext())
            textView.gravity = Gravity.CENTER
            textView.textSize = 10f
            if (i == 0) {
                // N is the frame list size, which equals listSize at the only call site.
                textView.text = "${i + 1}/${viewModel.exteriorHotspotFrameList.size}"
                textView.apply {
                    setBackgroundResource(R.drawable.selected_dot_indicator)

                    // Padding and margins here are raw pixel values, not dp.
                    setPadding(16, 0, 16, 0)
                    val layoutParams =
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, // Width
                            ViewGroup.LayoutParams.WRAP_CONTENT  // Height
                        )
                    val horizontalMargin = 8
                    layoutParams.setMargins(horizontalMargin, 0, horizontalMargin, 0) // Left, Top, Right, Bottom
                    this.layoutParams = layoutParams
                }

            } else {
                textView.text = ""
                textView.apply {
                    val layoutParams = LinearLayout.LayoutParams(
                        context.resources.getDimensionPixelSize(R.dimen.unselected_indicator_width),
                        context.resources.getDimensionPixelSize(R.dimen.unselected_indicator_height)
                    )

                    val horizontalMargin = 8
                    layoutParams.setMargins(horizontalMargin, 0, horizontalMargin, 0) // Left, Top, Right, Bottom
                    this.layoutParams = layoutParams

                    setBackgroundResource(R.drawable.unselected_dot_indicator)
                }
            }
            binding.llIndicator.addView(textView)
            indicators.add(textView)
        }
    }

    /**
     * Rebuilds the hotspot dots from scratch, and removing the old views first lets it run on
     * every frame change. With listSize 0 the row is just emptied; with 3 it shows "1/3" followed
     * by two blank dots.
     */
    internal fun initializeFocusShootIndicators(listSize: Int) {
        binding.llHotspotIndicator.removeAllViews()

        focusShootIndicator = mutableListOf()

        for (i in 0 until listSize) {
            val textView = TextView(requireContext())
            textView.gravity = Gravity.CENTER
            textView.textSize = 10f
            if (i == 0) {
                textView.text = "${i + 1}/$listSize"
                textView.apply {
                    setBackgroundResource(R.drawable.selected_dot_indicator)
                    setPadding(16, 0, 16, 0)
                    val layoutParams =
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, // Width
                            ViewGroup.LayoutParams.WRAP_CONTENT  // Height
                        )
                    val horizontalMargin = 8
                    layoutParams.setMargins(horizontalMargin, 0, horizontalMargin, 0) // Left, Top, Right, Bottom
                    this.layoutParams = layoutParams
                }

            } else {
                textView.text = ""
                textView.apply {
                    val layoutParams = LinearLayout.LayoutParams(
                        context.resources.getDimensionPixelSize(R.dimen.unselected_indicator_width),
                        context.resources.getDimensionPixelSize(R.dimen.unselected_indicator_height)
                    )

                    val horizontalMargin = 8
                    layoutParams.setMargins(horizontalMargin, 0, horizontalMargin, 0) // Left, Top, Right, Bottom
                    this.layoutParams = layoutParams

                    setBackgroundResource(R.drawable.unselected_dot_indicator)
                }
            }
            binding.llHotspotIndicator.addView(textView)
            focusShootIndicator.add(textView)
        }
    }

    /**
     * Restyles every dot: only newSelectedIndex gets a label such as "2/4" (index 1 of four dots),
     * the selected background and wrap-size params, and all others become blank fixed-size dots.
     * An index outside the list, such as -1, leaves every dot unselected.
     */
    internal fun updateIndicators(newSelectedIndex: Int) {
        indicators.forEachIndexed { index, textView ->
            textView.textSize = 10f
            textView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.black
                )
            )
            // Every label is cleared first so the previous page's text does not remain on an
            // unselected dot.
            textView.text = ""
            if (index == newSelectedIndex) {
                textView.text = "${newSelectedIndex + 1}/${indicators.size}"
                textView.apply {
                    setBackgroundResource(R.drawable.selected_dot_indicator)
                    setPadding(16, 0, 16, 0)
                    val layoutParams =
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, // Width
                            ViewGroup.LayoutParams.WRAP_CONTENT  // Height
                        )
                    val horizontalMargin = 8
                    layoutParams.setMargins(horizontalMargin, 0, horizontalMargin, 0) // Left, Top, Right, Bottom
                    this.layoutParams = layoutParams
                }
            } else {
                textView.apply {
                    setBackgroundResource(R.drawable.unselected_dot_indicator)
                    val layoutParams = LinearLayout.LayoutParams(
                        context.resources.getDimensionPixelSize(R.dimen.unselected_indicator_width),
                        context.resources.getDimensionPixelSize(R.dimen.unselected_indicator_height)
                    )
                    val horizontalMargin = 8
                    layoutParams.setMargins(horizontalMargin, 0, horizontalMargin, 0) // Left, Top, Right, Bottom
                    this.layoutParams = layoutParams
                }
            }
        }
    }

    /**
     * Same restyling for the hotspot dots; the total in the label comes from focusShootIndicator,
     * so that list must already have been rebuilt for the current frame.
     */
    private fun updateFocusShootIndicators(newSelectedIndex: Int) {
        focusShootIndicator.forEachIndexed { index, textView ->
            textView.textSize = 10f
            textView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.black
                )
            )
            textView.text = ""
            if (index == newSelectedIndex) {
                textView.text = "${newSelectedIndex + 1}/${focusShootIndicator.size}"
                textView.apply {
                    setBackgroundResource(R.drawable.selected_dot_indicator)
                    setPadding(16, 0, 16, 0)
                    val layoutParams =
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, // Width
                            ViewGroup.LayoutParams.WRAP_CONTENT  // Height
                        )
                    val horizontalMargin = 8
                    layoutParams.setMargins(horizontalMargin, 0, horizontalMargin, 0) // Left, Top, Right, Bottom
                    this.layoutParams = layoutParams
                }

            } else {
                textView.apply {
                    setBackgroundResource(R.drawable.unselected_dot_indicator)
                    val layoutParams = LinearLayout.LayoutParams(
                        context.resources.getDimensionPixelSize(R.dimen.unselected_indicator_width),
                        context.resources.getDimensionPixelSize(R.dimen.unselected_indicator_height)
                    )
                    val horizontalMargin = 8
                    layoutParams.setMargins(horizontalMargin, 0, horizontalMargin, 0) // Left, Top, Right, Bottom
                    this.layoutParams = layoutParams
                }
            }
        }
    }

    internal fun detectAutomaticHotspot(hotspotFrame: Image) {
        val file = File(hotspotFrame.path)
        val requestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
        val imagePart = MultipartBody.Part.createFormData(
            "image_file", file.name, requestBody
        )
        viewModel.detectAutomaticHotspot(imagePart)
    }

    /**
     * Drives the AI flow. Loading shows a progress dialog that stays up for the whole batch,
     * Success copies the detections and starts processing, and Failure hides the progress and
     * offers a retry.
     */
    private fun observeAutomaticHotspot() {
        viewModel.getDetectAutomaticHotspot().observe(viewLifecycleOwner) { res ->
            when (res) {
                is Resource.Success -> {
                    automaticHotspotList.clear()
                    automaticHotspotList.addAll(res.value.data)
                    // Cleared once taken, so a reopened screen does not place the same detection again.
                    viewModel._detectAutomaticHotspot.value = null
                    createAndUploadAutomaticHotspotData()
                    Log.d("TAG", "ai data ${res.value.data}")
                }
                Resource.Loading -> Utilities.showProgressDialogVideo(
                    requireContext(),
                    LanguageDataParsing.getValueForAppScreenKey(
                        "detectingHotspot",
                        "exteriorHotspotFlowScreen"
                    ).toString()
                )
                is Resource.Failure -> {
                    Utilities.hideProgressDialog()
                    // The retry looks up the selected frame when it runs, which may not be the
                    // frame first sent if the user has swiped since.
                    handleApiError(this, res) {
                        viewModel.exteriorHotspotFrameList.find { it.isSelected == true }
                            ?.let { detectAutomaticHotspot(it) }
                    }
                }
                else -> {} // a detection already taken
            }
        }
    }

    /**
     * An empty result has nothing to process, so the progress dialog opened on Loading is closed
     * here; otherwise processing starts with the first detection.
     */
    private fun createAndUploadAutomaticHotspotData() {
        if (automaticHotspotList.isNotEmpty()) {
            automaticHotspotIndex = 0
            processHotspot()
        } else Utilities.hideProgressDialog()
    }

    /**
     * Turns the detection at automaticHotspotIndex into a hotspot: it builds a HotSpotData for the
     * selected frame, crops the region to a JPEG, stores it as a shoot image and requests a
     * presigned upload. Detections with a negative coordinate or a failed crop are skipped by
     * recursing with the next index; a usable one does not advance the index here, so the next
     * call has to follow its upload chain.
     */
    internal fun processHotspot() {
        // End of batch: clear the active hotspot, show the switch checked, hide progress, redraw
        // frames and counts, and empty the detection list so a later Success starts clean.
        if (automaticHotspotIndex >= automaticHotspotList.size) {
            viewModel.activeHotSpot = null
            binding.switchAIHotspot.isChecked = true
            automaticHotspotIndex = 0
            Utilities.hideProgressDialog()
            taggingFramesAdapter?.notifyDataSetChanged()
            setHotspotCount()
            automaticHotspotList.clear()
            return
        }

        val hotspot = automaticHotspotList[automaticHotspotIndex]

        // Any negative coordinate marks the detection as unusable, so x1 = -1 is skipped without
        // creating anything; each run of skipped entries adds to the recursion depth.
        if (hotspot.x1 < 0 || hotspot.y1 < 0 || hotspot.x2 < 0 || hotspot.y2 < 0) {
            automaticHotspotIndex++
            processHotspot()
            return
        }

        // Falls back to frame 0 when no frame is flagged as selected.
        var hotspotFrame = viewModel.exteriorHotspotFrameList.find { it.isSelected == true }
            ?: viewModel.exteriorHotspotFrameList[0]

        val bitmap = BitmapFactory.decodeFile(hotspotFrame.path)

        hotspotFrame.apply {
            imageId?.let {
                // Coordinates are stored scaled by the detection's reported size, so x1 = 0.25
                // with width 1000 becomes 250. The id is the current time in ms, which
                // addOrUpdateHotspotDataInSelectedFrame matches on later, and type "tag" with
                // isThisAIHotspot = true separates these from manual taps, which use "hotspot".
                viewModel.activeHotSpot = HotSpotData(
                    hotspotId = System.currentTimeMillis(),
                    x1 = hotspot.x1 * hotspot.width,
                    x2 = hotspot.x2 * hotspot.width,
                    y1 = hotspot.y1 * hotspot.height,
                    y2 = hotspot.y2 * hotspot.height,
                    type = "tag",
                    imageId = it,
                    subType = arrayListOf(hotspot.label),
                    imageWidth = hotspot.width,
                    imageHeight = hotspot.height,
                    isThisAIHotspot = true
                )
            }
        }

        Log.d("tag", "ai data hotspotdata " + viewModel.activeHotSpot)

        // The crop applies the raw fractional coordinates to the decoded bitmap's own size, not to
        // the reported width and height, so the two scales can differ.
        viewModel.activeHotSpot?.let {
            val finalPath = cropImageByCoordinate(
                bitmap!!,
                hotspot.x1,
                hotspot.y1,
                hotspot.x2,
                hotspot.y2
            )

            // A null path means the crop rectangle was empty or the file could not be written;
            // that detection is skipped.
            if (finalPath == null) {
                automaticHotspotIndex++
                processHotspot()
                return
            }

            finalPath?.let { path ->
                lifecycleScope.launch(Dispatchers.IO) {
                    viewModel.getExteriorFocusImageCount()?.let { count ->
                        val updatedCount = count + 1
                        ShootData(
                            path,
                            viewModel.sku?.projectId.toString(),
                            viewModel.sku?.skuId.toString(),
                            AppConstants.EXTERIOR_FOCUSED_CATEGORY,
                            Utilities.getPreference(requireContext(), AppConstants.AUTH_KEY).toString(),
                            updatedCount,
                            updatedCount,
                            0,
                            "${viewModel.sku?.skuName?.uppercase()}_${viewModel.sku?.skuId}_${AppConstants.EXTERIOR_FOCUSED_CATEGORY}$updatedCount.jpg"
                        ).also {
                            viewModel.insertImage(it)
                            viewModel.getPreSignedImage()
                        }
                    }
                }

                // Presigned success starts the upload and clears the held value so this observer,
                // which outlives the current call, does not react to it twice; failure offers a
                // retry of the presigned request.
                if (!presignedObserved) {
                    presignedObserved = true
                    viewModel.getFocusPreSignedRes().observe(viewLifecycleOwner) { res ->
                        res?.apply {
                            when (this) {
                                is Resource.Success -> {
                                    viewModel.uploadFocusImage()
                                    viewModel._focusPreSignedRes.value = null
                                }
                                is Resource.Failure -> handleApiError(
                                    this@TagHotspotDialog,
                                    this
                                ) {
                                    viewModel.getPreSignedImage()
                                }
                                else -> {}
                            }
                        }
                    }
                }

                // Upload success only clears the presigned slot; failure hides the progress and
                // offers to retry the upload.
                if (!uploadObserved) {
                    uploadObserved = true
                    viewModel.uploadRes.observe(viewLifecycleOwner) { res ->
                        res?.apply {
                            when (this) {
                                is Resource.Success -> {
                                    viewModel._focusPreSignedRes.value = null
                                }
                                is Resource.Failure -> {
                                    Utilities.hideProgressDialog()
                                    handleApiError(this@TagHotspotDialog, this) {
                                        viewModel.uploadFocusImage()
                                    }
                                }
                                else -> {}
                            }
                        }
                    }
                }

                // The chain for one detection ends when dismissFocusShootDialog turns true: the
                // active hotspot is merged into its frame, and the flag is reset to false so the
                // next true is a new event.
                if (!dismissFocusShootObserved) {
                    dismissFocusShootObserved = true
                    viewModel.dismissFocusShootDialog.observe(viewLifecycleOwner) { value ->
                        value?.let {
                            if (it) {
                                addOrUpdateHotspotDataInSelectedFrame()
                                viewModel.dismissFocusShootDialog.value = false
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Merges activeHotSpot into the frame with the same imageId: an entry with an equal hotspotId
     * is replaced, otherwise the hotspot is appended, so a two-entry list gains a third for a new
     * id. The frame is also marked as fetched so that turning the switch on again does not rerun
     * detection.
     */
    private fun addOrUpdateHotspotDataInSelectedFrame() {
        viewModel.activeHotSpot?.let {
            lifecycleScope.launch {
                val item = withContext(Dispatchers.IO) {
                    viewModel.exteriorHotspotFrameList.find { frame -> frame.imageId == it.imageId }
                }
                Log.d(TAG, "uploadFocusImage: image " + it.objectToString())
                item?.let { image ->
                    val hotSpotData = it
                    // A null or empty list is replaced by a new ArrayList, while a non-empty one
                    // is cast and changed in place, so at runtime it must be an ArrayList for the
                    // cast to succeed.
                    val currentHotspotDataList: ArrayList<HotSpotData> = if (!image.hotspotDataList.isNullOrEmpty()) {
                        image.hotspotDataList as ArrayList<HotSpotData>
                    } else {
                        arrayListOf()
                    }
                    Log.d(TAG, "uploadFocusImage: " + hotSpotData.objectToString())

                    val index = currentHotspotDataList.indexOfFirst { it.hotspotId == hotSpotData.hotspotId }
                    if (index != -1) {
                        currentHotspotDataList[index] = hotSpotData
                    } else {
                        currentHotspotDataList.add(hotSpotData)
                    }
                    image.hotspotDataList = (currentHotspotDataList)
                    image.automaticHotspotFetched = true
                    Log.d(TAG, "ai data list ${(image.hotspotDataList)}")

                    // Persist the frame's updated hotspot list, then go on to the next detection
                    UpdateSelectedFrame(this@TagHotspotDialog, image)()
                }
            }
        }
    }

    /**
     * Applied again on each resume: full-size window, fullscreen flag, hidden status bar and black
     * background.
     */
    override fun onResume() {
        super.onResume()
        dialog?.apply {
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
            window?.setBackgroundDrawable(ColorDrawable(Color.BLACK))
        }
    }

    /**
     * Taps from both adapters arrive here. A HotspotCoordinate is a tap on the frame image and
     * starts a new manual hotspot; a HotSpotData is a tap on an existing hotspot and selects it
     * for editing.
     */
    override fun onItemClick(
        view: View,
        position: Int,
        data: Any?
    ) {
        if (data is HotspotCoordinate) {

            var hotspotFrame = viewModel.exteriorHotspotFrameList.find { it.isSelected == true }
                ?: viewModel.exteriorHotspotFrameList[0]

            hotspotFrame.apply {
                imageId?.let {
                    // A manual hotspot is nearly a point: its second corner lies pxFromDp of 1
                    // past the tap on both axes, and it keeps the frame image's width and height
                    // from the tap data.
                    viewModel.activeHotSpot = HotSpotData(
                        hotspotId = System.currentTimeMillis(),
                        x1 = data.x1,
                        y1 = data.y1,
                        x2 = data.x1 + pxFromDp(requireContext(), 1f),
                        y2 = data.y1 + pxFromDp(requireContext(), 1f),
                        type = "hotspot",
                        imageId = it,
                        imageWidth = data.frameImageWidth,
                        imageHeight = data.frameImageHeight
                    )
                }
            }

            // The new hotspot exists only in activeHotSpot, not in any frame list, when the detail
            // dialog opens and this one closes.
            HotspotDetailDialog()
                .show(requireActivity().supportFragmentManager, TAG)
            dismissWithDelay()
        } else if (data is HotSpotData) {
            // Rebuilds the hotspot pager for the selected frame, then moves the selection to the
            // tapped hotspot by id, swaps the switch for the edit bar, and jumps the pager and
            // dots to that hotspot's index.
            setFocusShootAdapter()
            viewModel.exteriorHotspotFrameList.find { it.isSelected == true }?.apply {
                hotspotDataList?.forEach { it.isSelected = false }
                hotspotDataList?.find { it.hotspotId == data.hotspotId }?.apply {
                    binding.clEditHotspot.visibility = View.VISIBLE
                    binding.switchAIHotspot.visibility = View.GONE
                    updateFocusShootIndicators(
                        hotspotDataList?.indexOf(this) ?: 0
                    )
                    binding.rvHotspotFocusShot.scrollToPosition(
                        hotspotDataList?.indexOf(this) ?: 0
                    )

                    this.isSelected = true
                }
            }
        }
    }

    /**
     * Crops a region given as fractions of the bitmap and saves it as a full-quality JPEG in a
     * per-SKU folder under the public DCIM directory, returning the absolute path or null. A
     * 1000x800 bitmap with x1 0.2, y1 0.1, x2 0.6, y2 0.5 gives left 200, top 80 and a 400x320
     * crop.
     */
    private fun cropImageByCoordinate(
        originalImage: Bitmap,
        x1: Double,
        y1: Double,
        x2: Double,
        y2: Double
    ): String? {
        var left = (x1 * originalImage.width).toInt()
        var top = (y1 * originalImage.height).toInt()
        var width = ((x2 - x1) * originalImage.width).toInt()
        var height = ((y2 - y1) * originalImage.height).toInt()

        // The start is clamped to 0 and the size is trimmed at the far edge, so x1 0.9 and x2 1.2
        // on width 1000 give left 900 and a width cut from 300 to 100.
        if (left < 0) left = 0
        if (top < 0) top = 0

        // Ensure the cropping rectangle is within the image bounds
        if (left + width > originalImage.width) {
            width = originalImage.width - left
        }
        if (top + height > originalImage.height) {
            height = originalImage.height - top
        }

        val rect = Rect(
            left,
            top,
            left + width,
            top + height)

        // A zero or negative width or height, such as x2 equal to x1, makes createBitmap throw
        // IllegalArgumentException, which becomes a null result.
        val croppedBitmap =
            try {
                Bitmap.createBitmap(
                    originalImage,
                    rect.left,
                    rect.top,
                    rect.width(),
                    rect.height())
            } catch (e: IllegalArgumentException) {
                null
            }

        croppedBitmap?.let {
            // The folder is named from the SKU name and uuid; a null SKU puts the text "null" into
            // the path through string templates.
            val folderPath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)}/Spyne/${viewModel.sku?.skuName}-${viewModel.sku?.uuid}/${viewModel.sku?.skuName}-${viewModel.sku?.uuid}/"
            } else {
                "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)}/Spyne/${viewModel.sku?.skuName}-${viewModel.sku?.uuid}/${viewModel.sku?.skuName}-${viewModel.sku?.uuid}/"
            }

            val folder = File(folderPath)
            if (!folder.exists()) {
                folder.mkdirs()
            }

            // The time in ms keeps the names of crops for the same SKU apart.
            val file = File(
                folder,
                "${viewModel.sku?.skuName?.uppercase()}_${viewModel.sku?.skuId}_${AppConstants.EXTERIOR_FOCUSED_CATEGORY}_${System.currentTimeMillis()}.jpg"
            )

            // use closes the stream even when writing fails; an IOException is printed and the
            // method falls through to return null.
            try {
                FileOutputStream(file).use { outStream ->
                    it.compress(Bitmap.CompressFormat.JPEG, 100, outStream)
                }
                return file.absolutePath
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * Refreshes the two count labels. Each label is shown and updated only when its count is
     * positive, so a count of zero leaves the label as it was.
     */
    private fun setHotspotCount() {
        val manualHotspotCount = getManualHotspotCount()
        val aiHotspotCount = getAIHotspotCount()

        if (manualHotspotCount > 0) {
            binding.tvManualHotspotCount.visibility = View.VISIBLE
            binding.tvManualHotspotCount.text =
                "${
                    LanguageDataParsing.getValueForAppScreenKey(
                        "manuallyAddedHotspot",
                        "exteriorHotspotFlowScreen"
                    )
                } ${manualHotspotCount}"
        }

        // The AI label also needs both preferences, matching the switch state set in
        // onViewCreated.
        if (aiHotspotCount > 0 && Utilities.getBool(requireContext(), AppConstants.SHOW_AUTOMATIC_HOTSPOT, false) && Utilities.getBool(requireContext(),
                AppConstants.AI_HOTSPOT_ENABLED, false)) {
            binding.tvAIHotspotCount.visibility = View.VISIBLE
            binding.tvAIHotspotCount.text = "${LanguageDataParsing.getValueForAppScreenKey(
                "aiRecommendedHotspot",
                "exteriorHotspotFlowScreen"
            )} ${aiHotspotCount}"
        }

    }

    /**
     * Counts non-AI hotspots across all frames, but only when the frame list has exactly 4
     * entries, and any other size returns 0; four frames with 2, 0, 1 and 3 manual hotspots give
     * 6.
     */
    private fun getManualHotspotCount(): Int {
        var manualHotspotCount = 0
        if (viewModel.exteriorHotspotFrameList?.size == 4)
            viewModel.exteriorHotspotFrameList?.forEach {
                manualHotspotCount += it.hotspotDataList?.count { !(it.isThisAIHotspot) } ?: 0
            }
        return manualHotspotCount
    }

    /**
     * Same rule for AI hotspots: counted only with exactly 4 frames, and frames with null lists
     * add 0.
     */
    private fun getAIHotspotCount(): Int {
        var aiHotspotCount = 0
        if (viewModel.exteriorHotspotFrameList?.size == 4)
            viewModel.exteriorHotspotFrameList?.forEach {
                aiHotspotCount += it.hotspotDataList?.count { it.isThisAIHotspot } ?: 0
            }
        return aiHotspotCount
    }
}
