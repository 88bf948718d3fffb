/*
 * Shows a recorded video in a full-screen dialog, muted, and lets the user discard it and reshoot
 * or confirm it. Confirming starts project and SKU creation through the shared
 * VideoHotspotViewModel and observes the result. It then maps local SKU and image ids to server
 * ids in the database, builds and inserts a VideoDetails record, and waits for classification to
 * pass before starting the upload services and handing over to VideoShootStateDialog. Reshooting
 * deletes the file, clears the stored path and closes the dialog. The view model's sku,
 * videoDetails and projectBody carry state between these steps, so the steps must run in the order
 * given.
 */
package com.valdanix.sdk.videoshoot.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.setLocale
import com.valdanix.sdk.startUploadingService
import com.valdanix.sdk.startVideoUploadService
import com.valdanix.sdk.uuid
import com.valdanix.sdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.dashboard.ui.dismissWithDelay
import com.valdanix.sdk.dashboard.ui.handleApiError
import com.valdanix.sdk.databinding.VideoPreviewDialogBinding
import com.valdanix.sdk.hotspots.data.DeleteImagesAndVideoFrameSuspend
import com.valdanix.sdk.hotspots.data.VideoHotspotViewModel
import com.valdanix.sdk.hotspots.ui.VideoShootStateDialog
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.posthog.Events
import com.valdanix.sdk.sdk.LowCreditDialog
import com.valdanix.sdk.sdk.SdkHolder
import com.valdanix.sdk.service.ServerSyncTypes
import com.valdanix.sdk.shoot.utils.getTAG
import com.valdanix.sdk.videoshoot.data.model.VideoDetails
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoPreviewDialog :
    BaseDialogFragment<VideoHotspotViewModel, VideoPreviewDialogBinding>() {

    /**
     * Read from the "video_path" argument in onViewCreated. If the argument is absent it stays
     * null, so nothing plays and confirming writes null into videoDetails.
     */
    private var videoPath: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses and outside touches cannot close the dialog, so it only closes through the
        // reshoot or confirm paths.
        isCancelable = false

        setLocale(requireContext())
        binding.tvMainHeading.text=LanguageDataParsing.getValueForAppScreenKey("VideoPreview","videoValidationPlayer")
        binding.tvSubHeading.text=LanguageDataParsing.getValueForAppScreenKey("GreatYouhavesuccessfully","videoValidationPlayer")
        binding.btConfirmVideo.text=LanguageDataParsing.getValueForAppScreenKey("Confirm","videoValidationPlayer")
        binding.btReshoot.text=LanguageDataParsing.getValueForAppScreenKey("Reshoot","videoValidationPlayer")

        listeners()

        // Resets the saved ANGLES_SELECTED flag to false every time a preview is shown.
        Utilities.saveBool(requireContext(), AppConstants.ANGLES_SELECTED, false)

        binding.videoView.requestFocus()
        videoPath = arguments?.getString("video_path")
        videoPath?.let {
            binding.videoView.setVideoPath(it)
        }
        // Sound is muted once the player is prepared. VideoView defers the earlier start() call
        // until preparation finishes.
        binding.videoView.setOnPreparedListener { mediaPlayer ->
            mediaPlayer.setVolume(0f, 0f)
        }
        binding.videoView.start()

        captureEvent(
            requireContext(),
            Events.VIDEO_PREVIEW_DIALOG_SHOWN,
            hashMapOf(
                "videoPath" to videoPath
            )
        )
    }

    private fun listeners() {
        binding.btReshoot.setOnClickListener {
            // Failures to delete the file are swallowed so that reshoot still clears the path and
            // dismisses.
            try {
                videoPath?.let {
                    if (File(it).exists()) {
                        File(it).delete()
                    }
                }
            } catch (e: Exception) {
            }

            // The path is cleared in memory first so that updateVideoPath persists an empty path.
            // The event below therefore logs "Updated to" followed by an empty value.
            viewModel.videoDetails?.videoPath = ""

            lifecycleScope.launch(Dispatchers.IO) {
                viewModel.updateVideoPath()
            }

            captureEvent(
                requireContext(),
                Events.RESHOOT_VIDEO_BUTTON_CLICKED,
                hashMapOf(
                    "videoPath" to ("Updated to${viewModel.videoDetails?.videoPath}")
                )
            )

            // The frame cleanup runs in viewModelScope, which belongs to the view model rather
            // than the dialog, so it can continue after the dismiss on the next line.
            viewModel.viewModelScope.launch(Dispatchers.IO) { DeleteImagesAndVideoFrameSuspend(viewModel).invoke() }
            this@VideoPreviewDialog.dismiss()

        }

        binding.btConfirmVideo.setOnClickListener {
            viewModel.videoDetails?.videoPath = videoPath
            // The progress dialog stays up until a failure or passClassification hides it.
            Utilities.showProgressDialogVideo(requireContext(), LanguageDataParsing.getValueForAppScreenKey("pleasewait", "classifierscreen") ?: "Please Wait..." )
            captureEvent(
                requireContext(),
                Events.CONFIRM_VIDEO_BUTTON_CLICKED,
                hashMapOf(
                    "videoPath" to ("Updated to${viewModel.videoDetails?.videoPath}")
                )
            )

            // The observer is attached after the launch. LiveData delivers its current value to a
            // new observer, so a result that is already posted is still received.
            lifecycleScope.launch {
                viewModel.createProjectAndSku()
            }

            observeCreateProjectAndSku()
        }
    }

    private fun observeCreateProjectAndSku() {
        // Existing observers are removed first so repeated confirm taps do not stack observers
        // that would each process the same Success.
        viewModel.createProjectRes?.removeObservers(viewLifecycleOwner)
        viewModel.createProjectRes?.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    val request = viewModel.projectBody
                    captureEvent(requireContext(), "Sdk Project Created", hashMapOf("enterprise_sku_name" to SdkHolder.spyne?.foreignSkuId.toString(),
                        "response" to Gson().toJson(it.value),
                        "body" to request
                    ))
                    // Database remapping runs off the main thread.
                    lifecycleScope.launch(Dispatchers.IO) {
                        val appDatabase =
                            AppDatabase.getInstance(BaseApplication.context)

                        val projectId = it.value.data.projectId
                        viewModel.sku?.projectId = projectId

                        // With a draft, only the first requested SKU's localId is remapped to the
                        // draft's first skuId. Otherwise each returned SKU is remapped by its own
                        // localId. Both paths read index 0, so the lists must hold at least one
                        // entry.
                        if (it.value.data.draftAvailable) {
                            appDatabase.shootDao().updateSkuAndImageIds(
                                newProjectId = projectId,
                                oldSkuId = request.skuData[0].localId,
                                newSkuId = it.value.data.draftData[0].skuId
                            )
                        } else {
                            for (item in it.value.data.skusList) {
                                appDatabase.shootDao().updateSkuAndImageIds(
                                    newProjectId = projectId,
                                    oldSkuId = item.localId,
                                    newSkuId = item.skuId
                                )
                            }
                        }

                        // The SKU row is found by the first requested SKU's localId and given the
                        // new project id.
                        appDatabase.skuDao().updateSkuServerId(
                            uuid = request.skuData[0].localId,
                            projectId = it.value.data.projectId
                        )

                        // Switches back to the main thread because the view model fields feed the
                        // UI and LiveData observers must be added on the main thread.
                        lifecycleScope.launch(Dispatchers.Main) {
                            // A draft SKU keeps its local id as uuid and does not trigger the
                            // listener. A new SKU is marked created and reported through
                            // skuListener.
                            if (it.value.data.draftAvailable) {
                                viewModel.sku?.skuId = it.value.data.draftData[0].skuId
                                viewModel.sku?.uuid = request.skuData[0].localId
                            } else {
                                viewModel.sku?.skuId = it.value.data.skusList[0].skuId
                                viewModel.sku?.isCreated = true

                                SdkHolder.spyne?.skuListener?.onSkuCreated(viewModel.sku?.skuId.toString())
                            }

                            // videoDetails must exist before classification is observed, because
                            // passClassification writes into it.
                            setVideoDetails()

                            observePassClassification()
                        }
                    }
                }

                is Resource.Failure -> {
                    // Every failure hides the progress dialog before the error code is handled.
                    Utilities.hideProgressDialog()
                    captureEvent(requireContext(), "Sdk Project Created Failed", hashMapOf("enterprise_sku_name" to SdkHolder.spyne?.foreignSkuId.toString(),
                        "response" to Gson().toJson(it),
                        "throwable" to it.throwable
                    ))
                    // For example, a 400 is only logged, a 402 opens LowCreditDialog, and any
                    // other code goes to handleApiError. Its retry lambda re-runs
                    // createProjectAndSku, and the still-attached observer receives the new
                    // result.
                    when (it.errorCode) {
                        400 -> {
                            captureEvent(requireContext(), "Sdk Project Created Failed Error 400", hashMapOf("enterprise_sku_name" to SdkHolder.spyne?.foreignSkuId.toString(),
                                "response" to Gson().toJson(it),
                                "throwable" to it.throwable
                            ))
                        }

                        402 -> {
                            LowCreditDialog().show(requireActivity().supportFragmentManager,
                                getTAG(this)
                            )
                        }

                        else -> {
                            handleApiError(this@VideoPreviewDialog, it) {
                                lifecycleScope.launch() {
                                    viewModel.createProjectAndSku()
                                }
                            }
                        }
                    }
                }


                else -> {}
            }
        }
    }

    /**
     * Only a true value continues the flow; null and false are ignored.
     */
    fun observePassClassification() {
        viewModel.classificationPassed.observe(viewLifecycleOwner) {
            if (it != null && it)
                passClassification()
        }
    }

    /**
     * Replaces any existing videoDetails with a new object built from the SKU, so the path set on
     * confirm is lost and passClassification sets it again. If sku is null, videoDetails becomes
     * null and nothing is inserted. The category and type are always the fixed automobile 360
     * exterior values.
     */
    fun setVideoDetails() {
        viewModel.videoDetails = viewModel.sku?.let {
            VideoDetails(
                uuid = uuid,
                skuUuid = it.uuid,
                projectId = it.projectId,
                skuName = it.skuName,
                skuId = it.skuId,
                categoryName = "Automobiles",
                categoryId = AppConstants.CARS_CATEGORY_ID,
                type = "360_exterior",
                frames = viewModel.selectedAngle,
                backgroundId = viewModel.backgroundId,
                bgName = viewModel.backgroundName,
                subCategory = viewModel.selectedSubcategory,
            )
        }
        viewModel.videoDetails?.let { viewModel.insertVideo(it) }
    }

    /**
     * Marks the video as passing classification and persists the path, the classifier status and
     * the hotspot frame SKU ids in that order on the IO thread. Only after that does it start
     * uploads and move to the next screen.
     */
    private fun passClassification() {
        viewModel.videoDetails?.videoPath = videoPath
        captureEvent(
            requireContext(),
            Events.CONFIRM_VIDEO_BUTTON_CLICKED,
            hashMapOf(
                "videoPath" to ("Updated to${viewModel.videoDetails?.videoPath}")
            )
        )

        viewModel.videoDetails?.isClassifierPassed = true
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.updateVideoPath()
            viewModel.updateVideoClassifierStatus()
            viewModel.updateSkuIdOfHotspotFrames()

            lifecycleScope.launch(Dispatchers.Main) {
                // Starts the general upload service with the UPLOAD sync type, then the dedicated
                // video upload service.
                startUploadingService(BaseApplication.context, from = "ConfirmReshootDialog",
                    serverSyncTypes = ServerSyncTypes.UPLOAD)

                startVideoUploadService(requireContext())

                // Hides the shoot instructions and the timer, shows VideoShootStateDialog, and
                // then closes this dialog after a delay.
                viewModel.hideVideoShootInstructions()
                viewModel.hideVideoTimer.value = true
                Utilities.hideProgressDialog()
                VideoShootStateDialog().show(requireActivity().supportFragmentManager,
                    getTAG(this))
                dismissWithDelay()
            }
        }
    }

    /**
     * Inflates without attaching to the parent, leaving the fragment to attach the view.
     */
    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = VideoPreviewDialogBinding.inflate(inflater, container, false)

    override fun getViewModelClass() = VideoHotspotViewModel::class.java

    /**
     * onResume runs after the dialog has been shown, so the full-screen size, flags and black
     * background set here apply to the visible window.
     */
    override fun onResume() {
        super.onResume()

        dialog?.apply {
            window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
            window?.setBackgroundDrawable(ColorDrawable(Color.BLACK))
        }
    }

}
