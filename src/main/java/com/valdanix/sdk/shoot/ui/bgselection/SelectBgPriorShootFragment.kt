/*
 * Lets the user pick a car background and, if offered, a number-plate logo, then opens either the
 * camera shoot screen or the photo upload screen. The view model delivers both lists through
 * observed live data. The first item of each list is taken as the default and written into the
 * view model's processData, and later taps overwrite it. Both launch paths build their intent from
 * processData, so a choice only counts once it is stored there. When the SDK asks for SKU or image
 * location, the buttons record the chosen path in startUpload and request coordinates instead of
 * launching.
 */
package com.valdanix.sdk.shoot.ui.bgselection

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.hbisoft.pickit.PickiT
import com.hbisoft.pickit.PickiTCallbacks
import com.valdanix.sdk.setLocale
import com.valdanix.sdk.base.BaseFragment
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.dashboard.ui.enable
import com.valdanix.sdk.databinding.FragmentSelectBgPriorShootBinding
import com.valdanix.sdk.draft.data.DraftViewModel
import com.valdanix.sdk.locattion.LatLongManager
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.sdk.SdkHolder
import com.valdanix.sdk.sdk.ShootType
import com.valdanix.sdk.sdk.Spyne
import com.valdanix.sdk.shoot.adapters.NewCarBackgroundAdapter
import com.valdanix.sdk.shoot.data.model.CarsBackgroundRes
import com.valdanix.sdk.shoot.ui.adapter.NumberPlateAdapter
import com.valdanix.sdk.shoot.ui.base.ShootActivity
import com.valdanix.sdk.upload.activity.UploadV2Activity

class SelectBgPriorShootFragment: BaseFragment<DraftViewModel,FragmentSelectBgPriorShootBinding>(),
    OnItemClickListener, PickiTCallbacks {

    val TAG = "SelectBgPriorShootFragment"

    override fun getViewModel() = DraftViewModel::class.java

    /**
     * Filled inside the backgroundList observer; the background adapter is built over this same
     * list, and its click handler indexes into it.
     */
    lateinit var carBackgroundGifList: ArrayList<CarsBackgroundRes.Background>
    internal lateinit var carbackgroundsAdapter: NewCarBackgroundAdapter
    var numberPlateAdapter: NumberPlateAdapter? = null

    /**
     * Mirrors processData.backgroundId and stays empty until the first non-empty background list
     * arrives.
     */
    var backgroundSelect: String = ""
    var pickIt: PickiT? = null
    /**
     * Paths from PickiT completions are appended here; nothing in this class clears or reads the
     * list.
     */
    var imagePathList: ArrayList<String> = ArrayList()

    var latLongManager: LatLongManager? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireContext().setLocale()

        latLongManager = viewModel.latLongManager

        carBackgroundGifList = arrayListOf()

        // This fragment is passed as the callback receiver, so PickiT results arrive in the
        // PickiTon* overrides below.
        pickIt = PickiT(requireContext()!!, this, requireActivity())

        // The result is not returned here; it reaches the screen through the backgroundList
        // observer registered next.
        viewModel.getBackgrounds(true)

        viewModel.backgroundList.observe(viewLifecycleOwner){ list ->
            if ( list != null && list.isNotEmpty() ){
                binding.shimmer.stopShimmer()
                binding.shimmer.visibility = View.GONE
                binding.rvBackgroundsCars.visibility = View.VISIBLE

                // UPLOAD hides the shoot button, SHOOT hides the upload button, and BOTH enables
                // both. If spyne or shootType is null, no visibility change is made.
                SdkHolder.spyne?.shootType?.let {
                    when (it) {
                        ShootType.UPLOAD -> {
                            binding.tvGenerateGif.visibility = View.GONE
                            binding.btnUpload.enable(true)
                        }
                        ShootType.SHOOT -> {
                            binding.tvGenerateGif.enable(true)
                            binding.btnUpload.visibility = View.GONE
                        }
                        ShootType.BOTH -> {
                            binding.tvGenerateGif.enable(true)
                            binding.btnUpload.enable(true)
                        }
                    }
                }

                Glide.with(requireContext())
                    .load(list[0].gifUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .skipMemoryCache(false)
                    .into(binding.imageViewGif)

                // Index 0 is the default choice, which matches the selected position 0 passed to
                // the adapter in setBackgroundsCar. For a three-item list, item 0's imageId and
                // bgName go into processData until another item is tapped.
                backgroundSelect = list[0].imageId
                viewModel.processData.backgroundId = backgroundSelect
                viewModel.processData.backgroundName = list[0].bgName
                // Clearing first makes a repeated emission replace the list rather than append to
                // it.
                carBackgroundGifList.clear()
                carBackgroundGifList.addAll(list)
                setBackgroundsCar()

                binding.tvGenerateGif.enable(true)
            }
        }

        viewModel.numberPlateList.observe(viewLifecycleOwner){
            it?.let {
                setNumberPlate(it)
            }
        }

        binding.ivBackGif.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // When location has to be sent, it is requested first instead of starting right away
        binding.tvGenerateGif.setOnClickListener {
            // The `== true` comparison turns a null spyne into false, so without an SDK instance
            // the shoot screen opens directly.
            if (SdkHolder.spyne?.sendSkuLocation() == true ||
                SdkHolder.spyne?.sendImageLocation() == true){
                viewModel.startUpload = false
                latLongManager?.getLatLong()
            } else {
                startShootActivity()
            }
        }

        binding.btnUpload.setOnClickListener {
            if (SdkHolder.spyne?.sendSkuLocation() == true ||
                SdkHolder.spyne?.sendImageLocation() == true){
                // startUpload tells the location flow which action was requested. The upload side
                // resumes through the selectImages observer below.
                viewModel.startUpload = true
                latLongManager?.getLatLong()
            } else {
                selectPhotos()
            }
        }

        viewModel.selectImages.observe(viewLifecycleOwner){
            // Only a true value opens the upload screen; false emissions do nothing.
            if (it!!) selectPhotos()
        }
    }

    /**
     * Unlike startShootActivity, this leaves the current activity open, so back navigation returns
     * to this screen.
     */
    private fun selectPhotos(){
        Intent(requireContext(),UploadV2Activity::class.java).apply {
            putExtra(AppConstants.BACKGROUND_ID,viewModel.processData.backgroundId)
            putExtra(AppConstants.BACKGROUND_NAME,viewModel.processData.backgroundName)
            putExtra(AppConstants.NUMBER_PLATE_ID,viewModel.processData.numberPlateLogoId)
            putExtra(AppConstants.NUMBER_PLATE_LOGO,viewModel.processData.numberPlateLogo)
            putExtra(AppConstants.FROM_DRAFTS, false)
        }.also {
            requireContext().startActivity(it)
        }
    }

    /**
     * Finishing the host activity after the launch removes this screen from the back stack. The
     * category name is always the fixed string shown.
     */
    private fun startShootActivity() {
        Intent(requireContext(), ShootActivity::class.java).apply {
            putExtra(AppConstants.CATEGORY_ID,Spyne.categoryId)
            putExtra(AppConstants.CATEGORY_NAME, "Automobiles")
            putExtra(AppConstants.BACKGROUND_ID,viewModel.processData.backgroundId)
            putExtra(AppConstants.BACKGROUND_NAME,viewModel.processData.backgroundName)
            putExtra(AppConstants.NUMBER_PLATE_ID,viewModel.processData.numberPlateLogoId)
            putExtra(AppConstants.NUMBER_PLATE_LOGO,viewModel.processData.numberPlateLogo)
        }.also {
            startActivity(it)
            requireActivity().finish()
        }

    }

    /**
     * The container is made visible even for an empty list. Each emission builds a new adapter,
     * and the first plate is marked selected and stored so that an untouched default is still
     * sent.
     */
    private fun setNumberPlate(list: List<CarsBackgroundRes.NumberPlate>) {
        binding.flNumberPlate.visibility = View.VISIBLE

        numberPlateAdapter = NumberPlateAdapter(list,this)

        if(list.isNotEmpty()){
            list[0].isSelected = true
            viewModel.processData.numberPlateLogoId = list[0].numberPlateLogoId
            viewModel.processData.numberPlateLogo = list[0].numberPlateLogoUrl
        }

        binding.rvNumberplate.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = numberPlateAdapter
        }
        Log.d(TAG, "number Adapter data set::: "+list.size)
    }

    private fun setBackgroundsCar(){
        carbackgroundsAdapter = NewCarBackgroundAdapter(
            requireContext(),
            carBackgroundGifList,
            0,
            object : NewCarBackgroundAdapter.BtnClickListener {
                // notifyDataSetChanged redraws every row because the previously highlighted
                // position is not tracked here.
                override fun onBtnClick(position: Int) {
                    backgroundSelect = carBackgroundGifList[position].imageId
                    viewModel.processData.backgroundId = backgroundSelect
                    viewModel.processData.backgroundName = carBackgroundGifList[position].bgName
                    carbackgroundsAdapter.notifyDataSetChanged()
                    Glide.with(requireContext())
                        .load(carBackgroundGifList[position].gifUrl)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(binding.imageViewGif)
                }

            })
        binding.rvBackgroundsCars.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = carbackgroundsAdapter
        }
    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentSelectBgPriorShootBinding.inflate(inflater, container, false)
    /**
     * Only NumberPlate data is handled; any other data is ignored. The tapped plate goes into
     * processData first, and then the selection flag is moved within the adapter's items.
     */
    override fun onItemClick(view: View, position: Int, data: Any?) {
        when (data) {
            is CarsBackgroundRes.NumberPlate ->{

                try {
                    viewModel.processData.numberPlateLogoId = data.numberPlateLogoId
                    viewModel.processData.numberPlateLogo = data.numberPlateLogoUrl
                } catch (e: Exception) {

                }

                val listItems = numberPlateAdapter?.listItems
                if (listItems != null) {
                    // Finds the plate currently flagged as selected. If none is flagged, the flags
                    // stay untouched even though processData was already updated.
                    val selectedItem = listItems.firstOrNull { (it as CarsBackgroundRes.NumberPlate).isSelected } as CarsBackgroundRes.NumberPlate?
                    selectedItem?.let {
                        // Example: plate 0 is selected and plate 2 is tapped. Plate 2 becomes true
                        // and plate 0 false, rows 2 and 0 are refreshed, and the list scrolls to
                        // 2. Tapping the plate that is already selected changes nothing.
                        if (data!=selectedItem){
                            data.isSelected = true
                            selectedItem.isSelected = false
                            numberPlateAdapter?.notifyItemChanged(position)
                            numberPlateAdapter?.notifyItemChanged(listItems.indexOf(selectedItem))
                            binding.rvNumberplate.scrollToPosition(position)
                        }
                    }
                }
            }
        }
    }


    /**
     * The URI, start and progress callbacks from PickiT are left empty; only the completion
     * callback stores anything.
     */
    override fun PickiTonUriReturned() {
    }

    override fun PickiTonStartListener() {
    }

    override fun PickiTonProgressUpdate(progress: Int) {
    }

    override fun PickiTonCompleteListener(
        path: String?,
        wasDriveFile: Boolean,
        wasUnknownProvider: Boolean,
        wasSuccessful: Boolean,
        reason: String?
    ) {
        // A null path, as from an unsuccessful pick, is dropped. The success flags are not
        // checked.
        path?.let { imagePathList.add(it) }
    }


}
