/*
 * Shows a full-screen dialog that cannot be cancelled by back press or outside touch while the
 * view model analyses video frames, with the progress percentage, then loads the frames chosen for
 * the exterior angles 0, 90, 180 and 270 degrees. The analysis result fills imageList, which
 * drives the thumbnails, the edit markers, the heading text and whether Proceed is enabled.
 * Tapping an angle tile hands that angle and any existing image UUID to
 * SelectAngleForHotspotDialog and dismisses this dialog. Proceed records that angles were
 * selected, starts the hotspot step and deletes every entry in the hotspot angle directory except
 * the paths held in imageList.
 */
package com.valdanix.sdk.hotspots.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.R
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.sdk.dashboard.ui.dismissWithDelay
import com.valdanix.sdk.dashboard.ui.enable
import com.valdanix.sdk.databinding.HotspotAnglesDialogBinding
import com.valdanix.sdk.hotspots.data.VideoHotspotViewModel
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.shoot.repository.model.image.Image
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HotspotAnglesDialog : BaseDialogFragment<VideoHotspotViewModel,HotspotAnglesDialogBinding>(),
    OnItemClickListener {
    val TAG = "HotspotAnglesDialog"

    /**
     * Images returned for the SKU, added once analysis reports 100 percent; this file only ever
     * adds to it, and its size is compared with 4 to decide the heading and whether Proceed is
     * enabled.
     */
    var imageList = ArrayList<Image>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The user can leave only through Exit, Proceed or an angle tile, each of which dismisses
        // the dialog itself.
        isCancelable = false

        Utilities.saveBool(requireContext(), AppConstants.SHOW_AUTOMATIC_HOTSPOT, false)

        binding.apply {
            btnCancel.text = LanguageDataParsing.getValueForAppScreenKey("Exit", "VideoCameraFlowscreen")
            btnProceed.text = LanguageDataParsing.getValueForCommonAppKey("ProceedText")
            tvFrontClick.text = LanguageDataParsing.getValueForAppScreenKey("clickToAddAngle", "exteriorHotspotFlowScreen")
            tvRightClick.text = LanguageDataParsing.getValueForAppScreenKey("clickToAddAngle", "exteriorHotspotFlowScreen")
            tvBackClick.text = LanguageDataParsing.getValueForAppScreenKey("clickToAddAngle", "exteriorHotspotFlowScreen")
            tvLeftClick.text = LanguageDataParsing.getValueForAppScreenKey("clickToAddAngle", "exteriorHotspotFlowScreen")

            tvFrontAngleName.text = "${LanguageDataParsing.getValueForAppScreenKey("front", "exteriorHotspotFlowScreen")} (0°)"
            tvRightAngleName.text = "${LanguageDataParsing.getValueForAppScreenKey("right", "exteriorHotspotFlowScreen")} (90°)"
            tvBackAngleName.text = "${LanguageDataParsing.getValueForAppScreenKey("back", "exteriorHotspotFlowScreen")} (180°)"
            tvLeftAngleName.text = "${LanguageDataParsing.getValueForAppScreenKey("left", "exteriorHotspotFlowScreen")} (270°)"
        }

        // Analysis is started before observing, and analysisState emits pairs of (status,
        // percent).
        viewModel.startVideoFrameAnalysis()
        val analysisState = viewModel.analysisState
        analysisState.observe(viewLifecycleOwner) { analysis ->

            val status = analysis.first
            val percent = analysis.second

            // Results load only when status is true and percent is exactly 100; any other pair,
            // such as (true, 40), keeps the analyzer overlay visible with the label followed by
            // "40%".
            if (status && percent == 100) {

                binding.apply {

                    // Proceed stays disabled until setTitleAndPreviewIcon re-enables it, which
                    // happens only when imageList holds four images.
                    enable(btnProceed, false)

                    clAnalyzer.visibility = View.GONE

                    lifecycleScope.launch {
                        withContext(Dispatchers.IO){
                            // If sku or skuId is null, nothing is added and the heading then
                            // reports all 4 angles as remaining.
                            viewModel.sku?.skuId?.let {
                                val images = viewModel.getHotspotAngleList(it)

                                images?.forEach {
                                    imageList.add(it)
                                }
                            }

                            // View updates are switched back to the main thread after the IO
                            // lookup.
                            withContext(Dispatchers.Main) {
                                setTitleAndPreviewIcon()

                                binding?.apply {
                                    for (image in imageList) {
                                        // Each image is placed in the tile matching its angle, and
                                        // any other angle value is skipped while still counting
                                        // toward imageList.size. The visible edit icon later tells
                                        // openVideoFrameDialog that the angle already has an
                                        // image.
                                        when (image.angle) {
                                            0 -> {
                                                loadImage(ivFront, image)
                                                ivEditFront.visibility = View.VISIBLE
                                            }
                                            90 -> {
                                                loadImage(ivRight, image)
                                                ivEditRight.visibility = View.VISIBLE
                                            }
                                            180 -> {
                                                loadImage(ivBack, image)
                                                ivEditBack.visibility = View.VISIBLE
                                            }
                                            270 -> {

                                                loadImage(ivLeft, image)
                                                ivEditLeft.visibility = View.VISIBLE
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            } else {
                binding.apply {
                    clAnalyzer.visibility = View.VISIBLE
                    tvAnalyzingPercentage.text = "${LanguageDataParsing.getValueForAppScreenKey("Analyzinginput", "videoValidationPlayer")} $percent%"
                }
            }
        }

        listeners()

    }

    private fun listeners() {
        binding.apply {
            flFrontAddImage.setOnClickListener {
                // The visibility of the edit icon is passed on as the SHOW_RECOMMENDED_ANGLE flag
                // for the selection dialog.
                openVideoFrameDialog(0, ivEditFront.isVisible)
            }

            flRightAddImage.setOnClickListener {
                openVideoFrameDialog(90, ivEditRight.isVisible)
            }

            flBackAddImage.setOnClickListener {
                openVideoFrameDialog(180, ivEditBack.isVisible)
            }

            flLeftAddImage.setOnClickListener {
                openVideoFrameDialog(270, ivEditLeft.isVisible)
            }

            btnCancel.setOnClickListener {
                // Exit opens VideoShootStateDialog before this dialog is dismissed.
                VideoShootStateDialog().show(requireActivity().supportFragmentManager, TAG)
                dismissWithDelay()
            }

            btnProceed.setOnClickListener {
                Utilities.saveBool(requireContext(), AppConstants.ANGLES_SELECTED, true)

                // startHotspot runs in the lifecycle scope first; the file cleanup and dismissal
                // then run on the IO dispatcher.
                lifecycleScope.launch {
                    viewModel.startHotspot()
                    withContext(Dispatchers.IO) {
                        // Only these paths survive the cleanup of the hotspot angle directory.
                        val pathList = imageList.map { it.path }

                        deleteFilesExcludingPaths(pathList)

                        dismissWithDelay()
                    }

                }
            }
        }
    }

    /**
     * Opens the frame selection dialog for one angle, passing the UUID of the image already held
     * for that angle, or null when there is none, then dismisses this dialog.
     */
    private fun openVideoFrameDialog(angle: Int, addRecommendedAngle: Boolean) {
        val bundle = Bundle()
        bundle.putInt("angle", angle)
        bundle.putBoolean(AppConstants.SHOW_RECOMMENDED_ANGLE, addRecommendedAngle)
        bundle.putString(AppConstants.IMAGE_UUID, imageList.find { it.angle == angle }?.uuid)

        val dialog = SelectAngleForHotspotDialog()
        dialog.arguments = bundle
        dialog.show(requireActivity().supportFragmentManager, TAG)

        dismissWithDelay()
    }

    /**
     * Glide loads the image from its stored file path into the tile.
     */
    private fun loadImage(imageView: ImageView, image: Image) {
        Glide.with(requireContext())
            .load(image.path)
            .into(imageView)
    }

    /**
     * Sets the heading and icon from the image count; for example, 3 images gives the warning icon
     * and "1" followed by the angleRemaining text, while 4 gives the success icon and enables
     * Proceed.
     */
    private fun setTitleAndPreviewIcon() {
        binding.apply {
            enable(btnProceed, imageList.size == 4)

            if(imageList.size != 4) {
                ivPreviewIcon.setImageResource(R.drawable.ic_warning_hotspot_angle)
                tvMainHeading.text = "${4 - imageList.size} ${LanguageDataParsing.getValueForAppScreenKey("angleRemaining", "exteriorHotspotFlowScreen")}"
                tvSubHeading.text = LanguageDataParsing.getValueForAppScreenKey("chooseAnglesManually", "exteriorHotspotFlowScreen")
            } else {
                ivPreviewIcon.setImageResource(R.drawable.ic_fetched_all_angles)
                tvMainHeading.text = LanguageDataParsing.getValueForAppScreenKey("anglesInsertedSuccessfully", "exteriorHotspotFlowScreen")
                tvSubHeading.text = LanguageDataParsing.getValueForAppScreenKey("moveForwardForTagging", "exteriorHotspotFlowScreen")
            }
        }
    }

    /**
     * Deletes every top-level entry of the hotspot angle directory whose File is not in the
     * excluded list. If the path is missing or is not a directory, nothing happens.
     */
    private fun deleteFilesExcludingPaths(excludedPaths: List<String>) {
        val dir = AppConstants.HOTSPOT_ANGLE_DIRECTORY_PATH
        val directory = File(dir)
        // File equality compares path strings, so an excluded path only matches when it is written
        // the same way as the listed entry.
        val excludedFiles = excludedPaths.map { File(it) }

        if (directory.isDirectory) {
            directory.listFiles()?.forEach { file ->
                // Skip deleting files in the excluded paths list
                if (!excludedFiles.contains(file)) {
                    deleteFileOrDirectory(file)
                }
            }
        }
    }

    /**
     * Deletes depth first, removing children before their parent because File.delete does not
     * remove a non-empty directory. The result of each delete is ignored.
     */
    private fun deleteFileOrDirectory(file: File) {
        if (file.isDirectory) {
            file.listFiles()?.forEach { subFile ->
                deleteFileOrDirectory(subFile)
            }
        }
        file.delete()
    }

    /**
     * Required by OnItemClickListener and does nothing here.
     */
    override fun onItemClick(view: View, position: Int, data: Any?) {

    }

    override fun getViewModel(): Class<VideoHotspotViewModel> = VideoHotspotViewModel::class.java

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): HotspotAnglesDialogBinding {
        return HotspotAnglesDialogBinding.inflate(inflater,container,false)
    }

    /**
     * Applied on every resume so the dialog fills the screen, hides the status bar and shows a
     * black background behind its content.
     */
    override fun onResume() {
        super.onResume()
        dialog?.apply {
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
            window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
            window?.setBackgroundDrawable(ColorDrawable(Color.BLACK));
        }
    }


}
