/*
 * Shows the output images of the current SKU in two linked strips: a paged preview of every image
 * grouped by category, and a thumbnail strip for the selected category tab. The observed image
 * list is split into Exterior, Interior and Focus Shoot lists that share the same Image objects,
 * so an isSelected or imageState change made through one list shows in all of them. While any
 * image is not PROCESSED, a 3-second handler poll and a local broadcast receiver update those
 * objects in place. Once every exterior image has a low-res URL, the frames are preloaded one by
 * one and the 360 button is enabled.
 */
package com.valdanix.sdk.outputdetail.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.room.withTransaction
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.R
import com.valdanix.sdk.base.BaseFragment
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.dashboard.ui.handleApiError
import com.valdanix.sdk.databinding.FragmentOutputPreviewBinding
import com.valdanix.sdk.outputdetail.adapter.OutputImageAdapter
import com.valdanix.sdk.outputdetail.adapter.PreviewImageAdapter
import com.valdanix.sdk.outputdetail.data.OutputDetailViewModel
import com.valdanix.sdk.outputdetail.model.ImageState
import com.valdanix.sdk.setLocale
import com.valdanix.sdk.shoot.repository.model.image.Image
import com.valdanix.sdk.threesixty.ui.TSVParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Acts as the click listener for both adapters, which receive this fragment in their constructors.
 */
class OutputPreviewFragment : BaseFragment<OutputDetailViewModel,FragmentOutputPreviewBinding>() ,
    OnItemClickListener {
    var TAG = "OutputPreviewFragment"
    /**
     * Filled only by initThreeSixty and passed to the 360 dialog, so it stays empty until the 360
     * frames have been prepared.
     */
    private val exteriorUrlList = ArrayList<String>()

    /**
     * Backs OutputImageAdapter and holds only the images of the selected tab; it is cleared and
     * refilled in place, so the adapter keeps pointing at the same list object.
     */
    var outputImageList = ArrayList<Image>()
    /**
     * Backs PreviewImageAdapter in the order Exterior, then Interior, then Focus Shoot, so an
     * index into this list is a preview position.
     */
    var sortedImageList = ArrayList<Image>()
    var exteriorImageList = ArrayList<Image>()
    var interiorImageList = ArrayList<Image>()
    /**
     * Holds the images whose category is "Focus Shoot".
     */
    var miscImageList = ArrayList<Image>()

    val appDatabase = AppDatabase.getInstance(BaseApplication.context)

    var outputImageAdapter: OutputImageAdapter? = null
    var previewImageAdapter: PreviewImageAdapter? = null

    /**
     * Index in outputImageList of the thumbnail that matches the visible preview item; set by
     * getCurrentIndex and -1 when no uuid matches.
     */
    var selectedFilteredListIndex = 0

    val layoutManager = LinearLayoutManager(activity?.applicationContext, LinearLayoutManager.HORIZONTAL, false)

    /**
     * Runs the polling runnable on the main thread, so each tick can touch views directly.
     */
    var handler = android.os.Handler(Looper.getMainLooper())
    var runnable: Runnable? = null
    /**
     * Set when polling starts in onResume, and cleared when every image is processed or the
     * fragment pauses.
     */
    var refreshData = true
    private var isReceiverRegistered = false
    /**
     * Guards updateThreeSixtyView so the 360 frames are built only once; the delete and reshoot
     * taps reset it so a later list update can build them again.
     */
    var isInit360Called = false

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentOutputPreviewBinding = FragmentOutputPreviewBinding.inflate(inflater, container, false)

    override fun getViewModel(): Class<OutputDetailViewModel> = OutputDetailViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration also happens in onResume; the isReceiverRegistered flag keeps the receiver
        // from being registered twice.
        registerBroadcastReceiver()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Applied before any text is set, so the strings below come from the chosen locale.
        setLocale(requireContext())

        Glide.with(this)
            .load(R.drawable.car_360)
            .into(binding.threeSixtyAnimation)

        // The fetch only runs when the current SKU has an id; the observer below is attached
        // either way and reacts to whatever value the view model posts.
        viewModel.currentUploadingSku?.skuId?.let {
            viewModel.getSkuImageList(it)
        }
        observeSkuImageList()

        listners()
    }

    private fun observeSkuImageList() {
        viewModel.skuImageList.observe(viewLifecycleOwner, {
            // A null list is ignored, so the views keep their previous content.
            if (it != null) {
                Log.d(TAG, "observeSkuImageListOutput:${it.firstOrNull { it.isSelected }} ")
                // Maps each item through copy() and builds every list from the result.
                val copiedSkuImageList = it.map { it.copy() }
                makeFilteredList(copiedSkuImageList)
            }
        })
    }

    /**
     * Runs three passes so sortedImageList is grouped by category while each group keeps its input
     * order; for example [I1, E1, F1, E2] becomes [E1, E2, I1, F1]. An image whose category
     * matches none of the three strings goes into no list. A tab's text turns black only when its
     * category has at least one image.
     */
    private fun makeFilteredList(copiedSkuImageList: List<Image>) {
        // All five lists are cleared in place because the adapters and the poll keep references to
        // them.
        outputImageList.clear()
        sortedImageList.clear()
        exteriorImageList.clear()
        interiorImageList.clear()
        miscImageList.clear()

        for (i in copiedSkuImageList) {
            if (i.image_category == "Exterior") {
                binding.tvExterior.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black
                    )
                )
                sortedImageList.add(i)
                exteriorImageList.add(i)
            }

        }

        for (i in copiedSkuImageList) {
            if (i.image_category == "Interior") {
                binding.tvInterior.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black
                    )
                )
                sortedImageList.add(i)
                interiorImageList.add(i)
            }
        }

        for (i in copiedSkuImageList) {
            if (i.image_category == "Focus Shoot") {
                binding.tvMiscellaneous.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black
                    )
                )
                sortedImageList.add(i)
                miscImageList.add(i)
            }
        }

        updateUi()
    }

    /**
     * Rebuilds every view from the category lists and recreates both adapters, so it must run
     * after makeFilteredList has filled them.
     */
    private fun updateUi() {
        binding.cl360.isVisible = this.exteriorImageList.size > 0
        binding.tvImageCount.text = "${this.sortedImageList.size} Images"
        binding.tvSkuName.text = viewModel.currentUploadingSku?.skuName
        // While any image is not PROCESSED, the waiting label shows and the action buttons stay
        // hidden.
        if (sortedImageList.filter { it.imageState != ImageState.PROCESSED }.isNotEmpty()) {
            binding.tvImagesState.isVisible = true
            binding.llButtons.isVisible = false
        } else {
            // Once every image is processed, the pending poll is removed so no further ticks run.
            refreshData = false
            runnable?.let { handler.removeCallbacks(it) }
            binding.tvImagesState.isVisible = false
            binding.llButtons.isVisible = true
        }

        // Delete is enabled only when Interior or Focus Shoot images exist; when Exterior images
        // exist, setInitialTabSelection below disables it again because the Exterior tab is
        // selected first.
        if (miscImageList.size == 0 && interiorImageList.size == 0) {
            disableDeleteButton()
        } else {
            enableDeleteButton()
        }

        // The 360 view is attempted only when every exterior image is PROCESSED; with 8 exterior
        // images and 7 processed, the count is 7 against 8 and nothing happens.
        if (sortedImageList.filter { it.image_category == "Exterior" && it.imageState == ImageState.PROCESSED }.size == exteriorImageList.size && exteriorImageList.size > 0) {
            updateThreeSixtyView()
        }

        // Tab selection must fill outputImageList before the output adapter is built over it.
        setInitialTabSelection()
        setOutputImageAdapter(layoutManager)
        setPreviewImageAdapter(layoutManager)

    }


    /**
     * Picks the first category that has images, in the order Exterior, Interior, Focus Shoot; when
     * all three are empty, the Focus Shoot tab is highlighted over an empty list.
     */
    private fun setInitialTabSelection() {
        outputImageList.clear()
        if (exteriorImageList.size > 0) {
            outputImageList.addAll(exteriorImageList)
            binding.tvExterior.setBackgroundResource(R.drawable.bg_selected_category)
            binding.tvInterior.setBackgroundResource(R.drawable.bg_unselected_category)

            binding.tvMiscellaneous.setBackgroundResource(R.drawable.bg_unselected_category)
            // With the Exterior tab showing, delete is disabled, and this overrides the enable
            // that updateUi may have just applied.
            disableDeleteButton()
        } else if (interiorImageList.size > 0) {
            outputImageList.addAll(interiorImageList)
            binding.tvExterior.setBackgroundResource(R.drawable.bg_unselected_category)
            binding.tvInterior.setBackgroundResource(R.drawable.bg_selected_category)

            binding.tvMiscellaneous.setBackgroundResource(R.drawable.bg_unselected_category)
        } else {
            outputImageList.addAll(miscImageList)

            binding.tvExterior.setBackgroundResource(R.drawable.bg_unselected_category)
            binding.tvInterior.setBackgroundResource(R.drawable.bg_unselected_category)

            binding.tvMiscellaneous.setBackgroundResource(R.drawable.bg_selected_category)
        }
    }


    /**
     * Shows every image from sortedImageList as a page and keeps the category tabs and the
     * thumbnail strip in step with the swiped page.
     */
    private fun setPreviewImageAdapter(layoutManager: LinearLayoutManager) {
        previewImageAdapter = PreviewImageAdapter(sortedImageList, this)
        binding.rvPreviewImage.adapter = previewImageAdapter

        previewImageAdapter?.let {
            if (it.itemCount > 0) {
                // attachToRecyclerView throws if the RecyclerView already has an OnFlingListener,
                // so the listener from an earlier call is cleared before the snap helper is
                // attached again.
                binding.rvPreviewImage.onFlingListener = null
                val snapHelper = PagerSnapHelper()
                snapHelper.attachToRecyclerView(binding.rvPreviewImage)

                // Keeps the category tabs and the thumbnail strip in step with the swiped preview
                binding.rvPreviewImage.addOnScrollListener(object :
                    RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // Returns NO_POSITION while no page fills the view, such as in the middle
                        // of a swipe, so most scroll events end at the check below.
                        val firstVisibleIndex =
                            (recyclerView.layoutManager as LinearLayoutManager?)?.findFirstCompletelyVisibleItemPosition()
                        Log.d(TAG, "onScrollStateChanged: ${firstVisibleIndex}")
                        if (firstVisibleIndex != null) {
                            try {
                                if (firstVisibleIndex != RecyclerView.NO_POSITION) {
                                    // The selected thumbnail is found through the isSelected flag
                                    // on the shared objects; without a selected item, nothing is
                                    // synced.
                                    val selectedImageFromPreviewList =
                                        sortedImageList.firstOrNull { it.isSelected == true }
                                    if (selectedImageFromPreviewList != null) {
                                        // Acts only when the fully visible page differs from the
                                        // selected image, so repeated scroll events on the same
                                        // page do nothing.
                                        if (sortedImageList[firstVisibleIndex] != selectedImageFromPreviewList) {
                                            // A forward swipe (dx > 0) onto a page whose category
                                            // differs from the previous page's category switches
                                            // tabs. At index 0 the page is compared with itself,
                                            // so no switch happens there. With sorted [E1, E2,
                                            // I1], reaching index 2 compares I1 with E2 and
                                            // switches to Interior.
                                            if(sortedImageList[firstVisibleIndex].image_category != sortedImageList[if (firstVisibleIndex == 0) (firstVisibleIndex.minus(0)) else (firstVisibleIndex.minus(1))].image_category && dx > 0) {
                                                // Swaps the thumbnail list to the new category,
                                                // moves the selection to the matching thumbnail,
                                                // rebinds the whole strip and scrolls it to that
                                                // thumbnail.
                                                changeFilteredList(sortedImageList[firstVisibleIndex].image_category)
                                                tabSelection(sortedImageList[firstVisibleIndex].image_category)
                                                selectedImageFromPreviewList.isSelected = false
                                                getCurrentIndex(sortedImageList[firstVisibleIndex].uuid)
                                                outputImageList[selectedFilteredListIndex].isSelected = true
                                                outputImageAdapter?.listItems = outputImageList
                                                outputImageAdapter?.notifyDataSetChanged()
                                                binding.rvOutputImage.smoothScrollToPosition(
                                                    selectedFilteredListIndex
                                                )
                                            } else if (dx < 0 && sortedImageList[firstVisibleIndex].image_category != sortedImageList[(firstVisibleIndex.plus(1))].image_category) {
                                                changeFilteredList(sortedImageList[firstVisibleIndex].image_category)
                                                selectedImageFromPreviewList.isSelected = false
                                                tabSelection(sortedImageList[firstVisibleIndex].image_category)
                                                getCurrentIndex(sortedImageList[firstVisibleIndex].uuid)
                                                outputImageList[selectedFilteredListIndex].isSelected = true
                                                outputImageAdapter?.listItems = outputImageList
                                                outputImageAdapter?.notifyDataSetChanged()
                                                binding.rvOutputImage.smoothScrollToPosition(
                                                    selectedFilteredListIndex
                                                )
                                            } else {
                                                // Same category: the selection moves within the
                                                // current thumbnail list, and only the new row and
                                                // the neighbour on the side it came from are
                                                // refreshed. Moving forward from thumbnail 2 to 3
                                                // refreshes rows 2 and 3.
                                                getCurrentIndex(sortedImageList[firstVisibleIndex].uuid)
                                                outputImageList[selectedFilteredListIndex].isSelected = true
                                                selectedImageFromPreviewList.isSelected = false
                                                if (dx > 0) {
                                                    outputImageAdapter?.notifyItemChanged(selectedFilteredListIndex - 1)
                                                    outputImageAdapter?.notifyItemChanged(
                                                        selectedFilteredListIndex
                                                    )
                                                } else {
                                                    outputImageAdapter?.notifyItemChanged(selectedFilteredListIndex + 1)
                                                    outputImageAdapter?.notifyItemChanged(
                                                        selectedFilteredListIndex
                                                    )
                                                }
                                                binding.rvOutputImage.smoothScrollToPosition(
                                                    selectedFilteredListIndex
                                                )
                                                // Scrolls the preview to the page it already shows,
                                                // which settles it on that page.
                                                binding.rvPreviewImage.smoothScrollToPosition(
                                                    firstVisibleIndex
                                                )
                                            }
                                        }
                                    }
                                }
                            }catch (e : Exception){

                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Changes only the tab backgrounds and the delete state, not the lists. Any type other than
     * "Exterior" or "Interior", including null, selects the Focus Shoot tab.
     */
    private fun tabSelection(type : String?) {
        if (type == "Exterior") {
            binding.tvExterior.setBackgroundResource(R.drawable.bg_selected_category)
            binding.tvInterior.setBackgroundResource(R.drawable.bg_unselected_category)

            binding.tvMiscellaneous.setBackgroundResource(R.drawable.bg_unselected_category)
            disableDeleteButton()
        } else if (type == "Interior") {
            binding.tvExterior.setBackgroundResource(R.drawable.bg_unselected_category)
            binding.tvInterior.setBackgroundResource(R.drawable.bg_selected_category)

            binding.tvMiscellaneous.setBackgroundResource(R.drawable.bg_unselected_category)
            enableDeleteButton()
        } else {
            binding.tvExterior.setBackgroundResource(R.drawable.bg_unselected_category)
            binding.tvInterior.setBackgroundResource(R.drawable.bg_unselected_category)

            binding.tvMiscellaneous.setBackgroundResource(R.drawable.bg_selected_category)
            enableDeleteButton()
        }
    }

    /**
     * Refills the thumbnail list in place from one category list; a null or unknown type gives the
     * Focus Shoot images.
     */
    private fun changeFilteredList(type : String?) {
        outputImageList.clear()
        if (type == "Exterior") {
            outputImageList.addAll(exteriorImageList)
        } else if (type == "Interior") {
            outputImageList.addAll(interiorImageList)
        } else {
            outputImageList.addAll(miscImageList)
        }

    }

    /**
     * Finds the thumbnail whose uuid matches and stores its position in selectedFilteredListIndex;
     * with no match, indexOfFirst yields -1.
     */
    private fun getCurrentIndex(uuid: String?) {
        val firstItem = outputImageList.firstOrNull {
            it.uuid == uuid
        }
        selectedFilteredListIndex =
            outputImageList.indexOfFirst { it == firstItem }

    }


    /**
     * Marks the first thumbnail as selected and attaches the adapter only when the list has items;
     * with an empty list, the RecyclerView keeps whatever adapter it had before.
     */
    private fun setOutputImageAdapter(layoutManager: LinearLayoutManager) {

        outputImageAdapter = OutputImageAdapter(outputImageList, this)
        if (outputImageList.isNotEmpty()) {
            outputImageList[0].isSelected = true
            binding.rvOutputImage.adapter = outputImageAdapter
        }
    }

    /**
     * Acts only when a thumbnail is already selected and the tapped image is a different object.
     * It swaps the two isSelected flags, refreshes both rows, and scrolls the preview to the
     * tapped image's position in sortedImageList by uuid.
     */
    override fun onItemClick(view: View, position: Int, image: Any?) {
        if (image is Image) {
            val currentImage = outputImageList.firstOrNull { it.isSelected }
            currentImage?.let { selectedItem ->

                if (image != selectedItem) {
                    val previewCurrentImage =
                        sortedImageList.firstOrNull { it.uuid == image.uuid }

                    image.isSelected = true
                    selectedItem.isSelected = false
                    outputImageAdapter?.notifyItemChanged(position)
                    outputImageAdapter?.notifyItemChanged(outputImageList.indexOf(selectedItem))
                    binding.rvOutputImage.smoothScrollToPosition(position)
                    binding.rvPreviewImage.smoothScrollToPosition(
                        sortedImageList.indexOfFirst
                        { it == previewCurrentImage }
                    )
                }
            }
        }
    }

    /**
     * Each tab acts only when it is not already showing, judged by the category of the first
     * thumbnail, and when its category has images.
     */
    private fun listners() {
        binding.tvExterior.setOnClickListener {
            if (outputImageList.isNotEmpty() && outputImageList[0].image_category != "Exterior" && exteriorImageList.size > 0) {
                tabSelection("Exterior")
                changeFilteredList("Exterior")
                // The preview scrolls to the first image of the category, which is where that
                // group starts in sortedImageList.
                val previewCurrentImage =
                    sortedImageList.firstOrNull { it.image_category == "Exterior" }
                // Clears the flag on every image of every category, since the category lists share
                // these objects, and then selects the first thumbnail.
                sortedImageList.forEach { it.isSelected = false }
                outputImageList[0].isSelected = true
                outputImageAdapter?.listItems = outputImageList
                outputImageAdapter?.notifyDataSetChanged()
                binding.rvPreviewImage.smoothScrollToPosition(
                    sortedImageList.indexOfFirst
                    { it == previewCurrentImage }
                )
                binding.rvOutputImage.smoothScrollToPosition(0)
                disableDeleteButton()
            }
        }

        binding.tvInterior.setOnClickListener {
            if (outputImageList.isNotEmpty() && outputImageList[0].image_category != "Interior" && interiorImageList.size > 0) {
                tabSelection("Interior")
                changeFilteredList("Interior")
                val previewCurrentImage =
                    sortedImageList.firstOrNull { it.image_category == "Interior" }
                sortedImageList.forEach { it.isSelected = false }
                outputImageList[0].isSelected = true
                outputImageAdapter?.listItems = outputImageList
                outputImageAdapter?.notifyDataSetChanged()
                binding.rvOutputImage.smoothScrollToPosition(0)
                binding.rvPreviewImage.smoothScrollToPosition(
                    sortedImageList.indexOfFirst
                    { it == previewCurrentImage }
                )
                enableDeleteButton()
            }
        }

        binding.tvMiscellaneous.setOnClickListener {
            if (outputImageList.isNotEmpty() && outputImageList[0].image_category != "Focus Shoot" && miscImageList.size > 0) {
                tabSelection("Focus Shoot")
                changeFilteredList("Focus Shoot")
                val previewCurrentImage =
                    sortedImageList.firstOrNull { it.image_category == "Focus Shoot" }
                sortedImageList.forEach { it.isSelected = false }
                outputImageList[0].isSelected = true
                outputImageAdapter?.listItems = outputImageList
                outputImageAdapter?.notifyDataSetChanged()
                binding.rvOutputImage.smoothScrollToPosition(0)
                binding.rvPreviewImage.smoothScrollToPosition(
                    sortedImageList.indexOfFirst
                    { it == previewCurrentImage }
                )
                enableDeleteButton()
            }
        }

        // Opens the 360 dialog with the prepared frame URLs under the key "urlList"; before
        // initThreeSixty has run, the list is empty.
        binding.llThreeSixty.setOnClickListener {

            val bundle = Bundle()
            bundle.putStringArrayList("urlList", exteriorUrlList)
            val threeSixtyViewDialog = ThreeSixtyViewDialog()
            threeSixtyViewDialog.arguments = bundle
            threeSixtyViewDialog.show(requireActivity().supportFragmentManager, TAG)


        }

        // Delete and reshoot only raise view model flags; resetting isInit360Called lets the 360
        // frames be rebuilt after the images change.
        binding.btnDelete.setOnClickListener {
            isInit360Called = false
            viewModel.showDeleteSelection.value = true
        }

        binding.btnReshoot.setOnClickListener {
            isInit360Called = false
            viewModel.showReshootSelection.value = true
        }

        binding.btGoToHome.setOnClickListener {
            activity?.onBackPressed()
        }

    }

    // Polls for processed images every 3 seconds; the runnable reschedules itself
    private fun pingData() {
        runnable = Runnable {
            runnable?.let { handler.postDelayed(it, 3000) }
            getProcessedImageData()
        }

        // The first tick runs 3 seconds after polling starts, not at once.
        handler.postDelayed(runnable!!, 3000)
    }

    /**
     * Each tick handles only the first UPLOADED image in sorted order, and only when it has both
     * imageId and skuId; otherwise the tick does nothing.
     */
    private fun getProcessedImageData() {
        lifecycleScope.launch(Dispatchers.Main) {
            val uploadedImage =
                sortedImageList.firstOrNull { it.imageState == ImageState.UPLOADED }

            uploadedImage?.let { image ->
                image.imageId?.let { imageId ->
                    image.skuId?.let { skuId ->
                        viewModel.updateProcessedImage(imageId, skuId)
                        lifecycleScope.launch(Dispatchers.Main) {
                            // Earlier observers for this owner are removed first, so each tick
                            // leaves one observer on the result.
                            viewModel.updateProcessedImageState.removeObservers(viewLifecycleOwner)
                            viewModel.updateProcessedImageState
                                .observe(viewLifecycleOwner) { updateProcessedImageState ->
                                    when (updateProcessedImageState) {
                                        is Resource.Success -> {
                                            // Only a response whose first image has a non-empty
                                            // low-res URL is applied; otherwise the image stays
                                            // UPLOADED and a later tick asks again.
                                            if (updateProcessedImageState.value.imageList.isNotEmpty() &&
                                                updateProcessedImageState.value.imageList[0].output_image_lres_url != null &&
                                                updateProcessedImageState.value.imageList[0].output_image_lres_url!!.isNotEmpty()
                                            ) {
                                                // The database write runs on the IO dispatcher
                                                // inside a Room transaction, and only when the local
                                                // image has a skuUuid.
                                                lifecycleScope.launch(Dispatchers.IO) {
                                                    Log.d(
                                                        TAG,
                                                        "updateImageInDB: ${updateProcessedImageState.value.imageList[0]}"
                                                    )
                                                    appDatabase.withTransaction {
                                                        image.skuUuid?.let { skuUuid ->
                                                            viewModel.insertImageWithCheck(
                                                                updateProcessedImageState.value.imageList as ArrayList<Image>,
                                                                skuUuid
                                                            )
                                                        }
                                                    }

                                                    // The response's first image takes the local uuid,
                                                    // so the lookup below finds the matching preview
                                                    // image.
                                                    updateProcessedImageState.value.imageList[0].uuid =
                                                        image.uuid

                                                    // Switches back to the main thread before changing
                                                    // list items and views.
                                                    lifecycleScope.launch(Dispatchers.Main) {

                                                        val uploadedPreviewImage =
                                                            sortedImageList.firstOrNull { it.uuid == updateProcessedImageState.value.imageList[0].uuid }

                                                        // Changing the shared object also updates the same
                                                        // image in the category lists and the thumbnail
                                                        // list.
                                                        uploadedPreviewImage?.imageState =
                                                            ImageState.PROCESSED
                                                        uploadedPreviewImage?.output_image_lres_wm_url =
                                                            updateProcessedImageState.value.imageList[0].output_image_lres_wm_url
                                                        uploadedPreviewImage?.output_image_lres_url =
                                                            updateProcessedImageState.value.imageList[0].output_image_lres_url

                                                        Log.d(
                                                            TAG,
                                                            "updateImageInList: $uploadedPreviewImage"
                                                        )
                                                        previewImageAdapter?.notifyItemChanged(
                                                            sortedImageList.indexOfFirst
                                                            { it == uploadedPreviewImage }
                                                        )

                                                        // May start the 360 build if this image supplied the
                                                        // last missing exterior URL.
                                                        updateThreeSixtyView()


                                                        // Uses the same rule as updateUi: show the waiting
                                                        // label until no image is left unprocessed, then
                                                        // stop polling and show the buttons.
                                                        if (sortedImageList.filter { it.imageState != ImageState.PROCESSED }
                                                                .isNotEmpty()) {
                                                            binding.tvImagesState.isVisible =
                                                                true
                                                            binding.llButtons.isVisible =
                                                                false
                                                        } else {
                                                            refreshData = false
                                                            runnable?.let {
                                                                handler.removeCallbacks(
                                                                    it
                                                                )
                                                            }
                                                            binding.tvImagesState.isVisible =
                                                                false
                                                            binding.llButtons.isVisible =
                                                                true
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        is Resource.Failure -> {
                                            // The retry action passed to handleApiError requests
                                            // the same image again.
                                            handleApiError(updateProcessedImageState) {
                                                viewModel.updateProcessedImage(imageId, skuId)
                                            }
                                        }
                                        else -> {}

                                    }
                                }
                        }
                    }
                }
            }
        }
    }

    /**
     * Collects the low-res URLs of exterior images in sorted order and starts the 360 build as
     * soon as the count equals the number of exterior images. With 3 exterior images that all have
     * URLs, the build starts on the third. If any URL is missing, the count never matches.
     */
    fun updateThreeSixtyView() {
        val urlList = ArrayList<String>()
        urlList.clear()

        sortedImageList.forEach {
            // The isInit360Called check is made on every item, so once the build has started, the
            // rest of the loop adds nothing.
            if (it.image_category == "Exterior" && !it.output_image_lres_url.isNullOrEmpty() && !isInit360Called) {
                urlList.add(it.output_image_lres_url!!)
                Log.d(TAG, "urlList: ${urlList.size},${exteriorImageList.size}")
                if (urlList.size == exteriorImageList.size) {
                    initThreeSixty(urlList)
                    isInit360Called = true
                }
            }
        }
    }

    /**
     * An empty list only hides the progress bar. Otherwise the bar's maximum is set to the frame
     * count, the URLs are stored for the dialog, and frame preloading starts with index 0.
     */
    private fun initThreeSixty(exteriorUrlList: ArrayList<String>) {
        if (exteriorUrlList.isEmpty()) {
            binding.progressBar.isVisible = false
        } else {
            binding.progressBar.isVisible = true
            binding.progressBar.progress = 0
            binding.progressBar.max = exteriorUrlList.size
            this.exteriorUrlList.clear()
            this.exteriorUrlList.addAll(exteriorUrlList)
            binding.tvGenerate360.text = getString(R.string.generating_360_view)
            binding.tvWaiting.isVisible = false
            tsvParamFront = TSVParams().apply {
                type = 0
                framesList = exteriorUrlList
                // Starts at the middle frame; 9 frames give index 4.
                mImageIndex = framesList.size / 2
            }
            preLoadFront(0, tsvParamFront)

        }
    }

    /**
     * Counts consecutive failures of the frame being loaded; it is reset on success and when a
     * frame is skipped.
     */
    private var retryCount = 0

    // Preloads the 360 frames one by one; a frame is skipped after 8 failed attempts
    private fun preLoadFront(loadCount: Int, tst: TSVParams) {
        // Each frame is requested only from the previous frame's callback, so frames load strictly
        // in order, one at a time.
        if (loadCount < tst.framesList.size) {
            var mglide = Glide.with(this)
                .load(tst.framesList[loadCount])
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .skipMemoryCache(false)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {

                        // Records the failed index, URL and error messages before retrying.
                        captureEvent(
                            requireContext(), "Preload Failed", hashMapOf(
                                Pair("index", loadCount),
                                Pair("url", tst.framesList[loadCount]),
                                Pair("exception", e?.message),
                                Pair("message", e?.localizedMessage),

                                )

                        )
                        retryCount += 1
                        // A frame is retried until 8 consecutive failures, then skipped; the retry
                        // count is reset so the next frame gets its own 8 attempts.
                        if (retryCount >= 8) {
                            retryCount = 0
                            preLoadFront(loadCount + 1, tst)
                        } else {
                            preLoadFront(loadCount, tst)
                        }

                        // Returning false leaves Glide to finish its normal failure handling.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        retryCount = 0
                        // Progress equals the number of frames done, so loading frame index 4
                        // successfully shows 5.
                        binding.progressBar.setProgress(loadCount + 1, true)

                        // Success on the last frame finishes the build; any other frame moves on
                        // to the next one.
                        if (loadCount < tst.framesList.size - 1) {
                            preLoadFront(loadCount + 1, tst)
                        } else {
                            onFrontImageLoad()
                        }
                        return false
                    }

                })
                .dontAnimate()

            // Preloads into Glide's caches without a view target, so later loads of these URLs can
            // come from the cache.
            mglide.preload()

        } else {
            // Reached when the index passes the end, for example after the last frame is skipped
            // following repeated failures.
            onFrontImageLoad()
        }

    }

    /**
     * Switches the 360 button to its ready look and makes it clickable.
     */
    private fun onFrontImageLoad() {

        binding.apply {
            tvGenerate360.text = getString(R.string.view_360)
            llThreeSixty.isClickable = true
            tvWaiting.isVisible = false
            llThreeSixty.setBackgroundResource(R.drawable.bg_view_360)
            tvGenerate360.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
            progressBar.isVisible = true
        }

    }

    /**
     * Assigned in initThreeSixty before the first preload, so the callbacks never read it
     * uninitialised.
     */
    private lateinit var tsvParamFront: TSVParams

    /**
     * Uses LocalBroadcastManager, so only broadcasts with this action sent inside the app process
     * reach the receiver.
     */
    private fun registerBroadcastReceiver() {
        if (!isReceiverRegistered) {
            val intentFilter = IntentFilter("com.example.action.CUSTOM")
            LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(broadcastReceiver, intentFilter)
            isReceiverRegistered = true
        }
    }

    /**
     * Makes the delete button clickable and switches its text and icon tint to the enabled colour.
     */
    private fun enableDeleteButton() {
        binding.btnDelete.isClickable = true
        binding.tvDelete.setTextColor(Color.parseColor("#000000"))
        binding.ivDelete.setImageTintList(ColorStateList.valueOf(Color.parseColor("#000000")))
    }

    /**
     * Makes the delete button unclickable and applies the disabled colour to its text and icon.
     */
    private fun disableDeleteButton() {
        binding.btnDelete.isClickable = false
        binding.tvDelete.setTextColor(Color.parseColor("#8D8D8D"))
        binding.ivDelete.setImageTintList(ColorStateList.valueOf(Color.parseColor("#8D8D8D")))
    }

    /**
     * Guarded by the same flag, so a second call does nothing.
     */
    private fun unregisterBroadcastReceiver() {
        if (isReceiverRegistered) {
            LocalBroadcastManager.getInstance(requireContext())
                .unregisterReceiver(broadcastReceiver)
            isReceiverRegistered = false
        }
    }

    // Marks images as uploading or uploaded when the upload service reports progress
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                try {
                    val isSelected = intent.getBooleanExtra("selection", false)
                    val updatedImage = intent.getSerializableExtra("image") as Image
                    // The list changes run on the main thread, the same thread as the adapters and
                    // the poll.
                    lifecycleScope.launch(Dispatchers.Main) {
                        if (isSelected) {
                            val previewImage =
                                sortedImageList.firstOrNull { it.uuid == updatedImage.uuid }
                            previewImage?.imageState = ImageState.UPLOADING
                            previewImage?.imageId = updatedImage.imageId

                            previewImageAdapter?.notifyItemChanged(
                                sortedImageList.indexOfFirst
                                { it == previewImage }
                            )

                            val outputImage =
                                outputImageList.firstOrNull { it.uuid == updatedImage.uuid }
                            outputImage?.imageState = ImageState.UPLOADING
                            outputImage?.imageId = updatedImage.imageId


                            Log.d(TAG, "sorted Image List: $isSelected$sortedImageList")
                        } else {
                            val previewImage =
                                sortedImageList.firstOrNull { it.uuid == updatedImage.uuid }
                            previewImage?.imageState = ImageState.UPLOADED
                            previewImage?.imageId = updatedImage.imageId

                            previewImageAdapter?.notifyItemChanged(
                                sortedImageList.indexOfFirst
                                { it == previewImage }
                            )
                            Log.d(TAG, "sorted Image List: $isSelected$sortedImageList")
                        }
                    }
                } catch (e: Exception) {
                }
            }

        }
    }

    /**
     * Restarts polling and the receiver on every resume; when all images are already processed,
     * each tick finds no UPLOADED image and does nothing.
     */
    override fun onResume() {
        super.onResume()
        refreshData = true
        pingData()
        registerBroadcastReceiver()
    }


    /**
     * Stops the receiver and the poll, so list updates happen only while the fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        unregisterBroadcastReceiver()
        refreshData = false
        runnable?.let { handler.removeCallbacks(it) }
    }
}
