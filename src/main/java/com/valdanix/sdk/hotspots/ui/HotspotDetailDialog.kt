/*
 * A full-screen dialog where the user marks the active hotspot as a damage ("hotspot") or a
 * feature ("tag"), picks one subtype chip, and confirms or replaces its image before saving. All
 * choices are written in place on viewModel.activeHotSpot (type, subType). featureList holds the
 * chip keys for the selected kind, and flexboxLayout holds one TextView per key. onViewCreated
 * fills the labels and preview, then wires listeners, styles the toggle and loads the chips, and
 * finally attaches observers. Saving goes either straight to addOrUpdateHotspotDataInSelectedFrame
 * through dismissFocusShootDialog, or through the upload chain that the observers drive:
 * pre-signed URL, then upload.
 */
package com.valdanix.sdk.hotspots.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayout
import com.valdanix.sdk.LanguageDataParsing.getValueForAppScreenKey
import com.valdanix.sdk.R
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.dashboard.ui.dismissWithDelay
import com.valdanix.sdk.dashboard.ui.enable
import com.valdanix.sdk.dashboard.ui.handleApiError
import com.valdanix.sdk.databinding.HotspotDetailDialogBinding
import com.valdanix.sdk.hotspots.data.HotSpotData
import com.valdanix.sdk.hotspots.data.VideoHotspotViewModel
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.objectToString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Binds the dialog to VideoHotspotViewModel and its view binding through the base class's two
 * hooks; the OnItemClickListener callback at the end is left empty.
 */
class HotspotDetailDialog: BaseDialogFragment<VideoHotspotViewModel, HotspotDetailDialogBinding>(), OnItemClickListener {
    override val getViewModel: Class<VideoHotspotViewModel>
        get() = VideoHotspotViewModel::class.java

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = HotspotDetailDialogBinding.inflate(inflater, container, false)


    /**
     * Set only from the "path" argument. When it is non-null it takes priority over
     * activeHotSpot.focusShoot for the preview. Either one being non-empty is what lets a chip
     * click enable Add.
     */
    var filePath : String? = null
    /**
     * Chip keys for the currently selected kind. It is cleared and refilled before every rebuild
     * of flexboxLayout, and each key is looked up under "exteriorHotspotFlowScreen" for its label.
     */
    val featureList = ArrayList<String>()
    /**
     * Used both as the log tag and as the fragment tag when TagHotspotDialog is shown.
     */
    val TAG = "HotspotDetailDialog"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press and outside taps do nothing, so the dialog closes only through Cancel, the
        // back icon, the image actions or a save.
        isCancelable = false


        // Add starts disabled. It is enabled by a subtype on a newly captured path below, or by a
        // chip choice once an image source exists.
        binding.btnAdd.enable(false)

        binding.tvTitle.text = getValueForAppScreenKey("addHotspotDetail","exteriorHotspotFlowScreen")
        binding.tvSubTitle.text = getValueForAppScreenKey("hotspot","exteriorHotspotFlowScreen")
        binding.tvTagsHeading.text =  getValueForAppScreenKey("hotspotType", "exteriorHotspotFlowScreen")
        binding.tvDamageTag.text = getValueForAppScreenKey("damageTag", "exteriorHotspotFlowScreen")
        binding.tvFeatureTag.text = getValueForAppScreenKey("featureTag", "exteriorHotspotFlowScreen")
        binding.tvAddImage.text = getValueForAppScreenKey("addImage", "exteriorHotspotFlowScreen")
        binding.tvDescriptionWarning.text = getValueForAppScreenKey("selectDescription", "exteriorHotspotFlowScreen")
        binding.btnAdd.text = getValueForAppScreenKey("add", "exteriorHotspotFlowScreen")
        binding.btnCancel.text = getValueForAppScreenKey("Cancel","Alertscreen")

        // A "path" argument means a freshly captured image. The preview replaces the add-image
        // prompt, and the warning and Add state are taken from any subtype already on the hotspot.
        arguments?.getString("path")?.let {
            filePath = it

            binding.imgHotspot.isVisible = true
            binding.imgDeleteHotspot.isVisible = true
            binding.llAddImage.isVisible = false
            Glide.with(requireContext())
                .load(filePath)
                .into(binding.imgHotspot)

            binding.tvDescriptionWarning.visibility =
                if (viewModel.activeHotSpot?.subType.isNullOrEmpty())
                    View.VISIBLE
                else View.GONE
            viewModel.activeHotSpot?.subType?.let {
                // Example: subType ["x"] has size 1, so Add is enabled; an empty list disables it;
                // a null subType skips this, so Add stays disabled.
                binding.btnAdd.enable(viewModel.activeHotSpot?.subType!!.size>0)
            }

        }

        // Without a new path, a stored focusShoot is previewed instead. Add is not enabled on this
        // branch, so it stays off until a chip is chosen.
        if (filePath == null) {
            viewModel.activeHotSpot?.focusShoot?.let {
                binding.imgHotspot.isVisible = true
                binding.imgDeleteHotspot.isVisible = true
                binding.llAddImage.isVisible = false
                Glide.with(requireContext())
                    .load(it)
                    .into(binding.imgHotspot)
            }
        }


        //listeners
        listeners()

        // Styles the toggle from activeHotSpot.type and starts the chip load. It runs after
        // listeners so the toggle views already have handlers when they are restyled.
        setSelectedHotspotFeature()

        observers()


    }

    private fun listeners() {

        // The visible damage icon serves as the selection state, so this block runs only when
        // switching from damage to feature. A second tap on an already selected feature only
        // refreshes the warning.
        binding.llFeatureTag.setOnClickListener {
            if(binding.ivDamageTagIcon.isVisible) {
                //if any tag already select then clear all views in it before adding
                binding.flexboxLayout.removeAllViews()
                // The old subtype belongs to the other kind's list. It is cleared so no stale
                // choice is saved, and Add is disabled until a new chip is picked.
                viewModel.activeHotSpot?.subType?.clear()
                binding.btnAdd.enable(false)

                //reset all values with new tag values
                lifecycleScope.launch(Dispatchers.IO) {
                    // true requests the feature keys; the damage handler below passes false.
                    val list = viewModel.getHotspotFeatureList(true)

                    lifecycleScope.launch(Dispatchers.Main) {
                        // The toggle styling below is applied synchronously, before this block
                        // runs on Main. The check then discards the list if the user switched back
                        // to damage while it was loading, so a slow load cannot overwrite the
                        // other kind's chips.
                        if (binding.ivFeatureIcon.isVisible) {
                            featureList.clear()
                            featureList.addAll(list)
                            binding.flexboxLayout.removeAllViews()
                            addTagList()
                        }
                    }
                }

                binding.ivDamageTagIcon.isVisible = false
                binding.tvDamageTag.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_60))
                binding.llDamageTag.setBackgroundResource(R.drawable.bg_unselected_tag)

                binding.ivFeatureIcon.isVisible = true
                binding.tvFeatureTag.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.llFeatureTag.setBackgroundResource(R.drawable.bg_selected_tag)


                //set type to tag
                viewModel.activeHotSpot?.type = "tag"


            }
            // Runs on every tap, including taps that changed nothing, so the warning always
            // matches whether a subtype is set.
            binding.tvDescriptionWarning.visibility =
                if (viewModel.activeHotSpot?.subType.isNullOrEmpty())
                    View.VISIBLE
                else View.GONE
        }

        binding.llDamageTag.setOnClickListener {


            // Mirror of the feature handler: acts only when feature is currently selected and
            // switches to damage.
            if(binding.ivFeatureIcon.isVisible) {
                //if any tag already select then clear all views in it before adding
                binding.flexboxLayout.removeAllViews()
                viewModel.activeHotSpot?.subType?.clear()
                binding.btnAdd.enable(false)

                //reset all values with new hotspot values
                lifecycleScope.launch(Dispatchers.IO) {
                    val list = viewModel.getHotspotFeatureList(false)

                    lifecycleScope.launch(Dispatchers.Main) {
                        if (binding.ivDamageTagIcon.isVisible) {
                            featureList.clear()
                            featureList.addAll(list)
                            binding.flexboxLayout.removeAllViews()
                            addTagList()
                        }
                    }
                }

                binding.ivFeatureIcon.isVisible = false
                binding.tvFeatureTag.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_60))
                binding.llFeatureTag.setBackgroundResource(R.drawable.bg_unselected_tag)

                binding.ivDamageTagIcon.isVisible = true
                binding.tvDamageTag.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.llDamageTag.setBackgroundResource(R.drawable.bg_selected_tag)

                //set type to hotspot
                viewModel.activeHotSpot?.type = "hotspot"

            }
            binding.tvDescriptionWarning.visibility =
                if (viewModel.activeHotSpot?.subType.isNullOrEmpty())
                    View.VISIBLE
                else View.GONE
        }

        binding.llAddImage.setOnClickListener {
            // Signals through enableImageShoot and closes. Type and subtype edits already live on
            // activeHotSpot, so they are not lost when the dialog goes.
            viewModel.enableImageShoot.value = true
            dismiss()
        }

        // Deleting the image takes the same path as adding one: it raises enableImageShoot and
        // closes.
        binding.imgDeleteHotspot.setOnClickListener {
            viewModel.enableImageShoot.value = true
            dismiss()
        }

        binding.btnCancel.setOnClickListener {
            // Opens TagHotspotDialog on the activity's fragment manager, then closes this one
            // through dismissWithDelay. Edits made to activeHotSpot here are not reverted.
            TagHotspotDialog().show(requireActivity().supportFragmentManager, TAG)
            dismissWithDelay()
        }

        binding.ivBack.setOnClickListener {
            TagHotspotDialog().show(requireActivity().supportFragmentManager, TAG)
            dismissWithDelay()
        }

        binding.btnAdd.setOnClickListener {

            // When the hotspot already has both an image path and an image id, no upload is
            // started. Raising dismissFocusShootDialog makes the observer save the hotspot into
            // its frame directly.
            if (!viewModel.activeHotSpot?.focusShoot.isNullOrEmpty() &&
                    !viewModel.activeHotSpot?.focusImageId.isNullOrEmpty()) {
                viewModel.dismissFocusShootDialog.value = true
                return@setOnClickListener
            }

            // Otherwise the progress dialog is shown and the insert runs on IO. The observers hide
            // it on a pre-signed or upload failure, or when dismissFocusShootDialog turns true.
            Utilities.showProgressDialogVideo(requireContext(),
                getValueForAppScreenKey("addingHotspot", "exteriorHotspotFlowScreen").toString())
            lifecycleScope.launch(Dispatchers.IO) {
                insertExteriorFocusImage()
            }
        }
    }

    private fun setSelectedHotspotFeature() {
        // Only the exact value "hotspot" selects damage. Null, "tag" or any other value selects
        // feature.
        if(viewModel.activeHotSpot?.type == "hotspot") {
            binding.ivFeatureIcon.isVisible = false
            binding.tvFeatureTag.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_60))
            binding.llFeatureTag.setBackgroundResource(R.drawable.bg_unselected_tag)

            binding.ivDamageTagIcon.isVisible = true
            binding.tvDamageTag.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.llDamageTag.setBackgroundResource(R.drawable.bg_selected_tag)
        } else {
            binding.ivDamageTagIcon.isVisible = false
            binding.tvDamageTag.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_60))
            binding.llDamageTag.setBackgroundResource(R.drawable.bg_unselected_tag)

            binding.ivFeatureIcon.isVisible = true
            binding.tvFeatureTag.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.llFeatureTag.setBackgroundResource(R.drawable.bg_selected_tag)
        }
        // Example: type "hotspot" gives isFeature false, so the damage keys load and are applied
        // only while the feature icon is still hidden. This lets a toggle tap made during the load
        // win.
        val isFeature = viewModel.activeHotSpot?.type != "hotspot"
        lifecycleScope.launch(Dispatchers.IO) {
            val list = viewModel.getHotspotFeatureList(isFeature)

            lifecycleScope.launch(Dispatchers.Main) {
                if (binding.ivFeatureIcon.isVisible == isFeature) {
                    featureList.clear()
                    featureList.addAll(list)
                    binding.flexboxLayout.removeAllViews()
                    addTagList()
                }
            }
        }

    }

    /**
     * Appends one chip per key in featureList to flexboxLayout, so callers clear the layout first.
     * Only the first subType entry decides which chip is drawn as selected.
     */
    fun addTagList() {
        // Computed before the loop, so the Custom chip's check does not depend on where the
        // matching key sits. Example: subType ["a"] with "a" in featureList gives true, and Custom
        // keeps its own label; subType ["typed"] not in the list gives false, and Custom shows
        // "typed".
        var subTypeIsListed = viewModel.activeHotSpot?.subType?.firstOrNull()?.let { featureList.contains(it) } ?: false

        featureList.forEach { item ->
            val includedTextView =  TextView(requireContext())
            includedTextView.text = getValueForAppScreenKey(item,"exteriorHotspotFlowScreen")
            includedTextView.textSize = 12f

            viewModel.activeHotSpot?.let { hotspot ->

                if(!hotspot.subType.isNullOrEmpty()) {

                    // Compares the raw key, not the translated label, because list chips store
                    // their key in subType.
                    if (item == hotspot.subType!![0]) {
                        includedTextView.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.white
                            )
                        )
                        includedTextView.background = ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.bg_selected_tag
                        )
                        subTypeIsListed = true
                    } else {
                        // The Custom chip is found by its translated label. It shows the stored
                        // subtype text when no chip in the list matches it, which is the case for
                        // a typed value.
                        if(getValueForAppScreenKey(item,"exteriorHotspotFlowScreen") ==
                            getValueForAppScreenKey("Custom","exteriorHotspotFlowScreen") && !subTypeIsListed) {
                            // A typed subtype is shown on the Custom chip in place of its label
                            // and drawn as selected.
                            includedTextView.text = hotspot.subType!![0]
                            includedTextView.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white
                                )
                            )
                            includedTextView.background = ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.bg_selected_tag
                            )
                        } else {
                            includedTextView.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white_60
                                )
                            )
                            includedTextView.background = ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.bg_unselected_tag
                            )
                        }
                    }
                } else {
                    includedTextView.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white_60
                        )
                    )
                    includedTextView.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bg_unselected_tag
                    )
                }

            }

            // setPadding and the margins below are raw pixel values, so chip spacing varies with
            // screen density.
            includedTextView.setPadding(32, 16, 32, 16) // Add padding if needed
            val layoutParams = FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT,
                FlexboxLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.marginEnd = 24 // Add space between tags
            layoutParams.bottomMargin = 24
            layoutParams.topMargin = 16
            includedTextView.layoutParams = layoutParams

            // Walks every chip: the clicked one is handled, and all others are restyled as
            // unselected right away. For Custom, subType changes only when input is submitted.
            includedTextView.setOnClickListener { clickedView ->

                var otherTagSelected = true

                // Iterate through all children of the FlexboxLayout
                for (i in 0 until binding.flexboxLayout.childCount) {
                    val child = binding.flexboxLayout.getChildAt(i)

                    // Check if the child is a TextView
                    if (child is TextView) {
                        if (child == clickedView) {

                            // Custom is recognised by comparing translated labels, so it depends
                            // on the language data giving "Custom" a label that no other key
                            // shares.
                            if(getValueForAppScreenKey(item, "exteriorHotspotFlowScreen") == getValueForAppScreenKey("Custom","exteriorHotspotFlowScreen")) {
                                val customInputDialog = AddCustomFeatureNameDialog()
                                // On submit, subType becomes a one-entry list holding the typed
                                // text, and the chip shows that text. Add then needs a new path or
                                // a stored focusShoot.
                                customInputDialog.onInputSubmit = { input ->
                                    viewModel.activeHotSpot?.let {
                                        if (!it.subType.isNullOrEmpty())
                                            it.subType?.clear()
                                        else it.subType = ArrayList()

                                        it.subType?.add(input)
                                        child.text = input
                                    }
                                    binding.btnAdd.enable(filePath.isNullOrEmpty().not() ||
                                            viewModel.activeHotSpot?.focusShoot.isNullOrEmpty().not())

                                    (clickedView as TextView).setTextColor(
                                        ContextCompat.getColor(
                                            requireContext(),
                                            R.color.white
                                        )
                                    )
                                    clickedView.background = ContextCompat.getDrawable(
                                        requireContext(),
                                        R.drawable.bg_selected_tag
                                    )
                                    customInputDialog.dismiss()
                                }
                                // Shown on the parent fragment manager. This dialog stays open
                                // underneath and receives the result through onInputSubmit.
                                customInputDialog.show(parentFragmentManager, "CustomInputDialog")


                            } else {

                                child.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.white
                                    )
                                )
                                child.background = ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.bg_selected_tag
                                )

                                // Creates the list when it is null and replaces its contents with
                                // the key. Example: an earlier ["a"] becomes ["b"] after tapping
                                // chip "b".
                                viewModel.activeHotSpot?.let {
                                    if (it.subType == null)
                                        it.subType = ArrayList()
                                    it.subType?.clear()
                                    it.subType?.add(item)
                                    binding.btnAdd.enable(filePath.isNullOrEmpty().not() ||
                                            it.focusShoot.isNullOrEmpty().not())
                                }
                            }
                        } else {
                            child.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white_60
                                )
                            )
                            child.background =
                                ContextCompat.getDrawable(requireContext(), R.drawable.bg_unselected_tag)
                        }
                    }
                }
                // Hidden as soon as subType holds an entry. It stays visible after a Custom tap
                // until input is submitted.
                binding.tvDescriptionWarning.visibility =
                    if (viewModel.activeHotSpot?.subType.isNullOrEmpty().not()||
                        !otherTagSelected)
                        View.GONE
                    else View.VISIBLE
            }
            // Chips are added in featureList order, which is the order the loaded list returned.
            binding.flexboxLayout.addView(includedTextView)

        }
    }


    private fun observers() {
        // First step of the upload chain. A pre-signed URL result starts the image upload, and a
        // failure offers a retry that requests a new URL.
        viewModel.getFocusPreSignedRes().observe(viewLifecycleOwner) {
            it?.let {response ->
                when(response) {
                    is Resource.Success ->{
                        viewModel.uploadFocusImage()
                        // Clearing the result means a LiveData redelivery on re-observe does not
                        // start a second upload; the null it emits is skipped by the it?.let.
                        viewModel._focusPreSignedRes.value = null
                    }

                    is Resource.Failure -> {
                        // The retry action re-shows the progress dialog and requests a new pre-signed URL.
                        Utilities.hideProgressDialog()
                        // The retry lambda shows the progress dialog again, because it was hidden
                        // just before.
                        handleApiError(response) {
                            Utilities.showProgressDialogVideo(requireContext(),
                                getValueForAppScreenKey("addingHotspot", "exteriorHotspotFlowScreen").toString())
                            viewModel.getPreSignedImage()
                        }
                    }

                    else -> {}
                }
            }
        }

        viewModel.uploadRes.observe(viewLifecycleOwner) {
            it?.let {response ->
                when (response) {
                    is Resource.Success -> {
                        // After a successful upload the pre-signed result is cleared; the progress
                        // dialog is not hidden on this branch.
                        viewModel._focusPreSignedRes.value = null
                    }

                    is Resource.Failure -> {
                        Utilities.hideProgressDialog()
                        // Upload retries reuse the existing pre-signed result instead of
                        // requesting a new one.
                        handleApiError(response) { reUploadImage() }
                    }

                    else -> {}
                }
            }
        }

        // Fired by Add when the image is already uploaded. It saves the hotspot, hides progress
        // and resets to false so redelivery does not save twice.
        viewModel.dismissFocusShootDialog.observe(viewLifecycleOwner) {
            it?.let {
                if(it){
                    addOrUpdateHotspotDataInSelectedFrame()
                    // The progress dialog is hidden right away, while the save started above is
                    // still running in its coroutine.
                    Utilities.hideProgressDialog()
                    viewModel.dismissFocusShootDialog.value = false
                }

            }
        }
    }

    /**
     * Retry target for upload failures: shows progress and uploads again without fetching a new
     * URL.
     */
    fun reUploadImage() {
        Utilities.showProgressDialogVideo(requireContext(),
            getValueForAppScreenKey("addingHotspot", "exteriorHotspotFlowScreen").toString())
        viewModel.uploadFocusImage()
    }

    /**
     * Loads the frame that holds the hotspot's image on IO, then merges the hotspot into that
     * frame's list by hotspotId. If no frame is found, nothing is stored.
     */
    private fun addOrUpdateHotspotDataInSelectedFrame() {
        viewModel.activeHotSpot?.let { hotspot ->

            lifecycleScope.launch {
                val image = withContext(Dispatchers.IO) {
                    viewModel.getFocusImage(hotspot)
                }

                Log.d(TAG, "uploadFocusImage: image ${objectToString(hotspot)}")

                image?.let { img ->
                    val hotspotList = if (!img.hotspotDataList.isNullOrEmpty())
                        img.hotspotDataList as ArrayList<HotSpotData>
                    else ArrayList()

                    Log.d(TAG, "uploadFocusImage: ${objectToString(hotspot)}")
                    // Example: ids [a, b] with hotspot b give index 1, which is replaced; hotspot
                    // c gives -1 and is appended, making 3 entries. With duplicate ids only the
                    // first is replaced.
                    val existingIndex = hotspotList.indexOfFirst { it.hotspotId == hotspot.hotspotId }

                    if (existingIndex != -1) {
                        // ✅ Update existing hotspot
                        hotspotList[existingIndex] = hotspot
                    } else {
                        // ✅ Add new hotspot
                        hotspotList.add(hotspot)
                    }

                    // Stores the frame, gives the tagging screen's frames what was stored, then
                    // reopens it.
                    img.hotspotDataList = hotspotList
                    // Stores the frame, gives the tagging screen's frames what was stored, then reopens it.
                    UpdateSelectedFrameHotspot(this@HotspotDetailDialog, img).run()
                }
            }
        }
    }

    /**
     * Reapplied on every resume: a full-screen, black window that covers the status bar.
     */
    override fun onResume() {
        super.onResume()

        if (dialog != null) {
            dialog!!.window?.setLayout(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            dialog!!.window?.let { window ->
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
            }
            dialog!!.window?.setBackgroundDrawable(
                ColorDrawable(Color.BLACK)
            )
        }

    }

    /**
     * Required by OnItemClickListener; item clicks do nothing in this dialog.
     */
    override fun onItemClick(view: View, position: Int, data: Any?) {

    }

}
