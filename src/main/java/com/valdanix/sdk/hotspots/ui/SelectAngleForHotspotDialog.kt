/*
 * Lets the user pick one video frame near a given angle as the hotspot frame for the view model's
 * current SKU, in a full-screen dialog. onViewCreated reads the angle, a recommended-angle flag
 * and an optional image uuid from the arguments. It loads the stored image and the frames in range
 * on the IO dispatcher, then builds a four-column grid on the main thread. onItemClick keeps at
 * most one frame in videoFrameList marked selected and enables Confirm. Confirm either inserts a
 * new Image or rewrites the loaded one with the chosen frame's path, and every exit shows
 * HotspotAnglesDialog before dismissing this dialog.
 */
package com.valdanix.sdk.hotspots.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.sdk.dashboard.ui.dismissWithDelay
import com.valdanix.sdk.dashboard.ui.enable
import com.valdanix.sdk.databinding.SelectAngleForHotspotDialogBinding
import com.valdanix.sdk.getUuid
import com.valdanix.sdk.hotspots.adapter.HotspotAnglesAdapter
import com.valdanix.sdk.hotspots.data.VideoHotspotViewModel
import com.valdanix.sdk.hotspots.model.VideoFrames
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.shoot.repository.model.image.Image
import com.valdanix.sdk.shoot.utils.TAG
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectAngleForHotspotDialog : BaseDialogFragment<VideoHotspotViewModel, SelectAngleForHotspotDialogBinding>(), OnItemClickListener {

    val TAG: String

    /**
     * Read from the "angle" argument; Bundle.getInt yields 0 when the key is missing, so this is
     * null only when there are no arguments at all.
     */
    var selectedAngle: Int? = null
    /**
     * Existing image loaded by uuid; when it stays null, Confirm creates a new Image instead of
     * updating one.
     */
    var selectedImage: Image? = null

    /**
     * Backing list for the grid, filled on the IO dispatcher and passed to the adapter on the main
     * thread; Confirm reads its selected entry.
     */
    var videoFrameList = arrayListOf<VideoFrames>()
    @JvmField
    var hotspotAnglesAdapter: HotspotAnglesAdapter? = null

    init {
        TAG = "SelectAngleForHotspotDialog"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back press and outside taps do not close the dialog, so the only ways out are Cancel,
        // Confirm and the back icon, and each of them reopens HotspotAnglesDialog.
        setCancelable(false)

        selectedAngle = arguments?.getInt("angle")
        val showRecommendedAngle = arguments?.getBoolean(AppConstants.SHOW_RECOMMENDED_ANGLE, false)
        val selectedImageUuid = arguments?.getString(AppConstants.IMAGE_UUID)

        binding.apply {
            // Confirm stays disabled until a grid item is clicked in onItemClick.
            btnConfirm.enable(false)

            // The flag picks one of two localized texts, and the angle is appended with a degree
            // sign, so an angle of 90 ends in "90°".
            tvSubTitle.text = if (showRecommendedAngle == true) {
                "${LanguageDataParsing.getValueForAppScreenKey("selectedRecommendedAngle", "exteriorHotspotFlowScreen")} ${selectedAngle}°"
            } else {
                "${LanguageDataParsing.getValueForAppScreenKey("chooseNearestFrame", "exteriorHotspotFlowScreen")} ${selectedAngle}° ${LanguageDataParsing.getValueForAppScreenKey("forBetterExperience", "exteriorHotspotFlowScreen")}"
            }

            btnConfirm.text = LanguageDataParsing.getValueForAppScreenKey("Confirm", "skuScreen")
            btnCancel.text = LanguageDataParsing.getValueForAppScreenKey("Cancel", "skuScreen")
        }

        listeners()

        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // Without an image uuid nothing is loaded, which later sends Confirm down the
                // insert path.
                selectedImage = if (selectedImageUuid != null) {
                    viewModel.getImageByUuid(selectedImageUuid)
                } else {
                    null
                }

                // Frames are fetched only when both the SKU uuid and the angle are non-null;
                // otherwise the list and the grid stay empty.
                viewModel.sku?.uuid?.let { skuUuid ->
                    selectedAngle?.let {
                        viewModel.getVideoFramesInRange(
                            skuUuid,
                            it
                        )?.forEach { videoFrame ->
                            videoFrameList.add(videoFrame)
                        }
                    }
                }

                // The adapter and view updates must run on the main thread, after the IO lookups
                // have filled the list.
                withContext(Dispatchers.Main) {
                    if (showRecommendedAngle == true) {
                        // With the flag set, a frame built from the loaded image's path, SKU and
                        // angle is put at position 0, ahead of the frames in range.
                        videoFrameList.add(
                            0,
                            VideoFrames(
                                getUuid(),
                                selectedImage?.path,
                                selectedImage?.skuId,
                                selectedImage?.skuUuid,
                                selectedAngle,
                                false,
                                true
                            )
                        )
                    }

                    hotspotAnglesAdapter = HotspotAnglesAdapter(
                        videoFrameList,
                        this@SelectAngleForHotspotDialog
                    )

                    binding.rvAngles.apply {
                        layoutManager =
                            GridLayoutManager(requireContext(), 4, RecyclerView.VERTICAL, false)
                        adapter = hotspotAnglesAdapter
                    }

                    binding.tvTitle.text = "${selectedAngle}° ${LanguageDataParsing.getValueForAppScreenKey("angleSelection", "exteriorHotspotFlowScreen")}"
                }
            }
        }
    }

    /**
     * All three buttons show HotspotAnglesDialog under this TAG and then call dismissWithDelay.
     */
    private fun listeners() {
        binding.btnCancel.setOnClickListener {
            HotspotAnglesDialog().show(
                requireActivity().supportFragmentManager,
                TAG
            )
            dismissWithDelay()
        }

        binding.btnConfirm.setOnClickListener {
            // Choosing the recommended frame saves nothing and only returns to the angles dialog.
            if (videoFrameList.firstOrNull { it.isSelected }?.isRecommended == true) {
                HotspotAnglesDialog().show(
                    requireActivity().supportFragmentManager,
                    TAG
                )
                dismissWithDelay()
                return@setOnClickListener
            }


            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    // Map the selected angle to the hotspot frame sequence number
                    val sequence = when (selectedAngle) {
                        0 -> 1
                        90 -> 2
                        180 -> 3
                        270 -> 4
                        else -> 1
                    }

                    // A new Image is inserted only if a frame is selected and has a path; for SKU
                    // name "car", uuid "u1" and angle 90, the name is "CAR_u1" followed by
                    // HOTSPOT_FRAME and "_2.jpg".
                    if (selectedImage == null) {
                        videoFrameList.firstOrNull { it.isSelected }?.let {
                            it.imagePath?.let { imagePath ->
                                Image(
                                    uuid = getUuid(),
                                    projectId = viewModel.sku?.projectId,
                                    skuUuid = viewModel.sku?.uuid,
                                    skuId = viewModel.sku?.skuId,
                                    image_category = AppConstants.HOTSPOT_FRAME,
                                    sequence = sequence,
                                    angle = selectedAngle!!,
                                    path = imagePath,
                                    name = "${viewModel.sku?.skuName?.uppercase()}_${viewModel.sku?.uuid}${AppConstants.HOTSPOT_FRAME}_${sequence}.jpg",
                                    skuName = viewModel.sku?.skuName,
                                ).apply {
                                    viewModel.insertImage(this)
                                }
                            }
                        }
                    } else {
                        // The loaded image takes the frame's path, is marked as reclicked, and its
                        // uploaded and done flags are cleared before it is saved.
                        selectedImage?.apply {
                            videoFrameList.firstOrNull { it.isSelected }?.let {
                                it.imagePath?.let { imagePath ->
                                    path = imagePath
                                    isReclick = true
                                    isUploaded = false
                                    isMarkedDone = false
                                    viewModel.updateImage(this)
                                }
                            }
                        }
                    }

                    // Navigation runs on the main thread after the insert or update call has
                    // returned.
                    withContext(Dispatchers.Main) {
                        HotspotAnglesDialog().show(
                            requireActivity().supportFragmentManager,
                            TAG
                        )
                        dismissWithDelay()
                    }
                }
            }
        }

        binding.ivBack.setOnClickListener {
            HotspotAnglesDialog().show(
                requireActivity().supportFragmentManager,
                TAG
            )
            dismissWithDelay()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the full-screen layout, the hidden status bar and the black
        // background are reapplied each time the dialog comes back.
        dialog?.window?.apply {
            setLayout(MATCH_PARENT, MATCH_PARENT)
            setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            decorView.apply {
                systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
            }
            setBackgroundDrawable(ColorDrawable(Color.BLACK))
        }
    }


    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SelectAngleForHotspotDialogBinding =
        SelectAngleForHotspotDialogBinding.inflate(inflater, container, false)

    override fun getViewModel() = VideoHotspotViewModel::class.java

    /**
     * Clicks that carry anything other than a VideoFrames item are ignored.
     */
    override fun onItemClick(view: View, position: Int, data: Any?) {
        if (data is VideoFrames) {
            // Every click first finds the adapter item already marked selected, clears its flag
            // and redraws its row if indexOf finds it (not -1).
            binding.btnConfirm.enable(true)

            (hotspotAnglesAdapter?.listItems?.firstOrNull { (it as VideoFrames).isSelected } as VideoFrames?)
                ?.apply {
                    isSelected = false
                }
                ?.apply {
                    var index =
                        hotspotAnglesAdapter?.listItems?.indexOf(this@apply)

                    if (index != -1) {
                        hotspotAnglesAdapter?.notifyItemChanged(index!!)
                    }
                }

            // The clicked item is marked as the adapter holds it, and the selection is then
            // rebuilt in videoFrameList.
            data.apply {
                isSelected = true
            }

            // All flags in videoFrameList are cleared, and the entry whose uuid matches the
            // clicked item is then marked, so Confirm sees exactly that one frame.
            videoFrameList.filter { it.isSelected }.forEach {
                it.isSelected = false
            }

            videoFrameList.firstOrNull { it.uuid == data.uuid }?.apply {
                isSelected = true
            }

            // Only the clicked row is redrawn here; the previously selected row was redrawn above.
            hotspotAnglesAdapter?.notifyItemChanged(position)
        }
    }
}
