/*
 * Hosts the opening onboarding screen: it draws StartOnboardingScreen and passes itself as the
 * callback that receives the screen's button clicks. When the view is created, it sets the context
 * locale and records a screen-view analytics event. "Get started" navigates to email login.
 * "Change language" uses the view model's cached language list, or fetches one through the
 * getLanguages LiveData, then opens ChangeLanguageDialog. Each onResume clears the view model's
 * onboarding input fields.
 */
package com.valdanix.onboarding.fragments

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.valdanix.R
import com.valdanix.base.BaseComposeFragment
import com.valdanix.base.network.Resource
import com.valdanix.dashboardV2.ui.dialog.ChangeLanguageDialog
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities
import com.valdanix.needs.utils.handleApiError
import com.valdanix.needs.utils.setLocale
import com.valdanix.onboarding.model.GetLanguagesResponse
import com.valdanix.onboarding.screens.StartOnboardingScreen
import com.valdanix.onboarding.screensCallbacks.StartOnboardingCallback
import com.valdanix.onboarding.viewModel.OnboardingViewModel
import com.valdanix.posthog.Events
import com.valdanix.posthog.captureEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StartOnboardingFragment: BaseComposeFragment<OnboardingViewModel>(),
    StartOnboardingCallback {
    override val getViewModel: Class<OnboardingViewModel>
        get() = OnboardingViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireContext().setLocale()

        requireContext().captureEvent(
            Events.get_started_screen_view, HashMap<String, Any>().apply {
                put(AppConstants.EVENT, AppConstants.SCREENVIEW)
                put(AppConstants.PARENT_SCREEN_NAME, AppConstants.LOGIN)
                put(AppConstants.CHILD_SCREEN_NAME, AppConstants.GET_STARTED)
            }
        )
    }

    @Composable
    override fun CreateContent() {
        StartOnboardingScreen(
            viewModel = viewModel,
            callback = this
        )
    }

    override fun onGetStartedButtonClicked() {
        findNavController().navigate(R.id.action_startOnboardingFragment_to_emailLoginFragment)
    }

    override fun onChangeLanguageClicked() {
        // getList runs on the IO dispatcher, while observing LiveData and showing dialogs switch
        // back to Main, because both must run on the main thread.
        lifecycleScope.launch(Dispatchers.IO) {

            // No cached languages: fetch them from the API and wait for the result
            if (viewModel.getList().isEmpty()) {

                withContext(Dispatchers.Main) {
                    viewModel.getLanguages()
                    // Drops earlier observers so repeated clicks don't stack them; stacked
                    // observers would open one dialog per observer for a single result.
                    viewModel.getLanguages.removeObservers(viewLifecycleOwner)
                    observeLanguageList()
                }
            } else {

                val list = viewModel.getList()

                withContext(Dispatchers.Main) {
                    // Copies the cached list onto the view model, the same field the fetch path
                    // fills, before opening the dialog.
                    viewModel.listOfLanguage = list
                    ChangeLanguageDialog().show(
                        requireActivity().supportFragmentManager,
                        "StartOnboardingFragment"
                    )
                }

            }
        }
    }

    /**
     * Loading shows the progress dialog. Success hides it, keeps the list and opens the language
     * dialog. Failure hides it and passes the error to handleApiError, with a retry that calls
     * getLanguages again, so this still-attached observer receives the retry's states.
     */
    fun observeLanguageList() =
        viewModel.getLanguages.observe(
            viewLifecycleOwner
        ) { resource ->
            when (resource) {

                is Resource.Success -> {
                    Utilities.hideProgressDialog()

                    resource.value.let {
                        // The cast requires data to be an ArrayList at runtime; otherwise it
                        // throws ClassCastException.
                        viewModel.listOfLanguage = (it.data as ArrayList<GetLanguagesResponse.Data>)
                        // Storing runs in the background, so the dialog opens without waiting;
                        // later clicks then find getList non-empty and skip the network call.
                        lifecycleScope.launch(Dispatchers.IO) {
                            viewModel.insertList((it.data as ArrayList<GetLanguagesResponse.Data>))
                        }

                        ChangeLanguageDialog().show(
                            requireActivity().supportFragmentManager,
                            "StartOnboardingFragment"
                        )

                    }
                }
                Resource.Loading -> {
                    Utilities.showProgressDialog(requireContext())
                }

                is Resource.Failure -> {
                    Utilities.hideProgressDialog()
                    handleApiError(this, resource) {
                        viewModel.getLanguages()
                    }
                }
            }
        }

    @Preview
    @Composable
    fun PreviewStartOnboardingFragment() {
        // Builds a fresh OnboardingViewModel directly instead of the fragment's viewModel.
        StartOnboardingScreen(
            viewModel = OnboardingViewModel(),
            callback = this
        )
    }

    override fun onResume() {
        // Clears the fields before super.onResume, so returning to this screen starts onboarding
        // with blank email, password, OTP and contact details.
        viewModel.forgotPasswordEmail = ""
        viewModel.companyName = ""
        viewModel.userName = ""
        viewModel.contactNumber = ""
        viewModel.userPassword = ""
        viewModel.userOtp = ""
        viewModel.userEmail = ""
        super.onResume()
    }

}
