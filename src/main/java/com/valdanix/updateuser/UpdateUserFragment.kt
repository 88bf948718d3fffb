/*
 * Compose screen for changing the username, where UserUpdate draws the UI and calls back into this
 * fragment through UpdateUserCallback. On submit, the edited name saved in preferences is sent
 * through HomeViewModel and a progress dialog is shown. When the LiveData result arrives, success
 * saves the new name and closes the screen, and failure reports the error with a retry.
 */
package com.valdanix.updateuser

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.lifecycle.Observer
import com.valdanix.base.BaseComposeFragment
import com.valdanix.base.network.Resource
import com.valdanix.dashboardV2.data.HomeViewModel
import com.valdanix.dashboardV2.data.model.UpdateUserBody
import com.valdanix.dashboardV2.data.model.UpdateUserCallback
import com.valdanix.dashboardV2.ui.fragment.UserUpdate
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities
import com.valdanix.needs.utils.handleApiError
import com.valdanix.sdk.BaseApplication

class UpdateUserFragment : BaseComposeFragment<HomeViewModel>(),UpdateUserCallback {
    @Composable
    override fun CreateContent() {
        UserUpdate(this)
    }

    override fun getViewModelClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    override fun editbuttonclicked() {
        requireActivity().onBackPressed()
    }

    override fun updateUserName() {
        updateUserNameProfile()
    }

    fun updateUserNameProfile() {
        // The name to send is read from preferences under USER_NAME_EIDTED, so the UI must store
        // it there before it calls updateUserName.
        val updatedData=UpdateUserBody.UpdatedData(Utilities.getPreference(BaseApplication.getContext(), AppConstants.USER_NAME_EIDTED).toString())
        val body=UpdateUserBody(updatedData)
        viewModel.updateUserName(body)
        Utilities.showProgressDialog(requireContext())
        observeUserName()
    }

    fun observeUserName() {
        // Removing earlier observers stops repeated submits or retries from stacking handlers that
        // would each save, show a toast and go back.
        viewModel.updateUserName.removeObservers(viewLifecycleOwner)
        viewModel.updateUserName.observe(viewLifecycleOwner, Observer { response ->
            when (response) {
                is Resource.Success -> {
                    Utilities.hideProgressDialog()
                    val username=response.value.data.userData.userName
                    Utilities.savePrefrence(requireContext(), AppConstants.USER_NAME,username)
                    Toast.makeText(requireContext(),"Username Successfully Updated",Toast.LENGTH_SHORT).show()
                    requireActivity().onBackPressed()
                }
                is Resource.Failure -> {
                    Utilities.hideProgressDialog()
                    // The retry lambda sends the same stored value again and registers the
                    // observer again.
                    handleApiError(response) { updateUserNameProfile() }
                }
                else -> {}
            }
        })
    }


}
