/*
 * Drives the email-and-password login step of onboarding: it draws the Compose screen with the
 * shared view model and receives that screen's button callbacks. On continue, it builds a password
 * login body from the email and password held in the view model, turns it into JSON,
 * Base64-encodes it, saves the encoded string in preferences and passes it to the view model's
 * login call. Login and OTP results come back through view model LiveData observed here. On
 * success it writes account details to preferences and opens the main activity; on failure it
 * either sets the error state the screen shows or hands off to the shared API error handler with a
 * retry. The legal-link callbacks open a browser at either a fixed address or one stored in
 * preferences, chosen by the app name.
 */
package com.valdanix.onboarding.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.valdanix.R
import com.valdanix.app.BaseApplication
import com.valdanix.base.BaseComposeFragment
import com.valdanix.base.network.Resource
import com.valdanix.dashboardV2.ui.activity.MainV2Activity
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities
import com.valdanix.needs.utils.handleApiError
import com.valdanix.needs.utils.setLocale
import com.valdanix.onboarding.LanguageDataParsingApp
import com.valdanix.onboarding.model.LoginOrSignupResponse
import com.valdanix.onboarding.model.UserLoginBody
import com.valdanix.onboarding.screens.PasswordVerificationScreen
import com.valdanix.onboarding.screensCallbacks.PasswordVerificationCallback
import com.valdanix.onboarding.screensCallbacks.TermsAndConditionCallback
import com.valdanix.onboarding.viewModel.OnboardingViewModel
import com.valdanix.posthog.Events
import com.valdanix.posthog.captureEvent
import unnamed.WhiteLabelConstants

class PasswordVerificationFragment :
    BaseComposeFragment<OnboardingViewModel>(),PasswordVerificationCallback,TermsAndConditionCallback {
    override val getViewModel: Class<OnboardingViewModel>
        get() = OnboardingViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireContext().setLocale()

        requireContext().captureEvent(
            Events.email_pwd_screen_view, hashMapOf<String, Any>().apply {
                put(AppConstants.EVENT, AppConstants.SCREENVIEW)
                put(AppConstants.PARENT_SCREEN_NAME, AppConstants.LOGIN)
                put(AppConstants.CHILD_SCREEN_NAME, AppConstants.EMAIL_PWD)
            }
        )

        // Clears the error, message and loader each time the view is created, so returning to this
        // screen does not show a result left over from an earlier attempt.
        viewModel.apply {
            passwordApiError.value = false
            passwordApiErrorMessage.value = ""
            showLoader.value = false
        }
    }

    @Composable
    override fun CreateContent() {
        PasswordVerificationScreen(viewModel, this,this)
    }

    override fun onBackButtonClicked() {
        requireActivity().onBackPressed()
    }

    override fun onContinueButtonClicked() {

        // Gson takes the JSON field names from UserLoginBody, and loginType is always "PASSWORD"
        // on this path.
        val payload = Gson().toJson(

            UserLoginBody(
                loginType = "PASSWORD",
                clientId = WhiteLabelConstants.API_KEY ,
                email = viewModel.userEmail,
                password = viewModel.userPassword
            )
        )

        val encodedPayload = Utilities.encodeToBase64(payload)
        // The same encoded string is saved in preferences, sent now, and reused unchanged by the
        // retry in userLogin.
        Utilities.savePrefrence(BaseApplication.context , AppConstants.ENCODED_BASE_64, encodedPayload)
        userLogin(encodedPayload)
    }

    override fun onForgotPasswordClicked() {
        findNavController().navigate(R.id.action_passwordVerificationFragment_to_sendEmailFragment)
    }

    override fun onUseOtpClicked() {
        generateOtp()
    }

    private fun userLogin(encodedPayload : String) {
        viewModel.userLogin(encodedPayload)
        // The observer is attached only when none is active, so repeated continue taps reuse one
        // observer instead of stacking several that would each save data and navigate.
        // hasActiveObservers counts only observers whose lifecycle is at least STARTED.
        if (!viewModel.userLoginRes.hasActiveObservers()) {
            viewModel.userLoginRes.observe(viewLifecycleOwner) {
                when (it) {
                    is Resource.Success -> {
                        // The owner flag, email and role are saved on every success. The main
                        // activity starts only when appResp is non-null; otherwise this branch
                        // does nothing more.
                        Utilities.saveBool(requireContext(), AppConstants.IS_OWNER,it.value.data.is_owner())
                        Utilities.savePrefrence(requireContext(),AppConstants.USER_EMAIL,viewModel.userEmail)
                        Utilities.savePrefrence(requireContext(),AppConstants.ROLE,it.value.data.role)
                        it.value.data.appResp?.let { appResp ->
                            startMainActivity(appResp)
                        }
                    }

                    Resource.Loading -> {
                        viewModel.showLoader.value = true
                    }

                    is Resource.Failure -> {
                        viewModel.showLoader.value = false
                        // A 400 is treated as wrong credentials. The screen shows the server
                        // message, or, when that is null, the localized "InvalidPassword" text
                        // under "Alertscreen". Any other code goes to handleApiError, whose retry
                        // sends the same encoded payload again.
                        when(it.errorCode){
                            400 -> {
                                viewModel.passwordApiError.value = true
                                viewModel.passwordApiErrorMessage.value = it.errorMessage ?: LanguageDataParsingApp.getValueForAppScreenKey("InvalidPassword","Alertscreen")
                            }

                            else ->{
                                handleApiError(it) {
                                    viewModel.userLogin(encodedPayload)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun generateOtp() {
        viewModel.generateOtp(viewModel.userEmail)
        // Uses the same single-observer guard as userLogin, and asks for an OTP for the email
        // already held in the view model.
        if (!viewModel.generateOtpRes.hasActiveObservers()) {
            viewModel.generateOtpRes.observe(viewLifecycleOwner) {
                when (it) {
                    is Resource.Success -> {
                        // Success goes straight to OTP verification; the loader flag is not
                        // cleared in this branch.
                        findNavController().navigate(R.id.action_passwordVerificationFragment_to_verifyOtpFragment)
                    }

                    Resource.Loading -> {
                        viewModel.showLoader.value = true
                    }

                    is Resource.Failure -> {
                        viewModel.showLoader.value = false
                        handleApiError(it) {
                            viewModel.generateOtp(viewModel.userEmail)
                        }
                    }
                }
            }
        }
    }

    /**
     * Details are saved before the new activity starts. finishAffinity then closes this activity
     * and the ones below it in the same task, so Back cannot return to onboarding.
     */
    private fun startMainActivity(appResp: LoginOrSignupResponse.Data.AppResp) {
        saveUserDetails(appResp)
        val intent = Intent(requireContext(), MainV2Activity::class.java)
        requireContext().startActivity(intent)
        requireActivity().finishAffinity()
    }

    private fun saveUserDetails(appResp: LoginOrSignupResponse.Data.AppResp) {
        Utilities.savePrefrence(requireContext(), AppConstants.ENTERPRISE_NAME, appResp.enterpriseName)
        Utilities.savePrefrence(requireContext(), AppConstants.ENTERPRISE_ID, appResp.enterpriseId)
        Utilities.savePrefrence(requireContext(), AppConstants.TEAM_NAME, appResp.teamName)
        Utilities.savePrefrence(requireContext(), AppConstants.TEAM_ID, appResp.teamId)
        Utilities.savePrefrence(requireContext(), AppConstants.USER_NAME, appResp.userName)
        Utilities.savePrefrence(requireContext(), AppConstants.USER_ID, appResp.userId)
        Utilities.savePrefrence(requireContext(), AppConstants.USER_ROLE, appResp.userRole)
        Utilities.savePrefrence(requireContext(), AppConstants.AUTH_KEY, appResp.base64Token)




        // Only a qualityCheck value of exactly 1 stores true; 0 or any other value stores false.
        if(appResp.qualityCheck == 1)
            Utilities.saveBool(requireContext(), AppConstants.IS_QC_CHECK, true)
        else
            Utilities.saveBool(requireContext(),AppConstants.IS_QC_CHECK,false)
    }

    /**
     * When app_name matches the fixed name, a fixed terms address opens. Otherwise the address
     * comes from the TERMS_AND_CONDITION preference, and a null or empty value makes the tap do
     * nothing.
     */
    override fun onTermsOfServiceClicked() {
        if(requireContext().getString(R.string.app_name)=="PhotoStudio")
            openBrowser("https://www.company.example/terms-service")
        else{
            if(Utilities.getPref(requireContext(),AppConstants.TERMS_AND_CONDITION,"").isNullOrEmpty()){
            }else{
                openBrowser(Utilities.getPref(requireContext(),AppConstants.TERMS_AND_CONDITION,"").toString())
            }
        }
    }

    /**
     * Adds a second app-name case that sets a view model flag to show the policy screen in-app
     * instead of opening a browser. Other apps use the PRIVACY_POLICY preference, and an empty
     * value does nothing.
     */
    override fun onPrivacyPolicyClicked() {
        if(requireContext().getString(R.string.app_name)=="PhotoStudio")
            openBrowser("https://www.company.example/privacy")
        else if(requireContext().getString(R.string.app_name)=="Roadview")
            viewModel.showPolicyFragmentFromLogin.value = true
        else{
            if(Utilities.getPref(requireContext(),AppConstants.PRIVACY_POLICY,"").isNullOrEmpty()){
            }else{
                openBrowser(Utilities.getPref(requireContext(),AppConstants.PRIVACY_POLICY,"").toString())
            }
        }
    }

    /**
     * Follows the same three-way rule as the terms link, reading the COOKIES_POLICY preference for
     * apps other than the fixed name.
     */
    override fun onCookiePolicyClicked() {
        if(requireContext().getString(R.string.app_name)=="PhotoStudio")
            openBrowser("https://www.company.example/terms-service")
        else{
            if(Utilities.getPref(requireContext(),AppConstants.COOKIES_POLICY,"").isNullOrEmpty()){
            }else{
                openBrowser(Utilities.getPref(requireContext(),AppConstants.COOKIES_POLICY,"").toString())
            }
        }
    }

    private fun openBrowser(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // resolveActivity returns null when no installed app handles the VIEW intent. In that case
        // the tap does nothing instead of throwing ActivityNotFoundException.
        if (intent.resolveActivity(requireActivity().packageManager) != null)
            startActivity(intent);
    }
}
