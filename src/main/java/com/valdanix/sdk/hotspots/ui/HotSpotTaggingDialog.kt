/*
 * Shows a dialog in which the user picks a frame from a vertical list, sees it large, and
 * long-presses on it to place a single hotspot or tag whose bounds live in the shared view model's
 * activeHotSpot. Choosing a frame goes through onOverlaySelected, which clears the previous
 * overlays, redraws the frame's saved hotspots and loads its image with Glide, recording
 * completion in imageLoadingMap. Long presses do nothing until that record is true. Moves, resizes
 * and deletes come back through the HotSpotTagViewListener callbacks, which edit or clear
 * activeHotSpot, and the bottom button's text doubles as its state and decides what a click does.
 */
package com.valdanix.sdk.hotspots.ui

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.R
import com.valdanix.sdk.base.BaseDialogFragment
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.databinding.DialogHotspotTagggingBinding
import com.valdanix.sdk.hotspots.adapter.FramesAdapter
import com.valdanix.sdk.hotspots.adapter.HotSpotNameAdapter
import com.valdanix.sdk.hotspots.data.HotSpotData
import com.valdanix.sdk.hotspots.data.HotSpotName
import com.valdanix.sdk.hotspots.data.HotSpotTagViewListener
import com.valdanix.sdk.hotspots.data.HotSpotType
import com.valdanix.sdk.hotspots.data.VideoHotspotViewModel
import com.valdanix.sdk.shoot.data.OnOverlaySelectionListener
import com.valdanix.sdk.shoot.repository.model.image.Image
import com.valdanix.sdk.pxFromDp
import com.valdanix.sdk.setLocale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Serves as click listener for both adapters, as overlay selection target for the frame list, as
 * touch listener for the hotspot container and as listener for tag move, resize and delete events.
 * Mode switches and new placements first check viewModel.activeHotSpot, so at most one unsaved
 * hotspot or tag exists at a time.
 */
class HotSpotTaggingDialog : BaseDialogFragment<VideoHotspotViewModel, DialogHotspotTagggingBinding>(),
    OnItemClickListener, OnOverlaySelectionListener, View.OnTouchListener, HotSpotTagViewListener {

    /**
     * Created in onViewCreated; until then onTouch passes events nowhere.
     */
    private var gestureDetector: GestureDetector? = null

    /**
     * Replaced on every addHotSpotData call, so keyword choices return to the default each time
     * the list is rebuilt for a new hotspot.
     */
    private var hotSpotNameAdapter: HotSpotNameAdapter? = null
    /**
     * Built over viewModel.hotspotFrameList; onItemClick flips isSelected on its items and
     * refreshes only the rows that changed.
     */
    private var framesAdapter: FramesAdapter? = null

    val TAG = "HotSpotTaggingDialog"

    /**
     * Maps an image id, as a string, to true once Glide has finished loading that frame, whether
     * it succeeded or failed. A missing or false entry means the frame is still loading, which
     * both shows the progress views and blocks long-press placement.
     */
    private val imageLoadingMap: HashMap<String, Boolean> = HashMap()

    override fun getViewModel() = VideoHotspotViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        setLocale(requireContext())

        // Back presses and outside taps cannot close the dialog; it closes only through explicit
        // dismiss calls.
        isCancelable = false

        // Makes sure a non-empty frame list has a selected frame: the first frame is marked only
        // when none is, so a selection already held in the view model is kept.
        if(viewModel.hotspotFrameList.isNotEmpty()) {
            val selectedFrame = viewModel.hotspotFrameList.firstOrNull {
                it.isSelected
            }

            if (selectedFrame == null) {
                viewModel.hotspotFrameList[0].isSelected = true
            }
        }

        //fetch images in the background
        imageLoadingMap.forEach {
            if(!it.value) {
                val image = viewModel.hotspotFrameList.firstOrNull { image ->
                    image.imageId == it.key
                }

                image?.let {
                    // Preloading with DiskCacheStrategy.ALL puts the high-resolution image in
                    // Glide's cache ahead of the later load in onOverlaySelected.
                    Glide.with(requireContext())
                        .load(it.input_image_hres_url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .preload()
                }
            }
        }

        //add hotspot names adapter
        addHotSpotData(View.INVISIBLE)

        //select hotspot or tag mode
        if(viewModel.hotspotType == HotSpotType.HOTSPOT) {
            // The mode stored in the view model decides which of the two buttons starts
            // highlighted.
            onHotSpotSelected()
        } else {
            onTagSelected()
        }

        binding.llHotSpot.setOnClickListener {

            // Switching mode is refused while a placed hotspot or tag is unresolved, because
            // hotspotType also decides the shape, size and type string of the active one.
            if(viewModel.activeHotSpot == null) {
                onHotSpotSelected()
            } else {
                Toast.makeText(
                    requireContext(),
                    "Please handle active tag...!",
                    Toast.LENGTH_SHORT
                ).show()
            }

        }

        binding.llTagging.setOnClickListener {

            if(viewModel.activeHotSpot == null) {
                onTagSelected()
            } else {
                Toast.makeText(
                    requireContext(),
                    "Please handle active hotspot...!",
                    Toast.LENGTH_SHORT
                ).show()
            }

        }

        // Sets the bottom button to skip or end_shoot depending on whether any frame already has
        // saved hotspots.
        handleSkipShoot()

        //add frames adapter

        framesAdapter = FramesAdapter(viewModel.hotspotFrameList, this, this)
        binding.rvFrames.let {
            it.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            it.adapter = framesAdapter
        }

        //add gesture detector

        gestureDetector = GestureDetector(requireContext(), object : GestureDetector.SimpleOnGestureListener() {

            // Long press is the only gesture handled; it places a new hotspot or tag at the press
            // point.
            override fun onLongPress(e: MotionEvent) {

                val selectedImage = viewModel.hotspotFrameList.firstOrNull {
                    it.isSelected
                }

                selectedImage?.let {

                    // Placement waits until imageLoadingMap marks the selected frame as loaded;
                    // before that a press does nothing at all.
                    if (imageLoadingMap[it.imageId.toString()] == true) {
                        binding.tvMessage.visibility = View.GONE

                        if (viewModel.activeHotSpot == null) {

                            val selectedImage = viewModel.hotspotFrameList.firstOrNull {
                                it.isSelected
                            }

                            selectedImage?.imageId?.let {
                                // Bounds start at the press point and extend by pxFromDp(60f) for
                                // hotspots or pxFromDp(50f) for tags. If pxFromDp(60f) returned
                                // 180, a press at (300, 400) would give x1 300, x2 480, y1 400, y2
                                // 580. The frame's imageId and the stored frame size go with it.
                                viewModel.activeHotSpot = HotSpotData(
                                    System.currentTimeMillis(),
                                    e.x.toDouble(),
                                    (e.x + requireContext().pxFromDp(if (viewModel.hotspotType == HotSpotType.HOTSPOT) 60f else 50f)).toDouble(),
                                    e.y.toDouble(),
                                    (e.y + requireContext().pxFromDp(if (viewModel.hotspotType == HotSpotType.HOTSPOT) 60f else 50f)).toDouble(),
                                    if(viewModel.hotspotType == HotSpotType.HOTSPOT) "hotspot" else "tag",
                                    it,
                                    imageWidth = viewModel.frameImageWidth,
                                    imageHeight = viewModel.frameImageHeight
                                )
                            }


                            // Hotspot mode draws on hotspotCustomView instead of adding a child
                            // view, then detaches the container's touch listener so no further
                            // long presses are detected until onOverlaySelected or
                            // deleteHotSpotTag attaches it again.
                            if(viewModel.hotspotType == HotSpotType.HOTSPOT) {
                                viewModel.activeHotSpot?.let {
                                    binding.hotspotCustomView.drawAt(
                                        it.x1.toFloat(),
                                        it.y1.toFloat(),
                                        binding.flDeleteHotSpot,
                                        this@HotSpotTaggingDialog
                                    )

                                    binding.flHotSpotContainer.setOnTouchListener(null)
                                }
                            }


                            //draw a view on a framelayout
                            val view = if(viewModel.hotspotType == HotSpotType.HOTSPOT) {
                                null
                            } else {
                                // Tags get a TagView given the stored frame width and height and
                                // the delete area.
                                TagView(requireContext()).also {customView ->
                                    customView.setParentSize(
                                        viewModel.frameImageWidth,
                                        viewModel.frameImageHeight,
                                        binding.flDeleteHotSpot
                                    )
                                }
                            }

                            // The 50 by 50 box is shifted up and left from the press point by
                            // pxFromDp(25f) for tags, half its size, or pxFromDp(20f) for
                            // hotspots. The params only take effect for the tag view, since the
                            // hotspot branch yields no view.
                            val params = FrameLayout.LayoutParams(
                                requireContext().pxFromDp(50f)
                                    .toInt(), requireContext().pxFromDp(50f).toInt()
                            )
                            params.leftMargin =
                                (e.x - requireContext().pxFromDp(if(viewModel.hotspotType == HotSpotType.HOTSPOT) 20f else 25f)).toInt()
                            params.topMargin =
                                (e.y - requireContext().pxFromDp(if(viewModel.hotspotType == HotSpotType.HOTSPOT) 20f else 25f)).toInt()

                            view?.let {
                                binding.flHotSpotContainer.addView(it, params)
                                // Registering this dialog lets the tag's HotSpotTagViewListener
                                // callbacks update activeHotSpot here.
                                it.setTagViewListener(this@HotSpotTaggingDialog)
                            }

                            //add hotspot name list
                            if(viewModel.hotspotType == HotSpotType.HOTSPOT)
                                // Only hotspots get keywords: the list is rebuilt and made
                                // visible, and addSubType reads it only while it is visible.
                                addHotSpotNameList()

                            // The add_focus_shoot text switches the button's click handler into
                            // its save-and-continue branch.
                            binding.btnSkipShoot.text =
                                getString(R.string.add_focus_shoot)
                            binding.btnSkipShoot.background =
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.bg_rectangle_button_ripple
                                )
                            binding.btnSkipShoot.backgroundTintList = ContextCompat.getColorStateList(
                                requireContext(),
                                R.color.primary_light_dark
                            )
                            binding.btnSkipShoot.visibility = View.VISIBLE

                            val selectedTrashColor =
                                ContextCompat.getColor(requireContext(), R.color.white)
                            val drawableWrapper =
                                ContextCompat.getDrawable(
                                    BaseApplication.context,
                                    R.drawable.bg_delete_hotspot_tag
                                )
                            binding.ivDelete.setColorFilter(selectedTrashColor)
                            binding.flDeleteHotSpot.background = drawableWrapper

                            // The delete area is visible only while a hotspot or tag is active;
                            // every reset path hides it again.
                            binding.flDeleteHotSpot.visibility = View.VISIBLE

                        } else {
                            // Refuses a second placement while activeHotSpot is still set.
                            Toast.makeText(
                                requireContext(),
                                "You can add and handle one hotspot at a time..!!",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }

        })

        //touch listener to handle event
        binding.flHotSpotContainer.setOnTouchListener(this)

        // Behaviour follows the button text, which handleSkipShoot sets to skip or end_shoot and a
        // long press sets to add_focus_shoot.
        binding.btnSkipShoot.setOnClickListener {

            if (binding.btnSkipShoot.text == getString(R.string.add_focus_shoot)) {

                // Keywords are copied into activeHotSpot before the dialog is dismissed.
                addSubType()

                // The activity and its lifecycleScope are captured first because the coroutine
                // keeps running after the dismiss below, when requireActivity on this detached
                // fragment would throw.
                val activity = requireActivity()
                activity.lifecycleScope.launch {
                    val count = withContext(Dispatchers.IO) {
                        viewModel.getExteriorFocusImageCount()
                    }

                    Log.d(TAG, "onViewCreated:  getExteriorFocusImageCount $count")

                    // A null or zero count enables image shooting directly; a positive count opens
                    // ExteriorFocusTaggingDialog instead.
                    if (count != null && count > 0) {
                      ExteriorFocusTaggingDialog()
                            .show(activity.supportFragmentManager, "ExteriorFocusTaggingDialog")
                    } else {
                        viewModel.enableImageShoot.value = true
                    }
                }

                dismiss()

            } else {
                // With skip the message is end_360_without_tagging and skipping_tagging is passed
                // as true; any other text gives compleye_360_tagging without that flag.
                val message =
                    when(binding.btnSkipShoot.text) {
                        getString(R.string.skip) -> {
                            getString(R.string.end_360_without_tagging)
                        }
                        else -> {
                            getString(R.string.compleye_360_tagging)
                        }
                    }

                EndExteriorTagDialog().apply {
                    arguments = Bundle().apply {
                        putString("message", message)

                        if (this@HotSpotTaggingDialog.binding.btnSkipShoot.text == this@HotSpotTaggingDialog.getString(R.string.skip)) {
                            putBoolean("skipping_tagging", true)
                        }
                    }
                }.show(requireActivity().supportFragmentManager, "EndExteriorTagDialog")
            }


        }

        // Each message is shown once: after display the value is reset to null, and the
        // re-delivered null is ignored by the let. The keyword list is hidden while the message is
        // shown, and a toast with viewModel.toast appears alongside it.
        viewModel.hotTagSpotMessage.observe(viewLifecycleOwner, {
            it?.let {
                binding.rvHotspots.visibility = View.INVISIBLE
                binding.tvMessage.visibility = View.VISIBLE
                binding.tvMessage.text = it
                viewModel.hotTagSpotMessage.value = null
                Toast.makeText(
                    requireContext(),
                    viewModel.toast,
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
    }

    /**
     * Derives the button state from saved data: skip with a white bordered background when no
     * frame has a non-empty hotspotDataList, otherwise end_shoot with the tinted ripple
     * background. A null hotspotDataList counts as empty.
     */
    private fun handleSkipShoot() {

        if(viewModel.hotspotFrameList.firstOrNull {
                it.hotspotDataList?.isNotEmpty() == true } == null) {
            binding.btnSkipShoot.text = getString(R.string.skip)
            binding.btnSkipShoot.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.bg_add_image_white_border
                )
            // Clearing the tint lets the bordered drawable show its own colours.
            binding.btnSkipShoot.backgroundTintList = null
        } else {
            binding.btnSkipShoot.text = getString(R.string.end_shoot)
            binding.btnSkipShoot.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.bg_rectangle_button_ripple
                )
            binding.btnSkipShoot.backgroundTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.primary_light_dark
            )
        }
    }

    /**
     * Copies the chosen keywords into activeHotSpot.subType. With Other selected, the subType is
     * only the text of viewModel.otherNote and any other selected names are dropped; otherwise it
     * is every selected name in list order, for example Spotted and Damaged.
     */
    private fun addSubType() {

        // Subtypes are written only while rvHotspots is visible. Otherwise activeHotSpot keeps its
        // current subType.
        if(binding.rvHotspots.isVisible) {
            try {
                val selectedName  =
                    hotSpotNameAdapter?.listItems?.firstOrNull {
                        (it as HotSpotName).isSelected
                    } as HotSpotName?

                selectedName?.let {

                    if ((hotSpotNameAdapter?.listItems as List<HotSpotName>).any { it.isSelected && it.name == "Other" }) {
                        //add the other note as sub type
                        viewModel.activeHotSpot?.let {
                            it.subType = arrayListOf<String>().also { list ->
                                list.add(viewModel.otherNote.toString())
                            }
                        }
                    } else {
                        val selectedList =
                            (hotSpotNameAdapter?.listItems as List<HotSpotName>).filter {
                                it.isSelected
                            }.map {
                                it.name
                            }

                        //add multiple selected keywords list
                        viewModel.activeHotSpot?.let {
                            it.subType = ArrayList(selectedList)
                        }
                    }
                }
            } catch (e: Exception) {

            }

        }

    }

    /**
     * Records hotspot mode in the view model, highlights its button in black and dims the tag
     * button; onTagSelected does the mirror image.
     */
    private fun onHotSpotSelected() {
        viewModel.hotspotType = HotSpotType.HOTSPOT
        binding.llHotSpot.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_hotspot_tagging_selected)
        binding.ivHotSpot.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black), android.graphics.PorterDuff.Mode.MULTIPLY)
        binding.tvHotSpot.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))

        binding.llTagging.background = null
        binding.ivTag.setColorFilter(ContextCompat.getColor(requireContext(), R.color.hotspot_selection), android.graphics.PorterDuff.Mode.MULTIPLY)
        binding.tvTag.setTextColor(ContextCompat.getColor(requireContext(), R.color.hotspot_selection))
    }

    /**
     * Fills the keyword list with four fixed names with Spotted preselected, so a new hotspot
     * always starts with one keyword.
     */
    private fun addHotSpotData(visibility: Int) {
        val values =  ArrayList<HotSpotName>().apply {
            add(HotSpotName("Spotted", true))
            add(HotSpotName("Cracked"))
            add(HotSpotName("Damaged"))
            add(HotSpotName("Other"))
        }

        hotSpotNameAdapter = HotSpotNameAdapter(values, this)
        binding.rvHotspots.let {
            it.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            it.adapter = hotSpotNameAdapter
        }

        binding.rvHotspots.visibility = visibility
    }

    private fun onTagSelected() {
        viewModel.hotspotType = HotSpotType.TAG

        binding.llTagging.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_hotspot_tagging_selected)
        binding.ivTag.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black), android.graphics.PorterDuff.Mode.MULTIPLY)
        binding.tvTag.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))

        binding.llHotSpot.background = null
        binding.ivHotSpot.setColorFilter(ContextCompat.getColor(requireContext(), R.color.hotspot_selection), android.graphics.PorterDuff.Mode.MULTIPLY)
        binding.tvHotSpot.setTextColor(ContextCompat.getColor(requireContext(), R.color.hotspot_selection))
    }

    private fun addHotSpotNameList() {
        addHotSpotData(View.VISIBLE)
    }


    /**
     * Every event is consumed and passed to the detector; returning true keeps the move and up
     * events after a down coming to this container, which long-press detection depends on.
     */
    override fun onTouch(p0: View?, event: MotionEvent?): Boolean {
       event?.let {
           gestureDetector?.onTouchEvent(it)
       }
        return true
    }

    /**
     * Runs on each resume once the dialog window exists: content-wide, full-height window with a
     * transparent background behind the layout.
     */
    override fun onResume() {
        super.onResume()
        dialog?.also {
            val width = ViewGroup.LayoutParams.WRAP_CONTENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            it.window?.setLayout(width, height)
            it.window?.setBackgroundDrawable(
                ColorDrawable(android.graphics.Color.TRANSPARENT)
            )
        }
    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogHotspotTagggingBinding {
        return DialogHotspotTagggingBinding.inflate(inflater, container, false)
    }

    /**
     * For frames, the previously selected item is unselected and redrawn before the tapped one is
     * selected, so one frame stays selected. For keywords, a selected one is turned off only if
     * another is also selected; with only Spotted on, tapping Spotted leaves it on. Tapping an
     * unselected Other also opens AddNotDialog.
     */
    override fun onItemClick(view: View, position: Int, data: Any?) {

        data?.let {
            if(data is Image) {
                framesAdapter?.listItems?.let { listItems ->
                    listItems.firstOrNull {
                        (it as Image).isSelected
                    }?.let {
                        (it as Image).isSelected = false
                        val selectedIndex = listItems.indexOf(it)

                        // indexOf returns -1 when the item is not found, and then there is no row
                        // to refresh.
                        if(selectedIndex != - 1) {
                            framesAdapter?.notifyItemChanged(selectedIndex)
                        }
                    }

                    data.isSelected = true
                    framesAdapter?.notifyItemChanged(position)
                }
            } else if(data is HotSpotName) {
                hotSpotNameAdapter?.listItems?.let { listItems ->

                    if(data.name == "Other") {

                        //show add other dialog
                        if(!data.isSelected) {
                            AddNotDialog().show(requireActivity().supportFragmentManager, "AddNotDialog")
                        }
                    }

                    if(data.isSelected) {
                        try {
                            //get selected keyword items
                            val selectedItems = (listItems as List<HotSpotName>).filter {
                                it.isSelected
                            }

                            //it should have at least one keyword in it to deselect
                            if(selectedItems.size > 1) {
                                data.isSelected = !data.isSelected
                            }
                        } catch (e: Exception) {

                        }
                    } else {
                        data.isSelected = !data.isSelected
                    }

                    hotSpotNameAdapter?.notifyItemChanged(position)
                }
            }
        }

    }

    /**
     * Drops any unsaved active hotspot and its controls, then shows the chosen frame with its
     * saved overlays.
     */
    override fun onOverlaySelected(view: View, position: Int, data: Any?) {

        viewModel.activeHotSpot = null
        binding.flDeleteHotSpot.visibility = View.INVISIBLE
        binding.rvHotspots.visibility = View.INVISIBLE
        binding.rvHotspots.visibility = View.INVISIBLE

        handleSkipShoot()

        data?.let {
            if(data is Image) {
                binding.hotspotCustomView.clearCanvas()
                binding.flHotSpotContainer.setOnTouchListener(this)
                val childCount = binding.flHotSpotContainer.childCount

                if (childCount > 1) {
                    // Walks backward from the last child to index 1 so that removals do not shift
                    // the children still to be visited. Index 0 and any FrameLayout or
                    // HotSpotCustomView children are kept.
                    for (i in childCount - 1 downTo 1) {
                        val childView = binding.flHotSpotContainer.getChildAt(i)
                        // Remove the view if it is neither a FrameLayout nor the hotspot canvas
                        if (childView !is FrameLayout && childView !is HotSpotCustomView) {
                            binding.flHotSpotContainer.removeView(childView)
                        }
                    }
                }

                // Saved overlays are rebuilt as fresh views from the frame's hotspotDataList.
                renderHotspots(data.hotspotDataList)

                //check if image is loading
                if (imageLoadingMap[data.imageId.toString()] == null
                    || imageLoadingMap[data.imageId.toString()] == false
                ) {
                    // Progress views appear only while the frame is not yet recorded as loaded; a
                    // frame that has loaded before is swapped in without them.
                    binding.progressBar.visibility = View.VISIBLE
                    binding.ivProgressShimmer.visibility = View.VISIBLE
                }

                //swap frames
                Glide.with(requireContext())
                    .load(data.input_image_hres_url)
                    .addListener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.progressBar.visibility = View.GONE
                            binding.ivProgressShimmer.visibility = View.GONE

                            // A failed load is also recorded as finished, which hides the progress
                            // views and allows long presses on this frame.
                            imageLoadingMap[data.imageId.toString()] = true

                            // Returning false lets Glide go on to its normal failure handling for
                            // ivSelectedFrame.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.progressBar.visibility = View.GONE
                            binding.ivProgressShimmer.visibility = View.GONE

                            imageLoadingMap[data.imageId.toString()] = true

                            // Frame size is measured only after a successful load while it is
                            // unset, and it stays in the view model for later hotspots.
                            if(viewModel.frameImageWidth == null || viewModel.frameImageHeight == null) {
                                getFrameImageWidthHeight()
                            }

                            // Returning false lets Glide set the loaded drawable on
                            // ivSelectedFrame.
                            return false
                        }

                    })
                    .into(binding.ivSelectedFrame)
            }
        }


    }

    /**
     * Waits for the next layout pass and stores the hotspot container's width and height, not the
     * bitmap's, as the frame size. The listener removes itself on its first call, so it runs once
     * per request.
     */
    private fun getFrameImageWidthHeight() {
        binding.flHotSpotContainer.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.flHotSpotContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)

                viewModel.frameImageWidth = binding.flHotSpotContainer.width
                viewModel.frameImageHeight = binding.flHotSpotContainer.height

            }
        })
    }

    /**
     * Copies the moved tag's bounds into activeHotSpot; with no active hotspot the safe calls do
     * nothing.
     */
    override fun onTagMoved(
        x: Int,
        y: Int,
        right: Int,
        bottom: Int,
        type: HotSpotType
    ) {
        viewModel.activeHotSpot?.x1 = x.toDouble()
        viewModel.activeHotSpot?.x2 = right.toDouble()
        viewModel.activeHotSpot?.y1 = y.toDouble()
        viewModel.activeHotSpot?.y2 = bottom.toDouble()
    }

    /**
     * Adds one view for each saved entry: type hotspot uses item_added_hotspot, anything else uses
     * item_added_tag. Each view is shifted pxFromDp(20f) left and up from its x1 and y1, so a
     * saved x1 of 300 with pxFromDp(20f) at 60 gets a left margin of 240. Views are inflated
     * without a parent, so the wrap-content params given to addView set their size.
     */
    private fun renderHotspots(hotspots: List<HotSpotData>?) {
        val layoutInflater = LayoutInflater.from(requireContext())

        //add hotspots to layout
        hotspots?.forEach {
            val tagView = if(it.type == "hotspot") {
               layoutInflater.inflate(R.layout.item_added_hotspot, null)
            } else {
                layoutInflater.inflate(R.layout.item_added_tag, null)
            }

            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            params.leftMargin =
                (it.x1 - requireContext().pxFromDp(20f)).toInt()
            params.topMargin =
                (it.y1 - requireContext().pxFromDp(20f)).toInt()

            binding.flHotSpotContainer.addView(tagView, params)
        }
    }

    /**
     * Same bound copy as onTagMoved, applied after a resize.
     */
    override fun onHotSpotTagResized(x: Int, y: Int, right: Int, bottom: Int, type: HotSpotType) {
        viewModel.activeHotSpot?.x1 = x.toDouble()
        viewModel.activeHotSpot?.x2 = right.toDouble()
        viewModel.activeHotSpot?.y1 = y.toDouble()
        viewModel.activeHotSpot?.y2 = bottom.toDouble()
    }

    /**
     * Returns to the state with no active hotspot: clears activeHotSpot and the canvas, hides the
     * delete area and keyword list, reattaches the touch listener that hotspot placement detached,
     * and recomputes the button. When removeView is false the view stays in the container.
     */
    override fun deleteHotSpotTag(view: View, removeView: Boolean) {
        viewModel.activeHotSpot = null
        if (removeView) {
            binding.flHotSpotContainer.removeView(view)
        }
        binding.flDeleteHotSpot.visibility = View.INVISIBLE
        binding.rvHotspots.visibility = View.INVISIBLE
        binding.hotspotCustomView.clearCanvas()
        binding.flHotSpotContainer.setOnTouchListener(this)
        handleSkipShoot()
    }

    /**
     * Shows the delete area in errorcolor with the error background while changeColor is true, and
     * in white with the normal background otherwise.
     */
    override fun onHoverOverDelete(changeColor: Boolean) {
        val selectedTrashColor = if (changeColor) {
            ContextCompat.getColor(requireContext(), R.color.errorcolor)
        } else {
            ContextCompat.getColor(requireContext(), R.color.white)
        }

        val drawableWrapper = if (changeColor) {
            ContextCompat.getDrawable(
                BaseApplication.context,
                R.drawable.bg_error_delete_hotspot_tag
            )
        } else {
            ContextCompat.getDrawable(
                BaseApplication.context,
                R.drawable.bg_delete_hotspot_tag
            )
        }
        binding.ivDelete.setColorFilter(selectedTrashColor)
        binding.flDeleteHotSpot.background = drawableWrapper
    }
}
