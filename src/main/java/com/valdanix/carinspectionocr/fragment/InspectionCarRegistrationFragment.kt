/*
 * Shows the OCR screen in Compose and receives its button clicks through the callback interfaces.
 * The demo button reads a stored registration number, asks the view model for registration data,
 * and attaches one observer per view lifecycle. When data arrives, the observer copies vehicle
 * fields into view-model state and saves the vehicle id as a preference. Every outcome except
 * Loading hides the progress dialog and sets confirmRegisterClicked to true.
 */
package com.valdanix.carinspectionocr.fragment

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.lifecycle.LifecycleOwner
import com.valdanix.base.BaseComposeFragment
import com.valdanix.base.network.Resource
import com.valdanix.carinspectionocr.callback.RegistrationCallback
import com.valdanix.carinspectionocr.uiscreens.OcrScreen
import com.valdanix.carinspectionocr.viewmodel.RegistrationDataViewModel
import com.valdanix.catlogingocr.CatlogingOcrCallback
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities

class InspectionCarRegistrationFragment : BaseComposeFragment<RegistrationDataViewModel>(),
    RegistrationCallback, CatlogingOcrCallback {

    @Composable
    override fun CreateContent() {
        // Passes this fragment in so clicks inside OcrScreen reach the handlers below.
        OcrScreen(viewModel,this,"inspection")
    }
    override fun getViewModelClass() = RegistrationDataViewModel::class.java

    /**
     * Remembers which view lifecycle already has the observer, so repeated demo clicks don't stack
     * observers.
     */
    private var observedOwner: LifecycleOwner? = null

    override fun onDemoButtomClick() {
        val registrationNumber =
            Utilities.getPreference(requireContext(), AppConstants.REGISTRATION_NUMBER)

        // With no stored number, no request or dialog is started, but the observer is still
        // attached.
        if (registrationNumber != null) {
            viewModel.getRegistrationData(registrationNumber)
            Utilities.showProgressDialog(requireContext())
        }
        observeInspectionResponse()
    }

    override fun onDemoButtomClickNew() {
        TODO("Not yet implemented")

    }

    private fun observeInspectionResponse() {
        // Compares by identity: after the view is recreated, the new owner gets a fresh observer.
        if (observedOwner === viewLifecycleOwner) return
        observedOwner = viewLifecycleOwner

        viewModel.getRegistrationData.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    Utilities.hideProgressDialog()
                    // Each value becomes a one-item list; null or empty strings skip the setter
                    // and keep the earlier view-model value.
                    if (it.value.data.vehicleData.mfgYear?.isNotEmpty() == true)
                        viewModel.setMfgYearList(listOf(it.value.data.vehicleData.mfgYear!!))

                    if (it.value.data.vehicleData.mfgMonth?.isNotEmpty() == true)
                        viewModel.setMfgMonthList(listOf(it.value.data.vehicleData.mfgMonth!!))

                    if (it.value.data.vehicleData.color?.isNotEmpty() == true)
                        viewModel.setColorList(listOf(it.value.data.vehicleData.color!!))

                    if (it.value.data.vehicleData.model?.isNotEmpty() == true)
                        viewModel.setModel(it.value.data.vehicleData.model!!)

                    // The vehicle id is saved even when it is null.
                    Utilities.savePrefrence(requireContext(), AppConstants.VEHICLEID,
                        it.value.data.vehicleData.vehicleId)
                    // Owner only needs to be non-null, so an empty name is still set, unlike the
                    // fields above.
                    it.value.data.vehicleData.owner?.let { owner -> viewModel.setNameOfOwner(owner) }


                    // Set on success, failure and any other state, so the confirm state is reached
                    // whether or not data came back.
                    viewModel.confirmRegisterClicked.value = true
                }

                is Resource.Failure -> {
                    Toast.makeText(requireContext(), "No Data Found!", Toast.LENGTH_SHORT).show()
                    Utilities.hideProgressDialog()
                    viewModel.confirmRegisterClicked.value = true
                }

                is Resource.Loading -> {
                }

                else -> {
                    Toast.makeText(requireContext(), "No Data Found!", Toast.LENGTH_SHORT).show()
                    Utilities.hideProgressDialog()
                    viewModel.confirmRegisterClicked.value = true
                }

            }

        }

    }
    override fun onStartShootClick() {
        TODO("Not yet implemented")

    }

    override fun onCaptureClick() {
        TODO("Not yet implemented")
    }

    override fun onOcrBackClick() {
        requireActivity().onBackPressed()
    }

    override fun onRegistrationBackButton() {
        TODO("Not yet implemented")

    }

    override fun onVinConfirmButtonClicked() {
        TODO("Not yet implemented")

    }


}
