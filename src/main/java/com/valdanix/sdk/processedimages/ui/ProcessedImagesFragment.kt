/*
 * Shows a SKU's processed images in three sections: exterior images in a vertical list, interior
 * and focus-shoot images in two-column grids, and an optional 360 view built from front frames.
 * onViewCreated copies SKU ids from the host activity's intent into the view model and builds the
 * three adapters over this fragment's own lists. setBulkImages then attaches the adapters and
 * calls fetchBulkUpload, which requests the images and registers the observer. On success,
 * observeSkuData sorts the images into those lists, then loads the category definition on an IO
 * coroutine to decide whether to append a null resume tile. Tapping an image opens
 * DialogShowProcessedImages, and tapping a null tile starts ShootActivity.
 */
package com.valdanix.sdk.processedimages.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.core.app.NotificationCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.valdanix.sdk.R
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.setLocale
import com.valdanix.sdk.adapter.ShowReplacedImagesAdapter
import com.valdanix.sdk.adapter.ShowReplacedImagesFocusedAdapter
import com.valdanix.sdk.adapter.ShowReplacedImagesInteriorAdapter
import com.valdanix.sdk.base.BaseFragment
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.dashboard.ui.handleApiError
import com.valdanix.sdk.databinding.FragmentProcessedImagesBinding
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.AppConstants.CARDEKHO_API_KEY
import com.valdanix.sdk.needs.AppConstants.CATEGORY_ID
import com.valdanix.sdk.needs.AppConstants.CATEGORY_NAME
import com.valdanix.sdk.needs.AppConstants.EXTERIOR_ANGLES
import com.valdanix.sdk.needs.AppConstants.EXTERIOR_LIST
import com.valdanix.sdk.needs.AppConstants.EXTERIOR_SIZE
import com.valdanix.sdk.needs.AppConstants.FROM_DRAFTS
import com.valdanix.sdk.needs.AppConstants.FROM_LOCAL_DB
import com.valdanix.sdk.needs.AppConstants.IMAGE_TYPE
import com.valdanix.sdk.needs.AppConstants.INTERIOR_SIZE
import com.valdanix.sdk.needs.AppConstants.IS_ADD_IMAGE
import com.valdanix.sdk.needs.AppConstants.MISC_SIZE
import com.valdanix.sdk.needs.AppConstants.NO_OF_IMAGES
import com.valdanix.sdk.needs.AppConstants.PROJECT_ID
import com.valdanix.sdk.needs.AppConstants.SKU_COUNT
import com.valdanix.sdk.needs.AppConstants.SKU_CREATED
import com.valdanix.sdk.needs.AppConstants.SKU_ID
import com.valdanix.sdk.needs.AppConstants.SKU_NAME
import com.valdanix.sdk.needs.AppConstants.SKU_UUID
import com.valdanix.sdk.needs.AppConstants.SUB_CAT_ID
import com.valdanix.sdk.needs.AppConstants.SUB_CAT_NAME
import com.valdanix.sdk.needs.ScrollingLinearLayoutManager
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.needs.Utilities.savePrefrence
import com.valdanix.sdk.processedimages.data.ProcessedViewModel
import com.valdanix.sdk.sdk.SdkHolder
import com.valdanix.sdk.sdk.Spyne
import com.valdanix.sdk.shoot.data.model.Interior
import com.valdanix.sdk.shoot.data.model.Miscellaneous
import com.valdanix.sdk.shoot.repository.model.image.Image
import com.valdanix.sdk.shoot.ui.base.ShootActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * BaseFragment receives the view model class and the inflated binding from the two overrides at
 * the end of this class.
 */
class ProcessedImagesFragment : BaseFragment<ProcessedViewModel, FragmentProcessedImagesBinding>() {
    /**
     * Assigned to the host activity's intent in onViewCreated; onResumeClick copies most of its
     * extras, so it must not be read before that.
     */
    lateinit var intent: Intent
    /**
     * Overwritten with each processed image's category, so it ends holding the last image's
     * category; reading it before any success throws UninitializedPropertyAccessException.
     */
    lateinit var Category: String
    var catName = ""
    /**
     * Backing list of the exterior adapter; it also takes Food, Food & Beverages, E-Commerce and
     * any unrecognized category, so it is the catch-all section.
     */
    lateinit var exteriorImageList: ArrayList<Image>
    /**
     * Gets one entry for each image of every category in arrival order; with listHdQuality and
     * imageNameList it forms parallel lists whose indexes match each other but not the per-section
     * adapter positions.
     */
    lateinit var imageListWaterMark: ArrayList<String>
    lateinit var imageNameList: ArrayList<String>
    /**
     * Nullable because a null entry stands for the resume tile; the click handlers remove nulls
     * before opening the dialog.
     */
    lateinit var interiorImageList: ArrayList<Image?>
    lateinit var focusedImageList: ArrayList<Image?>
    lateinit var listHdQuality: ArrayList<String>
    var TAG = "ShowImagesActivity"

    /**
     * Frame URLs for the 360 view, rebuilt from threeSixtyList on each success.
     */
    private lateinit var frontFramesList: ArrayList<String>

    /**
     * Created in onViewCreated before setBulkImages runs, because setBulkImages reads these
     * lateinit fields.
     */
    private lateinit var showReplacedImagesAdapter: ShowReplacedImagesAdapter
    private lateinit var showReplacedImagesFocusedAdapter: ShowReplacedImagesFocusedAdapter
    private lateinit var showReplacedImagesInteriorAdapter: ShowReplacedImagesInteriorAdapter
    lateinit var builder: NotificationCompat.Builder

    /**
     * Per-category snapshots of the latest response, replaced whole on each success; onResumeClick
     * passes their sizes, plus exterior URLs and names, to ShootActivity.
     */
    private var localExterior: ArrayList<Image> = arrayListOf()
    private var localInteriorList: ArrayList<Image> = arrayListOf()
    private var localMiscList: ArrayList<Image> = arrayListOf()
    /**
     * The order matters: the lists must exist before the adapters are built over them, and the
     * adapters must exist before setBulkImages attaches them and starts the fetch.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setLocale(requireContext())

        // With QC checking on, the reshoot button gets its label but starts hidden; observeSkuData
        // shows it if any image has qcStatus "reshoot".
        if (Utilities.getBool(requireContext(), AppConstants.CHECK_QC, false)){
            binding.tvReshoot.text = getString(R.string.reshoot)
            binding.tvReshoot.visibility = View.GONE
        }

        // The adapters below are bound to these exact instances, so later code must change them in
        // place rather than assign new lists.
        exteriorImageList = arrayListOf()
        imageListWaterMark = arrayListOf()
        interiorImageList = arrayListOf()
        focusedImageList = arrayListOf()
        listHdQuality = arrayListOf()
        imageNameList = arrayListOf()

        frontFramesList = arrayListOf()

        intent = requireActivity().intent

        // Only the view model's fields are set here; getSkuImages reads the same ids from the
        // intent again when it makes the request.
        viewModel?.projectId = intent.getStringExtra(PROJECT_ID)
        viewModel?.skuId = intent.getStringExtra(SKU_ID)
        viewModel?.skuName = intent.getStringExtra(SKU_NAME)

        // Exterior taps open the dialog with the full exterior list and the tapped position.
        showReplacedImagesAdapter = ShowReplacedImagesAdapter(
            requireContext(), this.exteriorImageList, object : ShowReplacedImagesAdapter.BtnClickListener {
                override fun onBtnClick(position: Int) {
                    showImagesDialog(position, exteriorImageList)
                }
            })


        showReplacedImagesInteriorAdapter = ShowReplacedImagesInteriorAdapter(
            requireContext(), this.interiorImageList, object : ShowReplacedImagesInteriorAdapter.BtnClickListener {
                // A null item is the resume tile and starts the interior resume shoot; for a real
                // image, the adapter position is used as an index into the list with the null
                // removed.
                override fun onBtnClick(position: Int, item: Image?) {
                    if (item == null) {
                        onResumeClick(true, false)
                    } else {
                        showInterioMiscImagesDialog(position, interiorImageList.filterNotNull() as ArrayList<Image>);
                    }
                }
            })

        showReplacedImagesFocusedAdapter = ShowReplacedImagesFocusedAdapter(
            requireContext(), this.focusedImageList, object : ShowReplacedImagesFocusedAdapter.BtnClickListener {
                // Same handling as the interior adapter, but a null tile resumes the misc shoot
                // instead.
                override fun onBtnClick(position: Int, item: Image?) {
                    if (item == null) {
                        onResumeClick(false, true)
                    } else {
                        showInterioMiscImagesDialog(position, focusedImageList.filterNotNull() as ArrayList<Image>);
                    }
                }
            })

        // setBulkImages shows the progress dialog and starts the request, so it has to run after
        // all three adapters are built.
        setBulkImages()
        setListeners()

        // Falls back to the stored CATEGORY_NAME preference; the !! throws here if neither the
        // extra nor the preference exists.
        catName = intent.getStringExtra(CATEGORY_NAME)
            ?: Utilities.getPreference(requireContext(), CATEGORY_NAME)!!

        binding.tvReshoot.setOnClickListener {
            // Only sets the view model's reshoot value to true; this fragment does not observe
            // that value itself.
            viewModel.reshoot.value = true
        }
    }



    /**
     * Registers an observer on imagesOfSkuResV2 tied to viewLifecycleOwner. A Success fills the
     * section lists and the parallel lists, and a Failure logs an analytics event and hands the
     * error to handleApiError with a retry.
     */
    private fun observeSkuData() {
        viewModel.imagesOfSkuResV2.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Resource.Success -> {
                    val imagesResponse = it.value

                    val imageList = imagesResponse.imageList

                    // Dismisses the dialog opened in setBulkImages; the Failure branch dismisses
                    // it too.
                    Utilities.hideProgressDialog()

                    //RESHOOT
                    imageList!!.forEach {
                        if (it.qcStatus.equals("reshoot")) {
                            binding.tvReshoot.visibility = View.VISIBLE
                        }
                    }

                    val threeSixtyList = imagesResponse.threeSixtyList
                    if (threeSixtyList != null) {
                        frontFramesList.clear()
                        for(threeSixtyImages in threeSixtyList){
                            // Both real nulls and the literal string "null" are skipped, so only
                            // usable frame URLs reach the 360 view.
                            if (threeSixtyImages != null && threeSixtyImages != "null")
                                frontFramesList.add(threeSixtyImages);
                        }
                    }

                    // These exact category matches feed onResumeClick. The when below routes the
                    // same images by category again to fill the adapter lists.
                    localExterior = ArrayList(imageList.filter { image ->
                        image.image_category.equals("Exterior")
                    })

                    localInteriorList = ArrayList(imageList.filter { image ->
                        image.image_category.equals("Interior")
                    })

                    localMiscList = ArrayList(imageList.filter { image ->
                        image.image_category.equals("Focus Shoot")
                    })

                    // Each image goes into exactly one section list and once into each parallel
                    // URL and name list; a null output_image_lres_wm_url, output_image_hres_url or
                    // name throws at its !!.
                    imageList.forEach {
                        when (it.image_category) {
                            "Exterior" -> {
                                Category = it.image_category
                                exteriorImageList.add(it)
                                imageListWaterMark.add(it.output_image_lres_wm_url!!)
                                listHdQuality.add(it.output_image_hres_url!!)
                                imageNameList.add(it.name!!)
                                // The exterior size is stored after each image, in every branch,
                                // so 8 exterior and 4 interior images leave "8" in NO_OF_IMAGES.
                                savePrefrence(
                                    requireContext(),
                                    NO_OF_IMAGES,
                                    exteriorImageList.size.toString()
                                )
                                hideData(0)
                            }
                            "Food","Food & Beverages","E-Commerce" -> {
                                    Category = it.image_category
                                    exteriorImageList.add(it)
                                    imageListWaterMark.add(it.output_image_lres_wm_url!!)
                                    listHdQuality.add(it.output_image_hres_url!!)
                                    imageNameList.add(it.name!!)

                                    savePrefrence(
                                        requireContext(),
                                        NO_OF_IMAGES,
                                        exteriorImageList.size.toString()
                                    )
                                    // Only these categories switch the header text to the generic
                                    // images string.
                                    binding.tvYourEmailIdReplaced.text = getString(R.string.images)
                                    hideData(0)
                            }
                            "Interior" -> {
                                Category = it.image_category
                                interiorImageList.add(it)
                                imageListWaterMark.add(it.output_image_lres_wm_url!!)
                                listHdQuality.add(it.output_image_hres_url!!)
                                imageNameList.add(it.name!!)

                                savePrefrence(
                                    requireContext(),
                                    NO_OF_IMAGES,
                                    exteriorImageList.size.toString()
                                )
                                hideData(0)
                            }
                            "Focus Shoot" -> {
                                Category = it.image_category
                                focusedImageList.add(it)
                                imageListWaterMark.add(it.output_image_lres_wm_url!!)
                                listHdQuality.add(it.output_image_hres_url!!)
                                imageNameList.add(it.name!!)

                                savePrefrence(
                                    requireContext(),
                                    NO_OF_IMAGES,
                                    exteriorImageList.size.toString()
                                )
                                hideData(0)
                            }
                            else -> {
                                Category = it.image_category
                                exteriorImageList.add(it)
                                listHdQuality.add(it.output_image_hres_url!!)
                                imageListWaterMark.add(it.output_image_lres_wm_url!!)
                                imageNameList.add(it.name!!)


                                savePrefrence(
                                    requireContext(),
                                    NO_OF_IMAGES,
                                    exteriorImageList.size.toString()
                                )
                                // Unknown categories call hideData(1), which hides the header and
                                // GIF text but leaves the interior and focus headers unchanged.
                                hideData(1)
                            }

                        }
                    }

                    // The frame count needed for the 360 view depends on the configured API key:
                    // 16 for the AppConstants key constant, any count for the literal
                    // "YOUR_API_KEY", and 24 otherwise. For example, 20 frames under another key
                    // show nothing.
                    if (Spyne.apiKey.toString() == CARDEKHO_API_KEY) {
                        if (frontFramesList.size == 16) {
                            showThreeSixtyView()
                        }
                    }else{
                        if (Spyne.apiKey.toString() == "YOUR_API_KEY") {
                        showThreeSixtyView()
                     } else {
                         if (frontFramesList.size == 24) {
                             showThreeSixtyView()
                         }
                        }
                    }


                    // Items were added directly to the adapter's backing list, so it has to be
                    // told to redraw after the loop.
                    showReplacedImagesAdapter!!.notifyDataSetChanged()

                    // getCategory runs on Dispatchers.IO, and the code after it resumes on
                    // lifecycleScope's main dispatcher, so the list and view updates below happen
                    // on the main thread.
                    lifecycleScope.launch {
                        val category = withContext(Dispatchers.IO){
                            viewModel.getCategory()
                        }

                       // A null category skips both resume checks; category.data must parse as a
                       // JSON object, or the JSONObject constructor throws.
                       category?.let { category->
                            val jsonCat = JSONObject(category.data)

                            if (jsonCat.has("interior")){
                                val gson = Gson()
                                val jsonArr = jsonCat.getJSONArray("interior")
                                val interiorResponse = gson.fromJson(
                                    jsonArr.toString(), Array<Interior>::class.java
                                ).toList()


                                // A null entry shows the tile for resuming the shoot of missing angles
                                if (Spyne.apiKey != CARDEKHO_API_KEY) {
                                    // A tile is added when the category defines more interior
                                    // entries than there are distinct overlayIds among the
                                    // received interior images; for example, 6 defined and 4
                                    // distinct overlays add one null.
                                    if(interiorResponse.size > imageList.filter {
                                            it.image_category.equals("Interior")
                                        }.distinctBy {
                                            it.overlayId
                                        }.size
                                    ) {
                                        interiorImageList.add(null)
                                    }
                                }

                                // This runs after the loop's hideData calls, so it can show a
                                // header that hideData(0) hid; the resume tile alone is enough to
                                // show it.
                                if (interiorImageList.isNotEmpty()) binding.tvInterior.visibility =
                                    View.VISIBLE

                                showReplacedImagesInteriorAdapter!!.notifyDataSetChanged()
                            }

                            // The category JSON uses the "Misc" key, while the matching images
                            // have the category "Focus Shoot".
                            if (jsonCat.has("Misc")){
                                val gson = Gson()
                                val jsonArr = jsonCat.getJSONArray("Misc")
                                val miscResponse = gson.fromJson(
                                    jsonArr.toString(), Array<Miscellaneous>::class.java
                                ).toList()


                                if (Spyne.apiKey != CARDEKHO_API_KEY) {
                                    // Same rule as for interior: more defined misc entries than
                                    // distinct Focus Shoot overlayIds appends one null resume
                                    // tile.
                                    if(miscResponse.size > imageList.filter {
                                            it.image_category.equals("Focus Shoot")
                                        }.distinctBy {
                                            it.overlayId
                                        }.size){
                                        focusedImageList.add(null)
                                    }
                                }

                                if (focusedImageList.isNotEmpty()) binding.tvFocused.visibility =
                                    View.VISIBLE

                                showReplacedImagesFocusedAdapter!!.notifyDataSetChanged()
                            }
                        }
                    }
                }
                is Resource.Failure -> {
                    //FAILURE ANALYTICS
                    captureEvent(
                        requireContext(),
                        "Get Reshoot Images Failed", hashMapOf(
                            "enterprise_sku_name" to SdkHolder.spyne?.foreignSkuId.toString(),
                            "response" to it,
                            "sku_id" to viewModel.skuId,
                            "enterprise_user_id" to SdkHolder.spyne?.userId
                        )
                    )
                    // Dismissed before the error is handled, so a retry starts without the dialog
                    // showing.
                    Utilities.hideProgressDialog()
                    // The retry lambda requests the images again; the observer registered here
                    // receives the new result.
                    handleApiError(this@ProcessedImagesFragment, it) {
                        getSkuImages()
                    }
                }
                else -> {}
            }
        })
    }

    /**
     * Called once per image, so the last image processed decides the result. tab 0 shows the
     * header text and hides the interior and focus headers; tab 1 hides the header and GIF text
     * only.
     */
    private fun hideData(tab: Int) {
        if (tab == 0) {
            binding.tvYourEmailIdReplaced.visibility = View.VISIBLE
            binding.tvViewGif.visibility = View.GONE
            binding.tvInterior.visibility = View.GONE
            binding.tvFocused.visibility = View.GONE
        } else {
            binding.tvYourEmailIdReplaced.visibility = View.GONE
            binding.tvViewGif.visibility = View.GONE
        }
    }

    private fun setListeners() {
        binding.ivBackShowImages.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }



    /**
     * The progress dialog opened here is dismissed only by observeSkuData, on either Success or
     * Failure.
     */
    private fun setBulkImages() {
        Utilities.showProgressDialog(requireContext())

        // Exterior images scroll vertically in a single column, while interior and focus images
        // use two-column grids.
        binding.rvImagesBackgroundRemoved.layoutManager = ScrollingLinearLayoutManager(
            requireContext(), LinearLayoutManager.VERTICAL, false
        )

        binding.rvInteriors.layoutManager = GridLayoutManager(
            requireContext(),
            2
        )

        binding.rvFocused.layoutManager = GridLayoutManager(
            requireContext(),
            2
        )

        binding.rvImagesBackgroundRemoved.adapter = showReplacedImagesAdapter
        binding.rvInteriors.adapter = showReplacedImagesInteriorAdapter
        binding.rvFocused.adapter = showReplacedImagesFocusedAdapter

        fetchBulkUpload()

    }


    /**
     * The request is made before the observer is attached. Because LiveData passes its current
     * value to a newly active observer, a result that is already set is still delivered.
     */
    internal fun fetchBulkUpload() {
        getSkuImages()
        observeSkuData()
    }

    /**
     * Called only when the frame-count rule in observeSkuData passes; it passes frontFramesList to
     * the 360 view and makes its container visible.
     */
    private fun showThreeSixtyView(){
        binding.llThreeSixtyView.visibility = View.VISIBLE
        binding.threeSixtyView.init(frontFramesList)
    }

    /**
     * Sends the tapped position and the list as a Serializable argument; unlike
     * showInterioMiscImagesDialog, it sets no exterior_images flag.
     */
    fun showImagesDialog(position: Int, imageList: ArrayList<Image>) {

        var bundle = Bundle()
        bundle.putInt("position", position)
        bundle.putSerializable("imageList", imageList)

        val dialog = DialogShowProcessedImages()
        dialog.arguments = bundle
        dialog.show(requireActivity().supportFragmentManager, "DialogShowProcessedImages")
    }

    fun showInterioMiscImagesDialog(position: Int, imageList: ArrayList<Image>) {

        var bundle = Bundle()
        // Sets exterior_images to false for the dialog; the list passed in already has its null
        // resume tile removed by the caller.
        bundle.putBoolean("exterior_images", false)
        bundle.putInt("position", position)
        bundle.putSerializable("imageList", imageList)

        val dialog = DialogShowProcessedImages()
        dialog.arguments = bundle
        dialog.show(requireActivity().supportFragmentManager, "DialogShowProcessedImages")
    }


    /**
     * A missing SKU_UUID becomes the string "null" through toString(), while the id and name are
     * passed on as nullable.
     */
    private fun getSkuImages() {
        viewModel.getImagesV2(
            requireActivity().intent?.getStringExtra(SKU_ID),
            requireActivity().intent?.getStringExtra(SKU_UUID).toString(),
            requireActivity().intent?.getStringExtra(SKU_NAME)
        )
    }

    /**
     * Starts ShootActivity in add-image and drafts mode, copying the category, SKU and project
     * extras from the host intent. Exterior resume is always false, and exactly one of the
     * interior or misc flags is true, depending on which tile was tapped.
     */
    private fun onResumeClick(isResumeInterior: Boolean, isResumeMisc: Boolean) {

        val shootIntent = Intent(context, ShootActivity::class.java)

        shootIntent.putExtra(IS_ADD_IMAGE, true)
        shootIntent.putExtra(FROM_DRAFTS, true)

        shootIntent.putExtra(CATEGORY_NAME, intent.getStringExtra(
            CATEGORY_NAME))
        shootIntent.putExtra(CATEGORY_ID, intent.getStringExtra(
            CATEGORY_ID))
        shootIntent.putExtra(SUB_CAT_NAME, intent.getStringExtra(
            SUB_CAT_NAME))
        shootIntent.putExtra(SUB_CAT_ID, intent.getStringExtra(
            SUB_CAT_ID))
        shootIntent.putExtra(PROJECT_ID, intent.getStringExtra(
            PROJECT_ID))
        shootIntent.putExtra(SKU_NAME, intent.getStringExtra(SKU_NAME))
        // A missing count or exterior angle count is forwarded as 0.
        shootIntent.putExtra(SKU_COUNT, intent.getIntExtra(SKU_COUNT, 0))
        shootIntent.putExtra(SKU_CREATED, true)
        shootIntent.putExtra(AppConstants.SKU_ID, intent.getStringExtra(SKU_ID))
        shootIntent.putExtra(AppConstants.SKU_UUID, intent.getStringExtra(
            AppConstants.SKU_UUID))
        shootIntent.putExtra(EXTERIOR_ANGLES,
            intent.getIntExtra(EXTERIOR_ANGLES, 0))
        shootIntent.putExtra(AppConstants.RESUME_EXTERIOR, false)
        shootIntent.putExtra(AppConstants.RESUME_INTERIOR, isResumeInterior)
        shootIntent.putExtra(AppConstants.RESUME_MISC, isResumeMisc)
        shootIntent.putExtra("is_paid", false)
        shootIntent.putExtra(IMAGE_TYPE, intent.getStringExtra(IMAGE_TYPE))
        shootIntent.putExtra(AppConstants.IS_360, intent.getBooleanExtra(
            AppConstants.IS_360, false))

        // With FROM_LOCAL_DB set, only the three counts are sent. Otherwise the exterior input
        // URLs and names are sent as parallel string lists as well; for example, 5 exterior images
        // give two lists of 5 and an EXTERIOR_SIZE of 5.
        if (requireActivity().intent.getBooleanExtra(FROM_LOCAL_DB, false)) {
            shootIntent.putExtra(FROM_LOCAL_DB, true)
            shootIntent.putExtra(EXTERIOR_SIZE, localExterior.size)
            shootIntent.putExtra(INTERIOR_SIZE, localInteriorList.size)
            shootIntent.putExtra(MISC_SIZE, localMiscList.size)
        } else {
            val localImagesUrlList = ArrayList(localExterior.map {
                it.input_image_hres_url
            })

            val localImagesNameList = ArrayList(localExterior.map {
                it.name
            })

            shootIntent.putExtra(FROM_LOCAL_DB, false)
            shootIntent.putExtra(EXTERIOR_SIZE, localExterior.size)
            shootIntent.putStringArrayListExtra(EXTERIOR_LIST, localImagesUrlList)
            shootIntent.putStringArrayListExtra(AppConstants.SHOOT_IMAGE_NAME_LIST, localImagesNameList)
            shootIntent.putExtra(INTERIOR_SIZE, localInteriorList.size)
            shootIntent.putExtra(MISC_SIZE, localMiscList.size)
        }

        // This is the same CATEGORY_NAME preference that onViewCreated falls back to when the
        // extra is missing.
        savePrefrence(
            requireContext(),
            CATEGORY_NAME,
            intent.getStringExtra(
                CATEGORY_NAME))
        savePrefrence(
            requireContext(),
            CATEGORY_ID,
            intent.getStringExtra(
                CATEGORY_ID))

        // Custom enter and exit animations for the transition to the shoot screen.
        val options = ActivityOptionsCompat.makeCustomAnimation(
            requireContext(),
            R.anim.activity_launch_animation,
            R.anim.activity_finish_animation
        )

        startActivity(
            shootIntent,
            options.toBundle()
        )
    }

    /**
     * Inflates with attachToParent set to false, leaving the container to add the view.
     */
    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentProcessedImagesBinding.inflate(inflater, container, false)

    override fun getViewModelClass() = ProcessedViewModel::class.java

}
