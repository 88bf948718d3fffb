/*
 * Shows the stages of a vehicle video shoot as a three-column grid, keeps one stage selected, and
 * turns that stage into the labels, visibility and enabled state of two buttons. On view creation
 * a coroutine loads the stage list from the view model, preselects the first pending stage and
 * derives the buttons from it; tapping a grid item moves the selection and derives them again.
 * Button clicks are dispatched by comparing each button's current localized text, so
 * changeButtonText must have set a label before a click does anything. Completing the shoot runs a
 * chain: createInspectionData, then the isInspectionDataCreated observer calls processSku, a
 * successful processSkuRes triggers the project status update, and a successful update marks the
 * SKU status, notifies the shoot listener and finishes the activity.
 */
package com.valdanix.sdk.hotspots.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.captureFailureEvent
import com.valdanix.sdk.objectToString
import com.valdanix.sdk.dashboard.ui.dismissWithDelay
import com.valdanix.sdk.dashboard.ui.enable
import com.valdanix.sdk.dashboard.ui.handleApiError
import com.valdanix.sdk.databinding.VideoShootStateDialogBinding
import com.valdanix.sdk.hotspots.adapter.VideoShootStateAdapter
import com.valdanix.sdk.hotspots.data.SectionStatus
import com.valdanix.sdk.hotspots.data.VideoHotspotViewModel
import com.valdanix.sdk.hotspots.data.VideoShootType
import com.valdanix.sdk.hotspots.model.VideoShootState
import com.valdanix.sdk.model.ProjectStatusBody
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.posthog.Events
import com.valdanix.sdk.reshoot.data.SelectedImagesHelper
import com.valdanix.sdk.ricohtheta.dialogs.Additional360ViewDialog
import com.valdanix.sdk.sdk.LowCreditDialog
import com.valdanix.sdk.sdk.SdkHolder
import com.valdanix.sdk.sdk.Spyne
import com.valdanix.sdk.shoot.data.DraftClickedImages
import java.io.File
import kotlin.io.deleteRecursively
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implementing OnItemClickListener lets the grid adapter report taps back to onItemClick; the base
 * class builds binding and viewModel from getFragmentBinding and getViewModel.
 */
class VideoShootStateDialog : BaseDialogFragment<VideoHotspotViewModel, VideoShootStateDialogBinding>(),OnItemClickListener
{
    val TAG: String = "VideoShootStateDialog"

    // Empty until the coroutine in onViewCreated assigns the loaded stages; changeButtonText reads
    // it to find the interior tagging stage.
    var videoShootStateList: List<VideoShootState> = listOf()
    // Created only after the stage list loads; the safe calls in onItemClick skip adapter work
    // while it is still null.
    private var videoShootStateAdapter: VideoShootStateAdapter? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvMainHeading.text = LanguageDataParsing.getValueForAppScreenKey("Completeyourvehicleshoot","CompleteVehicleShoot")
        binding.tvSubHeading.text = LanguageDataParsing.getValueForAppScreenKey("Proceedthroughthesefollowing","CompleteVehicleShoot")
        binding.btnYes.text = LanguageDataParsing.getValueForAppScreenKey("Start video","CompleteVehicleShoot")
        binding.tvComplete.text = LanguageDataParsing.getValueForGlobalKey("StatusInfoCompleted")


        // Back presses and outside taps cannot close the dialog; the user leaves through ivBack's
        // exit dialog or one of the two buttons.
        isCancelable = false
        // Wi-Fi is dropped and the stored camera-connected flag is cleared, so later reads of
        // IS_RICOH_CAMERA_CONNECTED see the camera as disconnected.
        Utilities.disconnectFromWifi()
        Utilities.saveBool(requireContext(), AppConstants.IS_RICOH_CAMERA_CONNECTED, false)

        // When interior 360 is mandatory, btnNo starts disabled until at least three shots have
        // category "360int". For example, two such shots leave it disabled and three enable it.
        // changeButtonText later applies the same rule through isCompleteAllowed.
        if (Utilities.getBool(requireContext(),AppConstants.INTERIOR_360_MANDATORY,false)){

            // A null shoot list counts as zero interior shots.
            val interiorImagesCount =  viewModel.shootList.value?.filter { it.image_category=="360int" }?.count() ?: 0

            enable(binding.btnNo, interiorImagesCount>=3)

        }


        captureEvent(
            BaseApplication.context, "mid_screen", hashMapOf<String, Any>(
                AppConstants.EVENT to AppConstants.CLICK
            )
        )

        listeners()

        // Setting the flag back to false after processing starts means a later redelivery of the
        // stored true value cannot start processing again; the false it delivers is ignored by the
        // if.
        viewModel.isInspectionDataCreated().observe(viewLifecycleOwner){
            if (it){
                startProcessing()
                viewModel.isInspectionDataCreated().value = false
            }
        }


        lifecycleScope.launch{
            videoShootStateList = viewModel.getVideoShootState()
            viewModel.checkVideoState()

            // Only the first PENDING stage is marked. Stages with isSelected already true keep
            // that flag, so the lookup below takes whichever selected stage comes first. For
            // example, with states [COMPLETED, PENDING, PENDING], index 1 becomes selected.
            videoShootStateList.firstOrNull { it.state == SectionStatus.PENDING }?.isSelected = true

            val selectedState = videoShootStateList.firstOrNull { it.isSelected }

            selectedState?.let {
                changeButtonText(it)
            }

            val selected = videoShootStateList.find {
                it.isSelected
            }
            // With no selected stage, for example when every stage is completed,
            // changeButtonText(null) hides btnNo and labels btnYes "Complete Shoot".
            if (selected == null){
                changeButtonText(null)
            }

            // Shows completed stages over all stages; for example, 2 completed out of 5 reads
            // "2/5".
            binding.tvCompletedStateCount.text = "${videoShootStateList.filter { it.state == SectionStatus.COMPLETED }.size}/${videoShootStateList.size}"

            videoShootStateAdapter = VideoShootStateAdapter(videoShootStateList,this@VideoShootStateDialog)
            binding.rvShootState.apply {
                // Three columns, filled row by row from top to bottom.
                layoutManager = GridLayoutManager(requireContext(),3,LinearLayoutManager.VERTICAL,false)
                adapter = videoShootStateAdapter
            }
        }

    }

    // btnYes dispatches on its label, ivBack opens the exit confirmation dialog, and btnNo either
    // exits the shoot or submits it, depending on its label.
    private fun listeners() {
        binding.btnYes.setOnClickListener {
            buttonYesClickAction()
        }

        binding.ivBack.setOnClickListener {
            ExitFromShootDialog().show(requireActivity().supportFragmentManager,TAG)
        }

        binding.btnNo.setOnClickListener {
            // btnNo reads "Exit Shoot" only while the pending exterior 360 video stage is
            // selected. In that case it leaves without submitting: it clears the draft images, the
            // reshoot selection and the stored latitude and longitude, then finishes the activity.
            if (binding.btnNo.text == LanguageDataParsing.getValueForAppScreenKey("Exit Shoot","CompleteVehicleShoot")){
                DraftClickedImages.draftImageList.clear()
                SelectedImagesHelper.selectedReshootImageList.clear()
                Spyne.latitude = null
                Spyne.longitude = null

                captureEvent(requireContext(),
                "exit_shoot_clicked", hashMapOf<String, Any?>(
                    "enterprise_sku_name" to SdkHolder.spyne?.foreignSkuId.toString(),
                    AppConstants.SKU_ID to viewModel.sku?.skuId
                ))
                requireActivity().finishAfterTransition()
            }else{
                // This is the submit path that the "Complete Shoot" label gives. It matches the
                // btnYes "Complete Shoot" branch, and it also deletes the hotspot angle directory.
                // Both buttons are hidden while the submission runs.
                Utilities.showProgressDialogVideo(requireContext(),LanguageDataParsing.getValueForAppScreenKey("Submitting Project","CompleteVehicleShoot") ?: "Submitting Project...")
                binding.btnYes.visibility = View.INVISIBLE
                binding.btnNo.visibility = View.INVISIBLE
                viewModel.createInspectionData()
                observeSdkSkuProcess()

                // The file deletion runs on the IO dispatcher so the main thread is not blocked;
                // its result is only printed.
                lifecycleScope.launch(Dispatchers.IO) {
                    val directoryPath = AppConstants.HOTSPOT_ANGLE_DIRECTORY_PATH

                    if (deleteDirectory(directoryPath)) {
                        println("Directory deleted successfully")
                    } else {
                        println("Failed to delete directory")
                    }
                }

                captureEvent(
                    BaseApplication.context,
                    "complete_shoot_clicked_from_midscreen", hashMapOf<String, Any>(
                        AppConstants.EVENT to AppConstants.CLICK,
                        "enterprise_sku_name" to SdkHolder.spyne?.foreignSkuId.toString()
                    )
                )
            }
        }
    }
    // Returns false both for a missing path and for a failed deletion. deleteRecursively can also
    // return false after deleting only part of the tree.
    fun deleteDirectory(path: String): Boolean {
        val directory = File(path)
        return if (directory.exists()) {
            directory.deleteRecursively()
        } else {
            false
        }
    }

    // Each branch compares the label with the localized string for the same key that
    // changeButtonText used when it set the label. A label that matches no branch does nothing.
    private fun buttonYesClickAction() {
            when (binding.btnYes.text) {
                LanguageDataParsing.getValueForAppScreenKey("startExteriorHotspotTagging","CompleteVehicleShoot") -> {
                    viewModel.enableCameraButton()
                    // If the angles were already chosen, hotspot tagging starts at once; otherwise
                    // HotspotAnglesDialog is shown first. In both cases this dialog closes after a
                    // delay.
                    if (Utilities.getBool(requireContext(), AppConstants.ANGLES_SELECTED, false)) {
                        viewModel.startHotspot()
                    } else {
                        HotspotAnglesDialog().show(requireActivity().supportFragmentManager,TAG)
                    }
                    dismissWithDelay(this@VideoShootStateDialog)
                }

                LanguageDataParsing.getValueForAppScreenKey("startInteriorHotspotTagging","interiorHotspotTagsName") -> {
                    viewModel.enableCameraButton()
                    viewModel.startInteriorHotspot()
                    dismissWithDelay(this@VideoShootStateDialog)
                }

                // Closes the dialog and does nothing else.
                LanguageDataParsing.getValueForAppScreenKey("Start video","CompleteVehicleShoot") -> dismiss()

                // Switches to interior capture with false and raises showInteriorDialog through
                // LiveData before closing this dialog.
                LanguageDataParsing.getValueForAppScreenKey("Shoot Miscellaneous Images","CompleteVehicleShoot") -> {
                    viewModel.startInterior(false)
                    viewModel.showInteriorDialog.value = true
                    dismissWithDelay(this@VideoShootStateDialog)
                }

                // Before the 360 dialog opens, each shot with category "360int" is matched by
                // overlayId to an entry in interior360ImageList. That entry is then marked clicked
                // and uploaded and given the shot's name and captured path. Shots with no matching
                // overlayId are skipped.
                LanguageDataParsing.getValueForAppScreenKey("Start Interior 360","CompleteVehicleShoot") -> {
                   val shots = viewModel.shootList.value

                    shots?.let { shotList ->
                        if (shotList.filter { it.image_category == "360int" }.isNotEmpty()) {

                            shotList.filter { it.image_category == "360int" }.forEach {
                                val matchingInteriorImage = viewModel.interior360ImageList.find { image ->
                                    image.overlayId == it.overlayId
                                }

                                matchingInteriorImage?.let { image ->
                                    image.apply {
                                        isImageClicked = true
                                        isUploaded = true
                                        imageName = it.name
                                        imagePath = it.capturedImage
                                    }
                                }
                            }

                        }
                    }
                    Additional360ViewDialog().show(requireActivity().supportFragmentManager,"Additional360ViewDialog")
                    dismissWithDelay(this@VideoShootStateDialog)
                }


                // Reached when no stage is selected. It runs the same submission as btnNo's
                // "Complete Shoot" path but does not delete the hotspot angle directory.
                LanguageDataParsing.getValueForAppScreenKey("Complete Shoot","CompleteVehicleShoot") -> {
                    binding.btnYes.visibility = View.INVISIBLE
                    binding.btnNo.visibility = View.INVISIBLE

                    captureEvent(
                        BaseApplication.context,
                        "complete_shoot_clicked_from_midscreen", hashMapOf<String, Any>(
                            AppConstants.EVENT to AppConstants.CLICK,
                            "enterprise_sku_name" to SdkHolder.spyne?.foreignSkuId.toString()
                        )
                    )

                    Utilities.showProgressDialogVideo(requireContext(),LanguageDataParsing.getValueForAppScreenKey("Submitting Project","CompleteVehicleShoot") ?: "Submitting Project...")

                    viewModel.createInspectionData()
                    observeSdkSkuProcess()
                }
            }
        }


    // Called from the isInspectionDataCreated observer once the inspection data exists; it keeps
    // the dialog non-cancelable while processing runs.
    private fun startProcessing() {
        isCancelable = false
        processSku()
    }
    // This is also the retry action that observeSdkSkuProcess passes to handleApiError. The event
    // records the SKU's processDataMap as a string along with its ids.
    internal fun processSku() {
        viewModel.processSku()

        captureEvent(requireContext(),
            Events.VIDEO_PROCESS_SKU_INTIATED,
        hashMapOf<String, Any?>(
            "enterprise_sku_name" to SdkHolder.spyne?.foreignSkuId.toString(),
            "map" to viewModel.sku?.processDataMap?.objectToString(),
            "sku_id" to viewModel.sku?.skuId,
            "project_id" to viewModel.sku?.projectId,
            "background_id" to viewModel.sku?.backgroundId
        ))
    }


    // Loading and other states are ignored. Success continues to projectStatusUpdate. Failure
    // hides the progress dialog and logs the whole resource as Gson JSON. Code 402 (Payment
    // Required) then opens LowCreditDialog, and any other code goes to handleApiError with
    // processSku as the retry.
    private fun observeSdkSkuProcess() {
        viewModel.processSkuRes.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    captureEvent(requireContext(),
                        Events.VIDEO_PROCESS_SKU_SUCCESS,
                        hashMapOf<String, Any?>(
                            "enterprise_sku_name" to SdkHolder.spyne?.foreignSkuId.toString(),
                            "sku_id" to viewModel.sku?.skuId,
                            "background_id" to viewModel.sku?.backgroundId
                        ))

                    projectStatusUpdate();

                }
                is Resource.Failure -> {
                    Utilities.hideProgressDialog()

                    captureFailureEvent(
                        requireContext(),
                        "Process Sku Failed",
                        hashMapOf<String, Any?>(
                            "sku_id" to viewModel.sku?.skuId,
                            "background_id" to viewModel.sku?.backgroundId,
                            "response" to Gson().toJson(it)
                        ),
                        it.errorMessage.toString()
                    )

                    when(it.errorCode){
                        402->{
                            LowCreditDialog().show(requireActivity().supportFragmentManager, TAG)
                        }else->{
                            handleApiError(this,it) {
                                processSku()
                            }
                        }
                    }
                }
                else -> {}
            }
        }
    }

    // The project id list holds the SKU's project id, or stays empty when the SKU or its projectId
    // is null; the request is sent either way, with the stored auth key.
    internal fun projectStatusUpdate() {

        val projectIdList = ArrayList<String>()

        viewModel.sku?.projectId?.let { projectId ->
            projectIdList.add(projectId)
        }

        val projectStatusBody = ProjectStatusBody(
            Utilities.getPreference(BaseApplication.context, AppConstants.AUTH_KEY).toString(),
            projectIdList
        )
        projectStatusUpdateCall(projectStatusBody)
        // The observer is attached right after the call is fired; observeProjectStatusUpdate
        // removes earlier observers first, so a retry does not stack a second one.
        observeProjectStatusUpdate(projectIdList)
    }

    private fun projectStatusUpdateCall(projectStatusBody: ProjectStatusBody) {
        viewModel.projectStatusUpdate(body = projectStatusBody);
    }

    private fun observeProjectStatusUpdate(projectIdList: List<String>) {
        // Removes every observer bound to the view lifecycle on this LiveData before the new one
        // is added.
        viewModel.getProjectStatusUpdate().removeObservers(viewLifecycleOwner)

        viewModel.getProjectStatusUpdate().observe(viewLifecycleOwner){
            // Fresh for every update delivered to this observer
            val analyticsMap = HashMap<String, Any?>()
            when(it){
                // Nothing is done while loading; the progress dialog shown at submission stays up.
                Resource.Loading -> {
                }
                is Resource.Failure -> {
                    Utilities.hideProgressDialog()
                    captureEvent(
                        requireContext(),
                        "VIDEO_PROJECT_STATUS_UPDATED_FAIL",
                        analyticsMap.apply {
                            put("enterprise_sku_name", SdkHolder.spyne?.foreignSkuId.toString())
                            put("response", it)
                            put("project_id", viewModel.sku?.projectId)
                            put("throwable", it.throwable)
                        }
                    )
                    // The retry reruns projectStatusUpdate, which sends the request again and
                    // attaches a fresh observer.
                    handleApiError(this,it){
                        projectStatusUpdate()
                    }
                }
                is Resource.Success -> {
                    // updateProjectSkuStatus runs on IO. The remaining steps run back on the
                    // lifecycle scope's main dispatcher: hide progress, log, notify the listener,
                    // and finish the activity. The stored location is cleared and the listener is
                    // called only when the SKU has an id.
                    lifecycleScope.launch {
                        withContext(Dispatchers.IO){
                            viewModel.updateProjectSkuStatus()
                        }
                        Utilities.hideProgressDialog()
                        captureEvent(
                            requireContext(),
                            "VIDEO_PROJECT_STATUS_UPDATED",
                            analyticsMap.apply {
                                put("enterprise_sku_name", SdkHolder.spyne?.foreignSkuId.toString())
                                put("project_id", projectIdList)
                                put("response", it.value)
                            }
                        )
                        viewModel.sku?.skuId?.let { it1 ->
                            SdkHolder.spyne?.skuListener?.onShootCompleted(
                                it1, false, true
                            )
                            Spyne.latitude = null
                            Spyne.longitude = null
                        }
                        requireActivity().finishAfterTransition()
                    }

                }
            }
        }
    }

    // Tapping a completed exterior 360 video only shows a toast, and the selection stays. Any
    // other tap clears the first selected item in the adapter's list, redraws that row, selects
    // the tapped item, redraws it and rebuilds the buttons. Tapping the already selected item
    // deselects and then reselects it.
    override fun onItemClick(view: View, position: Int, data: Any?) {
        when(data){
            is VideoShootState ->{
                if (data.type == VideoShootType.EXTERIOR_360_VIDEO && data.state == SectionStatus.COMPLETED){
                    Toast.makeText(requireContext(),"Video Reshoot option is not available right now",Toast.LENGTH_SHORT).show()
                }else{
                    videoShootStateAdapter?.listItems?.let{
                        val selected = it.firstOrNull { it as VideoShootState
                            it.isSelected } as VideoShootState?
                        if (selected != null) {
                            selected.isSelected = false

                            val pos = it.indexOf(selected)
                            if (pos != -1) {
                                videoShootStateAdapter?.notifyItemChanged(pos)
                            }
                        }
                    }

                    data.isSelected = true
                    videoShootStateAdapter?.notifyItemChanged(position)

                    changeButtonText(data)
                }
            }
        }
    }


    // Both buttons are reset first: btnYes is enabled and btnNo follows isCompleteAllowed. Each
    // branch then sets labels and visibility and may override those states. Most branches also log
    // an analytics event, which also happens for the preselection done in onViewCreated.
    private fun changeButtonText(state : VideoShootState?){
        enable(binding.btnYes,true)
        enable(binding.btnNo, isCompleteAllowed())

        when(state?.type){
            VideoShootType.EXTERIOR_360_VIDEO -> {
                // A pending exterior video forces btnNo visible and enabled as "Exit Shoot", even
                // when the interior 360 rule would disable it. Once the video is no longer
                // pending, btnNo is hidden.
                if (state.state == SectionStatus.PENDING){
                    binding.btnNo.visibility = View.VISIBLE
                    enable(binding.btnNo,true)
                    binding.btnNo.text = LanguageDataParsing.getValueForAppScreenKey("Exit Shoot","CompleteVehicleShoot")
                }else{
                    binding.btnNo.visibility = View.GONE
                }

                binding.btnYes.text = LanguageDataParsing.getValueForAppScreenKey("Start video","CompleteVehicleShoot")
            }
            VideoShootType.EXTERIOR_TAGGING -> {
                binding.btnNo.visibility = View.VISIBLE
                binding.btnNo.text = LanguageDataParsing.getValueForAppScreenKey("Complete Shoot","CompleteVehicleShoot")
                binding.btnYes.text = LanguageDataParsing.getValueForAppScreenKey("startExteriorHotspotTagging","CompleteVehicleShoot")

                captureEvent(
                    BaseApplication.context,
                    "exterior_tagging_clicked_from_midscreen", hashMapOf<String, Any?>(
                        "enterprise_sku_name" to SdkHolder.spyne?.foreignSkuId.toString(),
                        AppConstants.EVENT to AppConstants.CLICK
                    )
                )

            }
            VideoShootType.INTERIOR_360_IMAGE -> {
                binding.btnNo.visibility = View.VISIBLE
                binding.btnNo.text = LanguageDataParsing.getValueForAppScreenKey("Complete Shoot","CompleteVehicleShoot")

                binding.btnYes.text = LanguageDataParsing.getValueForAppScreenKey("Start Interior 360","CompleteVehicleShoot")


                val interiorTagging = videoShootStateList.find {
                    it.type == VideoShootType.INTERIOR_TAGGING
                }

                // Interior 360 cannot be started once interior tagging has any clicked images. For
                // example, clickedImages of 2 disables btnYes, while 0 or a missing tagging stage
                // leaves it enabled.
                val isTaggingStarted = interiorTagging != null && interiorTagging.clickedImages != 0

                enable(binding.btnYes,!isTaggingStarted)



                captureEvent(
                    BaseApplication.context,
                    "interior_360_clicked_from_midscreen", hashMapOf<String, Any?>(
                        AppConstants.EVENT to AppConstants.CLICK
                    )
                )

            }
            VideoShootType.INTERIOR_TAGGING -> {
                binding.btnNo.visibility = View.VISIBLE
                binding.btnNo.text = LanguageDataParsing.getValueForAppScreenKey("Complete Shoot","CompleteVehicleShoot")
                binding.btnYes.text = LanguageDataParsing.getValueForAppScreenKey("startInteriorHotspotTagging","interiorHotspotTagsName")
                captureEvent(
                    BaseApplication.context,
                    "interior_360_tagging_clicked_from_midscreen", hashMapOf<String, Any?>(
                        AppConstants.EVENT to AppConstants.CLICK
                    )
                )

            }
            VideoShootType.MISCELLANEOUS_IMAGES -> {
                binding.btnNo.visibility = View.VISIBLE
                binding.btnNo.text = LanguageDataParsing.getValueForAppScreenKey("Complete Shoot","CompleteVehicleShoot")
                binding.btnYes.text = LanguageDataParsing.getValueForAppScreenKey("Shoot Miscellaneous Images","CompleteVehicleShoot")

                captureEvent(
                    BaseApplication.context,
                    "focus_shoot_clicked_from_midscreen", hashMapOf<String, Any?>(
                        AppConstants.EVENT to AppConstants.CLICK
                    )
                )


            }else ->{
            // Covers a null selection and any type without its own branch: btnNo is hidden and
            // btnYes submits.
            binding.btnNo.visibility = View.GONE

            binding.btnYes.text = LanguageDataParsing.getValueForAppScreenKey("Complete Shoot","CompleteVehicleShoot")
        }
        }
    }

    // Always true when interior 360 is not mandatory. Otherwise it needs at least three "360int"
    // shots, and a null shoot list counts as zero.
    private fun isCompleteAllowed(): Boolean {
        if (!Utilities.getBool(requireContext(),AppConstants.INTERIOR_360_MANDATORY,false)) return true
        val interiorImagesCount = viewModel.shootList.value?.filter { it.image_category=="360int" }?.count() ?: 0
        return interiorImagesCount>=3
    }

    // Runs on every resume, so the window is set to fill the screen with fullscreen flags and a
    // black background each time the dialog comes back.
    override fun onResume() {
        super.onResume()
        val dialog = dialog
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window?.setLayout(width, height)

            dialog.window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            dialog.window?.decorView?.systemUiVisibility =  View.SYSTEM_UI_FLAG_FULLSCREEN


            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.BLACK))


        }
    }

    // Inflates the binding without attaching it, because the base dialog fragment adds the root
    // view itself.
    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = VideoShootStateDialogBinding.inflate(inflater, container, false)

    // Tells the base class which view model class to provide as viewModel.
    override fun getViewModel() = VideoHotspotViewModel::class.java
}
