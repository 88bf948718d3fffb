/*
 * Drives the camera screen of a video-and-hotspot shoot by binding VideoHotspotViewModel LiveData
 * to the views: flags open dialogs and overlay grids, switch the capture button icon and toggle
 * the zoom chips. User input flows back the other way: section and overlay taps arrive in
 * onItemClick, thumbnail flings and tap-to-focus swipes become Swipe values, and config icon taps
 * open overlays. Many one-shot flags are reset after handling so that replays do not repeat them.
 * The shared updateItem field skips one click-count update after a swipe or a confirmed reclick.
 * onViewCreated registers everything, and onResume reloads the stored configuration.
 */
package com.valdanix.sdk.hotspots.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.R
import com.valdanix.sdk.base.BaseFragment
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.dashboard.ui.enable
import com.valdanix.sdk.databinding.FragmentHotspotSectionsBinding
import com.valdanix.sdk.hotspots.adapter.ExteriorFocusAdapter
import com.valdanix.sdk.hotspots.adapter.SwipeableOverlayAdapter
import com.valdanix.sdk.hotspots.data.ImageCreationData
import com.valdanix.sdk.hotspots.data.SectionStatus
import com.valdanix.sdk.hotspots.data.SectionType
import com.valdanix.sdk.hotspots.data.TapFocusExposure
import com.valdanix.sdk.hotspots.data.VideoHotspotViewModel
import com.valdanix.sdk.hotspots.data.VideoShootSection
import com.valdanix.sdk.hotspots.model.ExteriorFocusShoot
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.objectToString
import com.valdanix.sdk.posthog.Events
import com.valdanix.sdk.ricohtheta.dialogs.Interior360ConfirmationDialog
import com.valdanix.sdk.sdk.SdkHolder
import com.valdanix.sdk.sdk.model.Category
import com.valdanix.sdk.service.ServerSyncTypes
import com.valdanix.sdk.service.log
import com.valdanix.sdk.setLocale
import com.valdanix.sdk.shoot.adapters.OverlaySectionAdapter
import com.valdanix.sdk.shoot.data.model.Interior
import com.valdanix.sdk.shoot.data.model.ShootConfiguration
import com.valdanix.sdk.shoot.data.model.ShootData
import com.valdanix.sdk.shoot.data.model.Swipe
import com.valdanix.sdk.shoot.ui.ShootConfigurationActivity
import com.valdanix.sdk.startUploadingService
import com.valdanix.sdk.videoshoot.ui.dialogs.AddCustomOverlayItemDialog
import com.valdanix.sdk.videoshoot.ui.dialogs.UploadInteriorHintDialog
import com.valdanix.sdk.videoshoot.ui.dialogs.VideoPreviewDialog
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.VideoSectionAdapter
import kotlin.math.floor

class HotspotSectionsFragment : BaseFragment<VideoHotspotViewModel, FragmentHotspotSectionsBinding>(),
    OnItemClickListener, TapFocusExposure.SwipeListener {
    /**
     * Serves both as the log tag and as the fragment-manager tag for VideoShootStateDialog and for
     * the upload service start.
     */
    val TAG = "HotspotSectionsFragment"
    internal var overlaySectionAdapter : OverlaySectionAdapter?=null
    var swipeableOverlayAdapter: SwipeableOverlayAdapter? = null
    /**
     * Frame counts read from the category JSON under video_shoot.video_frames. A coroutine in
     * onViewCreated fills it, so it stays empty until that coroutine finishes, and the angle icon
     * ignores taps until then.
     */
    internal var frameList = ArrayList<Int>()
    private var categoryData : Category? = null
    internal var userShootConfig: ShootConfiguration? = null
    /**
     * Set in onViewCreated before any click listener can fire; reading it earlier throws
     * UninitializedPropertyAccessException. The background overlay uses it, while the number-plate
     * and angle overlays build their own inflater.
     */
    internal lateinit var inflater : LayoutInflater

    /**
     * A one-shot switch read by the selectedInterior and selectedExteriorFocus observers. When it
     * is false, the next selection skips updateClickCountAndGetIndexToUpdate and the adapter
     * refresh, then sets it back to true. The swipe observer and a confirmed reclick set it to
     * false.
     */
    var updateItem = true

    /**
     * Built in onViewCreated and fed the touch events of ivInteriorThumbnail; its listener turns
     * horizontal flings into Swipe values.
     */
    private lateinit var interiorGestureDetector: GestureDetector
    var exteriorFocusedAdapter: ExteriorFocusAdapter? = null
    var sectionAdapter: VideoSectionAdapter? = null

    /**
     * Acts only when the config-hint preference and the zoom feature flag are both on. The first
     * time, it shows the pinch-zoom tooltip, sends an analytics event and saves ZOOM_HINT_VIDEO,
     * so later calls take the else branch, which only re-enables the config icons and the camera
     * button.
     */
    internal fun checkZoomHint(){
        if(Utilities.getBool(
                requireContext(),
                AppConstants.CONFIG_VIDEO_HINT, false)
            && viewModel.zoomFeatureFlag){
            if (!Utilities.getBool(
                    requireContext(),
                    AppConstants.ZOOM_HINT_VIDEO, false)){

                showPinchZoomOverlay(true)

                requireContext().captureEvent(
                    Events.zoom_video_tooltip_display,
                    hashMapOf(

                        AppConstants.EVENT to AppConstants.CLICK,
                        AppConstants.PARENT_SCREEN_NAME to AppConstants.CAMERA,
                        AppConstants.CHILD_SCREEN_NAME to AppConstants.CAMERA,
                        AppConstants.SKU_NAME to viewModel.sku?.skuId,
                        AppConstants.SKU_UUID to viewModel.shootData.value?.sku_id
                    )
                )


                Utilities.saveBool(
                    requireContext(),
                    AppConstants.ZOOM_HINT_VIDEO,
                    true
                )

                // Fades the tooltip out 8000 ms later; the Handler posts on the main looper, so
                // the view change runs on the UI thread.
                Handler(Looper.getMainLooper()).postDelayed({
                    showPinchZoomOverlay(false)
                }, 8000)

            }else{
                enableDisableOverlays(true)
                viewModel.enableCameraButton.value = true
            }
        }
    }


    /**
     * Both branches enable the camera button and the config icons. They differ only in whether the
     * tooltip appears at full opacity or fades out over 1000 ms; in the fade case the end action
     * sets it to GONE, so it stops taking layout space and touches.
     */
    private fun showPinchZoomOverlay(visibility: Boolean) {
        binding.txtZoomTooltip.text = LanguageDataParsing.getValueForAppScreenKey("zoomHint","catalogConfigScreen")
        if (visibility) {
            binding.flZoomTooltip.visibility = View.VISIBLE
            binding.flZoomTooltip.alpha = 1f
            viewModel.enableCameraButton.value = true
            enableDisableOverlays(true)
        } else {
            val flZoomOverlay: FrameLayout = binding.flZoomTooltip
            viewModel.enableCameraButton.value = true
            enableDisableOverlays(true)
            flZoomOverlay.animate()
                .alpha(0f)
                .setDuration(1000)
                .withEndAction {
                    flZoomOverlay.visibility = View.GONE
                }
                .start()
        }
    }

    /**
     * Passes the picked image path to Interior360ConfirmationDialog under FILE_PATH.
     * scanThetaLauncher calls this when the scan activity returns PICKED_360_IMAGE_PATH.
     */
    private fun showImage(filePath: String) {
        val bundle = Bundle()
        bundle.putString(AppConstants.FILE_PATH, filePath)
        val interior360ConfirmationDialog = Interior360ConfirmationDialog()
        interior360ConfirmationDialog.arguments = bundle
        interior360ConfirmationDialog.show(
            requireActivity().getSupportFragmentManager(),
            "interior360ConfirmationDialog"
        )
    }

    // This method is invoked after UI is created.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setLocale(requireContext())

        binding.btnSave.text = LanguageDataParsing.getValueForAppScreenKey("Save","CompleteVehicleShoot")

        interiorGestureDetector = GestureDetector(requireContext(), GestureListener())

        inflater = LayoutInflater.from(requireContext())

        // Loads the category on the IO dispatcher, then parses video_shoot.video_frames back on
        // the lifecycle scope's main dispatcher. getJSONObject and getJSONArray throw
        // JSONException when a key is absent, and a null category or null data leaves frameList
        // empty. Example: video_frames [8, 12, 24] gives frameList [8, 12, 24].
        lifecycleScope.launch {
            categoryData = withContext(Dispatchers.IO){loadCategory()}
            val frames = categoryData?.data?.let {
                JSONObject(it).getJSONObject("video_shoot").getJSONArray("video_frames")
            }

            frames?.let {
                for (i in 0 until it.length()) {
                    frameList.add(it.getInt(i))
                }
            }
        }
        // Runs before the configuration coroutine below completes, so it depends only on
        // preferences and the view model flag, not on userShootConfig.
        checkZoomHint()
        lifecycleScope.launch {
            userShootConfig = viewModel.loadUserShootConfig()
            // Without a stored configuration, both the current frame and the view model default
            // fall back to 0; onResume later sets selectedAngle with a fallback of 8 instead.
            currentFrame = userShootConfig?.frames ?: 0
            viewModel.defaultFrames = userShootConfig?.frames ?: 0

            // The number-plate icon is hidden only when there is no plate URL and the config-hint
            // preference is on; otherwise its visibility is left unchanged.
            if (userShootConfig?.numberPlateURL.isNullOrEmpty()) {
                if (Utilities.getBool(
                        BaseApplication.context,
                        AppConstants.CONFIG_VIDEO_HINT, false
                    )
                ) binding.ivNumberPlateSelection.visibility = View.GONE
            }
        }

        // The detector's result tells the view whether the touch was consumed. Because onDown
        // returns true, the whole gesture reaches the detector, so flings can be recognised.
        binding.ivInteriorThumbnail.setOnTouchListener(View.OnTouchListener { v, event ->
            interiorGestureDetector.onTouchEvent(event)
        })

        // Each emission of shootDimensions registers another global layout listener on
        // flTapToFocus through getPreviewDimensions.
        viewModel.shootDimensions.observe(viewLifecycleOwner) {
            val targetView = binding.flTapToFocus
            getPreviewDimensions(targetView)

        }
        binding.flTapToFocus.setSwipeListener(this)
        // Pinch zoom is wired only after the camera reports that it is ready: flTapToFocus becomes
        // the view model's pinchListener. Every setZoom call below uses a safe call, so chip taps
        // made before then do nothing.
        viewModel.cameraInitialised.observe(viewLifecycleOwner) {
            if (it) {
                viewModel.pinchListener = binding.flTapToFocus
                viewModel.pinchListerInitialized.value = true
            }
        }
        binding.halfZoom.setOnClickListener {
            viewModel.pinchListener?.setZoom(viewModel.minZoomValue)
        }
        binding.oneZoom.setOnClickListener {
            viewModel.pinchListener?.setZoom(1f)
        }

        viewModel.setZoom.observe(viewLifecycleOwner){
            viewModel.pinchListener?.setZoom(it)
        }

        if (viewModel.zoomFeatureFlag) {
            viewModel.zoomValue.observe(viewLifecycleOwner) {
                Log.d(TAG, "ZoomValue: $it")
                // Below 1x, the half-zoom chip shows the live value and is highlighted; at 1x or
                // more, the one-zoom chip shows it and the half chip falls back to minZoomValue.
                // The value is truncated, not rounded, to one decimal: 0.57 gives floor(5.7) = 5,
                // so "0.5x", and 2.34 gives 23, so "2.3x".
                if (it < 1) {
                    binding.halfZoom.text =
                        String.format("%.1f", floor((it * 10).toDouble()).toFloat() / 10) + "x"
                    binding.oneZoom.text = "1"
                    binding.halfZoom.setBackgroundResource(R.drawable.zoom_toggle_selected)
                    binding.oneZoom.setBackgroundResource(0)
                    binding.halfZoom.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.qc_yellow
                        )
                    )
                    binding.oneZoom.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                } else {
                    binding.oneZoom.text = String.format("%.1f", floor((it * 10).toDouble()).toFloat() / 10) + "x"
                    // On this branch the half chip shows the truncated minimum zoom without the
                    // "x" suffix, while the live value on the other chip keeps the suffix.
                    binding.halfZoom.text =
                        String.format("%.1f", floor((viewModel.minZoomValue * 10).toDouble()).toFloat() / 10)
                    binding.halfZoom.setBackgroundResource(0)
                    binding.oneZoom.setBackgroundResource(R.drawable.zoom_toggle_selected)
                    binding.halfZoom.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                    binding.oneZoom.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.qc_yellow
                        )
                    )
                }
            }
        }
        if (viewModel.zoomFeatureFlag) {
            // llZoom becomes visible whichever value minZoomAvailable takes; only the half-zoom
            // chip depends on it. That chip then shows minZoomValue through "%.1f", which rounds
            // half-up, unlike the truncation in the zoomValue observer (0.55 gives "0.6" here but
            // "0.5x" there).
            viewModel.minZoomAvailable.observe(viewLifecycleOwner) {
                if (it) {
                    binding.llZoom.visibility = View.VISIBLE
                    binding.halfZoom.visibility = View.VISIBLE
                    binding.halfZoom.text = String.format("%.1f", viewModel.minZoomValue)
                } else {
                    binding.llZoom.visibility = View.VISIBLE
                    binding.halfZoom.visibility = View.GONE
                }
            }
            // A false value hides the whole zoom row. A true value repeats the minZoomAvailable
            // layout using its current value, so hiding and reshowing keeps the half chip's state.
            viewModel.showZoom.observe(viewLifecycleOwner) {
                if (it == true) {
                    if (viewModel.minZoomAvailable.value == true) {
                        binding.llZoom.visibility = View.VISIBLE
                        binding.halfZoom.visibility = View.VISIBLE
                        binding.halfZoom.text = String.format("%.1f", viewModel.minZoomValue)
                    } else {
                        binding.llZoom.visibility = View.VISIBLE
                        binding.halfZoom.visibility = View.GONE
                    }
                } else {
                    binding.llZoom.visibility = View.GONE
                }
            }
        }

        // Closes the overlay grid and goes back to the shoot state dialog, shown under TAG.
        binding.ivBackInterior.setOnClickListener { //back button action
            binding.llOverlays.visibility = View.GONE

            VideoShootStateDialog().show(requireActivity().supportFragmentManager, TAG)
        }

        // Clears the reshoot controls, then picks the next screen from the selected section. A
        // hotspot section reopens the interior or exterior hotspot dialog, depending on whether
        // interiorActiveHotSpot is set; an upload section reopens the overlay grid; any other type
        // returns to VideoShootStateDialog. With no selected section, only the clearing happens.
        binding.ivBack.setOnClickListener {
            binding.llReshootButton.visibility = View.INVISIBLE
            binding.rvSwipeableOverlays.visibility = View.GONE
            binding.flBlackTransparentLayer.visibility = View.GONE
            viewModel.videoSectionList.value?.firstOrNull { it.isSelected }?.let {
                if (it.type == SectionType.HOTSPOT) {
                    if (viewModel.interiorActiveHotSpot != null) {
                        InteriorHotspotDetailDialog().show(
                            requireActivity().supportFragmentManager,
                            "VideoShootStateDialog"
                        )
                    } else {
                        HotspotDetailDialog().show(
                            requireActivity().supportFragmentManager,
                            "VideoShootStateDialog"
                        )
                    }
                } else if (it.type == SectionType.UPLOAD) {
                    binding.llOverlays.visibility = View.VISIBLE

                } else {
                    VideoShootStateDialog().show(
                        requireActivity().supportFragmentManager,
                        "VideoShootStateDialog"
                    )
                }
            }
        }
        binding.tvReshoot.setOnClickListener {
            binding.llReshootButton.visibility = View.INVISIBLE
            binding.rvSwipeableOverlays.visibility = View.GONE
            binding.flBlackTransparentLayer.visibility = View.GONE
        }

        binding.tvInteriorTittle.text =
            LanguageDataParsing.getValueForAppScreenKey("ShootInteriorFocus", "interiorRechoThertaScreen")

        binding.tvInteriorSubTittle.text =
            LanguageDataParsing.getValueForAppScreenKey("forbettercatalogueexperience", "interiorRechoThertaScreen")

        // Save button action
        binding.btnSave.setOnClickListener {
            binding.llOverlays.visibility = View.GONE
            // Stores true under the SKU id used as the preference key. With no SKU nothing is
            // stored, but the camera button and the dialog steps still run.
            viewModel.sku?.skuId?.let { it1 -> Utilities.saveBool(requireContext(), it1,true) }
            viewModel.enableCameraButton()
            VideoShootStateDialog().show(requireActivity().supportFragmentManager, TAG)
        }

        // Highlights the background icon and resets the other two before opening its overlay, so
        // one of the three icons shows as selected. The overlay name and viewModel.overlayTags go
        // to showHideConfigOverlay together with the scaled screen position.
        binding.ivBackgroundSelection.setOnClickListener {
            // Change the icons
            binding.ivBackgroundSelection.setBackgroundResource(R.drawable.ic_background_selected)
            binding.ivNumberPlateSelection.setBackgroundResource(R.drawable.ic_camera_number_plate_overlay)
            binding.txtNoOfAngles.setBackgroundResource(R.drawable.ic_camera_8angle_selection_overlay)

            // Get the position of the clicked item on the screen
            val location = IntArray(2)
            // getLocationOnScreen fills the array with the icon's x and y in screen pixels; the
            // scaled copies are passed on, and the icon itself is not moved.
            it.getLocationOnScreen(location)
            val startX = location[0] * 1.4 // Horizontal position of the clicked icon
            var startY = location[1] * 0.28 // Vertical position of the clicked icon

            // Display the configuration overlay
            viewModel.showHideConfigOverlay(
                requireActivity(),
                inflater,
                BackgroundOverlayInflater(this@HotspotSectionsFragment),
                startX,
                startY,
                "change_background_overlay",
                viewModel.overlayTags,
                BackgroundOverlayBinder(this@HotspotSectionsFragment)
            )
        }


        // Set click listener on "Number Plate Selection" icon
        binding.ivNumberPlateSelection.setOnClickListener {
            // Change the icon for "Number Plate Selection"
            binding.ivBackgroundSelection.setBackgroundResource(R.drawable.ic_camera_background_selection_overlay)
            binding.ivNumberPlateSelection.setBackgroundResource(R.drawable.ic_number_plate_selected)
            binding.txtNoOfAngles.setBackgroundResource(R.drawable.ic_camera_8angle_selection_overlay)

            val location = IntArray(2)
            it.getLocationOnScreen(location)
            val startX = location[0] * 1.4 // Horizontal position of the clicked icon
            var startY = location[1] * 0.72 // Vertical position of the clicked icon

            // This branch uses a fresh inflater from the fragment context rather than the lateinit
            // field. NumberPlateOverlayInflater receives that inflater directly instead of the
            // fragment.
            val inflater = LayoutInflater.from(context)
            viewModel.showHideConfigOverlay(
                requireActivity(),
                inflater,
                NumberPlateOverlayInflater(inflater),
                startX,
                startY,
                "change_number_plate_overlay",
                viewModel.overlayTags,
                NumberPlateOverlayBinder(this@HotspotSectionsFragment)
            )
        }

        binding.txtNoOfAngles.setOnClickListener {
            // Taps are ignored until the category coroutine has filled frameList. Otherwise the
            // current frame is reset to the stored default, so the overlay starts from the saved
            // frame count.
            if (frameList.isNullOrEmpty()) return@setOnClickListener

            currentFrame = viewModel.defaultFrames

            binding.ivBackgroundSelection.setBackgroundResource(R.drawable.ic_camera_background_selection_overlay)
            binding.ivNumberPlateSelection.setBackgroundResource(R.drawable.ic_camera_number_plate_overlay)
            binding.txtNoOfAngles.setBackgroundResource(R.drawable.ic_camera_angle_selected_overlay)

            // fetchUserShootConfig runs in its own coroutine, so the overlay below is requested
            // without waiting for it.
            lifecycleScope.launch {
                fetchUserShootConfig()
            }

            val location = IntArray(2)
            it.getLocationOnScreen(location)
            val startX = location[0] * 1.4 // Horizontal position of the clicked icon
            var startY =
                location[1] * (if (Utilities.getBool(
                        BaseApplication.context,
                        AppConstants.CONFIG_VIDEO_HINT,
                        false
                    )
                ) 0.8 else 0.88) // Vertical position of the clicked icon: 0.8 times its height when the config hint is enabled, else 0.88

            val inflater = LayoutInflater.from(context)
            viewModel.showHideConfigOverlay(
                requireActivity(),
                inflater,
                AngleOverlayInflater(inflater),
                startX,
                startY,
                "change_number_of_angles_overlay",
                viewModel.overlayTags,
                OverlayBindingInitializer(this@HotspotSectionsFragment),
            )
        }

        // These calls come after the listeners above and before the observers below are attached.
        // LiveData delivers the latest value to an observer once it becomes active, so values set
        // here still reach those observers.
        viewModel.addSections()

        viewModel.checkToShowConfigHint()


        viewModel.hideOverlay.observe(viewLifecycleOwner) { hide ->
            if (hide) {
                binding.ivBackgroundSelection.visibility = View.GONE
                binding.ivNumberPlateSelection.visibility = View.GONE
                binding.txtNoOfAngles.visibility = View.GONE
            } else {
                binding.ivBackgroundSelection.visibility = View.VISIBLE
                binding.ivNumberPlateSelection.visibility = View.VISIBLE
                binding.txtNoOfAngles.visibility = View.VISIBLE
            }
        }

        // Disables the config icons, waits 1500 ms on the view lifecycle scope, then opens the
        // background overlay through performClick, which invokes the listener even though the
        // icons are no longer clickable. Removing the observers afterwards stops later hint values
        // from reaching this view.
        viewModel.showConfigHint.observe(viewLifecycleOwner) {
            if (it) {
                enableDisableOverlays(false)
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(1500)
                    binding.ivBackgroundSelection.performClick()
                    viewModel.showConfigHint.removeObservers(viewLifecycleOwner)
                }
            }
        }

       // Resets all three icons to their unselected drawables; a false value leaves them as they
       // are.
       viewModel.restoreOverlayState.observe(viewLifecycleOwner){
       if(it) {
           binding.ivBackgroundSelection.setBackgroundResource(R.drawable.ic_camera_background_selection_overlay)
           binding.ivNumberPlateSelection.setBackgroundResource(R.drawable.ic_camera_number_plate_overlay)
           binding.txtNoOfAngles.setBackgroundResource(R.drawable.ic_camera_8angle_selection_overlay)
       }
       }


        // Each emission builds a new adapter and layout manager from the whole list, so section
        // changes appear either through a new list value or through notifyDataSetChanged on
        // sectionAdapter.
        viewModel.videoSectionList.observe(viewLifecycleOwner) {
            it?.let { videoSection ->
                val context = requireContext()
                sectionAdapter = VideoSectionAdapter(context, this, videoSection)
                binding.rvSection.layoutManager = LinearLayoutManager(
                    context, LinearLayoutManager.VERTICAL, false
                )
                binding.rvSection.adapter = sectionAdapter

            }
        }
        // The flag is set back to false after the overlay is added, so a replay of the last value,
        // for example to a recreated view, does not add a second custom item.
        viewModel.addCustomInteriorOverlay.observe(viewLifecycleOwner) {
            if (it) {
                addCustomInteriorOverlay()
                viewModel.addCustomInteriorOverlay.value = false
            }
        }

        // The icon depends on whether the message contains "Don’t end your shoot" with the
        // typographic apostrophe. For the "ar" locale, the message is not shown; one of two fixed
        // strings replaces it, chosen by whether the message contains the characters "30".
        viewModel.showCarShootInstructions.observe(viewLifecycleOwner) {
            it?.let {
                setLocale(requireContext())
                binding.llInstruction.visibility = View.VISIBLE
                if (it.contains("Don’t end your shoot")) {
                    binding.ivInstructions.setImageResource(R.drawable.ic_time_instruction)
                } else {
                    binding.ivInstructions.setImageResource(R.drawable.ic_check)
                }

                val isRemainingSeconds = Regex("30").containsMatchIn(it)
                val locale = Utilities.getPreference(requireContext(), AppConstants.LOCALE)
                if (locale == "ar") {
                    if (isRemainingSeconds)
                        binding.tvVideoShootInstruction.text = "\u0631\u062c\u0627\u0621\u0627 \u0644\u0627 \u062a\u0648\u0642\u0641 \u0639\u0645\u0644\u064a\u0629 \u0627\u0644\u062a\u0635\u0648\u064a\u0631 \u0642\u0628\u0644 30 \u062b\u0627\u0646\u064a\u0629"
                    else binding.tvVideoShootInstruction.text =
                        "\u064a\u062c\u0628 \u0623\u0646 \u062a\u0643\u0648\u0646 \u0627\u0644\u0633\u064a\u0627\u0631\u0629 \u0641\u064a \u0645\u0646\u062a\u0635\u0641 \u0625\u0637\u0627\u0631 \u0627\u0644\u062a\u0635\u0648\u064a\u0631"
                } else {
                    binding.tvVideoShootInstruction.text = it
                }
            }
        }

        // Any non-null value opens a dialog for the video at videoDetails.videoPath. The
        // VALIDATE_VIDEO preference decides between VideoShootValidationDialog and
        // VideoPreviewDialog, and both receive the same bundle under "video_path".
        viewModel.showPreviewDialog.observe(viewLifecycleOwner) {
            it?.let {
                val bundle = Bundle()
                bundle.putString(
                    "video_path",
                    viewModel.videoDetails?.videoPath
                )
                val dialog = if (Utilities.getBool(
                        requireContext(),
                        AppConstants.VALIDATE_VIDEO, false
                    )
                ) {
                    VideoShootValidationDialog()
                        .apply {
                            arguments = bundle
                        }
                } else {
                    VideoPreviewDialog()
                        .apply {
                            arguments = bundle
                        }
                }
                dialog.show(requireActivity().supportFragmentManager, "HotspotSectionFragment")
            }
        }
        viewModel.hideCarShootInstructions.observe(viewLifecycleOwner) {
            it?.let {
                binding.llInstruction.visibility = View.GONE
            }
        }

        // This boolean flag, like the ones below, is set back to false after acting, so the dialog
        // does not reopen when LiveData replays the last value to a recreated view.
        viewModel.showInteriorHintDialog.observe(viewLifecycleOwner) {
            it?.let {
                if (it) {
                    UploadInteriorHintDialog().show(
                        requireActivity().supportFragmentManager,
                        "InteriorHintDialog"
                    )
                    viewModel.showInteriorHintDialog.value = false
                }
            }
        }

        // openInteriorShoot toggles the overlay grid, so a true value either opens or closes it,
        // depending on its current visibility.
        viewModel.showInteriorDialog.observe(viewLifecycleOwner) {
            it?.let {
                if (it) {
                    openInteriorShoot()
                    viewModel.showInteriorDialog.value = false
                }
            }
        }

        viewModel.showVideoShootStateDialog.observe(viewLifecycleOwner) {
            it?.let {
                if (it) {
                    VideoShootStateDialog().show(
                        requireActivity().supportFragmentManager,
                        TAG
                    )
                    viewModel.showVideoShootStateDialog.value = false
                }
            }
        }

        // The 360 dialogs ask for the camera's screen; its answer comes to scanThetaLauncher.
        viewModel.openScanActivity.observe(viewLifecycleOwner) {
            // The flag is cleared before launching, so a replayed true does not start the scan
            // activity a second time.
            if (it == true) {
                viewModel.openScanActivity.value = false
                scanThetaLauncher.launch(Intent(requireContext(), com.valdanix.sdk.ricohtheta.activity.ScanThetaActivity::class.java))
            }
        }

        // Start upload service
        viewModel.startUploadService.observe(viewLifecycleOwner) {
            // Any non-null value, true or false, starts the upload service with the UPLOAD sync
            // type and TAG.
            it?.let {
                requireContext().startUploadingService(TAG, ServerSyncTypes.UPLOAD)
            }
        }

        // Start hotspot flow. Check video state, start this process in coroutine
        viewModel.startHotspotFlow.observe(viewLifecycleOwner) {
            // A true value loads the video state in a lifecycle coroutine through
            // HotspotVideoStateLoader. Exceptions caught here are reported as
            // CHECK_VIDEO_STATE_EXCEPTION with the foreign SKU id and the message.
            it?.let {
                try {
                    if (it)
                        lifecycleScope.launch {
                            HotspotVideoStateLoader(this@HotspotSectionsFragment).load()
                        }

                }catch (e: Exception){
                    requireContext().captureEvent(
                        "CHECK_VIDEO_STATE_EXCEPTION", hashMapOf(
                            "enterprise_sku_name" to SdkHolder.spyne?.foreignSkuId.toString(),
                            "cause" to e.localizedMessage,
                        )
                    )
                }
            }
        }

        // Follows the same pattern for the interior hotspot flow: it loads interior 360 frames in
        // the background and reports caught exceptions under the same event name.
        viewModel.startInteriorHotspotFlow.observe(viewLifecycleOwner) {
            it?.let {
                try {
                  if (it)
                    lifecycleScope.launch {
                        loadInterior360FramesInBackground(this@HotspotSectionsFragment)
                    }
                }catch ( e: Exception){
                requireContext().captureEvent(
                    "CHECK_VIDEO_STATE_EXCEPTION", hashMapOf(
                        "enterprise_sku_name" to SdkHolder.spyne?.foreignSkuId.toString(),
                        "cause" to e.localizedMessage,
                    )
                )
                }
            }
        }



        // TagHotspotDialog here and InteriorTaggingDialog below both use the fragment tag
        // "ImperfectionHintDialog".
        viewModel.showHotSpotDialog.observe(viewLifecycleOwner) {
            it?.let {
                if (it) {
                    TagHotspotDialog().apply {
                    }.show(
                        requireActivity().supportFragmentManager,
                        "ImperfectionHintDialog"
                    )
                    viewModel.showHotSpotDialog.value = false
                }
            }
        }

        viewModel.showInteriorHotspot.observe(viewLifecycleOwner) {
            it?.let {
                if (it) {
                    InteriorTaggingDialog().apply {
                    }.show(
                        requireActivity().supportFragmentManager,
                        "ImperfectionHintDialog"
                    )
                    viewModel.showInteriorHotspot.value = false
                }
            }
        }
        viewModel.hideInteriorDetails.observe(viewLifecycleOwner) {
            it?.let {
                if (it) {
                    binding.llOverlays.visibility = View.GONE
                    viewModel.hideInteriorDetails.value = false
                }
            }
        }
        // Shows the thumbnail and angle name for the chosen exterior focus item, sets removeGyro,
        // and fills imageCreationData with the EXTERIOR_FOCUSED_CATEGORY type. isCustomImage is
        // true only when imageName equals CUSTOM.
        viewModel.selectedExteriorFocus.observe(viewLifecycleOwner) {
            it?.let {
                viewModel.removeGyro.value = true
                binding.flInteriorThumbnail.visibility = View.VISIBLE
                binding.tvAngleName.visibility = View.VISIBLE
                viewModel.enableCameraButton()
                binding.tvAngleName.text = LanguageDataParsing.getValueForAppScreenKey(it.display_name,"overlayExterior")

                viewModel.imageCreationData = ImageCreationData(
                    overlaySequence = it.sequenceNumber,
                    selectedImageType = AppConstants.EXTERIOR_FOCUSED_CATEGORY,
                    overlayId = it.overlayId,
                    isMandatory = it.mandatory,
                    displayName = it.display_name,
                    displayThumbnail = it.display_thumbnail,
                    isCustomImage = it.imageName == AppConstants.CUSTOM
                )

                loadThumbnail(it.display_thumbnail, it.imageClicked)
                binding.tvMandatory.text = if (it.mandatory)  LanguageDataParsing.getValueForAppScreenKey("imageTypeMandatory","shootScreen") else LanguageDataParsing.getValueForAppScreenKey("imageTypeNonMandatory","shootScreen")
                // After a normal selection, the click count is updated, the exterior adapter is
                // redrawn and an event with imageCreationData is logged. After a swipe or a
                // confirmed reclick, updateItem is false, so these steps are skipped once and the
                // flag is restored.
                if (updateItem) {
                    viewModel.updateClickCountAndGetIndexToUpdate()
                    exteriorFocusedAdapter?.notifyDataSetChanged()
                    requireContext().captureEvent(
                        Events.EXTERIOR_HOTSPOT_CLICKED_ITEM_UPDATED, hashMapOf(
                            "enterprise_sku_name" to SdkHolder.spyne?.foreignSkuId.toString(),
                            "image Creation data" to viewModel.imageCreationData
                        )
                    )
                } else updateItem = true
            }
        }

        // Redraws the page indicator, thumbnail, labels and reshoot controls for the chosen
        // interior, and fills imageCreationData, which treats the first list entry differently
        // from the rest.
        viewModel.selectedInterior.observe(viewLifecycleOwner) { selectedInterior ->
            selectedInterior?.let {
                Log.d(TAG, "onViewCreated: selected interior ${it.objectToString()}")
                with(binding){
                    // Rebuilds the indicator from scratch with one view per interior. The selected
                    // one is a text pill, for example " 3/12 " at index 2 of 12, and the others
                    // are square dots of unselected_dot_size.
                    indicatorLayout.removeAllViews()
                    val totalImages = viewModel.interiorList.size
                    val selectedIndex = viewModel.interiorList.indexOf(selectedInterior)

                    for (i in 0 until totalImages) {
                        val indicator = TextView(requireContext())
                        val params = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        val margin =
                            resources.getDimension(R.dimen.unselected_dot_margin).toInt()
                        params.setMargins(
                            margin,
                            0,
                            margin,
                            0
                        )
                        indicator.layoutParams = params
                        // Change style if this is the selected index
                        if (i == selectedIndex) {
                            // Style for selected item
                            indicator.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10F)
                            // These padding values are raw pixels, while the text size above is in
                            // dp.
                            indicator.setPadding(4, 2, 4, 2)
                            indicator.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white_60
                                )
                            )
                            indicator.setBackgroundResource(R.drawable.dot_selected)
                            indicator.text = " ${i + 1}/${totalImages} "
                        } else {
                            // Style for unselected items
                            val width =
                                resources.getDimension(R.dimen.unselected_dot_size).toInt()
                            indicator.background =
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.dot_unselected
                                )
                            indicator.width = width
                            indicator.height = width
                        }

                        indicatorLayout.addView(indicator)
                    }
                    val view = indicatorLayout.getChildAt(selectedIndex)
                    view?.isSelected = true
                    // Centring runs in post, so it happens after the new children are laid out and
                    // have real left and width values. Example: a pill at left 300 that is 40
                    // wide, in a 400-wide scroll view, gives 300 - (400 - 40) / 2 = 120.
                    scrollViewIndicator.post {
                        val childAt = indicatorLayout.getChildAt(selectedIndex)
                        val scrollX =
                            childAt.left - (scrollViewIndicator.width - childAt.width) / 2
                        scrollViewIndicator.scrollTo(scrollX, 0)
                    }

                }

                viewModel.removeGyro.value = true
                binding.flInteriorThumbnail.visibility = View.VISIBLE
                binding.imgOverlay.visibility = View.VISIBLE
                binding.tvAngleName.visibility = View.VISIBLE
                viewModel.enableCameraButton()


                // The first interior is the custom slot. Its capture goes under UNCLASSIFIED, with
                // sequence and overlay id one past the list size and a name numbered from the
                // existing unclassified shots. Example: 12 interiors and 2 unclassified shots give
                // sequence 13, overlay id 13 and "Custom 3". Other entries keep their own id,
                // their own sequence and the "Interior" category.
                val index = viewModel.interiorList.indexOf(selectedInterior)
                val isCustomInteriorAllowed = index == 0
                if (!isCustomInteriorAllowed)
                  // Non-custom names are looked up under the interiorandFocusShoot screen key, and
                  // the custom slot under shootScreen.
                  binding.tvAngleName.text =
                    LanguageDataParsing.getValueForAppScreenKey(it.display_name,"interiorandFocusShoot")
                else binding.tvAngleName.text = LanguageDataParsing.getValueForAppScreenKey(it.display_name,"shootScreen")

                var latestOverlayId = it.overlayId
                var latestSequence = it.sequenceNumber
                var latestImageCategory = "Interior"
                var displayName = it.display_name

                if (isCustomInteriorAllowed) {
                    latestSequence = viewModel.interiorList.size + 1
                    latestImageCategory = AppConstants.UNCLASSIFIED
                    latestOverlayId = latestSequence
                    displayName =
                        "Custom ${(viewModel.shootList.value?.count { it.image_category == AppConstants.UNCLASSIFIED } ?: 0) + 1}"
                }

                log("Custom Interior: $isCustomInteriorAllowed $index")
                log("Custom Interior: $latestOverlayId $latestSequence $latestImageCategory")
                viewModel.imageCreationData = ImageCreationData(
                    overlaySequence = latestSequence,
                    selectedImageType = latestImageCategory,
                    overlayId = latestOverlayId,
                    isMandatory = it.mandatory,
                    displayName = displayName,
                    displayThumbnail = it.display_thumbnail,
                    isCustomImage = isCustomInteriorAllowed,
                    tagId = it.tagId
                )


                // The swipeable strip is shown here, but loadThumbnail below hides it again for a
                // non-empty thumbnail that has not been captured, so its final state depends on
                // both steps.
                binding.rvSwipeableOverlays.visibility = View.VISIBLE
                // A captured image gets the dark layer and the reshoot button, and the zoom row is
                // hidden; an uncaptured one shows zoom when the feature flag is on.
                binding.flBlackTransparentLayer.visibility = if (it.imageClicked) View.VISIBLE else View.GONE
                binding.llZoom.visibility = if (!it.imageClicked && viewModel.zoomFeatureFlag) View.VISIBLE else View.GONE
                swipeableOverlayAdapter?.notifyDataSetChanged()

                if (it.imageClicked) binding.llReshootButton.visibility = View.VISIBLE
                else binding.llReshootButton.visibility = View.INVISIBLE


                // Keeps the strip aligned with the selected entry; this is the only way it moves,
                // because its touches are consumed in openInteriorShoot.
                binding.rvSwipeableOverlays.scrollToPosition(
                    viewModel.interiorList.indexOf(selectedInterior)
                )

                loadThumbnail(it.display_thumbnail, it.imageClicked)
                binding.tvMandatory.text = if (it.mandatory)  LanguageDataParsing.getValueForAppScreenKey("imageTypeMandatory","shootScreen") else LanguageDataParsing.getValueForAppScreenKey("imageTypeNonMandatory","shootScreen")
                // Unlike the exterior branch, this refreshes sectionAdapter rather than an overlay
                // adapter and sends no event.
                if (updateItem) {
                    viewModel.updateClickCountAndGetIndexToUpdate()
                    sectionAdapter?.notifyDataSetChanged()
                } else updateItem = true
            }
        }

        // Sets updateItem to false before onSwipe, so the selection change the swipe causes skips
        // the click-count update. Resetting swipe to null keeps the same swipe from being
        // replayed.
        viewModel.swipe.observe(viewLifecycleOwner) { swipe ->
            swipe?.let {
                updateItem = false
                viewModel.onSwipe(it)
                viewModel.swipe.value = null
            }
        }

        viewModel.enableCameraButton.observe(viewLifecycleOwner) {
            if (it) binding.cameraCaptureButton.enable(true)
        }

        viewModel.disableCameraButton.observe(viewLifecycleOwner) {
            if (it) binding.cameraCaptureButton.enable(false)
        }
        // The icon swap needs a true value, but when the zoom feature flag is on, the pinch and
        // zoom restore below runs on any emission.
        viewModel.enableImageShoot.observe(viewLifecycleOwner) {
            it?.let { if (it) binding.cameraCaptureButton.setImageResource(R.drawable.ic_interior_camera) }
            if (viewModel.zoomFeatureFlag) {
                viewModel.pinchListener?.enablePinchGesture()
                viewModel.showZoom.value = true
            }
        }
        viewModel.setVideoRecordCameraResource.observe(viewLifecycleOwner) {
            it?.let { if (it) binding.cameraCaptureButton.setImageResource(R.drawable.ic_play_circle) }
            // These steps run on every emission, not only on true: the instructions are hidden,
            // the config icons are shown, and pinch zoom comes back when the flag is on.
            viewModel.hideVideoShootInstructions()
            viewModel.hideOverlay.value = false
            if (viewModel.zoomFeatureFlag) {
                viewModel.pinchListener?.enablePinchGesture()
                viewModel.showZoom.value = true
            }
        }
        viewModel.setVideoPauseCameraResource.observe(viewLifecycleOwner) {
            // Pinch zoom is disabled and the zoom row hidden on any emission; the record-resource
            // observer above brings them back.
            it?.let { if (it) binding.cameraCaptureButton.setImageResource(R.drawable.ic_pause_circle) }
            viewModel.pinchListener?.disablePinchGesture()
            viewModel.showZoom.value = false
        }

        // Hides the three config icons through hideOverlay as well as signalling the capture.
        binding.cameraCaptureButton.setOnClickListener {
            viewModel.cameraCaptureButtonClicked.value = true
            viewModel.hideOverlay.value = true
        }

        // A non-empty list with a current shootData opens the reshoot confirmation for it.
        // Anything thrown while reading the meta JSON is caught and printed, and in that case the
        // dialog is not shown.
        viewModel.shootList.observe(viewLifecycleOwner) { shootList ->
            try {
                if (!shootList.isNullOrEmpty()) {
                    viewModel.shootData.value?.let { shoot ->
                        showImageConfirmDialog(shoot)
                    } ?: return@observe
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // A confirmed reclick closes the overlay grid and the swipe controls, but only when the
        // grid was open or the selected section is VIDEO. updateItem becomes false, so the
        // selection change that follows skips the click-count update, and the flag is reset. With
        // no section list, nothing happens.
        viewModel.isReclickYes.observe(viewLifecycleOwner) { reclickConfirmed ->
            val sections = viewModel.videoSectionList.value ?: return@observe
            val activeSection = sections.firstOrNull { it.isSelected }
            if (reclickConfirmed) {
                if (binding.llOverlays.visibility == View.VISIBLE || activeSection?.type == SectionType.VIDEO) {
                    updateItem = false
                    binding.llOverlays.visibility = View.GONE
                    binding.rvSwipeableOverlays.visibility = View.GONE
                    binding.flBlackTransparentLayer.visibility = View.GONE
                    binding.llReshootButton.visibility = View.INVISIBLE
                    viewModel.isReclickYes.value = false
                }
            }
        }
    }

    // Reloads the user's shoot configuration each time the fragment resumes.
    override fun onResume() {
        // Runs on every resume, including a return from ShootConfigurationActivity, and copies the
        // stored background, number-plate and frame settings into the view model. With no stored
        // configuration, the angle text reads "null", because a null Int? converts to that string,
        // and selectedAngle falls back to 8.
        super.onResume()
        lifecycleScope.launch {
            userShootConfig = viewModel.loadUserShootConfig()

            binding.txtNoOfAngles.text = userShootConfig?.frames.toString()

            if (userShootConfig?.numberPlateURL.isNullOrEmpty()) {
                if (Utilities.getBool(
                        BaseApplication.context,
                        AppConstants.CONFIG_VIDEO_HINT, false
                    )
                ) binding.ivNumberPlateSelection.visibility = View.GONE
            }


            viewModel.backgroundId = userShootConfig?.bgId
            viewModel.numberPlateLogoId = userShootConfig?.numberPlateId
            viewModel.numberPlateLogo = userShootConfig?.numberPlateURL
            viewModel.selectedAngle = userShootConfig?.frames ?: 8
            viewModel.changeOriginal(userShootConfig?.isOriginal ?: false)

        }


    }

    /**
     * Hides the dynamic config overlays, then starts ShootConfigurationActivity in video mode with
     * custom enter and exit animations; the stored configuration is read again in onResume.
     */
    internal fun goToConfigurationScreen() {
        viewModel.hideAllDynamicOverlays(
            requireActivity(),
            viewModel.overlayTags
        )

        val intent = Intent(requireContext(), ShootConfigurationActivity::class.java)
        intent.putExtra(AppConstants.IS_VIDEO_SHOOT, true)

        val options = ActivityOptionsCompat.makeCustomAnimation(
            requireContext(),
            com.valdanix.sdk.R.anim.activity_launch_animation,
            com.valdanix.sdk.R.anim.activity_finish_animation,
        )
        startActivity(intent,options.toBundle())
    }

    /**
     * Changes only clickability; the visibility of the three icons is handled through the
     * hideOverlay observer.
     */
    internal fun enableDisableOverlays(value: Boolean) {
        binding.ivBackgroundSelection.isClickable = value
        binding.ivNumberPlateSelection.isClickable = value
        binding.txtNoOfAngles.isClickable = value
    }


    /**
     * The thumbnail frame becomes INVISIBLE and keeps its layout space, while the other views
     * become GONE.
     */
    internal fun hideInteriorThumbNailDetails(){
        binding.apply {
            tvAngleName.visibility = View.GONE
            flInteriorThumbnail.visibility = View.INVISIBLE
            flBlackTransparentLayer.visibility = View.GONE
            imgOverlay.visibility = View.GONE
            tvMandatory.visibility = View.GONE
            scrollViewIndicator.visibility = View.GONE

        }

    }

    /**
     * Toggles the overlay grid. Opening it disables the camera button and logs a
     * focus_shoot_screen screen view with the SKU id; closing it re-enables the button. Both
     * adapters are rebuilt on each call over viewModel.interiorList, the list that
     * addCustomInteriorOverlay rewrites in place.
     */
    private fun openInteriorShoot() {
        binding.llOverlays.visibility =
            if (binding.llOverlays.visibility == View.VISIBLE) View.GONE else View.VISIBLE

        if (binding.llOverlays.visibility == View.VISIBLE)
            {
                viewModel.disableCameraButton()

                val map = HashMap<String,Any?>()

                map["sku_id"] = viewModel.sku?.skuId
                map[AppConstants.EVENT] = AppConstants.SCREENVIEW

            requireContext().captureEvent("focus_shoot_screen",map)
            }
            else viewModel.enableCameraButton()

        overlaySectionAdapter = OverlaySectionAdapter(false,viewModel.interiorList,this)
            // The interior grid has five columns and scrolls vertically.
            binding.rvOverlays.layoutManager = GridLayoutManager(requireContext(), 5, RecyclerView.VERTICAL,false)
            binding.rvOverlays.adapter = overlaySectionAdapter

        // The listener consumes every touch, so the user cannot scroll the horizontal strip; it
        // moves only through scrollToPosition in the selectedInterior observer.
        binding.rvSwipeableOverlays.setOnTouchListener(View.OnTouchListener { v, event -> true })
        swipeableOverlayAdapter = SwipeableOverlayAdapter(viewModel.interiorList, this)
        binding.rvSwipeableOverlays.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvSwipeableOverlays.adapter = swipeableOverlayAdapter
    }

    /**
     * shootData.meta must be non-null JSON that holds overlay_name; otherwise the !! or getString
     * throws, and the shootList observer catches it. isInterior is true only for the exact
     * category text "Interior".
     */
    private fun showImageConfirmDialog(shootData: ShootData) {
        viewModel.shootData.value = shootData

        val isInterior = shootData.image_category == "Interior"
        val overlayName = JSONObject(shootData.meta!!).getString("overlay_name")

        val bundle = Bundle()
        bundle.putBoolean("isInterior", isInterior)
        bundle.putString("overlay_name", overlayName)
        val videoImagesConfirmReshootDialog = VideoImagesConfirmReshootDialog()
        videoImagesConfirmReshootDialog.arguments = bundle
        videoImagesConfirmReshootDialog.show(
            requireActivity().getSupportFragmentManager(),
            "InteriorVideoConfirmReshootDialog"
        )

    }

    /**
     * An empty thumbnail hides imgOverlay and puts the ic_custom_thumbnail drawable in the
     * thumbnail view, and imageClicked has no effect in that case. Otherwise Glide loads the URL
     * into both views with DiskCacheStrategy.ALL, and the swipeable strip is shown only for a
     * captured image.
     */
    private fun loadThumbnail(thumbnail: String, imageClicked: Boolean = false) {
        binding.imgOverlay.apply {
            visibility = if (thumbnail.isNotEmpty()) View.VISIBLE else View.GONE
            if (thumbnail.isEmpty())
                Glide.with(requireContext()).load(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_custom_thumbnail
                    )
                ).into(binding.ivInteriorThumbnail)

            else {
                Glide.with(requireContext())
                    .load(thumbnail)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.ivInteriorThumbnail)
                Glide.with(requireContext())
                    .load(thumbnail)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.imgOverlay)

                binding.rvSwipeableOverlays.visibility =
                    if (imageClicked) View.VISIBLE else View.GONE
            }
        }
    }


    /**
     * Adds a new PreviewDimensionsLayoutListener for targetView on each call; the listener
     * receives this fragment.
     */
    private fun getPreviewDimensions(targetView: View) {
        targetView.viewTreeObserver.addOnGlobalLayoutListener(
            PreviewDimensionsLayoutListener(
                targetView, this
            )
        )
    }

    /**
     * Inflates the binding without attaching it to the container, as fragment views must not be
     * attached by the inflater.
     */
    override fun getFragmentBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentHotspotSectionsBinding = FragmentHotspotSectionsBinding.inflate(
        inflater, container, false
    )

    override fun onItemClick(view: View, position: Int, data: Any?) {
        when (data) {
            is VideoShootSection -> {
                when (data.type) {
                    SectionType.UPLOAD -> {
                      // Upload and hotspot taps only show a warning while the video section is
                      // still PENDING; in any other state nothing happens here.
                      viewModel.videoSectionList.value?.firstOrNull { it.type == SectionType.VIDEO }?.let {
                          if (it.status == SectionStatus.PENDING)
                              Toast.makeText(
                                  requireContext(),
                                  getString(R.string.shoot_video_first),
                                  Toast.LENGTH_SHORT
                              ).show()
                      }

                    }
                    SectionType.HOTSPOT -> {
                        viewModel.videoSectionList.value?.firstOrNull { it.type == SectionType.VIDEO }?.let {
                            if (it.status == SectionStatus.PENDING)
                                Toast.makeText(
                                  requireContext(),
                                  getString(R.string.shoot_video_first),
                                  Toast.LENGTH_SHORT
                              ).show()
                        }
                    }

                    else -> {}
                }
            }
            is Interior -> {
                // Position 0 is the custom interior slot. It is always selected, even when it is
                // already the selection, and this reruns the observer, because assigning a
                // LiveData value notifies observers regardless of equality.
                if (position == 0) {
                    viewModel.selectedInterior.value = data
                    viewModel.enableCameraButton()

                    binding.llOverlays.visibility = View.GONE
                } else {
                    // A captured item asks for a reshoot instead of being selected; tapping the
                    // item that is already selected only re-enables the camera button.
                    if (data.imageClicked) showReClickDialog(
                        data.display_name,
                        data.imagePath,
                        data.overlayId,
                        position,
                        "Interior"
                    )
                    else {
                        if (viewModel.selectedInterior.value != data) {
                            viewModel.selectedInterior.value = data
                        } else viewModel.enableCameraButton()
                        binding.llOverlays.visibility = View.GONE
                    }
                }
            }
            is ExteriorFocusShoot -> {
                // The CUSTOM entry opens the add-item dialog with is_exterior_focus set to true;
                // the other entries follow the same reshoot-or-select rule as interiors.
                if (data.display_name == AppConstants.CUSTOM) {
                    AddCustomOverlayItemDialog()
                        .apply {
                            arguments = Bundle().apply {
                                putBoolean("is_exterior_focus", true)
                            }
                        }
                        .show(
                            requireActivity().supportFragmentManager,
                            "AddCustomInteriorItemDialog"
                        )
                } else {
                    if ((data).imageClicked) showReClickDialog(
                        data.display_name,
                        data.imagePath,
                        data.overlayId,
                        position,
                        AppConstants.EXTERIOR_FOCUSED_CATEGORY
                    )
                    else {
                        if (viewModel.selectedExteriorFocus.value != data) {
                            viewModel.selectedExteriorFocus.value = data
                        } else viewModel.enableCameraButton()
                        binding.llOverlays.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Bundles the overlay id, name, list position, image type and file path for
     * VideoInteriorReclickDialog; a null path is stored as null.
     */
    private fun showReClickDialog(
        displayName: String,
        path: String?,
        overlayId: Int,
        position: Int,
        imageType: String
    ) {

        val bundle = Bundle()
        bundle.putInt("overlay_id", overlayId)
        bundle.putString("overlay_name", displayName)
        bundle.putInt("position", position)
        bundle.putString("image_type", imageType)
        bundle.putString(AppConstants.FILE_PATH, path)

        val interiorReclickDialog = VideoInteriorReclickDialog()
        interiorReclickDialog.arguments = bundle
        interiorReclickDialog.show(
            requireActivity().getSupportFragmentManager(), "ReClickDialog"
        )
    }

    /**
     * Makes imgOverlay visible even when overlay is null or empty; in that case no load starts and
     * the view keeps its current image. A Picasso failure is reported as an "Overlay Load Failed"
     * event with the name, URL and error, and success does nothing.
     */
    private fun loadOverlay(name: String, overlay: String?) {
        binding.imgOverlay?.let {
            it.visibility = View.VISIBLE
            if (!overlay.isNullOrEmpty())
            Picasso.get().load(overlay).into(it,object : Callback{
                override fun onSuccess() {

                }

                override fun onError(e: Exception?) {
                    requireContext().captureEvent(
                        "Overlay Load Failed",
                        hashMapOf(
                            "enterprise_sku_name" to SdkHolder.spyne?.foreignSkuId.toString(),
                        "name" to name,"error" to e?.localizedMessage,
                        "exception" to e,"url" to overlay)
                    )
                }

            })
        }

    }

    /**
     * The new item's id is the list size plus 10001, so 12 interiors give 10013. The list is
     * rebuilt as the new item followed by every old entry except the first, so [A, B, C] becomes
     * [N, B, C], and then both adapters are refreshed. The !! reads throw if shootData, its
     * overlayId, its name or its sequence is null.
     */
    private fun addCustomInteriorOverlay() {
        val overlayId = viewModel.interiorList.size+10000 + 1

        val list = ArrayList<Interior>()
        val interiorData = Interior(
            overlayId,
            viewModel.shootData.value?.overlayId!!,
            viewModel.imageCreationData?.displayName.toString(),
            "",
            AppConstants.CARS_CATEGORY_ID,
            SdkHolder.spyne?.subcategoryId.toString(),
            "",
            false,
            true,
            viewModel.shootData.value?.capturedImage,
            viewModel.shootData.value?.name!!,
            viewModel.shootData.value?.sequence!!,
            false
        )

        viewModel.addCustomInteriorItem(list)
        list.add(interiorData)
        viewModel.interiorList.removeAt(0)
        list.addAll(viewModel.interiorList)
        viewModel.interiorList.clear()
        viewModel.interiorList.addAll(list)
        overlaySectionAdapter?.notifyDataSetChanged()
        swipeableOverlayAdapter?.notifyDataSetChanged()
    }

    /**
     * Swipes on the tap-to-focus view are forwarded only while the selected section is UPLOAD; the
     * swipe observer in onViewCreated then handles them.
     */
    override fun onSwipe(swipe: Swipe) {
        viewModel.videoSectionList.value?.firstOrNull { it.isSelected }?.let {
            if (it.type == SectionType.UPLOAD)
            viewModel.swipe.value = swipe
        }
    }

    override fun getViewModel() = VideoHotspotViewModel::class.java

    /**
     * Starts from the stored configuration's frame count and is reset to viewModel.defaultFrames
     * whenever the angle icon is tapped.
     */
    var currentFrame: Int = 0

    /**
     * Only onFling and onDown do any work; the other callbacks return false or do nothing, so
     * taps, scrolls and long presses on the thumbnail have no effect.
     */
    private inner class GestureListener : GestureDetector.OnGestureListener {

        private val SWIPE_THRESHOLD = 100
        private val SWIPE_VELOCITY_THRESHOLD = 100

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return false
        }

        override fun onLongPress(e: MotionEvent) {
            // Not used
        }

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            return false
        }

        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            // Without a start event, the distance cannot be measured, so the fling is left
            // unhandled.
            if (e1 == null) return false

            val distanceX = e2.x - e1.x
            val distanceY = e2.y - e1.y
            // A fling counts when the horizontal distance beats the vertical one and exceeds 100
            // px, and the horizontal velocity exceeds 100 px/s. Example: from x 50 to x 220 with
            // 30 px of vertical movement gives 170 px, a right swipe if the velocity passes; a
            // horizontal distance of only 80 px is rejected.
            if (Math.abs(distanceX) > Math.abs(distanceY) && Math.abs(distanceX) > SWIPE_THRESHOLD && Math.abs(
                    velocityX
                ) > SWIPE_VELOCITY_THRESHOLD
            ) {
                if (distanceX > 0) {
                    // LEFT TO RIGHT SWIPE
                    onInteriorThumbnailSwipe(Swipe.RIGHT)
                } else {
                    // RIGHT TO LEFT SWIPE
                    onInteriorThumbnailSwipe(Swipe.LEFT)
                }
                return true
            }
            return false
        }

        // Returning true here lets the detector receive the rest of the gesture.
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onShowPress(e: MotionEvent) {
            // Not used
        }
    }

    /**
     * Applies the same UPLOAD-only check as onSwipe, here for flings on the interior thumbnail.
     */
    private fun onInteriorThumbnailSwipe(swipe: Swipe) {
        viewModel.videoSectionList.value?.firstOrNull { it.isSelected }?.let {
            if (it.type == SectionType.UPLOAD)
           viewModel.swipe.value = swipe
        }
    }

    // ScanThetaActivity's result: the camera's Wi-Fi joined opens its preview, a picked 360 image its confirmation.
    private val scanThetaLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != android.app.Activity.RESULT_OK) return@registerForActivityResult
        // The two extras are read independently, so a single result that carries both would open
        // the preview dialog and then the image confirmation.
        if (result.data?.getBooleanExtra("IS_THETA_CONNECTED", false) == true) com.valdanix.sdk.ricohtheta.dialogs.ThetaPreviewDialog()
            .show(requireActivity().supportFragmentManager, "ThetaCameraPreviewDialog")
        result.data?.getStringExtra("PICKED_360_IMAGE_PATH")?.let { showImage(it) }
    }
}
