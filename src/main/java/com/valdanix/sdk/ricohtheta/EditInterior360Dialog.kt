/*
 * A full-screen dialog that previews the interior 360 images held in the shared
 * VideoHotspotViewModel and sends add, reshoot, delete and cancel actions on to other dialogs. A
 * horizontal RecyclerView with a PagerSnapHelper shows one image at a time, and a scroll listener
 * keeps each item's isSelected flag, the overlay name and the page indicator in step with the
 * snapped position. Other dialogs report back through LiveData: refresh360Data asks for a redraw,
 * and addMoreImage carries a one-shot command. A picked image is turned into a file path, either
 * directly or through PickiT, then passed to Interior360ConfirmationDialog, and this dialog
 * dismisses itself.
 */
package com.valdanix.sdk.ricohtheta

import android.graphics.Color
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
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.hbisoft.pickit.PickiT
import com.hbisoft.pickit.PickiTCallbacks
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.R
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.sdk.dashboard.ui.dismissWithDelay
import com.valdanix.sdk.databinding.EditInterior360DialogBinding
import com.valdanix.sdk.hotspots.data.VideoHotspotViewModel
import com.valdanix.sdk.hotspots.ui.VideoShootStateDialog
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.ricohtheta.Adapters.Interior360ImageAdapter
import com.valdanix.sdk.ricohtheta.dialogs.DeleteInterior360ImageDialog
import com.valdanix.sdk.ricohtheta.dialogs.Interior360ConfirmationDialog
import com.valdanix.sdk.setLocale

class EditInterior360Dialog : BaseDialogFragment<VideoHotspotViewModel, EditInterior360DialogBinding>(),PickiTCallbacks,OnItemClickListener {
    /**
     * Filled by initializeIndicators; updateIndicators reads it, so it must not run before at
     * least one initializeIndicators call, or the lateinit access throws.
     */
    private lateinit var indicators: MutableList<TextView>
    private lateinit var interior360ImagesAdapter: Interior360ImageAdapter
    /**
     * Fallback resolver used when a picked Uri cannot be turned into a File directly; its result
     * arrives in PickiTonCompleteListener.
     */
    var pickIt: PickiT? = null
    private var filePath: String?=null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLocale(requireContext())
        // Back press and outside taps do not close the dialog, so it closes only through the
        // button handlers or showImage.
        isCancelable = false
        binding.tvSubHeading.text = LanguageDataParsing.getValueForAppScreenKey("Interior360image", "interiorRechoThertaScreen")
        binding.tvMainHeading.text = LanguageDataParsing.getValueForAppScreenKey("interior image preview", "ricohCameraFlow")
        binding.btnAddMore.text = LanguageDataParsing.getValueForAppScreenKey("addMore", "ricohCameraFlow")
        binding.btnCancel.text = LanguageDataParsing.getValueForAppScreenKey("Cancel", "Alertscreen")
        binding.tvReshoot.text = LanguageDataParsing.getValueForAppScreenKey("Reshoot", "videoValidationPlayer")
        pickIt = PickiT(requireContext(), this, requireActivity())

        // Redraws after another component changes the image list, and always returns to the first
        // image. The list must not be empty here, because index 0 is read without a check.
        viewModel.refresh360Data.observe(viewLifecycleOwner) { isChanged ->
            if (isChanged) {
                interior360ImagesAdapter.notifyDataSetChanged()
                // One image needs no indicator, so the row is cleared instead of being rebuilt.
                if (viewModel.interior360ImageList.size <= 1) {
                    binding.llIndicator.removeAllViews()
                } else {
                    // Initialize indicators
                    initializeIndicators(viewModel.interior360ImageList.size)
                    updateIndicators(0)
                }
                binding.rvFrames.scrollToPosition(0)
                viewModel.interior360ImageList[0].isSelected = true
                binding.ivDelete.isVisible = viewModel.interior360ImageList.size > 1
                binding.tvOverlayName.text = (viewModel.interior360ImageList[0].overlayName)
                // Resetting the flag makes the observer fire once more with false, which the if
                // ignores, so each refresh is handled once.
                viewModel.refresh360Data.value = false
            }
        }

        binding.btnAddMore.setOnClickListener {
            // Clears reshoot marks left over from an earlier reshoot or cancel, so an added image
            // is not tied to a previously selected item.
            for (i in viewModel.interior360ImageList){
                i.isReshoot = false
            }
            ReselectInterior360Dialog().show(requireActivity().supportFragmentManager,"Interior360ConfirmationDialog")
        }

        binding.ivDelete.setOnClickListener {
            val bundle = Bundle()
            val dialog = DeleteInterior360ImageDialog()
            dialog.arguments = bundle
            dialog.show(requireActivity().supportFragmentManager, "EditInterior360Dialog")
        }

        // Opens the same dialog as Add More, but with shootType "reshoot" in its arguments.
        binding.tvReshoot.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("shootType", "reshoot")
            val dialog = ReselectInterior360Dialog()
            dialog.arguments = bundle
            dialog.show(requireActivity().supportFragmentManager, "ReUploadInterior360Dialog")
        }

        binding.btnCancel.setOnClickListener {
            val dialog = VideoShootStateDialog()
            dialog.show(requireActivity().supportFragmentManager, "ReUploadInterior360Dialog")
            // Reshoot marks are cleared before closing, so a later session does not inherit them.
            for (i in viewModel.interior360ImageList){
                i.isReshoot = false
            }
          dismissWithDelay()
        }

        // Every branch sets the value back to "", which matches no branch, so each command runs
        // once. The "re" variants differ from their plain forms only in marking the currently
        // selected image with isReshoot first.
        viewModel.addMoreImage.observe(viewLifecycleOwner) { type ->
            when (type) {
                "upload" -> {
                    pickImageLauncher.launch("image/*")
                    viewModel.addMoreImage.value =""
                }

                "reupload" ->{
                    val selectedImage = viewModel.interior360ImageList.firstOrNull {
                        it.isSelected
                    }
                    selectedImage?.isReshoot = true

                    pickImageLauncher.launch("image/*")
                    viewModel.addMoreImage.value = ""
                }

                "capture" -> {
                    viewModel.openScanActivity.value = true

                    viewModel.addMoreImage.value = ""
                }

                "recapture" ->{
                    val selectedImage = viewModel.interior360ImageList.firstOrNull {
                        it.isSelected
                    }
                    selectedImage?.isReshoot = true

                    viewModel.openScanActivity.value = true
                    viewModel.addMoreImage.value = ""
                }
            }

        }

        interior360ImagesAdapter =
            Interior360ImageAdapter(viewModel.interior360ImageList, this@EditInterior360Dialog)
        binding.rvFrames.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvFrames.adapter = interior360ImagesAdapter

        // This assumes that the dialog is opened with at least one image in the list.
        binding.tvOverlayName.text = (viewModel.interior360ImageList[0].overlayName)
        binding.ivDelete.isVisible = viewModel.interior360ImageList.size > 1


        // initializeIndicators already highlights index 0 with "1/N", so updateIndicators is not
        // needed at this point.
        if (viewModel.interior360ImageList.size > 1) {
            // Initialize indicators
            initializeIndicators(viewModel.interior360ImageList.size)
        }

        // The setup below runs 500 ms after the view is created. It marks every image as uploaded,
        // selects the first image if none is selected, and attaches the snap helper and scroll
        // listener once.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            if (viewModel.interior360ImageList.isNotEmpty()) {

                for (i in viewModel.interior360ImageList) {
                    i.isUploaded = true
                }
                val selectedImage = viewModel.interior360ImageList.firstOrNull {
                    it.isSelected
                }
                if (selectedImage == null)
                    viewModel.interior360ImageList[0].isSelected = true

                val snapHelper: PagerSnapHelper = PagerSnapHelper()
                snapHelper.attachToRecyclerView(binding.rvFrames)

                binding.rvFrames.addOnScrollListener(object :
                    RecyclerView.OnScrollListener() {
                    // Remembers the last reported snap position, so the selection work runs only
                    // when the centred item changes and not on every scrolled pixel.
                    private var lastSnapPosition = RecyclerView.NO_POSITION

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        val layoutManager =
                            recyclerView.layoutManager as LinearLayoutManager
                        val centeredView =
                            snapHelper.findSnapView(layoutManager)
                        // findSnapView can return null, for example while nothing is laid out;
                        // that case maps to NO_POSITION and is skipped.
                        val currentSnapPosition =
                            if (centeredView != null) layoutManager.getPosition(
                                centeredView
                            ) else RecyclerView.NO_POSITION
                        if (currentSnapPosition != RecyclerView.NO_POSITION && currentSnapPosition != lastSnapPosition) {
                            lastSnapPosition = currentSnapPosition
                            Log.d(
                                "VisibleItem",
                                "Current visible position: $currentSnapPosition"
                            )

                            // After this loop, exactly one image, the snapped one, has isSelected
                            // set.
                            for (i in viewModel.interior360ImageList) {
                                i.isSelected = false
                            }
                            viewModel.interior360ImageList[currentSnapPosition].isSelected =
                                true
                            binding.tvOverlayName.text =
                                (viewModel.interior360ImageList[lastSnapPosition].overlayName)
                            binding.ivDelete.isVisible =
                                viewModel.interior360ImageList.size > 1
                            // The indicators are rebuilt and then highlighted. For example, with 4
                            // images and a snap to index 2, the third indicator becomes the pill
                            // showing "3/4".
                            if (viewModel.interior360ImageList.size > 1) {
                                initializeIndicators(viewModel.interior360ImageList.size)
                                updateIndicators(currentSnapPosition)
                            }
                        }
                    }
                })
            }
        }, 500)
    }

    /**
     * This is registered while the fragment is being constructed, as registerForActivityResult
     * requires. A null Uri, meaning nothing was picked, is ignored. toFile accepts only
     * file-scheme Uris and throws for others, such as content Uris; those go to PickiT, which
     * resolves them asynchronously.
     */
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let {
                try {
                    filePath = it.toFile().path
                    showImage(filePath.toString())

                } catch (e: Exception) {
                    uri?.let {
                        pickIt?.getPath(uri, Build.VERSION.SDK_INT)
                    }
                }
            }
        }

    /**
     * Builds one TextView per image. Index 0 is a wrap-content pill labelled "1/N", and the others
     * are empty dots sized from dimension resources. For example, listSize 3 gives "1/3", a dot
     * and a dot. Padding and margins are raw pixel values.
     */
    fun initializeIndicators(listSize: Int) {
        binding.llIndicator.removeAllViews()
        indicators = ArrayList()

        for (i in 0 until listSize) {
            val indicator = TextView(requireContext())
            indicator.gravity = Gravity.CENTER
            indicator.textSize = 10f

            if (i == 0) {
                indicator.text = "${i + 1}/${viewModel.interior360ImageList.size}"
                indicator.setBackgroundResource(R.drawable.selected_dot_indicator)
                indicator.setPadding(16, 0, 16, 0) // Add some padding for text visibility
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.setMargins(8, 0, 8, 0)
                indicator.layoutParams = layoutParams
            } else {
                indicator.text = "" // No text for unselected indicators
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
     * Restyles the existing indicators without recreating them. The total comes from
     * indicators.size, so the label matches the image count only when the indicators were built
     * from the current list. For example, index 1 of 3 gives "2/3". An index outside the range
     * leaves every indicator as a dot.
     */
    fun updateIndicators(newSelectedIndex: Int) {
        for (i in indicators.indices) {
            val indicator = indicators.get(i)
            indicator.textSize = 10f
            indicator.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            indicator.text = ""
            if (i == newSelectedIndex) {
                indicator.text = "${newSelectedIndex + 1}/${indicators.size}"
                indicator.setBackgroundResource(R.drawable.selected_dot_indicator)
                // Padding is set only on the selected pill, so a pill that becomes a dot keeps its
                // earlier padding.
                indicator.setPadding(16, 0, 16, 0) // Add some padding for text visibility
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
     * Hands the resolved path to the confirmation dialog under AppConstants.FILE_PATH, then closes
     * this dialog after a delay.
     */
    private fun showImage(filePath: String) {
        val bundle = Bundle()
        bundle.putString(AppConstants.FILE_PATH, filePath)
        val dialog = Interior360ConfirmationDialog()
        dialog.arguments = bundle
        dialog.show(
            requireActivity().supportFragmentManager,
            "interior360ConfirmationDialog"
        )
     dismissWithDelay()
    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = EditInterior360DialogBinding.inflate(inflater, container, false)

    /**
     * Taps on adapter items do nothing; the selection changes only by swiping.
     */
    override fun onItemClick(view: View, position: Int, data: Any?) {

    }

    override fun getViewModel(): Class<VideoHotspotViewModel> =
       VideoHotspotViewModel::class.java

    /**
     * Runs on every resume and stretches the dialog window to full screen. It hides the status bar
     * with both the window flag and the older system UI visibility flag, on a black background.
     */
    override fun onResume() {
        super.onResume()
        val dialog = dialog
        dialog?.let {
            it.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            val flags = View.SYSTEM_UI_FLAG_FULLSCREEN
            it.window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
           it.window?.decorView?.systemUiVisibility = flags
            it.window?.setBackgroundDrawable(ColorDrawable(Color.BLACK))

        }
    }

    /**
     * Of the PickiT callbacks, only PickiTonCompleteListener does any work.
     */
    override fun PickiTonUriReturned() {

    }

    override fun PickiTonStartListener() {

    }

    override fun PickiTonProgressUpdate(progress: Int) {}

    /**
     * Only the path is used. A null path is dropped without any message, and wasSuccessful and
     * Reason are not checked.
     */
    override fun PickiTonCompleteListener(
        path: String?,
        wasDriveFile: Boolean,
        wasUnknownProvider: Boolean,
        wasSuccessful: Boolean,
        Reason: String?
    ) {
        path?.let {
            filePath = it
            showImage(it)
        }
    }


}
