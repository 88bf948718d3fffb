/*
 * A full-screen dialog for editing one interior hotspot, built on the shared
 * `VideoHotspotViewModel` and its `interiorActiveHotSpot`. The user picks a kind, either damage
 * ("hotspot") or feature ("tag"), picks a single sub-type chip, and then saves. `onViewCreated`
 * fills in the localized texts and shows the image, taken from the "path" argument or else from
 * `focusShoot`. It then wires the listeners, styles the kind toggles and starts the asynchronous
 * tag load before it registers the observers. Every selection is written straight into
 * `interiorActiveHotSpot`, so it takes effect before saving. Saving either starts the upload
 * chain, whose results come back through the LiveData observers, or sets `dismissFocusShootDialog`
 * directly; both routes end in merging the hotspot into its frame image.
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
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayout
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.R
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.dashboard.ui.dismissWithDelay
import com.valdanix.sdk.dashboard.ui.enable
import com.valdanix.sdk.dashboard.ui.handleApiError
import com.valdanix.sdk.databinding.InteriorHotspotDetailDialogBinding
import com.valdanix.sdk.hotspots.data.InteriorHotspotData
import com.valdanix.sdk.hotspots.data.VideoHotspotViewModel
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.objectToString
import com.valdanix.sdk.shoot.repository.model.image.Image
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Most steps read `viewModel.interiorActiveHotSpot` through safe calls, so a null active hotspot
 * turns them into no-ops rather than failures.
 */
class InteriorHotspotDetailDialog  : BaseDialogFragment<VideoHotspotViewModel, InteriorHotspotDetailDialogBinding>() ,OnItemClickListener {

    /**
     * Set only from the "path" argument. Chip clicks treat a non-empty value as proof that an
     * image exists when they decide whether to enable the add button.
     */
    internal var filePath: String? = null
    /**
     * Tag keys for the current kind. `loadTags` writes it on the Main thread and `addTagList`
     * reads it there.
     */
    internal val featureList = ArrayList<String>()
    internal val TAG = "InteriorHotspotDetailDialog"
    /**
     * Holds the latest tag load. It is cancelled before each new load, so a slower earlier result
     * cannot add chips for the kind the user just left.
     */
    private var tagLoadJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press and outside taps do nothing. The dialog closes only through the cancel or
        // back icon, which reopen `InteriorTaggingDialog`, or through the image and save paths.
        this.isCancelable= false
        // The button stays disabled until a sub type is known. It is re-enabled below only when a
        // path argument exists and `subType` is non-empty, or later by a chip click.
        binding.btnAddHotspot.enable(false)

        binding.tvHeading.text = LanguageDataParsing.getValueForAppScreenKey("addHotspotDetail", "exteriorHotspotFlowScreen")
        binding.tvSubHeading.text = LanguageDataParsing.getValueForAppScreenKey("hotspot",
            "exteriorHotspotFlowScreen")
        binding.tvTagHeading.text = LanguageDataParsing.getValueForAppScreenKey("hotspotType",
            "exteriorHotspotFlowScreen")
        binding.tvDamageTag.text = LanguageDataParsing.getValueForAppScreenKey("damageTag",
            "exteriorHotspotFlowScreen")
        binding.tvFeatureTag.text = LanguageDataParsing.getValueForAppScreenKey("featureTag",
            "exteriorHotspotFlowScreen")
        binding.tvAddImage.text = LanguageDataParsing.getValueForAppScreenKey("addImage",
            "exteriorHotspotFlowScreen")
        binding.tvWarning.text =   LanguageDataParsing.getValueForAppScreenKey("selectDescription",
            "exteriorHotspotFlowScreen")
        binding.tvAddImage.text =   LanguageDataParsing.getValueForAppScreenKey("add",
            "exteriorHotspotFlowScreen")
        binding.btnAddHotspot.text =   LanguageDataParsing.getValueForAppScreenKey("add",
            "exteriorHotspotFlowScreen")
        binding.btnCancelDialog.text =   LanguageDataParsing.getValueForAppScreenKey("Cancel",
            "Alertscreen")
        // A path argument takes precedence; the `focusShoot` fallback below runs only when no path
        // was passed.
        arguments?.let { bundle ->
            bundle.getString("path")?.let {
                filePath = it

                binding.apply {
                    imgHotspot.visibility = View.VISIBLE
                    imgDeleteHotspot.visibility = View.VISIBLE
                    llAddImage.visibility = View.GONE

                    Glide.with(requireContext()).load(filePath).into(imgHotspot)

                    tvWarning.visibility = if (viewModel.interiorActiveHotSpot?.subType.isNullOrEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    viewModel.interiorActiveHotSpot?.apply {
                        // For example, `subType` ["Seat"] has size 1 and enables the button, while
                        // an empty list leaves it disabled.
                        subType?.let { binding.btnAddHotspot.enable(it.size > 0) }
                    }
                }
            }
        }

        // No fresh capture was passed, so the image already stored on the hotspot is shown
        // instead. If `focusShoot` is null too, the add-image row stays visible.
        if (filePath == null) {
            val focusShoot = viewModel.interiorActiveHotSpot?.focusShoot
            focusShoot?.let {
                binding.apply {
                    imgHotspot.visibility = View.VISIBLE
                    imgDeleteHotspot.visibility = View.VISIBLE
                    llAddImage.visibility = View.GONE

                    Glide.with(requireContext()).load(it).into(imgHotspot)
                }
            }
        }


        // `listeners` must come first because `setSelectedHotspotFeature` already triggers
        // `loadTags`, whose chips depend on the view model state that the listeners edit.
        listeners()
        setSelectedHotspotFeature()
        observers()

    }

    private fun listeners() {
        binding.apply {
            // Acts only when damage is currently selected, so tapping the already selected feature
            // side keeps the chosen sub type. A real switch drops the chips and the stored sub
            // type, because a sub type of one kind is not valid for the other.
            llFeaturesTag.setOnClickListener {
                if(ivDamageTagIcon.visibility == View.VISIBLE){
                    flexboxLayoutTags.removeAllViews()
                    viewModel.interiorActiveHotSpot?.subType?.clear()
                    btnAddHotspot.enable(false)

                    // Reload the tag list for the feature type
                    loadTags(true)

                    ivDamageTagIcon.visibility = View.GONE
                    tvDamageTag.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_60))
                    llHotspotTag.setBackgroundResource(R.drawable.bg_unselected_tag)

                    ivFeatureIcon.visibility = View.VISIBLE
                    tvFeatureTag.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                    llFeaturesTag.setBackgroundResource(R.drawable.bg_selected_tag)

                    // "tag" is the value that `setSelectedHotspotFeature` treats as the feature
                    // kind when the dialog is reopened.
                    viewModel.interiorActiveHotSpot?.type =  "tag"
                }

                // Recomputed on every tap, including taps that did not switch kinds.
                tvWarning.visibility = if (viewModel.interiorActiveHotSpot?.subType.isNullOrEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            llHotspotTag.setOnClickListener {
                // The mirror of the feature toggle: it runs only when feature is the current kind,
                // and it resets the chips and the sub type before loading the damage tags.
                if(ivFeatureIcon.visibility == View.VISIBLE){
                    flexboxLayoutTags.removeAllViews()
                    viewModel.interiorActiveHotSpot?.subType?.clear()
                    btnAddHotspot.enable(false)

                    // Reload the tag list for the damage type
                    loadTags(false)

                    ivFeatureIcon.visibility = View.GONE
                    tvFeatureTag.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_60))
                    llFeaturesTag.setBackgroundResource(R.drawable.bg_unselected_tag)

                    ivDamageTagIcon.visibility = View.VISIBLE
                    tvDamageTag.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                    llHotspotTag.setBackgroundResource(R.drawable.bg_selected_tag)

                    viewModel.interiorActiveHotSpot?.type = "hotspot"
                }

                tvWarning.visibility = if (viewModel.interiorActiveHotSpot?.subType.isNullOrEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            // Adding an image and deleting the shown one both hand control back through
            // `enableImageShoot` and close the dialog; neither changes the hotspot data here.
            llAddImage.setOnClickListener {
                viewModel.enableImageShoot.value = true
                dismiss()
            }

            imgDeleteHotspot.setOnClickListener {
                viewModel.enableImageShoot.value = true
                dismiss()
            }

            // Changes already written into `interiorActiveHotSpot` (type, sub type) are not
            // reverted on cancel.
            btnCancelDialog.setOnClickListener {
                val dialog = InteriorTaggingDialog()
                dialog.show(requireActivity().supportFragmentManager, TAG)
                this@InteriorHotspotDetailDialog.dismissWithDelay()
            }

            ivBackIcon.setOnClickListener {
                val dialog = InteriorTaggingDialog()
                dialog.show(requireActivity().supportFragmentManager, TAG)
                this@InteriorHotspotDetailDialog.dismissWithDelay()
            }

            // The progress and upload route runs when either value is empty. For example,
            // `focusShoot` "x.jpg" with `focusImageId` "" uploads, while both set skip straight to
            // the save through `dismissFocusShootDialog`.
            btnAddHotspot.setOnClickListener {
                // Upload is needed unless the focus image was already uploaded
                val shouldShowProgress =
                    viewModel.interiorActiveHotSpot?.focusShoot.isNullOrEmpty() ||
                            viewModel.interiorActiveHotSpot?.focusImageId.isNullOrEmpty()

                if (shouldShowProgress) {
                    Utilities.showProgressDialogVideo(
                        requireContext(),
                        LanguageDataParsing.getValueForAppScreenKey("addingHotspot", "exteriorHotspotFlowScreen").toString()
                    )

                    // `insertFocusImage` runs off the main thread. Its outcome returns through the
                    // pre-signed and upload observers, not through this call.
                    lifecycleScope.launch(Dispatchers.IO) {
                        insertFocusImage()
                    }
                } else {
                    // This reaches the `dismissFocusShootDialog` observer, which saves the hotspot
                    // into its frame and hides progress.
                    viewModel.dismissFocusShootDialog.value = true
                }
            }
        }
    }


    /**
     * Restores the toggle styling from the stored type: only "hotspot" shows damage as selected,
     * and any other value, including null, shows feature.
     */
    private fun setSelectedHotspotFeature() {
        binding.apply {
            if (viewModel.interiorActiveHotSpot?.type.equals("hotspot")) {
                ivFeatureIcon.visibility = View.GONE
                tvFeatureTag.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_60))
                llFeaturesTag.setBackgroundResource(R.drawable.bg_unselected_tag)

                ivDamageTagIcon.visibility = View.VISIBLE
                tvDamageTag.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                llHotspotTag.setBackgroundResource(R.drawable.bg_selected_tag)
            } else {
                ivDamageTagIcon.visibility = View.GONE
                tvDamageTag.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_60))
                llHotspotTag.setBackgroundResource(R.drawable.bg_unselected_tag)

                ivFeatureIcon.visibility = View.VISIBLE
                tvFeatureTag.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                llFeaturesTag.setBackgroundResource(R.drawable.bg_selected_tag)
            }
        }

        // Feature tags are requested only when the type equals "tag"; any other type loads the
        // damage list.
        loadTags(viewModel.interiorActiveHotSpot?.type.equals("tag"))
    }

    /** Loads the feature or damage tags on the IO thread; featureList is refilled and read on Main by addTagList. */
    private fun loadTags(feature: Boolean) {
        tagLoadJob?.cancel()
        tagLoadJob = lifecycleScope.launch(Dispatchers.IO) {
            // The second argument is passed as true on every call in this dialog.
            val list = viewModel.getHotspotFeatureList(feature, true)
            withContext(Dispatchers.Main) {
                // Runs on Main so the list is never changed while `addTagList` iterates it.
                // `addTagList` appends without clearing, so callers that switch kinds remove the
                // old chips first.
                featureList.clear()
                featureList.addAll(list)
                addTagList()
            }
        }
    }

    /**
     * Builds one chip per entry in `featureList`, labelled through the "interiorHotspotTagsName"
     * screen. Only the first element of `subType` decides which chip is highlighted.
     */
    fun addTagList() {
        // subTypeIsListed tells whether the chosen sub type is one of the listed tags. The custom
        // chip is then left unselected.
        var subTypeIsListed = viewModel.interiorActiveHotSpot?.subType?.firstOrNull()?.let { featureList.contains(it) } ?: false
        // Worked example: with tags ["Seat","Custom"] and `subType` ["My mark"], `subTypeIsListed`
        // is false, so "Seat" is unselected and the Custom chip shows "My mark" as selected. With
        // `subType` ["Seat"], "Seat" is selected and Custom stays plain.
        featureList.forEach { feature ->
            val chip = TextView(requireContext()).apply {
                text = LanguageDataParsing.getValueForAppScreenKey(feature, "interiorHotspotTagsName")
                textSize = 12f

                // Highlight the tag already chosen for the active hotspot
                viewModel.interiorActiveHotSpot?.let {
                    // With no chosen sub type, every chip is drawn unselected.
                    if (it.subType.isNullOrEmpty()) {
                        setTextColor(ContextCompat.getColor(requireContext(), R.color.white_60))
                        background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_unselected_tag)
                    } else if (feature == it.subType!![0]) {
                        setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                        background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_selected_tag)
                        subTypeIsListed = true
                    } else if (LanguageDataParsing.getValueForAppScreenKey(feature, "interiorHotspotTagsName") ==
                        LanguageDataParsing.getValueForAppScreenKey("Custom", "exteriorHotspotFlowScreen")
                    ) {
                        // A chosen value matching no listed tag is shown on the custom chip
                        if (!subTypeIsListed) {
                            text = it.subType!![0]
                            setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                            background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_selected_tag)
                        } else {
                            setTextColor(ContextCompat.getColor(requireContext(), R.color.white_60))
                            background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_unselected_tag)
                        }
                    } else {
                        setTextColor(ContextCompat.getColor(requireContext(), R.color.white_60))
                        background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_unselected_tag)
                    }
                }

                // `setPadding` and the margins below are raw pixels, not dp, so chip size varies
                // with screen density.
                setPadding(32, 16, 32, 16)

                layoutParams = FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    marginEnd = 24
                    bottomMargin = 24
                    topMargin = 16
                }
            }

            // Restyles every chip in the layout: the clicked one is selected and all others are
            // reset. This keeps the single-choice rule that `subType`, cleared and refilled with
            // one value, also follows.
            chip.setOnClickListener { clickedView ->
                val flow = binding.flexboxLayoutTags
                val childCount = flow.childCount

                for (i in 0 until childCount) {
                    val view = flow.getChildAt(i)
                    if (view is TextView) {
                        if (view == clickedView) {
                            // Tapping Custom asks for free text. The clicked chip and `subType`
                            // change only when input is submitted.
                            if (LanguageDataParsing.getValueForAppScreenKey(feature, "interiorHotspotTagsName") ==
                                LanguageDataParsing.getValueForAppScreenKey("Custom", "exteriorHotspotFlowScreen")
                            ) {
                                val dialog = AddCustomFeatureNameDialog()
                                dialog.onInputSubmit = { input ->
                                    view.text = input
                                    view.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                                    view.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_selected_tag)

                                    viewModel.interiorActiveHotSpot?.let {
                                        if (it.subType == null) {
                                            it.subType = arrayListOf()
                                        }
                                        // Clear before add, so `subType` always holds exactly one
                                        // value after a pick.
                                        it.subType?.clear()
                                        it.subType?.add(input)

                                        // A tag alone is not enough to enable saving; an image is
                                        // also needed. For example, `filePath` null with
                                        // `focusShoot` "" leaves the button disabled.
                                        binding.btnAddHotspot.enable(!filePath.isNullOrEmpty() || !it.focusShoot.isNullOrEmpty())
                                    }
                                    dialog.dismiss()
                                }
                                dialog.show(parentFragmentManager, "CustomInputDialog")
                            } else {
                                view.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                                view.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_selected_tag)

                                viewModel.interiorActiveHotSpot?.let {
                                    if (it.subType == null) {
                                        it.subType = arrayListOf()
                                    }
                                    it.subType?.clear()
                                    it.subType?.add(feature)

                                    binding.btnAddHotspot.enable(!filePath.isNullOrEmpty() || !it.focusShoot.isNullOrEmpty())
                                }
                            }
                        } else {
                            view.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_60))
                            view.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_unselected_tag)
                        }
                    }
                }

                binding.tvWarning.visibility = if (viewModel.interiorActiveHotSpot?.subType.isNullOrEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            binding.flexboxLayoutTags.addView(chip)
        }
    }

    private fun observers() {
        // On success the image upload starts, and the LiveData is reset to null so a later
        // re-observation does not start a second upload.
        viewModel.getFocusPreSignedRes().observe(viewLifecycleOwner) {
            it?.let { response ->
                when (response) {
                    is Resource.Success -> {
                        viewModel.uploadFocusImage()
                        viewModel._focusPreSignedRes.value = null
                    }

                    is Resource.Failure -> {
                        Utilities.hideProgressDialog()
                        // Progress is hidden before the error is shown. The retry lambda shows it
                        // again and requests a fresh pre-signed URL.
                        handleApiError(this@InteriorHotspotDetailDialog, response) {
                            // A retry requests a new pre-signed URL for the stored image.
                            Utilities.showProgressDialogVideo(requireContext(),
                                LanguageDataParsing.getValueForAppScreenKey("addingHotspot", "exteriorHotspotFlowScreen").toString())
                            viewModel.getPreSignedImage()
                        }
                    }
                    else -> {}
                }
            }
        }

        viewModel.uploadRes.observe(viewLifecycleOwner) {
            it?.let {
                when (it) {
                    is Resource.Success -> {
                        // Upload success only clears the pre-signed result here; progress stays
                        // visible until the `dismissFocusShootDialog` observer hides it.
                        viewModel._focusPreSignedRes.value = null
                    }

                    is Resource.Failure -> {
                        Utilities.hideProgressDialog()
                        handleApiError(this@InteriorHotspotDetailDialog, it) {
                            // A failed upload retries only the upload, without requesting a new
                            // pre-signed URL.
                            reUploadImage()
                        }
                    }
                    else -> {}
                }
            }
        }

        viewModel.dismissFocusShootDialog.observe(viewLifecycleOwner) {
            // Reset to false afterwards, so each true value triggers one save even if the observer
            // is attached again.
            if (it == true) {
                addOrUpdateHotspotDataInSelectedFrame()
                Utilities.hideProgressDialog()
                viewModel.dismissFocusShootDialog.value =  false
            }
        }
    }

    fun reUploadImage() {
        Utilities.showProgressDialogVideo(
            requireContext(),
            LanguageDataParsing.getValueForAppScreenKey("addingHotspot", "exteriorHotspotFlowScreen").toString()
        )
        viewModel.uploadFocusImage()
    }

    private fun addOrUpdateHotspotDataInSelectedFrame() {
        // With no active hotspot, nothing is saved and no dialog is reopened.
        val focusHotspotData = viewModel.interiorActiveHotSpot ?: return
        lifecycleScope.launch {
            // The frame image is read on IO; the merge and the reopen continue on Main in
            // `lifecycleScope`.
            val updatedImage: Image? = withContext(Dispatchers.IO) {
                viewModel.getFocusImage(focusHotspotData)
            }

            Log.d(TAG, "uploadFocusImage: " + "image " + focusHotspotData.objectToString())

            // A null image means nothing is stored, and the tagging dialog is not reopened.
            updatedImage?.let { image ->
                val hotspotList: ArrayList<InteriorHotspotData> =
                    if (image.interiorHotspotDataList.isNullOrEmpty()) {
                        ArrayList()
                    } else {
                        // The stored list must be an ArrayList for this cast to succeed; the same
                        // list object is then edited in place.
                        image.interiorHotspotDataList as ArrayList<InteriorHotspotData>
                    }

                Log.d(TAG, "uploadFocusImage: " + focusHotspotData.objectToString())

                // Replace the stored entry for this hotspot or append a new one
                val index = hotspotList.indexOfFirst { it.hotspotId == focusHotspotData.hotspotId }
                if (index != -1) {
                    hotspotList[index] = focusHotspotData
                } else {
                    hotspotList.add(focusHotspotData)
                }

                // Reassigned even when the list was edited in place, which also covers the newly
                // created empty list.
                image.interiorHotspotDataList = hotspotList

                // Stores the frame, refreshes the frames keeping the selected one, then reopens the tagging dialog.
                AddOrUpdateSelectedFrame(this@InteriorHotspotDetailDialog, image).invoke()
            }
        }

    }

    override fun onItemClick(view: View, position: Int, data: Any?) {

    }

    override fun onResume() {
        super.onResume()
        // Applied on each resume so the dialog window fills the screen, hides the status bar and
        // draws on black behind the layout.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
            setBackgroundDrawable(ColorDrawable(Color.BLACK))
        }
    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): InteriorHotspotDetailDialogBinding {
        // The view is not attached here; the dialog framework adds it to its own window.
        return InteriorHotspotDetailDialogBinding.inflate(inflater, container, false)
    }

    /**
     * The base class uses this class to obtain the shared `VideoHotspotViewModel` that holds the
     * active hotspot.
     */
    override fun getViewModel(): Class<VideoHotspotViewModel>
            = VideoHotspotViewModel::class.java
}
