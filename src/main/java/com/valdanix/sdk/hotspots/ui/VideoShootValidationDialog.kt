/*
 * Shows a full-screen dialog that the user cannot cancel, which plays a newly recorded video after
 * frame analysis and lets the user reshoot or confirm it. On view creation it starts analysis in
 * VideoHotspotViewModel and observes its progress. When analysis reports finished at 100, it loads
 * the validation data, picks one of five result layouts, and wires up the player, seek bar and
 * buttons. One MediaPlayer per view lifetime draws into a TextureView, and a main-thread Handler
 * refreshes the seek bar every 10 ms while playing; both are torn down in onDestroyView.
 * Confirming starts project and SKU creation and observes createProjectRes, while reshooting
 * blanks the stored video path, deletes frames and dismisses the dialog.
 */
package com.valdanix.sdk.hotspots.ui

import android.graphics.Color
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.SeekBar

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.google.gson.Gson
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.R
import com.valdanix.sdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.dashboard.ui.handleApiError
import com.valdanix.sdk.databinding.VideoShootValidationDialogBinding
import com.valdanix.sdk.getUuid
import com.valdanix.sdk.hotspots.data.DeleteImagesAndVideoFrameSuspend
import com.valdanix.sdk.hotspots.data.VideoHotspotViewModel
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.posthog.Events
import com.valdanix.sdk.sdk.LowCreditDialog
import com.valdanix.sdk.sdk.SdkHolder
import com.valdanix.sdk.shoot.utils.getTAG
import com.valdanix.sdk.videoshoot.data.model.VideoDetails

import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class VideoShootValidationDialog :
    BaseDialogFragment<VideoHotspotViewModel, VideoShootValidationDialogBinding>() {

    /**
     * A new player is made each time the view is created and is released in onDestroyView, so it
     * lives exactly as long as one view.
     */
    private lateinit var mediaPlayer: MediaPlayer
    /**
     * Holds the intended play state for the play/pause toggle. It is set on prepare and flipped by
     * the button, so it can differ from mediaPlayer.isPlaying, which is what updateSeekBar checks.
     */
    private var isPlaying = false
    /**
     * Runs the 10 ms seek-bar refresh loop on the main thread; all of its pending callbacks are
     * cleared in onDestroyView.
     */
    private val timeBarHandler = Handler(Looper.getMainLooper())
    /**
     * True while the cropped-frames reason is active; the seek-bar listener shows the Cropped
     * label over a crop interval only when this is set.
     */
    private var isCropFailReasonSelected: Boolean = false
    /**
     * Filled from the "video_path" argument in onViewCreated; when it is null the player never
     * gets a data source.
     */
    var videoPath: String? = null
    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): VideoShootValidationDialogBinding = VideoShootValidationDialogBinding.inflate(inflater,container,false)

    override fun getViewModel() = VideoHotspotViewModel::class.java

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The player is made before super.onCreateView, so it already exists when onViewCreated
        // installs the surface listener.
        mediaPlayer = MediaPlayer()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press and outside taps do not close the dialog; here it closes through dismiss, as
        // onReshootClicked does.
        setCancelable(false)
        // Analysis starts before the observer below is attached; its progress reaches this dialog
        // through analysisState.
        viewModel.startVideoFrameAnalysis()
        videoPath = arguments?.getString("video_path")
        setupTextureView()
        Utilities.saveBool(requireContext(), AppConstants.ANGLES_SELECTED, false)

        // Each emission splits into a finished flag and a percentage. Only finished true with
        // exactly 100 switches to the result view. Any other pair, such as (false, 40), keeps the
        // analyzer visible with the Analyzinginput text followed by "40%".
        viewModel.analysisState.observe(viewLifecycleOwner)
        { (isFinished,progressPercent) ->
            if (isFinished == true && progressPercent == 100) {
                // Analysis finished: hide the progress view
                binding.clAnalyzer.visibility = GONE
                println("analizer call   $videoPath")
                // Called before renderValidationData, which reads isCarDetected, isFramesCropped,
                // is360Complete and the chart and interval data from the view model.
                viewModel.getVideoValidationData()
                renderValidationData()
                // The validation result goes to the backend's log (with the video, when it can be uploaded).
                viewModel.viewModelScope.launch { ValidationLogUploader(this@VideoShootValidationDialog)() }
                // Installs the surface listener again, replacing the one set in onViewCreated; it
                // only fires if the TextureView's surface becomes available after this point.
                setupTextureView()
                setupSeekBar()
                listeners()

                // The bottom-sheet view event is picked by the captured-angle count. More than
                // three angles, for example 4, logs the insufficient-angle name; three or fewer
                // logs the progress name. Both events carry the count as a string.
                lifecycleScope.launch(Dispatchers.IO){
                    if (viewModel.totalCapturedAngle.size>3){
                        val eventProps = HashMap<String,Any?>()
                        eventProps["angle"]= viewModel.totalCapturedAngle.size.toString()
                        eventProps[AppConstants.EVENT]="viewed_insuffiecient_video_angle_bottomsheet"
                        requireContext().captureEvent("viewed_insuffiecient_video_angle_bottomsheet",eventProps)
                    }else{
                        val eventProps = HashMap<String,Any?>()
                        eventProps["angle"]= viewModel.totalCapturedAngle.size.toString()
                        eventProps[AppConstants.EVENT]="viewed_video_progress_bottomsheet"
                        requireContext().captureEvent("viewed_video_progress_bottomsheet",eventProps)
                    }

                }


            } else {
                // Progress state: the shimmer is hidden, and the analyzing text and wait hint fill
                // the headings while the percentage updates.
                binding.timeBarShimmer.visibility = GONE
                binding.clAnalyzer.visibility = VISIBLE
                binding.tvAnalyzingPercentage.text =
                    LanguageDataParsing.getValueForAppScreenKey("Analyzinginput","videoValidationPlayer")+ " " + "$progressPercent%"
                binding.tvMainHeading.text =
                    LanguageDataParsing.getValueForAppScreenKey("Analyzinginput","videoValidationPlayer")
                binding.tvSubHeading.text =
                    LanguageDataParsing.getValueForAppScreenKey("takesupto10seconds","videoValidationPlayer")

            }


        }


    }

    /**
     * Chooses the result layout from the view-model flags, checked in this order: no vehicle,
     * cropped and incomplete, cropped only, incomplete only, otherwise success. In every failure
     * branch except incomplete-only, the confirm button's text is set to the Reshoot string. That
     * text is what the click handler compares against to choose between reshooting and confirming.
     */
    private fun renderValidationData() {
        if (viewModel.isCarDetected) {

            // Both faults: the fail-reason chips are shown and the crop reason is preselected
            // through onCropVehicleClick. That call hides the pie chart just fed with angle data
            // until the incomplete-shoot chip is chosen.
            if (viewModel.isFramesCropped && !viewModel.is360Complete) {
                binding.ivPreviewIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_warning_hotspot_angle
                    )
                )
                binding.llFailReason.visibility = VISIBLE
                binding.tvSubHeading.visibility = GONE
                binding.btReshoot.visibility = GONE
                binding.btConfirmVideo.visibility = VISIBLE
                binding.tvMainHeading.text = LanguageDataParsing.getValueForAppScreenKey("VideoProcessingFailed","videoValidationPlayer")
                binding.btConfirmVideo.text = LanguageDataParsing.getValueForAppScreenKey("Reshoot","videoValidationPlayer")
                binding.timeBarShimmer.visibility = GONE
                binding.viewBlackLayer.visibility = VISIBLE
                binding.tvCropToast.visibility = GONE
                binding.pieChart.setFoundAngles(viewModel.foundedAngle)
                binding.pieChart.setAntiClockWise(isAnticlockwise(viewModel.totalCapturedAngle))
                binding.pieChart.setData(viewModel.dataForPieChart)
                binding.timeBar.setIntervalsAndColors(viewModel.cropIntervals)
                onCropVehicleClick()

            }

            else if (viewModel.isFramesCropped) {
                // Crop only: no chips are shown, the time bar marks the crop intervals, the crop
                // toast appears, and the crop reason is flagged so the Cropped label follows the
                // seek position.
                binding.ivPreviewIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_warning_hotspot_angle
                    )
                )
                binding.llFailReason.visibility = GONE
                binding.tvSubHeading.visibility = VISIBLE
                binding.btReshoot.visibility = GONE
                binding.btConfirmVideo.visibility = VISIBLE
                binding.flPieChart.visibility = GONE
                binding.timeBarShimmer.visibility = VISIBLE
                binding.viewBlackLayer.visibility = VISIBLE
                binding.tvCropToast.visibility = VISIBLE
                binding.tvMainHeading.text = LanguageDataParsing.getValueForAppScreenKey("Detectedcroppedframes","videoValidationPlayer")
                binding.tvSubHeading.text = LanguageDataParsing.getValueForAppScreenKey("dontcropthevehicle","videoValidationPlayer")
                binding.btConfirmVideo.text = LanguageDataParsing.getValueForAppScreenKey("Reshoot","videoValidationPlayer")
                binding.timeBar.setIntervalsAndColors(viewModel.cropIntervals)
                isCropFailReasonSelected = true

            }

            else if (!viewModel.is360Complete) {
                // Incomplete 360 only: the pie chart shows the found angles, with its direction
                // taken from isAnticlockwise over all captured angles. The confirm button keeps
                // its Confirm text, so the user can still accept the video.
                binding.ivPreviewIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_warning_hotspot_angle
                    )
                )
                binding.llFailReason.visibility = GONE
                binding.tvSubHeading.visibility = VISIBLE
                binding.btReshoot.visibility = VISIBLE
                binding.btConfirmVideo.visibility = VISIBLE
                binding.flPieChart.visibility = VISIBLE
                binding.timeBarShimmer.visibility = GONE
                binding.viewBlackLayer.visibility = VISIBLE
                binding.tvCropToast.visibility = GONE
                binding.tvMainHeading.text = LanguageDataParsing.getValueForAppScreenKey("Complete360notcaptured","videoValidationPlayer")
                binding.tvSubHeading.text = LanguageDataParsing.getValueForAppScreenKey("Ensurecapturingthecomplete","videoValidationPlayer")
                binding.btConfirmVideo.text = LanguageDataParsing.getValueForAppScreenKey("Confirm","videoValidationPlayer")
                binding.pieChart.setFoundAngles(viewModel.foundedAngle)
                binding.pieChart.setAntiClockWise(isAnticlockwise(viewModel.totalCapturedAngle))
                binding.pieChart.setData(viewModel.dataForPieChart)
                isCropFailReasonSelected = false

            }

            else {
                // Success: all overlays are cleared and a screen-view event is logged with the SKU
                // id, which is null when viewModel.sku is null.
                binding.ivPreviewIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_right_video_preview_icon
                    )
                )
                binding.llFailReason.visibility = GONE
                binding.tvSubHeading.visibility = VISIBLE
                binding.btReshoot.visibility = VISIBLE
                binding.btConfirmVideo.visibility = VISIBLE
                binding.btConfirmVideo.text = LanguageDataParsing.getValueForAppScreenKey("Confirm","videoValidationPlayer")
                binding.flPieChart.visibility = GONE
                binding.timeBarShimmer.visibility = GONE
                binding.viewBlackLayer.visibility = GONE
                binding.tvCropToast.visibility = GONE
                binding.tvMainHeading.text = LanguageDataParsing.getValueForAppScreenKey("VideoPreview","videoValidationPlayer")
                binding.tvSubHeading.text = LanguageDataParsing.getValueForAppScreenKey("GreatYouhavesuccessfully","videoValidationPlayer")
                binding.btReshoot.text =
                    LanguageDataParsing.getValueForAppScreenKey("Reshoot","videoValidationPlayer")

                BaseApplication.context.captureEvent(
                    "validation_successful_screen",
                    hashMapOf(
                        AppConstants.EVENT to AppConstants.SCREENVIEW,
                        ( AppConstants.SKU_ID to viewModel.sku?.skuId))
                )

            }


        } else {
            // No vehicle detected: the headings stay, and the only button is the confirm button
            // relabelled Reshoot, whose tap leads to onReshootClicked.
            binding.ivPreviewIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_warning_hotspot_angle
                )
            )
            binding.tvMainHeading.text = LanguageDataParsing.getValueForAppScreenKey("Unabletodetectvehicle","videoValidationPlayer")
            binding.timeBarShimmer.visibility = GONE
            binding.viewBlackLayer.visibility = GONE
            binding.tvCropToast.visibility = GONE
            binding.flPieChart.visibility = GONE
            binding.llFailReason.visibility = GONE
            binding.tvSubHeading.visibility = VISIBLE
            binding.tvSubHeading.text = LanguageDataParsing.getValueForAppScreenKey("vehicleclearlyvisible","videoValidationPlayer")
            binding.btReshoot.visibility = GONE
            binding.btConfirmVideo.visibility = VISIBLE
            binding.btConfirmVideo.text =
                LanguageDataParsing.getValueForAppScreenKey("Reshoot","videoValidationPlayer")

        }

    }


    /**
     * Binds the player to the TextureView once its surface exists. On availability it sets the
     * data source and prepares asynchronously. The prepared callback sizes the picture, sets the
     * seek-bar maximum to the duration and starts looping playback. Exceptions from setDataSource
     * or prepareAsync are caught and printed, which leaves the player unprepared and nothing
     * playing.
     */
    private fun setupTextureView() {
        println("Media Player called")

        binding.textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                println("Media Player initialized $videoPath")
                mediaPlayer.setSurface(Surface(surface))

                videoPath?.let { path ->
                    try {
                        mediaPlayer.setDataSource(path)
                        mediaPlayer.prepareAsync()
                        mediaPlayer.setOnPreparedListener { mp ->

                            adjustAspectRatio(
                                mp.videoWidth,
                                mp.videoHeight,
                                width,
                                height,
                            )

                            // Seek-bar progress is now in the player's milliseconds, so the crop
                            // intervals compared against progress and the seekTo values share that
                            // unit.
                            binding.timeBar.max = mp.duration
                            mp.start()
                            isPlaying = true
                            mp.isLooping = true
                            // Starts the refresh loop, which keeps rescheduling itself only while
                            // the player reports that it is playing.
                            updateSeekBar()
                            binding.ivPlayPause.setImageResource(R.drawable.ic_pause)

                            // With cropped frames or an incomplete 360, playback starts and then
                            // pauses at once, so the user first sees a still frame under the
                            // warning overlays.
                            if (viewModel.isFramesCropped || !viewModel.is360Complete) {
                                mp.pause()
                                isPlaying = false
                                binding.ivPlayPause.setImageResource(R.drawable.ic_play)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
                println("Media Player size changed")
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                println("Media Player destroyed")
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
                println("Media Player texture updated")
            }
        }
    }

    /**
     * Keeps the Cropped label in step with the seek position and seeks the player on drags.
     * Interval bounds are inclusive: with an interval (2000, 4000), progress 2000 and 4000 both
     * count as inside. The label is repositioned whenever progress is inside an interval, but it
     * is shown only when the crop reason is selected. Updates from updateSeekBar arrive with
     * fromUser false, so they never seek the player.
     */
    private fun setupSeekBar() {
        binding.timeBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                val inCropInterval = viewModel.cropIntervals.any { progress >= it.first && progress <= it.second }
                binding.tvCropped.visibility = if (inCropInterval && isCropFailReasonSelected) VISIBLE else GONE
                if (inCropInterval) {
                    updateTextViewPosition(progress)
                }
                if (fromUser) mediaPlayer.seekTo(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    /**
     * Wires the playback controls and result buttons; this runs only after analysis has finished.
     */
    private fun listeners() {
        binding.ivPlayPause.setOnClickListener {
            // The first tap also removes the toast, dark layer and shimmer that
            // renderValidationData placed over the paused frame.
            binding.tvCropToast.visibility = GONE
            binding.viewBlackLayer.visibility = GONE
            binding.timeBarShimmer.visibility = GONE


            // Toggles from the stored flag rather than the player state. Starting again restarts
            // the refresh loop, which ended when playback paused.
            isPlaying = !isPlaying
            if (isPlaying) {
                mediaPlayer.start()
                updateSeekBar()
                binding.ivPlayPause.setImageResource(R.drawable.ic_pause)
            } else {
                mediaPlayer.pause()
                binding.ivPlayPause.setImageResource(R.drawable.ic_play)
            }
        }

        binding.ivForward.setOnClickListener {
            // Jumps 10000 ms forward or back from the current position, then refreshes the seek
            // bar once.
            mediaPlayer.seekTo(mediaPlayer.currentPosition + 10000)
            updateSeekBar()
        }

        binding.ivRewind.setOnClickListener {
            mediaPlayer.seekTo(mediaPlayer.currentPosition - 10000)
            updateSeekBar()
        }

        // The action depends on the button's current text. If it equals the localized Reshoot
        // string set by renderValidationData, the take is discarded. Otherwise project and SKU
        // creation starts behind a progress dialog, and observeCreateProjectAndSku handles the
        // result.
        binding.btConfirmVideo.setOnClickListener {
            if (binding.btConfirmVideo.text == LanguageDataParsing.getValueForAppScreenKey("Reshoot","videoValidationPlayer" )) {
                onReshootClicked()
            } else {
                // Falls back to "Please Wait..." when the lookup returns null.
                Utilities.showProgressDialogVideo(
                    requireContext(),
                    LanguageDataParsing.getValueForAppScreenKey("pleasewait","classifierscreen") ?: "Please Wait..."
                )
                lifecycleScope.launch { ListenerCreateProjectAndSku(this@VideoShootValidationDialog)() }
                observeCreateProjectAndSku()

            }
        }

        binding.btReshoot.setOnClickListener {
            onReshootClicked()
        }

        binding.tvCropVehicle.setOnClickListener {
            onCropVehicleClick()
        }

        binding.tvIncompleteShoot.setOnClickListener {
            onIncompleteShootClicked()
        }
    }

    /**
     * Copies the player position into the seek bar. While playing, it also writes the timer text
     * and reschedules itself 10 ms later. Once the player stops, the loop ends and the timer keeps
     * its last text until playback restarts the loop.
     */
    private fun updateSeekBar() {
        binding.timeBar.progress = mediaPlayer.currentPosition
        if (mediaPlayer.isPlaying) {
            val currentPosition = mediaPlayer.currentPosition
            val duration = mediaPlayer.duration
            binding.tvTimer.text = "${formatTime(currentPosition)}/${formatTime(duration)}"
            timeBarHandler.postDelayed({ updateSeekBar() }, 10)
        }
    }

    /**
     * Centers the Cropped label above the thumb. Example: a 1000 px bar with 20 px padding on each
     * side has a 960 px track. Progress 5000 of max 10000 gives 20 + 960*5000/10000 = 500, so the
     * left margin is 500 minus half the label width. The top margin puts the label 30 px above the
     * bar's top.
     */
    fun updateTextViewPosition(progress: Int) {
        val trackWidth = binding.timeBar.width - binding.timeBar.paddingStart - binding.timeBar.paddingEnd
        val position = binding.timeBar.paddingStart + (trackWidth * progress) / binding.timeBar.max

        val layoutParams = binding.tvCropped.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(position - binding.tvCropped.width / 2, binding.timeBar.top - 30, 0, 0)
        binding.tvCropped.layoutParams = layoutParams
    }

    /**
     * Selects the crop reason: swaps the chip styles, hides the pie chart, marks the crop
     * intervals on the time bar, and shows the Cropped label right away if the current position
     * already falls inside an interval.
     */
    private fun onCropVehicleClick() {
        binding.tvCropVehicle.setBackgroundResource(R.drawable.bg_selected_video_fail_reason)
        binding.tvCropVehicle.setTextColor(Color.parseColor("#B8BFFC"))

        binding.tvIncompleteShoot.setBackgroundResource(R.drawable.bg_unselected_tag)
        binding.tvIncompleteShoot.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_60))

        binding.flPieChart.visibility = GONE
        val progress = binding.timeBar.progress
        val inCropInterval = viewModel.cropIntervals.any { progress >= it.first && progress <= it.second }
        binding.tvCropped.visibility = if (inCropInterval) VISIBLE else GONE
        if (inCropInterval) {
            updateTextViewPosition(progress)
        }
        binding.timeBar.setIntervalsAndColors(viewModel.cropIntervals)
        isCropFailReasonSelected = true

    }

    /**
     * Selects the incomplete-shoot reason: shows the pie chart, hides the Cropped label and clears
     * the time-bar intervals by passing null. Clearing the flag stops the seek-bar listener from
     * showing the label again.
     */
    private fun onIncompleteShootClicked() {
        binding.tvIncompleteShoot.setBackgroundResource(R.drawable.bg_selected_video_fail_reason)
        binding.tvIncompleteShoot.setTextColor(Color.parseColor("#B8BFFC"))

        binding.tvCropVehicle.setBackgroundResource(R.drawable.bg_unselected_tag)
        binding.tvCropVehicle.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_60))


        binding.flPieChart.visibility = VISIBLE
        binding.tvCropped.visibility = GONE
        binding.timeBar.setIntervalsAndColors(null)
        isCropFailReasonSelected = false

    }

    /**
     * Discards the current take. The stored path is blanked and persisted on the IO dispatcher, a
     * reshoot event is logged, frames are deleted through DeleteImagesAndVideoFrameSuspend on the
     * view model's scope, and the dialog is dismissed. With a blanked path, the event's videoPath
     * value reads just "Updated to".
     */
    private fun onReshootClicked() {
        // The path is blanked only when videoDetails exists.
        viewModel.videoDetails?.apply {
            viewModel.videoDetails?.videoPath = ""
        }
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.updateVideoPath()
        }
        requireContext().captureEvent("clicked_reshoot", hashMapOf<String,Any?>().apply {
            put("videoPath","Updated to${viewModel.videoDetails?.videoPath}")
            put("sku_id", viewModel.sku?.skuId)
            put(AppConstants.EVENT,AppConstants.CLICK)

        })

        viewModel.viewModelScope.launch(Dispatchers.IO) { DeleteImagesAndVideoFrameSuspend(viewModel).invoke() }
        dismiss()
    }

    /**
     * Handles the createProjectRes result; nothing is observed when createProjectRes is null.
     * Earlier observers on this view lifecycle are removed first, so repeated confirm taps do not
     * stack handlers. Success hides the progress dialog, logs the response and request body, and
     * stores the created SKU on IO. Failure hides the dialog and logs the error. Code 400 then
     * logs an extra event, 402 opens LowCreditDialog, and any other code goes to handleApiError
     * with a retry through ObserveCreateProjectAndSkuRetry. All other states are ignored.
     */
    private fun observeCreateProjectAndSku() {
        viewModel.createProjectRes?.removeObservers(viewLifecycleOwner)
        viewModel.createProjectRes?.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Success -> {
                    // Read once, so the logged body and the one passed to StoreCreatedSku are the
                    // same value.
                    val projectBody = viewModel.projectBody
                    Utilities.hideProgressDialog()
                    requireContext().captureEvent("Sdk Project Created", hashMapOf<String, Any?>().apply {
                        put("enterprise_sku_name", SdkHolder.spyne?.foreignSkuId.toString())
                        put("response", Gson().toJson(resource.value))
                        put("body", projectBody)
                    })

                    lifecycleScope.launch(Dispatchers.IO) {
                        StoreCreatedSku(resource, this@VideoShootValidationDialog, projectBody)()
                    }
                }

                is Resource.Failure -> {
                    Utilities.hideProgressDialog()
                    requireContext().captureEvent("Sdk Project Created Failed", hashMapOf<String, Any?>().apply {
                        put("enterprise_sku_name", SdkHolder.spyne?.foreignSkuId.toString())
                        put("response", Gson().toJson(resource))
                        put("throwable", resource.throwable)
                    })

                    when (resource.errorCode) {
                        400 -> {
                            requireContext().captureEvent("Sdk Project Created Failed Error 400", hashMapOf<String, Any?>().apply {
                                put("enterprise_sku_name", SdkHolder.spyne?.foreignSkuId.toString())
                                put("response", Gson().toJson(resource))
                                put("throwable", resource.throwable)
                            })
                        }
                        402 -> {
                            LowCreditDialog().show(requireActivity().supportFragmentManager, getTAG())
                        }
                        else -> {
                            handleApiError(resource) { ObserveCreateProjectAndSkuRetry(this@VideoShootValidationDialog)() }
                        }
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Builds a VideoDetails record with a fresh uuid from the current SKU and the view model's
     * chosen angles, background and subcategory, then sets it on the view model and inserts it.
     * With no SKU, videoDetails becomes null and nothing is inserted.
     */
    fun setVideoDetails() {
        val details = viewModel.sku?.let {
            VideoDetails(
                uuid = getUuid(),
                skuUuid = it.uuid,
                frames = viewModel.selectedAngle,
                categoryName = "Automobiles",
                categoryId = AppConstants.CARS_CATEGORY_ID,
                backgroundId = viewModel.backgroundId,
                bgName = viewModel.backgroundName,
                projectId = it.projectId,
                skuId = it.skuId,
                skuName = it.skuName,
                type = "360_exterior",
                subCategory = viewModel.selectedSubcategory
            )
        }

        viewModel.videoDetails = details
        details?.let { viewModel.insertVideo(it) }
    }

    /**
     * Confirms the video only when classificationPassed emits true; false and null are ignored.
     */
    fun observePassClassification() {
        viewModel.classificationPassed.observe(viewLifecycleOwner) { isTrue ->
            if (isTrue == true) {
                    onConfirmClicked()
            }
        }
    }

    /**
     * Writes this dialog's video path into the details and marks the classifier as passed. It then
     * persists the path, the classifier status, the frame SKU ids and the validation log one after
     * another on IO. Only after those steps does it switch to the main dispatcher for
     * ConfirmReshootAction, which receives that inner coroutine's scope.
     */
    private fun onConfirmClicked() {
        viewModel.videoDetails?.videoPath = this.videoPath

        requireContext().captureEvent(Events.CONFIRM_VIDEO_BUTTON_CLICKED, hashMapOf<String, Any?>().apply {
            put("videoPath", "Updated to${viewModel.videoDetails?.videoPath}")
        })

        viewModel.videoDetails?.isClassifierPassed = true

        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.updateVideoPath()
            viewModel.updateVideoClassifierStatus()
            viewModel.updateSkuIdOfHotspotFrames()
            viewModel.updateSkuIdValidationLog()
            lifecycleScope.launch(Dispatchers.Main) {
                ConfirmReshootAction(this@VideoShootValidationDialog)(this)
            }
        }
    }

    /**
     * Formats milliseconds as zero-padded minutes and seconds. For example, 75000 gives 1 minute
     * and 75 − 60 = 15 seconds, so "01:15". Minutes are not capped, so one hour prints as "60:00".
     */
    private fun formatTime(milliseconds: Int): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds.toLong())
        val seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds.toLong()) - TimeUnit.MINUTES.toSeconds(minutes)
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
    }

    /**
     * Applies a center-crop transform, because the TextureView first stretches the video to the
     * view's size. Scaling one axis restores the video's shape while overfilling the view.
     * Example: a 1080x1920 view (ratio 0.5625) showing 1920x1080 video (about 1.78) takes the else
     * branch. There scaleX = (1920/1080)/(1080/1920) ≈ 3.16, so the picture becomes about 3413 px
     * wide by 1920 high. It keeps 16:9 and is cropped on both sides around the center pivot.
     */
    private fun adjustAspectRatio(videoWidth: Int, videoHeight: Int, viewWidth: Int, viewHeight: Int) {
        val viewRatio = viewWidth / viewHeight.toFloat()
        val videoRatio = videoWidth / videoHeight.toFloat()

        val scaleX: Float
        val scaleY: Float

        if (viewRatio > videoRatio) {
            scaleX = 1f
            scaleY = viewWidth / videoWidth.toFloat() / (viewHeight / videoHeight.toFloat())
        } else {
            scaleX = viewHeight / videoHeight.toFloat() / (viewWidth / videoWidth.toFloat())
            scaleY = 1f
        }

        val px = viewWidth / 2f
        val py = viewHeight / 2f

        val matrix = Matrix()
        matrix.setScale(scaleX, scaleY, px, py)
        binding.textureView.setTransform(matrix)
    }

    /**
     * Counts how many consecutive steps rise and how many fall, ignoring equal neighbours, and
     * returns true when rises outnumber falls. Example: [0, 30, 60, 30] has two rises and one
     * fall, so it returns true. A tie, or a list with fewer than two values, returns false.
     */
    private fun isAnticlockwise(sequence: List<Int>): Boolean {
        var increasingCount = 0
        var decreasingCount = 0

        for (i in 1 until sequence.size) {
            val angleDiff = sequence[i] - sequence[i - 1]
            when {
                angleDiff > 0 -> increasingCount++
                angleDiff < 0 -> decreasingCount++
            }
        }

        return increasingCount > decreasingCount
    }

    /**
     * Reapplies the full-screen size, flags and black background on every resume, when the
     * dialog's window exists.
     */
    override fun onResume() {
        super.onResume()
        dialog?.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Make it fullscreen
            setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            // Hide the status bar
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN

            // Black background
            setBackgroundDrawable(ColorDrawable(Color.BLACK))
        }
    }


    /**
     * Pauses only when the player is actually playing and clears the flag, so the next play tap
     * starts playback again.
     */
    override fun onPause() {
        super.onPause()
        if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
            isPlaying = false
        }
    }

    /**
     * The player is released together with the view, and dropping pending handler callbacks stops
     * the refresh loop from touching it afterwards.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mediaPlayer.release()
        timeBarHandler.removeCallbacksAndMessages(null)
    }
}
