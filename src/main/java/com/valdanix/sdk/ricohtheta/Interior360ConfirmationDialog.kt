/*
 * Shows a horizontally paged preview of interior 360 images held in the view model's
 * interior360ImageList, and lets the user reshoot, delete, rename, add more or confirm them.
 * Images arrive through fragment arguments (a local file path or a Theta image URL), the system
 * content picker, or PickiT's path resolution. Each route sets capturedWithRicoh and filePath,
 * then either replaces the item flagged isReshoot through updateReshootImage or appends through
 * addToImage30List. Each item's isSelected flag is kept in step with the snapped page, the
 * indicator row and the overlay name label, and other dialogs drive this one through LiveData
 * flags on the shared view model. Add more and confirm both go through insertImageToDb, which
 * saves every image missing from shootList one pass at a time, then opens the next dialog.
 */
package com.valdanix.sdk.ricohtheta

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.net.toFile
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.hbisoft.pickit.PickiT
import com.hbisoft.pickit.PickiTCallbacks
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.R
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.dashboard.ui.dismissWithDelay
import com.valdanix.sdk.databinding.Interior360ConfirmationDialogBinding
import com.valdanix.sdk.hotspots.data.VideoHotspotViewModel
import com.valdanix.sdk.hotspots.ui.VideoShootStateDialog
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.objectToString
import com.valdanix.sdk.setLocale
import com.valdanix.sdk.shoot.data.model.ShootData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File

/**
 * Implements PickiTCallbacks so PickiT can report a resolved file path back, and
 * OnItemClickListener so the fragment itself can be handed to the adapter as its listener.
 */
class Interior360ConfirmationDialog : BaseDialogFragment<VideoHotspotViewModel,Interior360ConfirmationDialogBinding>(),
    PickiTCallbacks,OnItemClickListener {
    /**
     * True only when the current image came from the THETA_IMAGE_URL argument. It decides whether
     * capture and reshoot open ThetaPreviewDialog or the scan activity or picker, and which
     * analytics event name insertImageToDb sends.
     */
    var capturedWithRicoh = false
    /**
     * Created in onViewCreated and used only when a picked Uri cannot be turned into a File
     * directly.
     */
    var pickIt: PickiT? = null
    /**
     * Last resolved local path; updateReshootImage reads it, so it has to be set before that call.
     */
    internal var filePath: String? = null
    /**
     * Built by initializeIndicators; calling updateIndicators before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var indicators: MutableList<TextView>


    override fun getViewModel(): Class<VideoHotspotViewModel> {
        return VideoHotspotViewModel::class.java
    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): Interior360ConfirmationDialogBinding {
        val binding = Interior360ConfirmationDialogBinding.inflate(inflater, container, false)
        return binding
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context: Context = requireContext()
        // The locale is applied before any of the labels below are looked up.
        setLocale(context)

        // Each label is looked up by a key plus a screen group, and the groups differ from label
        // to label.
        binding.btConfirm.text= LanguageDataParsing.getValueForAppScreenKey(
            "confirmText",
            "projectsTab"
        )

        binding.btnAddMore.text = LanguageDataParsing.getValueForAppScreenKey(
            "addMore",
            "ricohCameraFlow"
        )

        binding.tvReshoot.text = LanguageDataParsing.getValueForAppScreenKey(
            "Reshoot",
            "videoValidationPlayer"
        )
        binding.tvSubHeading.text = LanguageDataParsing.getValueForAppScreenKey(
            "Interior360image",
            "interiorRechoThertaScreen"
        )
        binding.tvMainHeading.text = LanguageDataParsing.getValueForAppScreenKey(
            "interior image preview",
            "ricohCameraFlow"
        )
        // PickiT answers through the PickiTon callbacks further down, not through a return value.
        pickIt = PickiT(requireContext(),
            this, requireActivity())
        // Back presses and outside taps do not close this dialog.
        this.isCancelable = false
        // addMoreImage works as a command channel. Each branch resets it to "", so a later
        // observer, for example after the view is recreated, gets a value that matches no branch
        // and the command is not replayed.
        viewModel.addMoreImage.observe(viewLifecycleOwner) {
            it?.let {
                when (it) {
                    "upload" -> {
                        pickImageLauncher.launch("image/*")
                        viewModel.addMoreImage.value = ""
                    }
                    "reupload" -> {
                        // Flagging the selected image before launching the picker makes the picker
                        // result replace that image instead of appending a new one.
                        viewModel.interior360ImageList.firstOrNull { it.isSelected }?.isReshoot = true
                        pickImageLauncher.launch("image/*")
                        viewModel.addMoreImage.value = ""
                    }
                    "capture" -> {
                        // With a Ricoh session the Theta preview opens; otherwise openScanActivity
                        // is raised for whoever observes it.
                        if (capturedWithRicoh) {
                            val cameraDialog = ThetaPreviewDialog()
                            cameraDialog.show(
                                (requireActivity()).supportFragmentManager,
                                "ThetaCameraPreviewDialog"
                            )
                        } else {
                            viewModel.openScanActivity.value = true
                            viewModel.addMoreImage.value = ""
                        }
                        viewModel.addMoreImage.value = ""
                    }
                    "recapture" -> {
                        // Same as "capture", except that the selected image is flagged for
                        // replacement first; if nothing is selected, nothing gets flagged.
                        val selectedImage = viewModel.interior360ImageList.firstOrNull { it.isSelected }
                        if (selectedImage != null) {
                            selectedImage.isReshoot = true
                        }
                        viewModel.addMoreImage.value = ""
                        if (capturedWithRicoh) {
                            val cameraDialog = ThetaPreviewDialog()
                            cameraDialog.show(
                                (requireActivity()).supportFragmentManager,
                                "ThetaCameraPreviewDialog"
                            )
                        } else {
                            viewModel.openScanActivity.value = true
                        }
                    }
                }
            }
        }

        // Runs when another component raises refresh360Data after changing the list. It reloads
        // the adapter, rebuilds or clears the indicators, jumps back to the first page and marks
        // it selected, then lowers the flag so the refresh runs once. With 3 images, for example,
        // three indicators are built and the first reads "1/3".
        viewModel.refresh360Data.observe(viewLifecycleOwner, Observer {
            if (it) {
                interior360ImagesAdapter.notifyDataSetChanged()

                // Indicators appear only for more than one image; with a single image the row is
                // emptied.
                if (viewModel.interior360ImageList.size > 1) {
                    initializeIndicators(viewModel.interior360ImageList.size)
                    updateIndicators(0)
                } else {
                    binding.llIndicator.removeAllViews()
                }

                binding.rvFrames.scrollToPosition(0)
                viewModel.interior360ImageList.get(0).isSelected = true

                // The delete icon follows the same rule, so a lone image cannot be deleted from
                // here.
                binding.ivDelete.visibility =
                    if ((viewModel.interior360ImageList.size > 1)) View.VISIBLE else View.GONE

                binding.tvOverlayName.text = viewModel.interior360ImageList[0].overlayName
                // The rename pencil is hidden once an item is marked uploaded.
                binding.ivEditName.visibility = if (viewModel.interior360ImageList[0].isUploaded) View.GONE else View.VISIBLE

                viewModel.refresh360Data.value = false
            }
        })

        // Redraws the name label from the selected item whenever the flag is raised, then lowers
        // it again.
        viewModel.refreshOverlayName.observe(viewLifecycleOwner, Observer {
            if (it) {
                binding.tvOverlayName.text = viewModel.interior360ImageList.firstOrNull{it.isSelected}?.overlayName
                viewModel.refreshOverlayName.value = false
            }
        })

        // A FILE_PATH argument means the dialog was opened with a local file. It replaces the
        // selected image if that image is flagged isReshoot, otherwise it is appended.
        arguments?.getString(AppConstants.FILE_PATH)?.let {
            capturedWithRicoh = false
            filePath = it
            Log.d("Int", "selected List" + objectToString(viewModel.interior360ImageList));

            val selectedImage = viewModel.interior360ImageList.firstOrNull { it.isSelected }

            if (selectedImage?.isReshoot == true) {
                updateReshootImage()
            } else {
                addToImage30List(filePath)
            }
        }

        // A THETA_IMAGE_URL argument marks the session as Ricoh and starts loading the image in
        // the background.
        arguments?.getString(AppConstants.THETA_IMAGE_URL)?.let {
            capturedWithRicoh = true
            ricohURLToImage(it)
        }

        clickListeners()

        // This runs 1.5 s after the view is created. If the list is still empty then, no image
        // is marked selected here.
        Handler(Looper.getMainLooper()).postDelayed({

            // Falls back to selecting the first image when no item carries isSelected.
            if (viewModel.interior360ImageList.isNotEmpty()) {
                var selectedImage = viewModel.interior360ImageList.firstOrNull { it.isSelected }

                if (selectedImage == null) {
                    viewModel.interior360ImageList[0].isSelected = true
                }
            }

                // Snapping and the scroll listener are attached only after the delay, so swipes
                // made earlier neither snap nor change the selection.
                val snapHelper: SnapHelper = PagerSnapHelper()
                snapHelper.attachToRecyclerView(binding.rvFrames)

                binding.rvFrames.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                        // keep selection, indicators and overlay name in sync with the snapped page
                        val layoutManager = recyclerView.layoutManager ?: return
                        // Returns early when nothing is snapped yet; otherwise the page under the
                        // snap point decides the selection.
                        val snapView = snapHelper.findSnapView(layoutManager) ?: return
                        val position = layoutManager.getPosition(snapView)
                        // Leaves exactly one item selected, the one at the snapped position.
                        viewModel.interior360ImageList.forEachIndexed { index, image ->
                            image.isSelected = index == position
                        }
                        // Indicators exist only when there are at least two images, so they are
                        // updated only then.
                        if (viewModel.interior360ImageList.size > 1) {
                            updateIndicators(position)
                        }
                        binding.tvOverlayName.text = viewModel.interior360ImageList[position].overlayName
                        binding.ivEditName.visibility =
                            if (viewModel.interior360ImageList[position].isUploaded) View.GONE else View.VISIBLE
                    }
                })
        }, 1500)
    }

    /**
     * Creates the adapter over the shared view model list with this fragment as its listener, on a
     * horizontal linear layout. It builds the indicators when there is more than one image but
     * does not set a selected position; callers do that through updateIndicators.
     */
    internal fun initializeAdapter() {
        interior360ImagesAdapter = Interior360ImageAdapter(
            viewModel.interior360ImageList,
            this
        )

        binding.rvFrames.apply {
            layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.HORIZONTAL,
                false
            )
            adapter = interior360ImagesAdapter
        }
        if (viewModel.interior360ImageList.size > 1) {
            initializeIndicators(viewModel.interior360ImageList.size)
        }
    }
    /**
     * Clears the row and adds one TextView per image. The first becomes a wrap-content pill
     * showing "1/N", where N is the list size; the rest are fixed-size blank dots. For listSize 4
     * that gives "1/4" followed by three dots. Callers that want a different page highlighted call
     * updateIndicators afterwards.
     */
    internal fun initializeIndicators(listSize: Int) {
        binding.llIndicator.removeAllViews()
        indicators = ArrayList()
        for (i in 0 until listSize) {
            val indicator = TextView(requireContext())
            indicator.gravity = Gravity.CENTER
            indicator.textSize = 10f
            if (i == 0) {

                indicator.text = "${i + 1}/${viewModel.interior360ImageList.size}"
                indicator.setBackgroundResource(R.drawable.selected_dot_indicator)
                indicator.setPadding(16,0,16,0)
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.setMargins(8, 0, 8, 0)
                indicator.layoutParams = layoutParams
            } else {
                indicator.text = ""
                val layoutParams = LinearLayout.LayoutParams(
                    indicator.resources.getDimensionPixelSize(R.dimen.unselected_indicator_width),
                    indicator.resources.getDimensionPixelSize(R.dimen.unselected_indicator_height)
                )
                layoutParams.setMargins(8, 0, 8, 0)
                indicator.layoutParams = layoutParams
                indicator.setBackgroundResource(R.drawable.unselected_dot_indicator)
            }
            binding.llIndicator.addView(indicator)
            indicators.add(indicator)
        }
    }
    /**
     * Restyles every indicator. The one at newSelectedIndex becomes a pill labelled with its
     * 1-based position over indicators.size, and all others become blank dots. For 3 indicators
     * and index 2, the third reads "3/3". An index outside the range leaves every indicator as a
     * dot.
     */
    internal fun updateIndicators(newSelectedIndex: Int) {
        indicators.forEachIndexed { index, indicator ->
            indicator.textSize = 10f
            indicator.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            indicator.text = ""
            if (index == newSelectedIndex) {
                indicator.text = "${newSelectedIndex + 1}/${indicators.size}"
                indicator.setBackgroundResource(R.drawable.selected_dot_indicator)
                indicator.setPadding(16,0,16,0)
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.setMargins(8, 0, 8, 0)
                indicator.layoutParams = layoutParams
            } else {
                indicator.setBackgroundResource(R.drawable.unselected_dot_indicator)
                val layoutParams = LinearLayout.LayoutParams(
                    indicator.resources.getDimensionPixelSize(R.dimen.unselected_indicator_width),
                    indicator.resources.getDimensionPixelSize(R.dimen.unselected_indicator_height)
                )
                layoutParams.setMargins(8, 0, 8, 0)
                indicator.layoutParams = layoutParams
            }
        }
    }

    /**
     * Replaces the item flagged isReshoot with filePath, clears the flag and refreshes the page,
     * indicators and labels for that index. It then swaps that overlay's record in shootList for a
     * new ShootData and stores it through viewModel.insertImage. Callers check for a flagged item
     * before calling.
     */
    internal fun updateReshootImage() {
        // Rebuilds the adapter first, which also initializes the lateinit interior360ImagesAdapter
        // that the lines below use.
        initializeAdapter()
        filePath?.let {
            val index = viewModel.interior360ImageList.indexOf(viewModel.interior360ImageList.firstOrNull{it.isReshoot})
            viewModel.interior360ImageList[index].imagePath = filePath.toString()
            viewModel.interior360ImageList[index].isReshoot = false
            interior360ImagesAdapter.notifyItemChanged(index)
            binding.rvFrames.scrollToPosition(index)
            // Creates shootList if needed so the remove and add below act on a real list.
            if (viewModel.shootList.value == null) {
                viewModel.shootList.value = arrayListOf()
            }
            binding.ivDelete.visibility =
                if ((viewModel.interior360ImageList.size > 1)) View.VISIBLE else View.GONE

            if (viewModel.interior360ImageList.size > 1) {
                initializeIndicators(viewModel.interior360ImageList.size)
                updateIndicators(index)
            } else {
                binding.llIndicator.removeAllViews()
            }

            binding.tvOverlayName.text = viewModel.interior360ImageList[index].overlayName
            binding.ivEditName.visibility = if (viewModel.interior360ImageList[index].isUploaded) View.GONE else View.VISIBLE

            // Drops the old record with the same overlayId, so shootList keeps one record per
            // overlay. Because the replaced item keeps its overlayId, insertImageToDb later treats
            // it as already saved.
            viewModel.shootList.value?.firstOrNull { it.overlayId == viewModel.interior360ImageList[index].overlayId }
                ?.let{viewModel.shootList.value?.remove(it)}

            // toString on a missing sku gives the text "null" instead of throwing.
            val project_id = viewModel!!.sku?.projectId.toString()
            val sku_id = viewModel!!.sku?.skuId.toString()
            // Uses the same category literal that insertImageToDb filters shootList on.
            val shoot_type = "360int"
            val auth_id = Utilities.getPreference(BaseApplication.getContext(), AppConstants.AUTH_KEY).toString()

            val shootJson = ShootData(
                viewModel.interior360ImageList[index].imagePath,
                project_id,
                sku_id,
                shoot_type,
                auth_id,
                viewModel.interior360ImageList[index].overlayId,
                viewModel.interior360ImageList[index].sequence,
                imageName = viewModel.interior360ImageList[index].imageName,
                overlayName = viewModel.interior360ImageList[index].overlayName
            )

            viewModel.shootList.value?.add(shootJson)

            // The database insert runs off the main thread.
            lifecycleScope.launch(Dispatchers.IO) {
                viewModel.insertImage(shootJson)

                lifecycleScope.launch(Dispatchers.Main) {
                }
            }
        }
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment starts. A cancelled pick (null uri) clears every isReshoot flag so later
     * images are not taken as replacements.
     */
    private val pickImageLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri == null) viewModel.interior360ImageList.forEach { it.isReshoot = false }
        uri?.let {
            try {
                capturedWithRicoh = false
                // toFile accepts only file-scheme Uris and throws for others, such as content
                // Uris; those fall into the catch, where PickiT resolves the path and answers in
                // PickiTonCompleteListener.
                filePath = it.toFile().path
                // Here any flagged item counts, not only the selected one.
                val selectedImage = viewModel.interior360ImageList.firstOrNull { it.isReshoot }

                if (selectedImage != null) {
                    updateReshootImage()
                } else {
                    addToImage30List(filePath)
                }
            } catch (e: Exception) {
                pickIt?.getPath(uri, Build.VERSION.SDK_INT)
            }
        }
    }


    /**
     * Reapplied on every resume: a full-screen, black, match-parent window in place of the
     * dialog's default window size.
     */
    override fun onResume() {
        super.onResume()
        dialog?.let {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            it.window?.setLayout(width, height)
                it.window?.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
                it.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
                it.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.BLACK))
        }
    }

    private fun clickListeners() {
        // Clears stale flags first so that at most the selected image ends up flagged. An already
        // uploaded image opens ReselectInterior360Dialog with shootType "reshoot"; otherwise the
        // image is flagged and the camera or picker opens, with a different event name for each
        // route.
        binding.tvReshoot.setOnClickListener {
            viewModel.interior360ImageList.forEach { it.isReshoot = false }
            if (capturedWithRicoh) {
                if(viewModel.interior360ImageList.firstOrNull{it.isSelected}?.isUploaded == true){
                    val bundle = Bundle().apply {
                        putString("shootType","reshoot")
                    }
                    val reUploadInterior360Dialog = ReselectInterior360Dialog().apply {
                        arguments = bundle
                    }
                    reUploadInterior360Dialog.show(
                        requireActivity().supportFragmentManager,
                        "ReUploadInterior360Dialog"
                    )
                } else {
                    viewModel.interior360ImageList.firstOrNull{it.isSelected}?.isReshoot = true
                    Log.d("Int", "selected ListR" + objectToString(viewModel.interior360ImageList));

                    captureEvent(BaseApplication.getContext(),
                        "reshoot_ricoh_capture", hashMapOf(
                            "sku_id" to viewModel.sku?.skuId.toString(),
                            AppConstants.EVENT to AppConstants.CLICK
                        )
                    )

                    val cameraDialog = ThetaPreviewDialog()
                    cameraDialog.show(
                        requireActivity().supportFragmentManager,
                        "ThetaCameraPreviewDialog"
                    )
                }

            } else {

                if(viewModel.interior360ImageList.firstOrNull{it.isSelected}?.isUploaded == true){
                    val bundle = Bundle().apply {
                        putString("shootType","reshoot")
                    }
                    val reUploadInterior360Dialog = ReselectInterior360Dialog().apply {
                        arguments = bundle
                    }
                    reUploadInterior360Dialog.show(
                        requireActivity().supportFragmentManager,
                        "ReUploadInterior360Dialog"
                    )
                } else {


                    captureEvent(BaseApplication.getContext(),
                        "reshoot_ricoh_upload", hashMapOf(
                            "sku_id" to viewModel.sku?.skuId.toString(),
                            AppConstants.EVENT to AppConstants.CLICK
                        )
                    )

                    viewModel.interior360ImageList.firstOrNull{it.isSelected}?.isReshoot = true
                    pickImageLauncher.launch("image/*")
                }
            }
        }

        // Opens DeleteInterior360ImageDialog with an empty arguments bundle.
        binding.ivDelete.setOnClickListener {
            val bundle = Bundle().apply {

            }
            val deleteInterior360ImageDialog = DeleteInterior360ImageDialog().apply {
                arguments = bundle
            }
            deleteInterior360ImageDialog.show(
                requireActivity().supportFragmentManager,
                "EditInterior360Dialog"
            )
        }

        // Add more saves the pending images first and then opens the reselect dialog.
        binding.btnAddMore.setOnClickListener {
            insertImageToDb(true)
        }


        // Confirm clears every reshoot flag before saving, so no pending replacement survives. The
        // save ends in VideoShootStateDialog and the dismissal of this dialog.
        binding.btConfirm.setOnClickListener {
            Utilities.disconnectFromWifi()
            viewModel.interior360ImageList.forEach { it.isReshoot = false }
            insertImageToDb(false)
        }

        // Passes the label's current text as "overlay_name" to the rename dialog.
        binding.llOverlayName.setOnClickListener {

            val bundle = Bundle().apply {

                putString("overlay_name",binding.tvOverlayName.text.toString())
            }

            val edit360ImageNameDialog = Edit360ImageNameDialog().apply {
                arguments = bundle
            }

            edit360ImageNameDialog.show(requireActivity().supportFragmentManager, "Edit360ImageNameDialog")
        }
    }

    /**
     * Saves one unsaved image per pass and calls itself again once the insert finishes. Example:
     * overlays [5, 6, 7] with 5 already in shootList; pass one saves 6, pass two saves 7, and pass
     * three finds none and opens the next dialog. The analytics event, and in a Ricoh session the
     * dismiss flag, are sent on every pass, so two unsaved images give three events.
     */
    private fun insertImageToDb(addMoreImage: Boolean = false) {
        if (capturedWithRicoh) {
            captureEvent(BaseApplication.getContext(), "submit_ricoh_capture", hashMapOf(
                "sku_id" to viewModel.sku?.skuId.toString(),
                AppConstants.EVENT to AppConstants.CLICK
            ))

            viewModel.dismissStartInteriorShootDialog.value = true
        } else {
            captureEvent(BaseApplication.getContext(), "submit_ricoh_upload", hashMapOf(
                "sku_id" to viewModel.sku?.skuId.toString(),
                AppConstants.EVENT to AppConstants.CLICK
            ))
        }

        // Only records with image_category "360int" count as already saved.
        val overlayIdList =
            viewModel.shootList.value?.filter { it.image_category == "360int" }
                ?.map { it.overlayId }
                ?: listOf<Int>()

        var data = viewModel.interior360ImageList.firstOrNull { !overlayIdList.contains(it.overlayId) }

        if (data != null) {
            var index = viewModel.interior360ImageList.indexOf(data)

            // Marking the item uploaded also hides its rename pencil and sends a later reshoot of
            // it through the reselect dialog.
            viewModel.interior360ImageList[index].isUploaded = true

            if (viewModel.shootList.value == null) {
                viewModel.shootList.value = arrayListOf()
            }

            var shootJson = ShootData(
                data.imagePath,
                viewModel.sku?.projectId.toString(),
                viewModel.sku?.skuId.toString(),
                "360int",
                Utilities.getPreference(BaseApplication.getContext(), AppConstants.AUTH_KEY).toString(),
                data.overlayId,
                data.sequence,
                imageName = data.imageName,
                overlayName = data.overlayName,
                debugData = JSONObject().apply {
                    put("overlay_name", data.overlayName)
                }.toString()
            )
            // The stored debugData ends up holding only the overlayName key, because this
            // assignment replaces the JSON passed to the constructor.
            shootJson.debugData = JSONObject().apply {
                put("overlayName", data.overlayName)
            }.toString()

            viewModel.shootList.value?.add(shootJson)

            // The next pass starts on Main only after the insert finishes, so images are saved in
            // list order and each pass sees the updated shootList.
            lifecycleScope.launch(Dispatchers.IO) {
                viewModel.insertImage(shootJson)

                lifecycleScope.launch(Dispatchers.Main) {
                    insertImageToDb(addMoreImage)
                }
            }
        } else if (addMoreImage) {
            // Reached only after every image is saved, when the call came from add more.
            val reselectInterior360Dialog = ReselectInterior360Dialog()
            reselectInterior360Dialog.show(
                requireActivity().supportFragmentManager,
                "Interior360ConfirmationDialog"
            )
        } else {
            // Reached on confirm after everything is saved; the dialog closes through
            // dismissWithDelay.
            val videoStateDialog = VideoShootStateDialog()
            videoStateDialog.show(
                requireActivity().supportFragmentManager,
                "Interior360ConfirmationDialog"
            )
            dismissWithDelay()
        }
    }


    /**
     * Set by initializeAdapter; any access before that, such as from the refresh360Data observer,
     * throws.
     */
    internal lateinit var interior360ImagesAdapter: Interior360ImageAdapter

    /**
     * Shows the spinner and hides reshoot while loadRicohImage runs on IO. GlobalScope work is not
     * tied to this fragment's lifecycle, so it keeps running if the dialog closes.
     */
    private fun ricohURLToImage(url: String) {
        binding.progressImageLoading.visibility = View.VISIBLE
        binding.tvReshoot.visibility = View.GONE
        GlobalScope.launch(Dispatchers.IO) {
           loadRicohImage(url,this@Interior360ConfirmationDialog)
        }
    }

    /**
     * mkdirs also creates missing parent directories. The outcome is only logged; nothing is
     * returned or thrown to the caller.
     */
    fun createOutputDirectory(outputDirectory: String) {
        val directory = File(outputDirectory)

        if (!directory.exists()) {
            if (directory.mkdirs()) {
                Log.d("DirectoryCreation", "directory created successfully: $outputDirectory")
            } else {
                Log.d("DirectoryCreation", "Failed to create directory: $outputDirectory")
            }
        } else {
            Log.d("DirectoryCreation", "directory already exists: $outputDirectory")
        }
    }

    /**
     * The start and progress callbacks do nothing.
     */
    override fun PickiTonStartListener() {
    }

    override fun PickiTonProgressUpdate(progress: Int) {
    }

    /**
     * A null path leaves everything unchanged, and the other flags are ignored. As with the
     * FILE_PATH argument, the decision to replace or append rests on the selected item's
     * isReshoot.
     */
    override fun PickiTonCompleteListener(
        path: String?,
        wasDriveFile: Boolean,
        wasUnknownProvider: Boolean,
        wasSuccessful: Boolean,
        Reason: String?
    ) {
        path?.let {
            capturedWithRicoh = false
            filePath = it

            val selectedImage = viewModel.interior360ImageList.firstOrNull { it.isSelected }

            if (selectedImage?.isReshoot == true) {
                updateReshootImage()
            } else {
                addToImage30List(filePath)
            }
        }
    }

    override fun PickiTonUriReturned() {
    }

    /**
     * Reads the total interior 360 image count for the sku's uuid on IO, using 0 when the sku or
     * its uuid is missing. It then switches to Main to hand the path, this fragment and the count
     * to addImage30ToList.
     */
    internal fun addToImage30List(path:String?) {

        lifecycleScope.launch(Dispatchers.IO) {
            val count = viewModel.sku?.uuid?.let {
                viewModel.getInt360TotalImageCount(it)
            } ?: 0

            withContext(Dispatchers.Main){
                addImage30ToList(path, this@Interior360ConfirmationDialog, count)
            }
        }
    }

    /**
     * Required by OnItemClickListener; item clicks have no effect here.
     */
    override fun onItemClick(view: View, position: Int, data: Any?) {

    }
}
