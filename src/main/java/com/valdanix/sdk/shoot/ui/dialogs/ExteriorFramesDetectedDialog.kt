/*
 * Shows the exterior overlay angles in a non-cancelable, full-screen dialog with a 4-column grid,
 * and marks the angles that already have an extracted frame. When the view is created, it loads
 * images on the IO dispatcher and matches each one to an overlay by id. It flags each matched
 * overlay as clicked and passes it to saveOverlayDetails. It then sets the grid, the action button
 * state, the warning and the button text. One-shot LiveData flags on ShootViewModel drive project
 * creation, deletion of the video and frames, and a hint tooltip. Taps on the grid go to
 * onItemClick, which either reopens a captured angle or leaves for the camera.
 */
package com.valdanix.sdk.shoot.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.dashboard.ui.enable
import com.valdanix.sdk.databinding.DialogVideoCatalogExteriorBinding
import com.valdanix.sdk.databinding.VideoToCatalogModeOverlayBinding
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.posthog.Events
import com.valdanix.sdk.pxFromDp
import com.valdanix.sdk.setLocale
import com.valdanix.sdk.shoot.data.ShootViewModel
import com.valdanix.sdk.shoot.data.model.Interior
import com.valdanix.sdk.shoot.data.model.Miscellaneous
import com.valdanix.sdk.shoot.data.model.ShootData
import com.valdanix.sdk.shoot.data.model.Subcategory
import com.valdanix.sdk.shoot.repository.model.image.Image
import com.valdanix.sdk.videoToCatalog.ExteriorFramesAdapter
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Registers itself as the OnItemClickListener of ExteriorFramesAdapter, so every grid tap arrives
 * in onItemClick.
 */
class ExteriorFramesDetectedDialog : BaseDialogFragment<ShootViewModel, DialogVideoCatalogExteriorBinding>(), OnItemClickListener {

    val TAG = "ExteriorFramesDetectedDialog"
    /**
     * Stays null until the coroutine in onViewCreated finishes loading.
     */
    var imageList : List<Image>? = null
    private lateinit var inflater: LayoutInflater
    /**
     * Set once frames are matched; onItemClick uses it to choose between creating the project and
     * dismissing to the camera.
     */
    private var actionBtnActive = false
    /**
     * Copied into viewModel.addReplace by updateShootSection when true.
     */
    internal var isAddReplace = false
    /**
     * Reassigned to the same list object as viewModel.overlays, so flags set on its items are also
     * seen through the view model.
     */
    internal var exteriorOverlays: List<Subcategory.Overlay>? = arrayListOf()
    private var interiorOverlays:List<Interior> = arrayListOf()
    private var miscOverlays:List<Miscellaneous> = arrayListOf()
    /**
     * Gate for onItemClick; false while the hint tooltip is shown.
     */
    private var enableAdapter = true
    var shootList = arrayListOf<ShootData>()

    override fun getViewModel() = ShootViewModel::class.java

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DialogVideoCatalogExteriorBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Log.d(TAG, "On create frames detected")

        // Back presses and outside touches cannot close the dialog, so it is left only through
        // reshoot, the action button or an overlay tap.
        setCancelable(false)
        setLocale(requireContext())
        inflater = LayoutInflater.from(requireContext())


        // Needs binding, so it runs after super.onViewCreated.
        initLabelData()
        exteriorOverlays = viewModel.overlays
        interiorOverlays = viewModel.interiorList
        miscOverlays = viewModel.miscList

        // Enables the grid, reshoot and end-project buttons; the action button is enabled only if
        // some overlay is already flagged as clicked.
        interactionAllowed(true)

        lifecycleScope.launch {
            // Only loading runs on IO; the list is assigned and the matching that follows runs on
            // the main dispatcher.
            imageList = withContext(Dispatchers.IO) {
                loadExteriorImages(this@ExteriorFramesDetectedDialog)
            }


            // Mark the overlays that already have an extracted frame
            imageList?.forEach { imageObj ->
                val exteriorOverlayObj =
                    exteriorOverlays?.firstOrNull { it.id.toString() == imageObj.overlayId }
                if (exteriorOverlayObj != null) {
                    // indexOf finds the same object returned by firstOrNull, so the three writes
                    // below change that overlay in place.
                    val index = exteriorOverlays?.indexOf(exteriorOverlayObj)
                    exteriorOverlays!![index!!].imageClicked = true
                    exteriorOverlays!![index].imagePath = imageObj.path
                    exteriorOverlays!![index].imageName = imageObj.name

                    // Per-image metadata carries only the overlay's display name.
                    val skuMeta = JSONObject().apply {
                        put("overlay_name", exteriorOverlayObj.displayName)
                    }

                    // Each match is saved in its own IO switch before the next image is handled,
                    // so saves run one after another.
                    withContext(Dispatchers.IO) {

                        saveOverlayDetails(this@ExteriorFramesDetectedDialog,imageObj,skuMeta.toString())
                    }


                }
            }

            setOverlayData(exteriorOverlays!!)
            // Example: with 8 overlays and 3 matched frames, the button is enabled and the warning
            // below stays visible.
            actionBtnActive = exteriorOverlays?.any { it.imageClicked } == true
            binding.btnAction.enable(actionBtnActive)

            // A null list gives null, which is != false, so the warning is hidden; an empty list
            // also hides it because all() is true on empty.
            binding.llAngleWarning.visibility =
                if (exteriorOverlays?.all { it.imageClicked } != false) View.GONE
                else View.VISIBLE

            val mandatoryOverlays =
                exteriorOverlays?.filter { it.mandatory }

            Log.d(TAG, "mandatory overlays empty::: ${mandatoryOverlays?.isEmpty()}")
            Log.d(
                TAG,
                "mandatory overlays all image clicked::: ${mandatoryOverlays?.all { it.imageClicked } == true}"
            )



            // With no mandatory overlays, all() is true and getButtonText is used; if
            // exteriorOverlays is null, the comparison fails and the "remaining images" text is
            // shown.
            binding.btnAction.text = if (mandatoryOverlays?.all { it.imageClicked } == true) {

                getButtonText()


            } else {
                LanguageDataParsing.getValueForAppScreenKey(
                    "shootRemainingImages",
                    "exteriorFramesDetectedScreen"
                ).toString()
            }

        }

        // Registered synchronously, before the launched coroutine completes.
        observeCreateProject()

        // After acting, it removes its observers and resets the value to false, so a stored true
        // cannot trigger a second project creation for a later observer.
        viewModel.dismissOverlayDialog.observe(viewLifecycleOwner) {

            if (it) {
                Utilities.showProgressDialogVideo(requireContext())
                isAddReplace=true
                viewModel.createSkuAndProject()
                viewModel.dismissOverlayDialog.removeObservers(viewLifecycleOwner)
                viewModel.dismissOverlayDialog.value = false
            }
        }


        // Deletes the video given in the "video_path" argument if it exists and ignores any error,
        // then clears frames through the view model and closes the dialog.
        viewModel.deleteVideoAndFrames.observe(viewLifecycleOwner) {
            if (it) {
                arguments?.getString("video_path")?.let { videoPath ->
                    try {
                        if (File(videoPath).exists()) {
                            File(videoPath).delete()
                        }
                    } catch (e: Exception) {
                    }
                }
                viewModel.deleteImagesAndVideoFrame()
                viewModel.deleteVideoAndFrames.removeObservers(viewLifecycleOwner)
                viewModel.deleteVideoAndFrames.value = false
                this@ExteriorFramesDetectedDialog.dismiss()
            }
        }

        // Shows the hint once, blocking grid and button input until its "Got it" button is
        // pressed.
        viewModel.showVideoCatalogHint.observe(viewLifecycleOwner) {
            if (it) {
                interactionAllowed(false)
                showCatalogtoVideoHint()
                viewModel.showVideoCatalogHint.removeObservers(viewLifecycleOwner)
                viewModel.showVideoCatalogHint.value = false
            }
        }


        // Same path as tapping an empty angle once a frame exists: creation is finished by
        // observeCreateProject.
        binding.btnAction.setOnClickListener {
            Utilities.showProgressDialogVideo(requireContext())
            viewModel.createSkuAndProject()
        }

        // Setting the flag fires the deleteVideoAndFrames observer above, which deletes the files
        // and dismisses; restoreVideoShootUI is then called.
        binding.btReshoot.setOnClickListener {
            viewModel.deleteVideoAndFrames.value = true
            viewModel.restoreVideoShootUI()
        }
    }


    /**
     * Priority is interior, then miscellaneous, then remaining images. Example: with no interior
     * overlays and 2 misc overlays, the "shootMiscellaneous" text is returned.
     */
    fun getButtonText(): String {
        return if (interiorOverlays.isNotEmpty())
            LanguageDataParsing.getValueForAppScreenKey(
                "shootInterior",
                "exteriorFramesDetectedScreen"
            ).toString()
        else if (miscOverlays.isNotEmpty())
            LanguageDataParsing.getValueForAppScreenKey(
                "shootMiscellaneous",
                "exteriorFramesDetectedScreen"
            ).toString()
        else LanguageDataParsing.getValueForAppScreenKey(
            "shootRemainingImages",
            "exteriorFramesDetectedScreen"
        ).toString()
    }

    private fun initLabelData() {
        binding.tvTabName.text = LanguageDataParsing.getValueForAppScreenKey(
            "imagesTypeExterior",
            "shootScreen"
        )

        binding.warningTxt.text = LanguageDataParsing.getValueForAppScreenKey(
            "warningTxt",
            "exteriorFramesDetectedScreen"
        )

        binding.btReshoot.text = LanguageDataParsing.getValueForAppScreenKey(
            "Reshoot",
            "videoValidationPlayer"
        )
    }

    /**
     * Uses the same priority as getButtonText: "Interior" if any interior overlays exist, else
     * "Misc", else "Exterior".
     */
    val shootType: String
        get() = if (interiorOverlays.isNotEmpty()) "Interior" else if (miscOverlays.isNotEmpty()) "Misc" else "Exterior"

    /**
     * A new adapter and layout manager are created on each call.
     */
    private fun setOverlayData(list: List<Any>) {

        val adapter = ExteriorFramesAdapter(true, list, this)
        binding.rvOverlays.layoutManager = GridLayoutManager(requireContext(), 4, RecyclerView.VERTICAL, false)
        binding.rvOverlays.adapter = adapter

        // The hint reads the screen position of grid item 1, which only exists after the
        // RecyclerView has laid out; the 500 ms delay runs the check after that.
        Handler().postDelayed({
            viewModel.checkToShowVideoToCatalogHint()
        }, 500)
    }

    /**
     * Runs on every resume and re-applies the full-screen, match-parent window with a black
     * background.
     */
    override fun onResume() {
        super.onResume()

        // Set the fullscreen window flags
        dialog?.let {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            it.window?.setLayout(width, height)

            it.window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            it.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN



            it.window?.setBackgroundDrawable(ColorDrawable(Color.BLACK))


        }
    }


    /**
     * The receiving ReclickDialog reads these three keys from its arguments.
     */
    private fun showReclickDialog(overlayId: Int, position: Int, type: String) {
        val bundle = Bundle().apply {
            putInt("overlay_id", overlayId)
            putInt("position", position)
            putString("image_type", type)
        }

        val dialog = ReclickDialog().apply {
            arguments = bundle
        }
        dialog.show(requireActivity().supportFragmentManager, "ReclickDialog")


    }


    /**
     * Success and Failure are handled in lifecycleScope coroutines. Failure hides the progress
     * dialog first. Any other state is ignored.
     */
    private fun observeCreateProject() {
        viewModel.createProjectRes.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    lifecycleScope.launch {
                        handleProjectCreated(this@ExteriorFramesDetectedDialog,it)
                    }
                }
                is Resource.Failure -> {
                    Utilities.hideProgressDialog()
                    lifecycleScope.launch {
                        handleProjectFailure(this@ExteriorFramesDetectedDialog,it)
                    }

                }
                else -> {}
            }

        }

    }



    /**
     * Counts the shootList entries in the "Exterior" category against the number of exterior
     * overlays. Example: 8 overlays and 8 exterior entries set allClicked to true, while 6 entries
     * leave it false. setNextStep is set last, after the section and addReplace are updated.
     */
    internal fun updateShootSection() {
        val exteriorList : List<ShootData> =
            viewModel.shootList.value
                ?.filter{
                    it.image_category == "Exterior"
                }
                ?: arrayListOf()

        // Only the section named "Exterior" is changed, and it is also marked as selected.
        viewModel.shootSections.value?.forEach { it ->
            if (it.name == "Exterior") {
                it.clickedImages = exteriorList.size
                it.totalImages = exteriorOverlays!!.size
                it.allClicked = it.totalImages == it.clickedImages
                it.isSelected = true

            }
        }



        if(isAddReplace){
            viewModel.addReplace = true
        }
        viewModel.setNextStep.value = true
    }

    /**
     * Builds a ShootData with both category and type fixed to "Exterior" and the auth key read
     * from preferences. Arguments are positional, so their order must match the ShootData
     * constructor.
     */
    internal fun createShootData(
        capturedImage: String,
        projectId: String,
        uuid: String,
        overlayId: Int,
        sequenceNumber: Int,
        filename: String,
        imagePath: String,
        debugData: String,
        isMandatory: Boolean,
        meta: String,
        skuMeta: JSONObject?,
        overlayName: String
    ): ShootData {
        return ShootData(
            capturedImage,
            projectId,
            uuid,
            "Exterior",
            Utilities.getPreference(BaseApplication.getContext(), AppConstants.AUTH_KEY).toString(),
            overlayId,
            sequenceNumber,
            0,
            filename,
            debugData,
            meta,
            false,
            true,
            imagePath,
            "Exterior",
            isMandatory,
            skuMeta,
            false,
            false,
            overlayName,
            null,
            false
        )
    }

    /**
     * Uses the plain progress dialog, whereas the other creation paths in this class use
     * showProgressDialogVideo.
     */
    internal fun createSku() {
        Utilities.showProgressDialog(requireContext())
        viewModel.createSkuAndProject()
    }

    /**
     * Ignores taps while enableAdapter is false or when the item is not a Subcategory.Overlay. A
     * captured angle opens ReclickDialog, with type "Misc" sent as "Focus Shoot". An uncaptured
     * angle switches to camera mode. It then either creates the project, if any frame exists, or
     * shows the overlay and dismisses.
     */
    override fun onItemClick(view: View, position: Int, data: Any?) {
        if (enableAdapter) {
            if (data is Subcategory.Overlay) {

                captureEvent(
                    requireContext(),
                    Events.overlay_angle_selected, hashMapOf<String, Any>(
                        AppConstants.EVENT to AppConstants.CLICK,
                        AppConstants.PARENT_SCREEN_NAME to AppConstants.CAMERA,
                        AppConstants.CHILD_SCREEN_NAME to AppConstants.CAMERA
                    )
                )

                if (data.imageClicked) {
                    showReclickDialog(
                        data.id,
                        position,
                        if (data.type == "Misc") "Focus Shoot" else data.type
                    )
                } else {

                    viewModel.currentSwitchMode.value = "camera"

                    if (actionBtnActive) {
                        Utilities.showProgressDialogVideo(requireContext())
                        viewModel.createSkuAndProject()
                    } else {
                        viewModel.hideOverlay.value = false
                        viewModel.flipVisibility.value = true

                        dismiss()
                    }
                    // Set on both branches, so a later updateShootSection marks the flow as
                    // add/replace.
                    isAddReplace = true
                    // When the tapped overlay is already selected, enableCameraButton is called
                    // instead of reassigning selectedOverlay.
                    if (viewModel.selectedOverlay.value != data) {
                        viewModel.selectedOverlay.value = data
                    } else {
                        viewModel.enableCameraButton()

                    }
                }
            }
        }
    }


    /**
     * Places the tooltip 150 dp to the right of and 5 dp above grid item 1. If that item has no
     * view holder, the location stays (0, 0), so the tooltip sits at (150 dp, -5 dp).
     */
    private fun showCatalogtoVideoHint() {
        val location = secondItemLocation
        val loactionX = location[0].toDouble()
        val loactionY = location[1].toDouble()
        Log.d(TAG, "loaction is::: $loactionX $loactionY")

        val newX = loactionX + pxFromDp(
            requireContext(),
            150f
        )

        val newY = loactionY - pxFromDp(
            requireContext(),
            5f
        )

        Log.d(TAG, "new loaction is::: $newX $newY")

        // Attaches the tooltip to the dialog's content view, not the activity's, so it draws over
        // this full-screen dialog.
        dialog?.window?.decorView?.findViewById<ViewGroup>(android.R.id.content)?.let {
            viewModel.showHideTooltipOnDialog(it,
                inflater,
                {
                    VideoToCatalogModeOverlayBinding.inflate(
                        inflater
                    )
                },
                newX,
                newY,
                "change_camera_mode_overlay",
                viewModel.overlayTags,
                {
                    it.apply {
                        txtTitle.text = LanguageDataParsing.getValueForAppScreenKey(
                            "reshootAngleIntro",
                            "catalogConfigScreen"

                        )
                        infoText1.text = LanguageDataParsing.getValueForAppScreenKey(
                            "reshootInfo",
                            "catalogConfigScreen"

                        )

                        nextBtn.text = LanguageDataParsing.getValueForAppScreenKey(
                            "Got it",
                            "creditsScreen"
                        ).toString()
                        nextBtn.visibility = View.VISIBLE

                        // Stores SHOW_VIDEO_CATALOG_HINT as true, re-enables input and hides every
                        // tooltip tagged in viewModel.overlayTags.
                        nextBtn.setOnClickListener {
                            Utilities.saveBool(requireContext(), AppConstants.SHOW_VIDEO_CATALOG_HINT, true)
                            interactionAllowed(true)
                            viewModel.hideAllDynamicTooltipOnDialog(
                                requireDialog(),
                                viewModel.overlayTags
                            )
                        }


                    }
                })
        }
    }

    /**
     * Returns a new array on each read, filled from item 1's screen position when its view holder
     * exists.
     */
    private val secondItemLocation: IntArray
        get() {
            val location = IntArray(2)
            val viewHolder = binding.rvOverlays.findViewHolderForAdapterPosition(1)
            viewHolder?.itemView?.getLocationOnScreen(location)

            return location
        }

    /**
     * When enabling, the action button follows whether any overlay is clicked; the reshoot and
     * end-project buttons always follow the flag.
     */
    private fun interactionAllowed(enable: Boolean) {
        enableAdapter = enable
        if (enableAdapter) binding.btnAction.enable(exteriorOverlays?.any { it.imageClicked } == true)
        binding.btReshoot.enable(enableAdapter)
        binding.btnEndProject.enable(enableAdapter)
    }


}
