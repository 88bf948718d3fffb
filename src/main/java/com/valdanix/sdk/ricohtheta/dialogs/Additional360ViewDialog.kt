/*
 * Shows the interior 360 shot slots as a horizontal list in a full-screen dialog, and routes the
 * user into camera capture or back to the previous dialog. interior360ImageList on
 * VideoHotspotViewModel is the shared state: the adapter renders it, this dialog clears and sets
 * its selection flags, and in the catalog flow it is first merged with the images already stored
 * for the current SKU. The merge runs on the IO dispatcher, and the adapter is attached only after
 * it finishes. cameFrom, read once from the arguments, decides which dialog each exit button and
 * each item click leads to.
 */
package com.valdanix.sdk.ricohtheta.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.sdk.dashboard.ui.dismissWithDelay
import com.valdanix.sdk.dashboard.ui.enable
import com.valdanix.sdk.databinding.Additional360ViewDialogBinding
import com.valdanix.sdk.hotspots.data.VideoHotspotViewModel
import com.valdanix.sdk.hotspots.ui.VideoShootStateDialog
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.ricohtheta.Adapters.Interior360ImageAdapter
import com.valdanix.sdk.ricohtheta.model.Interior360ShootData
import com.valdanix.sdk.shoot.data.ShootViewModel
import com.valdanix.sdk.shoot.ui.dialogs.OverlayV2Dialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Dialog that is both the host of the 360 slot list and its click listener, so taps on list items
 * come back through onItemClick.
 */
class Additional360ViewDialog : BaseDialogFragment<VideoHotspotViewModel, Additional360ViewDialogBinding>(),
    OnItemClickListener{

    val TAG = "Additional360ViewDialog"

    private lateinit var interior360ImagesAdapter: Interior360ImageAdapter
    /**
     * Activity-scoped, so it is shared with the other dialogs of the activity; the catalog flow
     * reads the SKU and the Ricoh device list from it.
     */
    internal val shootViewModel : ShootViewModel by activityViewModels()

    override fun getViewModel() = VideoHotspotViewModel::class.java

    override fun getFragmentBinding(
        inflater: LayoutInflater, container: ViewGroup?) : Additional360ViewDialogBinding
    = Additional360ViewDialogBinding.inflate(inflater,container,false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps do not close the dialog; it closes only through its
        // buttons, an item click or dismissStartInteriorShootDialog.
        isCancelable = false
        // Clears every selection so that only the slot tapped in onItemClick is marked selected.
        viewModel.interior360ImageList.forEach { it.isSelected = false }
        // Save is enabled only if at least one slot already holds an image; an empty list gives
        // false, so the button starts disabled.
        binding.btnSave.enable(viewModel.interior360ImageList.any { it.isImageClicked  })

        binding.tvMandatory.text = LanguageDataParsing.getValueForAppScreenKey(
            "imageTypeMandatory",
            "shootScreen"
        )

        binding.tvInteriorTittle.text = LanguageDataParsing.getValueForAppScreenKey(
            "Additional 360 Views",
            "CompleteVehicleShoot"
        )

        binding.tvInteriorSubTittle.text = LanguageDataParsing.getValueForAppScreenKey(
            "shootInterior360",
            "ricohCameraFlow"
        )

        binding.btnSave.text = LanguageDataParsing.getValueForAppScreenKey(
            "Save",
            "CompleteVehicleShoot"
        )

        binding.btnCancel.text = LanguageDataParsing.getValueForAppScreenKey(
            "Cancel",
            "Alertscreen"
        )

        //Set the visibility of mandatory descriptions
        binding.tvMandatory.visibility = if (Utilities.getBool(requireContext(),
            AppConstants.INTERIOR_360_MANDATORY,
            false)) View.VISIBLE else View.GONE

        //Catalog flow: mark the 360 images already captured for this SKU
        viewModel.cameFrom = arguments?.getString(AppConstants.FROM_CATALOG)
        // equals on a null cameFrom returns false, so a missing argument falls through to the
        // non-catalog branch.
        if(viewModel.cameFrom.equals(AppConstants.FROM_CATALOG)){

            lifecycleScope.launch {
                // Yields null when there is no SKU or no skuId, and the merge below then leaves
                // every slot unchanged.
                val list = withContext(Dispatchers.IO){

                    val sku = shootViewModel.sku ?: return@withContext null
                    val skuId = sku.skuId ?: return@withContext null
                    viewModel.getInterior360Images(skuId = skuId)
                }
                viewModel.interior360ImageList.forEach { currentDetails ->
                    list?.forEach { image ->
                        if (currentDetails.overlayId.toString() ==  image.overlayId ){
                            currentDetails.isImageClicked = true
                            currentDetails.imagePath = image.path
                            // Marked as uploaded because the image comes from storage rather than
                            // from a new capture.
                            currentDetails.isUploaded = true
                            currentDetails.imageName = image.name
                            currentDetails.isSelected = false
                        }
                    }

                }

                // Recomputed because the merge may have given slots their first image.
                binding.btnSave.enable(viewModel.interior360ImageList.any { it.isImageClicked })

                // Until this point the RecyclerView has no adapter, so the list first appears
                // already merged.
                interior360ImagesAdapter = Interior360ImageAdapter(viewModel.interior360ImageList, this@Additional360ViewDialog)
                binding.rvInterior360.layoutManager =
                    LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL,false)
                binding.rvInterior360.adapter = interior360ImagesAdapter

            }

        }
        else{
            interior360ImagesAdapter = Interior360ImageAdapter(viewModel.interior360ImageList, this)
            binding.rvInterior360.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL,false)
            binding.rvInterior360.adapter = interior360ImagesAdapter
        }


        // The flag is reset after dismissing, so a later instance observing the same view model is
        // not closed at once by a stale true.
        viewModel.dismissStartInteriorShootDialog.observe(viewLifecycleOwner, Observer {
            if(it){
                dismiss()
                viewModel.dismissStartInteriorShootDialog.value = false
            }
        })

        // The catalog flow returns to OverlayV2Dialog and dismisses at once; the other flow
        // returns to VideoShootStateDialog and uses dismissWithDelay.
        binding.btnCancel.setOnClickListener {
            if(viewModel.cameFrom.equals(AppConstants.FROM_CATALOG)){
                OverlayV2Dialog().show(requireActivity().supportFragmentManager, TAG)
                dismiss()
            }else{
                VideoShootStateDialog().show(requireActivity().supportFragmentManager, TAG)
            dismissWithDelay()
            }
        }

        binding.ivBackInterior.setOnClickListener {
            if(viewModel.cameFrom.equals(AppConstants.FROM_CATALOG)){
                OverlayV2Dialog().show(requireActivity().supportFragmentManager, TAG)
                // Only Back in the catalog flow calls updateClickCountAndGetIndexToUpdate; Cancel
                // and Save do not.
                shootViewModel.updateClickCountAndGetIndexToUpdate()
                dismiss()
            }
            else{
                VideoShootStateDialog().show(requireActivity().supportFragmentManager, TAG)
             dismissWithDelay()
            }
        }

        // Save uses the same per-flow navigation as Cancel.
        binding.btnSave.setOnClickListener {
            if(viewModel.cameFrom.equals(AppConstants.FROM_CATALOG)){
                OverlayV2Dialog().show(requireActivity().supportFragmentManager, TAG)
                dismiss()
            }
            else{
                VideoShootStateDialog().show(requireActivity().supportFragmentManager, TAG)
                dismissWithDelay()
            }
        }

    }

    /**
     * Only Interior360ShootData items are handled; any other data type is ignored.
     */
    override fun onItemClick(view: View, position: Int, data: Any?) {
        when(data){
            is Interior360ShootData -> {
                // Marks the first slot with the same overlayId as selected; if none matches, find
                // returns null and nothing changes.
                viewModel.interior360ImageList.find {
                    it.overlayId == data.overlayId
                }?.isSelected =  true
                // When no Ricoh camera is flagged as connected, the device list is loaded to
                // choose between scanning and the start dialog; when one is connected, the preview
                // dialog opens directly.
                if(!Utilities.getBool(requireContext(),AppConstants.IS_RICOH_CAMERA_CONNECTED,
                        false)) {
                    // The catalog flow uses the device list and openScanActivity from
                    // shootViewModel, while the other flow uses the copies on viewModel.
                    if(viewModel.cameFrom.equals(AppConstants.FROM_CATALOG)){
                        lifecycleScope.launch {
                            withContext(Dispatchers.IO){
                                shootViewModel.getRicohDeviceList()
                                // Switches to the main thread because LiveData.value and the
                                // fragment manager must be used there.
                                withContext(Dispatchers.Main){
                                    // A non-empty device list sets openScanActivity to true
                                    // instead of opening the start dialog.
                                    if (shootViewModel.ricohDeviceList.size > 0){
                                        shootViewModel.openScanActivity.value  = true
                                    }
                                    else{
                                        val startInterior360Dialog = StartInterior360Dialog()
                                        // Inside this branch cameFrom already equals FROM_CATALOG,
                                        // so the bundle is always attached.
                                        if (viewModel.cameFrom.equals(AppConstants.FROM_CATALOG)){
                                            //for catalog flow
                                            val bundle = Bundle()
                                            bundle.putString(AppConstants.FROM_CATALOG,AppConstants.FROM_CATALOG)
                                            startInterior360Dialog.arguments = bundle
                                        }

                                        startInterior360Dialog.show(requireActivity().supportFragmentManager,TAG)
                                        // Closes this dialog once the start dialog has been shown
                                        // on top of it.
                                        dismissWithDelay()
                                    }
                                }
                            }
                        }
                    }
                    else{
                        lifecycleScope.launch {
                            withContext(Dispatchers.IO){
                                viewModel.getRicohDeviceList()
                                withContext(Dispatchers.Main){
                                    // A non-empty device list sets viewModel.openScanActivity to
                                    // true instead of opening the start dialog.
                                    if (viewModel.ricohDeviceList.size > 0){
                                        viewModel.openScanActivity.value  = true
                                    }
                                    else{
                                        val startInterior360Dialog = StartInterior360Dialog()
                                        // Inside this branch cameFrom does not equal FROM_CATALOG,
                                        // so the start dialog gets no arguments.
                                        if (viewModel.cameFrom.equals(AppConstants.FROM_CATALOG)){
                                            //for catalog flow
                                            val bundle = Bundle()
                                            bundle.putString(AppConstants.FROM_CATALOG,AppConstants.FROM_CATALOG)
                                            startInterior360Dialog.arguments = bundle
                                        }

                                        startInterior360Dialog.show(requireActivity().supportFragmentManager,TAG)
                                        dismissWithDelay()
                                    }
                                }
                            }
                        }
                    }

                }else{


                    // The preview dialog is added without closing this one, so it appears on top
                    // of the slot list.
                    ThetaPreviewDialog().show(
                        requireActivity().supportFragmentManager,
                        "ThetaCameraPreviewDialog"
                    )

                }
            }
        }
    }

    /**
     * The window exists only once the dialog is created, so full-screen settings are applied here
     * on every resume rather than in onViewCreated.
     */
    override fun onResume() {
        super.onResume()

        dialog?.takeIf { it.window != null }?.let { shownDialog ->
            shownDialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            shownDialog.window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )

            // Hides the status bar for the dialog's own window.
            shownDialog.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN

            // Paints the window black so that none of the activity behind shows around the
            // content.
            shownDialog.window?.setBackgroundDrawable(
                ColorDrawable(Color.BLACK)
            )

        }
    }

}
