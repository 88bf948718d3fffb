/*
 * Shows a non-cancellable bottom sheet that asks the user to confirm deleting one device,
 * identified by a network id passed in the fragment arguments. All labels come from
 * LanguageDataParsing lookups. On confirm, the delete and a reload of the device list run in
 * sequence on the IO dispatcher. Then, back on the main thread, the view model's refreshDeviceList
 * flag is set and the sheet closes.
 */
package com.valdanix.sdk.ricohtheta.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.base.dialogfragment.BaseBottomSheetDialog
import com.valdanix.sdk.databinding.DeleteRicohDeviceDialogBinding
import com.valdanix.sdk.hotspots.data.VideoHotspotViewModel
import com.valdanix.sdk.needs.AppConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeleteRicohDeviceDialog : BaseBottomSheetDialog<VideoHotspotViewModel,
        DeleteRicohDeviceDialogBinding>() {


    /**
     * Stays null when the arguments lack DEVICE_NETWORK_ID. In that case confirm skips the delete
     * but still sets the refresh flag and dismisses.
     */
    var networkId : String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses and outside taps do not close the sheet, so only the three buttons below
        // can dismiss it.
        isCancelable = false

        arguments?.let {
            it.getString(AppConstants.DEVICE_NETWORK_ID)?.let {
               networkId = it
            }
        }


        binding.apply {
            tvHeading.text = LanguageDataParsing.getValueForAppScreenKey("delete","interiorRechoThertaScreen")
            tvSubHeading.text = LanguageDataParsing.getValueForAppScreenKey("deleteThisDevice","ricohCameraFlow")
            btCancel.text = LanguageDataParsing.getValueForAppScreenKey("Cancel","Alertscreen")
            btConfirm.text = LanguageDataParsing.getValueForAppScreenKey("confirmText","projectsTab")

            ivClose.setOnClickListener {
                dismiss()
            }

            btCancel.setOnClickListener {
                dismiss()
            }
            btConfirm.setOnClickListener {
                // The coroutine runs in the fragment's lifecycleScope, so it is cancelled if the
                // fragment is destroyed before it finishes.
                lifecycleScope.launch{
                    withContext(Dispatchers.IO){
                        networkId?.let {
                            viewModel.deleteRicohDevice(it)
                            // The list is re-fetched only after the delete call returns, so the
                            // reload reflects the removal.
                            viewModel.getRicohDeviceList()
                        }
                    }

                    withContext(Dispatchers.Main){
                        // This runs only once the IO block has completed, which lets observers
                        // reload after both calls have finished.
                        viewModel.refreshDeviceList.value = true
                        dismiss()

                    }
                }

            }

        }

    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DeleteRicohDeviceDialogBinding {
        return  DeleteRicohDeviceDialogBinding.inflate(inflater, container, false)
    }

    override fun getViewModel() = VideoHotspotViewModel::class.java
}
