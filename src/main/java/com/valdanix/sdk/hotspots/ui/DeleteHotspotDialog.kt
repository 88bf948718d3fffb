/*
 * Shows a full-screen confirmation for removing the currently selected hotspot, and on
 * confirmation deletes it from the image record that holds it. The `isInteriorHotspot` argument
 * chooses between two parallel paths. The interior path reads `interiorActiveHotSpot` and the
 * image's `interiorHotspotDataList`. The exterior path reads `activeHotSpot` and
 * `hotspotDataList`. On delete, the edited image is saved with `updateImage`, the matching frame
 * list is refreshed with the old selection kept, the active hotspot state is cleared, the tagging
 * dialog for that path is reopened and this one is dismissed.
 */
package com.valdanix.sdk.hotspots.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.sdk.dashboard.ui.dismissWithDelay
import com.valdanix.sdk.databinding.DeleteHotspotDialogBinding
import com.valdanix.sdk.hotspots.data.HotSpotData
import com.valdanix.sdk.hotspots.data.InteriorHotspotData
import com.valdanix.sdk.hotspots.data.VideoHotspotViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeleteHotspotDialog : BaseDialogFragment<VideoHotspotViewModel, DeleteHotspotDialogBinding>() {
    val TAG = "DeleteHotspotDialog"
    /**
     * Chooses which image URL is loaded, which delete path runs and which dialog the buttons
     * reopen. It stays false when the fragment has no arguments.
     */
    var isInteriorHotspot: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The heading and the delete button use the same key pair, so both show the same text.
        binding.tvMainHeading.text =  LanguageDataParsing.getValueForAppScreenKey("deleteHotspot", "interiorHotspotTagsName")
        binding.btCancel.text =  LanguageDataParsing.getValueForAppScreenKey("Cancel", "Alertscreen")
        binding.btDelete.text =  LanguageDataParsing.getValueForAppScreenKey("deleteHotspot", "interiorHotspotTagsName")


        // The subheading always comes from `activeHotSpot`, even on the interior path, so it may
        // be empty there.
        binding.tvSubHeading.text = viewModel.activeHotSpot?.type
        arguments?.let {
            // `getBoolean` returns false when the key is missing, which selects the exterior path.
            isInteriorHotspot = it.getBoolean("isInteriorHotspot")
        }

        val imageUrl = when {
            isInteriorHotspot ->  viewModel.interiorActiveHotSpot?.focusShoot
            else -> viewModel.activeHotSpot?.focusShoot
        }

        // With no URL nothing is loaded and the progress bar is never made visible.
        imageUrl?.let {
            binding.progressBar.visibility = View.VISIBLE
            Glide
                .with(requireContext())
                .load(it)
                .addListener(object : RequestListener<Drawable> {
                    // Returning false lets Glide go on to set the drawable into `ivImage`. This
                    // callback only hides the spinner.
                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.progressBar.visibility = View.GONE
                        return false
                    }

                    // Returning false leaves failure handling to Glide. The spinner is hidden on
                    // failure as well as on success.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.progressBar.visibility = View.GONE
                        return false
                    }
                })
                .into(binding.ivImage)
        }

        binding.btDelete.setOnClickListener {
            if(isInteriorHotspot){
                // If no interior hotspot is active, tapping delete does nothing and the dialog
                // stays open.
                viewModel.interiorActiveHotSpot?.let { activeHotspot ->
                    lifecycleScope.launch {
                        val image = withContext(Dispatchers.IO) {
                            viewModel.getImageByUuid(activeHotspot.imageId)
                        }

                        // When no image matches `imageId`, the coroutine ends quietly and nothing
                        // is saved or dismissed.
                        image?.let {
                            //Get view hotspot list for image
                            val hotspotList = if(it.interiorHotspotDataList.isNullOrEmpty())
                            {
                                ArrayList<InteriorHotspotData>()
                            }
                            else {
                                // The cast does not copy, so removing from `hotspotList` edits the
                                // same list object the image already holds.
                                it.interiorHotspotDataList as ArrayList<InteriorHotspotData>
                            }
                            // Only the first entry with a matching `hotspotId` is removed. If none
                            // matches, the unchanged list is still written back and saved.
                            val listItemToRemove = hotspotList.firstOrNull { hotspot ->
                                hotspot.hotspotId == activeHotspot.hotspotId
                            }

                            listItemToRemove?.let{
                                hotspotList.remove(it)
                            }

                            //Update in list
                            it.interiorHotspotDataList = hotspotList

                            // The save, the reload and the frame refresh all run on the IO
                            // dispatcher. The inner `withContext(Dispatchers.IO)` calls are
                            // already on IO and do not switch threads.
                            withContext(Dispatchers.IO) {
                                viewModel.updateImage(it)

                                //Get filter list
                                val filteredList = withContext(Dispatchers.IO){
                                    viewModel.getSkuImageList(
                                        it.skuId.toString()
                                    )
                                }

                                // The result is only checked for null. The frames themselves are
                                // fetched again by sku.
                                filteredList?.let {
                                    // With no sku or skuId, refreshedFrames is null and the frame
                                    // list is left as is.
                                    val refreshedFrames =  viewModel.sku?.skuId?.let { skuId ->
                                        viewModel.getInterior360HotspotFrame(skuId)
                                    }

                                    // The old list is replaced only when the previously selected
                                    // frame's `uuid` appears in the fresh list. Marking that fresh
                                    // frame selected before `clear`/`addAll` keeps the selection
                                    // across the swap. Otherwise the old list is left untouched.
                                    if (refreshedFrames?.isNotEmpty() == true)
                                        viewModel.interiorHotspotFrameList.firstOrNull { frame -> frame.isSelected == true }?.let {  frame ->
                                            refreshedFrames.firstOrNull { frames -> frames.uuid == frame.uuid}?.let {
                                                it.isSelected = true
                                                viewModel.interiorHotspotFrameList.clear()
                                                viewModel.interiorHotspotFrameList.addAll(refreshedFrames)

                                            }

                                    }
                                }

                                // Changing view-model state and showing fragments happen back on
                                // the main thread.
                                withContext(Dispatchers.Main){
                                    viewModel.activeHotSpot = null
                                    viewModel.interiorActiveHotSpot = null
                                    // The next dialog is shown before this one is dismissed, so
                                    // the tagging screen takes over directly.
                                    InteriorTaggingDialog().show(
                                        requireActivity().supportFragmentManager,
                                        TAG
                                    )
                                    dismissWithDelay()
                                }
                            }

                        }
                    }
                }
            }
            else {
                // Exterior path. It mirrors the interior one, but it reads `activeHotSpot` and
                // edits `hotspotDataList`.
                viewModel.activeHotSpot?.let { activeHotspot ->
                    lifecycleScope.launch {
                        val image = withContext(Dispatchers.IO) {
                            // The image is looked up from the hotspot object itself rather than
                            // from an image id.
                            viewModel.getFocusImage(activeHotspot)
                        }

                        image?.let {
                            //Get view hotspot list for image
                            val hotspotList = if(it.hotspotDataList.isNullOrEmpty())
                            {
                                ArrayList<HotSpotData>()
                            }
                            else {
                                // As on the interior path, the cast shares the image's own list,
                                // so the removal below edits it in place.
                                it.hotspotDataList as ArrayList<HotSpotData>
                            }
                            val listItemToRemove = hotspotList.firstOrNull { hotspot ->
                                hotspot.hotspotId == activeHotspot.hotspotId
                            }

                            listItemToRemove?.let{
                                hotspotList.remove(it)
                            }

                            //Update in list
                            it.hotspotDataList = hotspotList

                            withContext(Dispatchers.IO) {
                                viewModel.updateImage(it)

                                //Get filter list
                                val filteredList = withContext(Dispatchers.IO){
                                    viewModel.getSkuImageList(
                                        it.skuId.toString()
                                    )
                                }

                                // The fetched list only gates this block. The refreshed frames
                                // come from `getFilteredList` with the same sku id.
                                filteredList?.let { _ ->
                                    val refreshedFrames = viewModel.getFilteredList(it.skuId.toString())

                                    // Replacement needs exactly four refreshed frames. A result of
                                    // three or five keeps the current `exteriorHotspotFrameList`
                                    // unchanged.
                                    if (refreshedFrames.size == 4)
                                        viewModel.exteriorHotspotFrameList.firstOrNull { frame -> frame.isSelected == true }?.let {  frame ->
                                            refreshedFrames.firstOrNull { frames -> frames.uuid == frame.uuid}?.let {
                                                it.isSelected = true
                                                viewModel.exteriorHotspotFrameList.clear()
                                                viewModel.exteriorHotspotFrameList.addAll(refreshedFrames)

                                            }

                                        }
                                }

                                withContext(Dispatchers.Main){
                                    // Only `activeHotSpot` is cleared here.
                                    // `interiorActiveHotSpot` is not changed on the exterior path.
                                    viewModel.activeHotSpot = null
                                    TagHotspotDialog().show(
                                        requireActivity().supportFragmentManager,
                                        TAG
                                    )
                                    dismissWithDelay()
                                }
                            }

                        }
                    }
                }
            }

        }

        // Cancel saves nothing. It clears both active hotspots, whichever path is in use, and
        // returns to the matching tagging dialog.
        binding.btCancel.setOnClickListener {
            viewModel.activeHotSpot = null
            viewModel.interiorActiveHotSpot = null
            if(isInteriorHotspot)
                InteriorTaggingDialog().show(requireActivity().supportFragmentManager,TAG )
            else
                TagHotspotDialog().show(requireActivity().supportFragmentManager,TAG )
            dismissWithDelay()
        }
    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DeleteHotspotDialogBinding {
        // `attachToParent` is false because the dialog framework adds the view to its window
        // itself.
        return DeleteHotspotDialogBinding.inflate(inflater,container,false)
    }

    /**
     * These window settings are applied again on every resume, so full-screen mode is restored
     * after the app returns from the background.
     */
    override fun onResume() {
        super.onResume()
        val dialog = dialog
        dialog?.let {
            // Both dimensions are set to MATCH_PARENT, so the dialog fills the screen instead of
            // using its default dialog size.
            it.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            it.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
            // The opaque black background covers the area behind the full-screen layout.
            it.window?.setBackgroundDrawable(ColorDrawable(Color.BLACK))


        }
    }


    /**
     * Supplies the view model class to the base fragment, which provides `viewModel` for the code
     * above.
     */
    override fun getViewModelClass(): Class<VideoHotspotViewModel> {
        return VideoHotspotViewModel::class.java
    }
}
