/*
 * Lets the user pick which of a SKU's captured images to reshoot, then hands the picks to
 * ShootActivity. Images from the view model's skuImageList are copied and sorted into Exterior,
 * Interior and Focus Shoot buckets, and sortedList joins them in that order for the "All" tab.
 * Taps toggle isSelected on the shared Image objects, so every tab sees the same selection state.
 * The Reshoot button starts a chain of GPS check, permission request and one location fix when
 * sendImageLocation() is true, or only the permission request otherwise; both paths end in
 * onPermissionGranted. The location callback is kept so onDestroyView can stop updates.
 */
package com.valdanix.sdk.outputdetail.ui

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.R
import com.valdanix.sdk.activity.PermissionManager
import com.valdanix.sdk.base.BaseFragment
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.databinding.FragmentReshootImageBinding
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.outputdetail.adapter.DeleteImageAdapter
import com.valdanix.sdk.outputdetail.data.OutputDetailViewModel
import com.valdanix.sdk.reshoot.data.ReshootImage
import com.valdanix.sdk.reshoot.data.SelectedImagesHelper
import com.valdanix.sdk.sdk.SdkHolder
import com.valdanix.sdk.sdk.Spyne
import com.valdanix.sdk.setLocale
import com.valdanix.sdk.shoot.repository.model.image.Image
import com.valdanix.sdk.shoot.ui.base.ShootActivity
import java.io.Serializable

class ReshootImageFragment : BaseFragment<OutputDetailViewModel, FragmentReshootImageBinding>(),
    OnItemClickListener {

    /**
     * Rebuilt on every list refresh and on every switch toggle; tab clicks only swap its
     * listItems.
     */
    var deleteImageAdapter: DeleteImageAdapter? = null
    var locationManager: LocationManager? = null
    /**
     * Held so onDestroyView can remove updates if the view goes away before the first fix arrives.
     */
    private var locationCallback: LocationCallback? = null

    /**
     * Set only by tabSelection; any unknown tab name falls back to "All".
     */
    var selectedCategoryTab = "All"
    /**
     * Holds the same Image objects as the three bucket lists, ordered Exterior, Interior, Focus
     * Shoot, so a selection made in one tab shows in the others.
     */
    var sortedList: ArrayList<Image> = ArrayList()
    var exteriorList: ArrayList<Image> = ArrayList()
    var interiorList: ArrayList<Image> = ArrayList()
    var miscList: ArrayList<Image> = ArrayList()

    val TAG = "ReshootImageFragment"
    val layoutManager =
        GridLayoutManager(activity?.applicationContext, 2, GridLayoutManager.VERTICAL, false)

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentReshootImageBinding.inflate(inflater, container, false)

    override fun getViewModel() = OutputDetailViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The switch state lives in the global AppConstants.SWITCH_VALUE, so it is restored here
        // each time the view is created.
        setLocale(requireContext())
        binding.switchEdited.isChecked = AppConstants.SWITCH_VALUE == 1
        viewModel.skuImageList.value?.let {
            Log.d(
                TAG,
                "observeSkuImageListDeleteViewModel:${it.find { image -> image.isSelected }} "
            )
            // copy() gives this screen its own Image objects, so toggling isSelected here does not
            // change the ones held in skuImageList.
            makeFilteredList(it.toMutableList().map { it.copy() }.toMutableList())
        }
        observeSkuImageList()
        listners()
    }

    private fun observeSkuImageList() {
        // The observer also delivers the current value, so makeFilteredList can run twice on
        // start; it clears all four lists first, so the repeat does no harm.
        viewModel.skuImageList.observe(viewLifecycleOwner, Observer<List<Image>> { imageList ->
            if (imageList != null) {
                Log.d(
                    TAG,
                    "observeSkuImageListDelete:${imageList.toList().find { it.isSelected }} "
                )
                makeFilteredList(imageList.toList().map { it.copy() }.toMutableList())
            }
        })
    }

    override fun onDestroyView() {
        // Stops a pending fix from calling onPermissionGranted after the view, and its binding,
        // are gone.
        locationCallback?.let {
            LocationServices.getFusedLocationProviderClient(BaseApplication.context)
                .removeLocationUpdates(it)
        }
        locationCallback = null
        super.onDestroyView()
    }

    private fun listners() {

        // An empty category does nothing when tapped, so the selected tab and the adapter contents
        // stay as they were.
        binding.tvExterior.setOnClickListener { view: View? ->
            if (exteriorList.size > 0) {
                tabSelection("Exterior")
                deleteImageAdapter?.listItems = exteriorList
                deleteImageAdapter?.notifyDataSetChanged()

            }
        }



        binding.tvInterior.setOnClickListener { view: View? ->
            if (interiorList.size > 0) {
                tabSelection("Interior")
                deleteImageAdapter?.listItems = interiorList
                deleteImageAdapter?.notifyDataSetChanged()
            }
        }
        binding.tvMiscellaneous.setOnClickListener { view: View? ->
            if (miscList.size > 0) {
                tabSelection("Focus Shoot")
                deleteImageAdapter?.listItems = miscList
                deleteImageAdapter?.notifyDataSetChanged()

            }
        }
        binding.tvAll.setOnClickListener { view: View? ->
            if (sortedList.size > 0) {
                tabSelection("All")
                deleteImageAdapter?.listItems = sortedList
                deleteImageAdapter?.notifyDataSetChanged()
            }
        }

        binding.btnReshoot.setOnClickListener {

            // With image location turned on, the reshoot waits for GPS, permissions and one
            // location fix before starting; otherwise it only needs the permissions.
            if (SdkHolder.spyne?.sendImageLocation() == true) {
                getLatLong()
            } else {
                if (allPermissionsGranted()) {
                    onPermissionGranted()
                } else {
                    permissionRequest.launch(permissions.toTypedArray())
                }
            }

        }

        binding.ivBack.setOnClickListener { view: View? ->
            activity?.onBackPressed()
        }

        // Both branches store the flag and rebuild the adapter over a new list holding the same
        // Image objects, so the selections made so far are kept. If no adapter exists yet, the
        // adapter stays null.
        binding.switchEdited.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                AppConstants.SWITCH_VALUE = 1
                deleteImageAdapter =
                    deleteImageAdapter?.listItems?.let { DeleteImageAdapter(it.toList(), this) }
                binding.rvImages.layoutManager
                binding.rvImages.adapter = deleteImageAdapter
            } else {
                AppConstants.SWITCH_VALUE = 0
                deleteImageAdapter =
                    deleteImageAdapter?.listItems?.let { DeleteImageAdapter(it.toList(), this) }
                binding.rvImages.layoutManager
                binding.rvImages.adapter = deleteImageAdapter

            }
        }
    }

    /**
     * locationManager is stored here because permissionLauncher reads it again when the user
     * returns from the location settings screen.
     */
    fun getLatLong() {
    locationManager =
        BaseApplication.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    // With GPS off, the settings prompt is shown first. Permissions and the location fix only
    // follow once the provider is enabled.
    if (!locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
        onGPS()
    } else {
        if (allPermissionsGranted()) {
            getLocationData()
        } else {
            permissionRequest.launch(permissions.toTypedArray())
        }
    }
}

    private fun getLocationData() {

        // A 500 ms interval with balanced power accuracy. Only the first non-empty result is used,
        // because the callback removes itself.
        val locationRequest = LocationRequest()
        locationRequest.interval = 500
        locationRequest.fastestInterval = 500
        locationRequest.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        // Either fine or coarse location is enough. With neither granted it returns silently,
        // showing no dialog and no toast.
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        // The progress dialog is hidden in both branches of the callback, whether or not a
        // location came back.
        Utilities.showProgressDialog(requireContext())

        context?.let { fragmentContext ->
            LocationServices.getFusedLocationProviderClient(fragmentContext)
                .requestLocationUpdates(locationRequest, object : LocationCallback() {
                    override fun onLocationResult(locationResult: LocationResult) {
                        super.onLocationResult(locationResult)

                        if (locationResult.getLocations().size > 0) {
                            Utilities.hideProgressDialog()

                            // One fix is enough: stop updates and use the latest location
                            LocationServices.getFusedLocationProviderClient(BaseApplication.context)
                                .removeLocationUpdates(this)
                            val latitude =
                                locationResult.getLocations().get(locationResult.getLocations().size - 1).latitude
                            val longitude =
                                locationResult.getLocations().get(locationResult.getLocations().size - 1).longitude
                            Log.d(TAG, "onLocationResult: $latitude $longitude")

                            // The coordinates are stored globally on Spyne rather than passed in
                            // the intent.
                            Spyne.latitude = latitude
                            Spyne.longitude = longitude
                            // Goes straight to the shoot screen. Permissions were already checked
                            // before this request was made.
                            onPermissionGranted()

                        } else {
                            Utilities.hideProgressDialog()
                            Toast.makeText(context, "Failed to get location", Toast.LENGTH_LONG)
                                .show()
                        }

                    }
                }.also { locationCallback = it }, Looper.getMainLooper())
        }
    }

    private fun onGPS() {
        // The prompt cannot be cancelled, so its only action is opening the system location
        // settings through permissionLauncher.
        val builder = AlertDialog.Builder(context)
        builder.setMessage("To Continue, Turn on device location or GPS, which uses Google's location service.")
            .setCancelable(false)
            .setPositiveButton(
                "Turn On",
                DialogInterface.OnClickListener { dialog, which ->
                    permissionLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                })
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
        alertDialog.setCancelable(false)
    }

    private val permissions: List<String> = PermissionManager.permissions

    /**
     * An empty result map, or any single denied permission, shows the same toast and ends the
     * flow. Only when every permission is granted does the flow resume along the same
     * sendImageLocation() branch as the button.
     */
    private val permissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result: Map<String, Boolean> ->
            if (result.isEmpty()) {
                Toast.makeText(
                    requireContext(),
                    R.string.message_no_permissions,
                    Toast.LENGTH_SHORT
                )
                    .show()
                return@registerForActivityResult
            }
            for (granted in result.values) {
                if (!granted) {
                    Toast.makeText(
                        requireContext(),
                        R.string.message_no_permissions,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    return@registerForActivityResult
                }
            }
            if (SdkHolder.spyne?.sendImageLocation() == true) {
                getLatLong()
            } else {
                onPermissionGranted()
            }
        }

    /**
     * True only if every entry in PermissionManager.permissions is granted. An empty list counts
     * as granted.
     */
    private fun allPermissionsGranted() = permissions.all {
        ContextCompat.checkSelfPermission(
            requireContext(),
            it
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Runs when the user comes back from the location settings, whatever the result code. If GPS
     * is still off, the prompt is shown again, so the user loops until it is enabled. Nothing
     * happens if locationManager was never set.
     */
    var permissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            Log.d(TAG, "on result : ${result.resultCode}")
            locationManager?.let {
                if (!it.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    onGPS()
                } else {
                    if (allPermissionsGranted()) {
                        getLocationData()
                    } else {
                        permissionRequest.launch(permissions.toTypedArray())
                    }
                }
            }
        }

    fun onPermissionGranted() {
        // Selection is read from sortedList, which holds every shown image whatever tab is active.
        val list = sortedList.filter { it.isSelected }
            .toMutableList()
        if (list.size > 0) {

            var selectedList = ArrayList<ReshootImage>()


            for (item in list) {
                // Selected images with a null overlayId are skipped. The shoot can therefore start
                // with fewer entries than were selected, or with none at all.
                item.overlayId?.let { selectedList.add(ReshootImage(it,item.name,item.image_category,item.sequence,item.uuid)) }

            }

            // ShootActivity does not get the picks through the intent; it finds them in this
            // shared holder.
            SelectedImagesHelper.selectedReshootImageList = selectedList



            val intent = Intent(requireContext(), ShootActivity::class.java)
            // Each SKU field is read from getCurrentUploadingSku() on its own call. If that
            // returns null, every extra is put as null.
            intent.putExtra(AppConstants.PROJECT_ID, viewModel.getCurrentUploadingSku()?.projectId)
            intent.putExtra(AppConstants.SKU_UUID, viewModel.getCurrentUploadingSku()?.uuid)
            intent.putExtra(
                AppConstants.SKU_ID,
                viewModel.getCurrentUploadingSku()?.skuId
            )
            intent.putExtra(AppConstants.SKU_NAME, viewModel.getCurrentUploadingSku()?.skuName)
            intent.putExtra(AppConstants.CATEGORY_ID, Spyne.getCategoryId())
            intent.putExtra(
                AppConstants.CATEGORY_NAME,
                viewModel.getCurrentUploadingSku()?.categoryName
            )
            intent.putExtra(
                AppConstants.SUB_CAT_ID,
                viewModel.getCurrentUploadingSku()?.subcategoryId
            )
            intent.putExtra(
                AppConstants.EXTERIOR_ANGLES,
                viewModel.getCurrentUploadingSku()?.initialFrames as Serializable?
            )
            intent.putExtra(AppConstants.IS_RESHOOT, true)
            intent.putExtra(
                AppConstants.SUB_CAT_ID,
                viewModel.getCurrentUploadingSku()?.subcategoryId
            )
            var options = ActivityOptionsCompat.makeCustomAnimation(
                requireContext(),
                R.anim.activity_launch_animation, R.anim.activity_finish_animation
            )
            // The hosting activity is finished after the transition, so back from the shoot screen
            // does not return here.
            startActivity(intent, options.toBundle())
            requireActivity().finishAfterTransition();
        } else {
            Toast.makeText(
                requireContext(),
                "You have not selected any Image for Reshoot, Please Select image first and Continue!!",
                Toast.LENGTH_SHORT
            ).show()
        }


    }

    /**
     * Three passes keep the category order fixed whatever the input order. For categories
     * [Interior, Exterior, Focus Shoot, Exterior], sortedList becomes [Exterior, Exterior,
     * Interior, Focus Shoot]. The match is case-sensitive, so any other category or spelling is
     * left out of every list.
     */
    private fun makeFilteredList(skuImageList: MutableList<Image>) {
        sortedList.clear()
        exteriorList.clear()
        interiorList.clear()
        miscList.clear()
        for (item in skuImageList) {
            if (item.image_category.equals("Exterior")) {
                // A tab label turns black only when its category has at least one image, which
                // marks it as having content.
                binding.tvExterior.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black
                    )
                )
                sortedList.add(item)
                exteriorList.add(item)
            }
        }
        for (item in skuImageList) {
            if (item.image_category.equals("Interior")) {
                binding.tvInterior.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black
                    )
                )
                sortedList.add(item)
                interiorList.add(item)
            }
        }
        for (item in skuImageList) {
            if (item.image_category.equals("Focus Shoot")) {
                binding.tvMiscellaneous.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black
                    )
                )
                sortedList.add(item)
                miscList.add(item)
            }
        }
        // With no image in any of the three categories, the screen closes itself. updateUi and
        // setAdapter still run after the back press.
        if (sortedList.size == 0) {
            activity?.onBackPressed()
        }
        updateUi()
        setAdapter(layoutManager)

    }

    private fun updateUi() {
        binding.tvSkuName.text = viewModel.getCurrentUploadingSku()?.skuName
        // Example: with 4 images, 2 of them selected, the title reads "2 of 4 Selected".
        binding.tvTitle.setText("${sortedList.filter { it.isSelected }.size} of ${sortedList.size} Selected")
    }

    private fun setAdapter(layoutManager: GridLayoutManager) {
        // The adapter is rebuilt over sortedList, so after any refresh the view returns to the
        // "All" tab.
        deleteImageAdapter = DeleteImageAdapter(sortedList, this)

        // With an empty list the new adapter is not attached, and the RecyclerView keeps whatever
        // adapter it had before.
        if (sortedList.isNotEmpty()) {
            tabSelection("All")
            binding.rvImages.adapter = deleteImageAdapter

        }
    }

    private fun tabSelection(type: String) {
        // Each branch marks one tab as selected and resets the other three, so exactly one tab is
        // highlighted.
        when (type) {
            "Exterior" -> {
                selectedCategoryTab = "Exterior"
                binding.tvExterior.setBackgroundResource(R.drawable.bg_selected_category)
                binding.tvInterior.setBackgroundResource(R.drawable.bg_unselected_category)
                binding.tvMiscellaneous.setBackgroundResource(R.drawable.bg_unselected_category)
                binding.tvAll.setBackgroundResource(R.drawable.bg_unselected_category)

            }
            "Interior" -> {
                selectedCategoryTab = "Interior"
                binding.tvExterior.setBackgroundResource(R.drawable.bg_unselected_category)
                binding.tvInterior.setBackgroundResource(R.drawable.bg_selected_category)
                binding.tvMiscellaneous.setBackgroundResource(R.drawable.bg_unselected_category)
                binding.tvAll.setBackgroundResource(R.drawable.bg_unselected_category)

            }
            "Focus Shoot" -> {
                selectedCategoryTab = "Focus Shoot"
                binding.tvExterior.setBackgroundResource(R.drawable.bg_unselected_category)
                binding.tvInterior.setBackgroundResource(R.drawable.bg_unselected_category)
                binding.tvAll.setBackgroundResource(R.drawable.bg_unselected_category)
                binding.tvMiscellaneous.setBackgroundResource(R.drawable.bg_selected_category)

            }
            else -> {
                selectedCategoryTab = "All"
                binding.tvExterior.setBackgroundResource(R.drawable.bg_unselected_category)
                binding.tvInterior.setBackgroundResource(R.drawable.bg_unselected_category)
                binding.tvMiscellaneous.setBackgroundResource(R.drawable.bg_unselected_category)
                binding.tvAll.setBackgroundResource(R.drawable.bg_selected_category)

            }
        }
    }

    override fun onItemClick(view: View, position: Int, data: Any?) {
        // Anything that is not an Image is ignored.
        val imageData = data as? Image ?: return
        // The match is by uuid in sortedList, because the clicked object may come from a bucket
        // list or from a list copied when the switch was toggled.
        val currentImageData = sortedList.find {
            it.uuid == imageData.uuid
        }
        // When the item is in sortedList, its current state decides the toggle and both objects
        // are set to the new value. When it is not, the clicked object is only marked selected.
        if (currentImageData != null && currentImageData.isSelected) {
            currentImageData.isSelected = false
            imageData.isSelected = false
        } else {
            currentImageData?.isSelected = true
            imageData.isSelected = true
        }
        // Recounted from sortedList, so the title counts selections across all tabs, not just the
        // visible one.
        binding.tvTitle.setText("${sortedList.filter { it.isSelected }.size} of ${sortedList.size} Selected")
        deleteImageAdapter?.notifyItemChanged(position)
    }
}
