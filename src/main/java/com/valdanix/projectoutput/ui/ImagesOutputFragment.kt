/*
 * Shows the processed images of one SKU as category tabs above a vertical list, with selection,
 * select-all, compare, download and delete. getSkuImages asks the view model for the SKU's images
 * on the IO dispatcher, and the answer arrives through imagesOfSkuRes, where observeSkuImages
 * rebuilds tabList and imagesList and then renders the tabs. setImageTypeTabs always ends in
 * setImagesOfSelectedType, which fills filteredImagesList with the selected tab's images and
 * creates a new adapter. Selection state lives on the Image objects and is matched by imageId
 * across imagesList and filteredImagesList. Deleting builds deleteImageBody and shows
 * DeleteImageDialog; a successful delete marks the images deleted locally and reloads through
 * getSkuImages.
 */
package com.valdanix.projectoutput.ui

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.valdanix.R
import com.valdanix.app.BaseApplication
import com.valdanix.base.BaseFragment
import com.valdanix.base.OnItemClickListener
import com.valdanix.base.network.Resource
import com.valdanix.base.room.SpyneAppDatabase
import com.valdanix.databinding.FragmentImagesOutputBinding
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities
import com.valdanix.needs.utils.gotoHome
import com.valdanix.needs.utils.handleApiError
import com.valdanix.needs.utils.objectToString
import com.valdanix.onboarding.LanguageDataParsingApp
import com.valdanix.posthog.Events
import com.valdanix.posthog.captureEvent
import com.valdanix.projectoutput.data.ProcessedViewModelApp
import com.valdanix.projectoutput.data.model.DeleteImagesBody
import com.valdanix.projectoutput.data.model.ImageTypeTabData
import com.valdanix.projectoutput.data.model.PopupWindowFeatureData
import com.valdanix.projectoutput.data.model.VideoTypeTabData
import com.valdanix.projectoutput.ui.adapter.ShowImagesAdapter
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.sdk.Spyne
import com.valdanix.sdk.shoot.repository.model.image.Image
import com.valdanix.shootapp.data.AppShootLocalRepository
import com.valdanix.skus.data.response.ThreeSixtyFrameData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImagesOutputFragment : BaseFragment<ProcessedViewModelApp,
        FragmentImagesOutputBinding>(), OnItemClickListener, Spyne.SkuListener {

    val TAG = "ImagesOutputFragment"

    /**
     * One entry per category tab, rebuilt on every successful image load; at most one entry is
     * meant to have isSelected set, and that entry decides which images are listed.
     */
    private val tabList = arrayListOf<ImageTypeTabData>()

    /**
     * Assigned only in setImagesOfSelectedType, so the notifyDataSetChanged calls in the observers
     * and listeners rely on a first tab render having run.
     */
    private lateinit var showImagesAdapter: ShowImagesAdapter

    /**
     * Replaced by the response list on each successful load, and the same reference is handed to
     * viewModel.imagesList.
     */
    private var imagesList = arrayListOf<Image>()
    private val interior360List = ArrayList<ThreeSixtyFrameData.MultipleInterior360>()
    /**
     * The current tab's subset of imagesList, backing the adapter and the select-all checkbox.
     */
    private val filteredImagesList = arrayListOf<Image>()

    /**
     * Set when the user asks to delete one image or a batch, then read again when deletion is
     * confirmed, when a failed delete is retried, and after success to mark those ids deleted
     * locally.
     */
    var deleteImageBody: DeleteImagesBody? = null

    /**
     * Both database instances are fetched when the fragment is constructed, so
     * BaseApplication.context must already be set by then.
     */
    private val appDatabase = SpyneAppDatabase.getInstance(BaseApplication.context!!)

    private val appDatabaseSdk = AppDatabase.getInstance(BaseApplication.context!!)

    private val localRepository: AppShootLocalRepository = AppShootLocalRepository(
        appDatabaseSdk.shootDao(),
        appDatabaseSdk.skuDao(),
        appDatabase.categoryDataDao(),
        appDatabase.shootRating(),
        appDatabase.languageDao(),
        appDatabase.languageDataDao()
    )

    var responseAsString = ""

    /**
     * Launched in lifecycleScope as soon as the fragment is constructed; it reads the stored
     * language code, defaulting to "en", and keeps the language data as a string in
     * responseAsString.
     */
    val languageDataJob = lifecycleScope.launch {
        val langCode = Utilities.getPref(
            BaseApplication.context!!,
            AppConstants.LANG_CODE, "en"
        ).toString()
        val data = localRepository.getLanguageData(langCode)
       responseAsString =   data?.data.toString()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvCompare.text = LanguageDataParsingApp.getValueForAppScreenKey("compare", "skuScreen")
        binding.cbSelectAll.text =LanguageDataParsingApp.getValueForAppScreenKey("Select All", "skuScreen")

        // IS_EDITED starts true on every view creation, so the first compare tap takes the first
        // branch of the compare listener.
        Utilities.saveBool(requireContext(),AppConstants.IS_EDITED,true)



        // Each true emission flips the SHOW_EDITED_ONLY preference. The compare button is then
        // shown only when the new value is true and the SKU is not original. For example, with
        // IS_ORIGINAL false and the flag going from false to true, llCompare becomes visible.
        viewModel.changeImageViewType.observe(viewLifecycleOwner) {
            if (it) {
                Utilities.saveBool(
                    requireContext(), AppConstants.SHOW_EDITED_ONLY,
                    !Utilities.getBool(
                        requireContext(),
                        AppConstants.SHOW_EDITED_ONLY,
                        false
                    )!!
                )
                binding.llCompare.visibility =
                    if (!Utilities.getBool(
                            requireContext(),
                            AppConstants.SHOW_EDITED_ONLY,
                            false
                        )!! ||
                        Utilities.getBool(requireContext(), AppConstants.IS_ORIGINAL, false)!!
                    ) View.GONE else View.VISIBLE
                showImagesAdapter.notifyDataSetChanged()
                // Rebuilds the adapter for the current tab.
                setImagesOfSelectedType()
            }
        }

        // Clears selection in both lists and hides the select-all box when the view model asks for
        // it.
        viewModel.markAllImageUnselected.observe(viewLifecycleOwner) {
            if (it) {
                binding.cbSelectAll.isChecked = false
                binding.cbSelectAll.visibility = View.GONE
                imagesList.forEach { it.isSelected = false }
                filteredImagesList.forEach { it.isSelected = false }
                Utilities.saveBool(requireContext(), "SHOW_IMAGE_CHECKBOX", false)
                showImagesAdapter.notifyDataSetChanged()
            }
        }

        viewModel.deleteMultipleImages.observe(viewLifecycleOwner) {
            // Computed on every emission but used only when the value is true; the ids come from
            // imagesList, so selections made under other tabs are included.
            val imageIds = imagesList.filter { it.isSelected }.map { it.imageId.toString() }

            if (it) {
                deleteImageBody = null
                // skuId must be set, because of the !! here.
                deleteImageBody = DeleteImagesBody(imageIds, viewModel.skuId!!)

                DeleteImageDialog().show(
                    requireActivity().supportFragmentManager,
                    TAG
                )

                // Resetting the trigger to false keeps LiveData from replaying true to a fresh
                // observer, for example after the view is recreated, which would show the dialog
                // again.
                viewModel.deleteMultipleImages.value = false
            }
        }
        // Copies every selected image, across all tabs, into the view model's download list, then
        // signals the download and resets its own trigger.
        viewModel.downloadSelectedImages.observe(viewLifecycleOwner) {
            if (it) {
                viewModel.downloadableImageList.clear()
                viewModel.downloadableImageList.addAll(imagesList.filter { it.isSelected })
                viewModel.downloadImages.value = true

                viewModel.downloadSelectedImages.value = false
            }
        }


        // Sends the delete request built earlier; if no body was built, only the trigger is reset.
        viewModel.deleteSelectedImages.observe(viewLifecycleOwner) {
            if (it) {
                deleteImageBody?.let {
                    viewModel.deleteSkuImages(it)
                }
                viewModel.deleteSelectedImages.value = false
            }
        }
        // The observers are attached here, after the load has been started in getSkuImages; the
        // response still reaches observeSkuImages because LiveData delivers its current value to a
        // newly added observer.
        observeDeleteImages()
        getSkuImages()
        observeSkuImages()
        listeners()

    }

    /**
     * On success, the selection count and checkbox flag are reset, then the deleted ids are marked
     * in local storage on the IO dispatcher before getSkuImages runs back on the main thread, so
     * the reload happens only after the local update.
     */
    private fun observeDeleteImages() {
        viewModel.deleteImageResponse.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Resource.Success -> {
                    Utilities.hideProgressDialog()
                    viewModel.selectedImageCount.value = 0
                    Utilities.saveBool(requireContext(), AppConstants.SHOW_IMAGE_CHECKBOX, false)
                    lifecycleScope.launch(Dispatchers.IO) {
                        deleteImageBody?.imageIds?.let {
                            viewModel.markImagesDelete(it)
                        }
                        withContext(Dispatchers.Main) {
                            getSkuImages()
                        }
                    }
                }
                Resource.Loading -> {

                }
                is Resource.Failure -> {
                    Utilities.hideProgressDialog()
                    // The retry action given to handleApiError resends the same deleteImageBody.
                    handleApiError(it) {
                        deleteImageBody?.let { it1 -> viewModel.deleteSkuImages(it1) }
                    }
                }
            }
        })
    }

    /**
     * Shows the progress dialog and the shimmer, then looks up the SKU on the IO dispatcher and
     * requests its images. Nothing is returned here; the result arrives through imagesOfSkuRes. If
     * skuId is null or no SKU is found, no request is made.
     */
    internal fun getSkuImages() {
        Log.d(tag, "token")
        Utilities.showProgressDialog(requireContext())

        binding.shimmerImages.visibility = View.VISIBLE
        binding.rvImages.visibility = View.GONE

        lifecycleScope.launch(Dispatchers.IO) {
            val shoot = viewModel.skuId?.let { viewModel.getSku(it) }
            shoot?.let { viewModel.getImages(it.skuId, shoot.uuid, shoot.skuName) }
        }
    }

    /**
     * Rebuilds all local state from a successful response: images, the interior 360 list, the
     * original-SKU flag, the video tabs and the category tabs, in that order. It then renders the
     * tabs.
     */
    private fun observeSkuImages() {
        viewModel.imagesOfSkuRes.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Resource.Success -> {
                    tabList.clear()
                    imagesList.clear()
                    interior360List.clear()
                    imagesList = it.value.data as ArrayList<Image>
                    // Only a non-empty multiple_interior_360 list is copied into interior360List.
                    it.value.threeSixtyFrame?.multiple_interior_360.let {
                        if(it?.isNotEmpty() == true) {
                            interior360List.addAll(it)
                        }
                    }
                        // Change 360_exterior to Exterior and focus shoot to "Miscellaneous"
                    imagesList.forEach {
                        if (it.image_category == "360_exterior")
                            it.image_category = "Exterior"

                        if (it.image_category == "Focus Shoot")
                            it.image_category = "Miscellaneous"
                    }

                    // An original SKU hides the view-type switch and the compare button, and the
                    // flag is stored in IS_ORIGINAL for the changeImageViewType observer.
                    viewModel.hideImageViewType.value = it.value.is_original
                    binding.llCompare.visibility =
                        if ((!it.value.is_original)) View.VISIBLE else View.GONE

                    Utilities.saveBool(requireContext(), AppConstants.IS_ORIGINAL, it.value.is_original)

                    viewModel.imagesList = imagesList
                    viewModel.interior360List = interior360List

                    Utilities.hideProgressDialog()

                    binding.shimmerImages.visibility = View.GONE
                    binding.rvImages.visibility = View.VISIBLE

                    it.value.threeSixtyFrame?.let { it1 ->
                        makeVideoTabList(it1)
                    }

                    // One tab per distinct category, after the renaming above, skipping the four
                    // categories listed here. makeImagesTabList puts Exterior first and selected.
                    imagesList.distinctBy { it.image_category }.forEach {
                        if(it.image_category !in listOf("360int", "hotspot_frame","exterior_focus","interior_focus"))
                         makeImagesTabList(it)

                    }

                    // When interior 360 frames exist but no image has the Interior category, an
                    // Interior tab is still added, at index 1 when a tab exists and at 0
                    // otherwise. For example, [Exterior, Miscellaneous] becomes [Exterior,
                    // Interior, Miscellaneous].
                    if (interior360List.isNotEmpty() && tabList.none { it.imageCategory == "Interior" }) {
                        tabList.add(minOf(1, tabList.size), ImageTypeTabData("Interior", false))
                    }

                    // Without an Exterior tab, nothing is selected yet, so the first tab becomes
                    // the selected one.
                    if(tabList.find { it.isSelected } == null && tabList.isNotEmpty())
                        tabList[0].isSelected = true

                    setImageTypeTabs()
                }

                is Resource.Loading -> {

                }

                is Resource.Failure -> {
                    Utilities.hideProgressDialog()
                    handleApiError(it) {
                        getSkuImages()
                    }
                }
            }
        })
    }

    /**
     * Removes every tab view and inflates a fresh one per tabList entry, labelled with a localized
     * name and an image count, styled by isSelected, and given a click handler. It finishes by
     * refreshing the list for the selected tab.
     */
    private fun setImageTypeTabs() {
        binding.llImageTypeTabsContainer.removeAllViews()

        for (data in tabList) {
            val view = LayoutInflater.from(requireContext()).inflate(R.layout.image_category_tab_item, null)

            val clRoot = view as ConstraintLayout
            val tvTabName = clRoot.findViewById<TextView>(R.id.tvImageCategory)

            //remove parent
            val parent = clRoot.parent as? ViewGroup
            parent?.removeView(clRoot)

            if (data.imageCategory == "Miscellaneous") {
                val tabName = LanguageDataParsingApp.getValueForAppScreenKey("imagesTypeMiscellaneous","shootScreen")
                val imageCount = imagesList.filter { it.image_category == data.imageCategory }.size
                tvTabName.text = "${tabName}(${imageCount})"
            } else if (data.imageCategory == "Interior") {
                // The Interior count adds one for the 360 view when interior frames exist. For
                // example, 3 interior images plus a non-empty interior360List give "Interior(4)".
                val imageCount = imagesList.filter { it.image_category == data.imageCategory }.size + (if (interior360List.isNotEmpty()) 1 else 0)
                tvTabName.text = "${LanguageDataParsingApp.getValueForAppScreenKey(data.imageCategory,"VideoCameraFlowscreen")}(${imageCount})"
            } else {
                val tabName = LanguageDataParsingApp.getValueForAppScreenKey(data.imageCategory,"VideoCameraFlowscreen")
                val imageCount = imagesList.filter { it.image_category == data.imageCategory }.size
                tvTabName.text = "$tabName(${imageCount})"
            }

            binding.llImageTypeTabsContainer.addView(clRoot)

            if (data.isSelected) {
                tvTabName.setBackgroundResource(R.drawable.bg_selected_image_type)
                tvTabName.setTextColor(ContextCompat.getColor(requireContext(),R.color.primary_light_dark))
            } else {
                tvTabName.setBackgroundResource(R.drawable.bg_unselected_image_type)
                tvTabName.setTextColor(ContextCompat.getColor(requireContext(),R.color.gray_text_app))

            }

            // tvTabName here is the tapped tab's own label. The handler acts only when that label
            // does not contain the localized name of the currently selected tab, so tapping the
            // already selected tab does nothing.
            tvTabName.setOnClickListener {
                val previousSelected = tabList.find { it.isSelected }?: tabList[0]
                val previousSelectedName = tvTabName.text
                val previousSelectKey = if (previousSelected.imageCategory != "Miscellaneous") {
                    LanguageDataParsingApp.getValueForAppScreenKey(previousSelected.imageCategory, "VideoCameraFlowscreen")
                } else {
                    LanguageDataParsingApp.getValueForAppScreenKey("imagesTypeMiscellaneous", "shootScreen")
                }

                if (!previousSelectedName.contains(previousSelectKey)) {
                    tabList.find { it.isSelected }?.isSelected = false
                    val selected = tabList.find {
                        val key = if (it.imageCategory == "Miscellaneous") {
                            LanguageDataParsingApp.getValueForAppScreenKey("imagesTypeMiscellaneous", "shootScreen")
                        } else {
                            LanguageDataParsingApp.getValueForAppScreenKey(it.imageCategory, "VideoCameraFlowscreen")
                        }
                        // The new selection is found by matching the label text before "(" against
                        // each tab's localized name. For example, "Exterior(12)" gives "Exterior".
                        key.contains((tvTabName.text as String).substringBefore("(").trim())
                    }
                    selected?.isSelected = true
                    filteredImagesList.clear()
                    val selectedImageCategory = tabList.find { it.isSelected }?.imageCategory.toString()
                    // This list is filled by comparing localized names, but the setImageTypeTabs
                    // call just below refills it through setImagesOfSelectedType by raw category.
                    filteredImagesList.addAll(imagesList.filter { LanguageDataParsingApp.getValueForAppScreenKey(it.image_category,"VideoCameraFlowscreen") == LanguageDataParsingApp.getValueForAppScreenKey(selectedImageCategory,"VideoCameraFlowscreen")  })
                    showImagesAdapter.notifyDataSetChanged()
                    // Re-rendering all tabs moves the selected styling to the tapped tab.
                    setImageTypeTabs()
                    loadInterior360WebViewIfNeeded()
                }

            }
        }

        setImagesOfSelectedType()
    }

    /**
     * Shows the spin view container only while the Interior tab is selected and interior frames
     * exist, loading the first frame's url with JavaScript enabled. Otherwise the container is
     * hidden.
     */
    private fun loadInterior360WebViewIfNeeded() {
        val selectedTab = tabList.find { it.isSelected }
        if (selectedTab?.imageCategory == "Interior" && interior360List.isNotEmpty()) {
            val firstInterior360 = interior360List.firstOrNull()
            val interior360Url = firstInterior360?.url
            interior360Url?.let { url ->
                // Show the webView and load the URL
                binding.clSpinView.visibility = View.VISIBLE
                binding.webView.settings.javaScriptEnabled = true
                binding.webView.loadUrl(url)
                // Log for debugging
                Log.d(TAG, "Loading Interior 360 URL: $url")
                // The WebView stays invisible for 1000 ms after loading starts and is then made
                // visible through a Handler post.
                binding.webView.visibility = View.INVISIBLE
                Handler().postDelayed({
                    binding.webView.visibility = View.VISIBLE

                }, 1000)
            }
        } else {
            binding.clSpinView.visibility = View.GONE
        }
    }

    /**
     * Exterior is inserted at index 0 already selected; any other category is appended unselected.
     * image_category must be non-null here.
     */
    private fun makeImagesTabList(image: Image) {
        if (image.image_category == "Exterior")
            tabList.add(0, ImageTypeTabData(image.image_category!!, true))
        else
            tabList.add(ImageTypeTabData(image.image_category!!, false))
    }

    /**
     * Creates a new adapter and layout manager on every call instead of updating the old ones.
     * Select-all is shown only when some image in any tab is selected, and it is checked when
     * every listed image is selected. An empty tab counts as checked, because 0 equals 0.
     */
    private fun setImagesOfSelectedType() {
        filteredImagesList.clear()
        filteredImagesList.addAll(imagesList.filter { it.image_category == tabList.find { it.isSelected }?.imageCategory })

        showImagesAdapter = ShowImagesAdapter(filteredImagesList, this@ImagesOutputFragment)
        val linearLayoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        binding.rvImages.apply {
            layoutManager = linearLayoutManager
            adapter = showImagesAdapter
        }

        binding.cbSelectAll.visibility =
            if (imagesList.any { it.isSelected }) View.VISIBLE else View.GONE
        binding.cbSelectAll.isChecked =
            filteredImagesList.size == filteredImagesList.count { it.isSelected }
    }

    private fun listeners() {
        // Each tap logs an event and toggles IS_EDITED, switching the compare button between two
        // colour sets, then refreshes the adapter.
        binding.llCompare.setOnClickListener {
            captureEvent(
                requireContext(), Events.compare_clicked, hashMapOf<String, Any>(
                    AppConstants.EVENT to AppConstants.CLICK,
                    AppConstants.PARENT_SCREEN_NAME to AppConstants.PROJECTS_TAB,
                    AppConstants.CHILD_SCREEN_NAME to AppConstants.SKU
                )
            )

            if (Utilities.getBool(requireContext(), AppConstants.IS_EDITED, false)!!) {
                binding.tvCompare.setTextColor(Color.parseColor("#FFFFFF"))
                binding.ivCompare.setColorFilter(
                    Color.parseColor("#FFFFFF"),
                    PorterDuff.Mode.SRC_IN
                )

                ViewCompat.setBackgroundTintList(
                    binding.llCompare,
                    ColorStateList.valueOf(Color.parseColor("#000000"))
                )


                Utilities.saveBool(requireContext(), AppConstants.IS_EDITED, false)
            } else {
                binding.tvCompare.setTextColor(Color.parseColor("#4600F2"))
                binding.ivCompare.setColorFilter(
                    Color.parseColor("#4600F2"),
                    PorterDuff.Mode.SRC_IN
                )

                ViewCompat.setBackgroundTintList(
                    binding.llCompare,
                    ColorStateList.valueOf(Color.parseColor("#e9e0fd"))
                )


                Utilities.saveBool(requireContext(), AppConstants.IS_EDITED, true)
            }

            showImagesAdapter.notifyDataSetChanged()
        }

        // Checking select-all selects only the current tab's images, matching them by imageId in
        // imagesList, and publishes the total selected count across all tabs.
        binding.cbSelectAll.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                Utilities.saveBool(requireContext(), AppConstants.SHOW_IMAGE_CHECKBOX, true)
                filteredImagesList.forEach { it.isSelected = true }
                filteredImagesList.forEach { image-> imagesList.find { it.imageId == image.imageId }?.isSelected = true }
                viewModel.selectedImageCount.value = imagesList.count { it.isSelected }
                showImagesAdapter.notifyDataSetChanged()
            } else {
                // When onItemClick deselects one image it sets isChecked to false, which lands
                // here; this early return keeps that from clearing the rest of the tab's
                // selection.
                if (filteredImagesList.any { !it.isSelected }) {
                    binding.cbSelectAll.isChecked = false
                    return@setOnCheckedChangeListener
                }
                Utilities.saveBool(requireContext(), AppConstants.SHOW_IMAGE_CHECKBOX, false)
                filteredImagesList.forEach { it.isSelected = false }
                filteredImagesList.forEach { image-> imagesList.find { it.imageId == image.imageId }?.isSelected = false }
                binding.cbSelectAll.visibility = View.GONE
                viewModel.selectedImageCount.value = imagesList.count { it.isSelected }
                showImagesAdapter.notifyDataSetChanged()
            }
        }
    }
    /**
     * A finished shoot sends the user to the home screen; progress and SKU creation callbacks are
     * ignored.
     */
    override fun onShootCompleted(skuId: String, isReshoot: Boolean, isThreeSixty: Boolean) {
        gotoHome(BaseApplication.context!!)
    }

    override fun onProgressChanges(skuId: String, percentage: Double) {
    }

    override fun onSkuCreated(skuId: String) {
    }

    /**
     * Rebuilds the view model's video tabs: "Exterior 360", selected, when nerf_360 is non-empty,
     * and "Interior 360" when multiple_interior_360 is non-empty. So there are zero to two
     * entries. A non-empty original_video_url is also saved to preferences.
     */
    private fun makeVideoTabList(value: ThreeSixtyFrameData) {
        viewModel.videoTabList.clear()

        value.nerf_360?.let {
            if (it.length > 0) {
                viewModel.videoTabList.add(
                    VideoTypeTabData(
                        "Exterior 360",
                        value.nerf_360,
                        isSelected = true
                    )
                )
            }
        }
        
        value.multiple_interior_360?.let {
            if (it.isNotEmpty()) {
                viewModel.videoTabList.add(
                    VideoTypeTabData(
                        "Interior 360",
                        value.interior_360.toString(),
                        value.multiple_interior_360,
                        false
                    )
                )
            }
        }

        value.original_video_url?.let {
            if (it.length > 0) {
                Utilities.savePrefrence(
                    requireContext(),
                    AppConstants.ORIGINAL_VIDEO_URL,
                    value.original_video_url.toString()
                )
            }
        }
    }

    override fun getViewModel(): Class<ProcessedViewModelApp>  = ProcessedViewModelApp::class.java


    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentImagesOutputBinding  = FragmentImagesOutputBinding.inflate(inflater, container, false)

    /**
     * Handles three kinds of click. An Image toggles selection, a PopupWindowFeatureData downloads
     * or deletes one image, and anything else opens the zoom screen at the given position.
     */
    override fun onItemClick(view: View, position: Int, data: Any?) {
        if (data is Image) {
            // Both lookups read data.isSelected before data itself is flipped two lines below.
            imagesList.find { it.imageId == data.imageId }?.isSelected = !data.isSelected
            filteredImagesList.find { it.imageId == data.imageId }?.isSelected =
                !data.isSelected
            data.isSelected = !data.isSelected

            // The select-all box, its visibility, the SHOW_IMAGE_CHECKBOX flag and the selected
            // count are all recomputed from the lists after each toggle.
            binding.cbSelectAll.isChecked = filteredImagesList.all { it.isSelected }

            if (imagesList.any { it.isSelected }) {
                Utilities.saveBool(requireContext(), AppConstants.SHOW_IMAGE_CHECKBOX, true)
                binding.cbSelectAll.visibility = View.VISIBLE
            } else {
                Utilities.saveBool(requireContext(), AppConstants.SHOW_IMAGE_CHECKBOX, false)
                binding.cbSelectAll.visibility = View.GONE
            }

            viewModel.selectedImageCount.value = imagesList.count { it.isSelected }
            showImagesAdapter.notifyDataSetChanged()
        } else if (data is PopupWindowFeatureData) {
            if (data.downloadImage) {
                viewModel.downloadableImageList.clear()
                viewModel.downloadableImageList.add(data.image)
                viewModel.downloadImages.value = true
            } else {
                // A single-image delete uses the same body and dialog as the batch delete, so
                // confirmation goes through the deleteSelectedImages observer.
                val imageIds = arrayListOf(data.image.imageId!!)

                deleteImageBody = null
                deleteImageBody = DeleteImagesBody(imageIds, viewModel.skuId!!)

                DeleteImageDialog().show(
                    requireActivity().supportFragmentManager,
                    TAG
                )
            }
        } else {
            // The position is used as an index into the selected tab's images, which are
            // serialized with objectToString and passed to ImageZoomActivity together with that
            // index.
            viewModel.scrollIndex = position
            viewModel.filteredImageLIst.clear()
            val tab = tabList.find { it.isSelected }
            viewModel.filteredImageLIst.addAll(imagesList.filter { it.image_category ==  tab?.imageCategory})
            captureEvent(
                requireContext(), Events.image_clicked, hashMapOf<String, Any>(
                    AppConstants.EVENT to AppConstants.CLICK,
                    AppConstants.PARENT_SCREEN_NAME to AppConstants.PROJECTS_TAB,
                    AppConstants.CHILD_SCREEN_NAME to AppConstants.SKU
                )
            )
            val intent = Intent(requireContext(), ImageZoomActivity::class.java)
            intent.putExtra("filtered_image_list", objectToString(viewModel.filteredImageLIst))
            intent.putExtra("current_index", viewModel.scrollIndex)
            requireContext().startActivity(intent)
        }
    }
}
