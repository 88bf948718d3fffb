/*
 * Runs the forgot-password screen: the Compose ForgotPasswordScreen reports user actions back
 * through ResetPasswordCallback, and sendLink asks OnboardingViewModel to request a reset link for
 * forgotPasswordEmail. The reply arrives on the forgetPasswordRes LiveData, which toggles
 * showLoader and either navigates to the sent-email screen or sets the error fields the screen
 * reads. onViewCreated must run before sendLink, because it resets that state and sendLink
 * observes with viewLifecycleOwner.
 */
package com.valdanix.onboarding.fragments

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import com.valdanix.R
import com.valdanix.base.BaseComposeFragment
import com.valdanix.base.network.Resource
import com.valdanix.needs.utils.handleApiError
import com.valdanix.onboarding.screens.ForgotPasswordScreen
import com.valdanix.onboarding.screensCallbacks.ResetPasswordCallback
import com.valdanix.onboarding.viewModel.OnboardingViewModel

class ForgotPasswordFragment : BaseComposeFragment<OnboardingViewModel>(), ResetPasswordCallback {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clears the loader and error fields so a revisit shows no stale spinner or message, then
        // prefills the reset email from userEmail.
        viewModel.showLoader.value = false
        viewModel.errorForgotPassword.value = false
        viewModel.errorForgotPasswordMessage.value = ""
        viewModel.forgotPasswordEmail = viewModel.userEmail
    }

    @Composable
    override fun CreateContent() {
        ForgotPasswordScreen(
            viewModel,
            this@ForgotPasswordFragment,
            requireContext()
        )
    }

    override fun sendLink(){
        viewModel.forgetPassword(viewModel.forgotPasswordEmail)

        // Registers the observer only when no active observer exists, so repeated taps do not
        // stack observers and navigate several times for one Success.
        if(!viewModel.forgetPasswordRes.hasActiveObservers()) {
            viewModel.forgetPasswordRes.observe(viewLifecycleOwner) { response ->
                when (response) {

                    is Resource.Success -> {
                        findNavController().navigate(R.id.action_forgetPasswordFragment_to_sendEmailFragment)
                    }

                    is Resource.Failure -> {
                        viewModel.showLoader.value = false
                        // A 404 is shown on the screen using the server's message, or "Invalid
                        // Email" when that message is null, while any other failure goes to
                        // handleApiError with a retry that resends the same email.
                        if(response.errorCode == 404) {
                            viewModel.errorForgotPassword.value = true
                            viewModel.errorForgotPasswordMessage.value = response.errorMessage?:"Invalid Email"
                        } else {
                            handleApiError(
                                this@ForgotPasswordFragment,
                                response,
                                {
                                    viewModel.forgetPassword(viewModel.forgotPasswordEmail)
                                }
                            )
                        }

                    }

                    is Resource.Loading -> {
                        viewModel.showLoader.value = true
                    }

                    else -> {
                    }
                }
            }
        }
    }

    override fun goToHome() {
    }


    override fun getViewModelClass(): Class<OnboardingViewModel>
        = OnboardingViewModel::class.java

    override fun openGmail() {

    }

    override fun openOutlook() {

    }

    override fun onChangeClicked() {

    }

    override fun onBackButtonPressed() {
        requireActivity().onBackPressed()
    }

}
