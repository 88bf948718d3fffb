/*
 * Runs the company-creation step of onboarding. The Compose screen reports back and continue
 * presses through the callback interface, and continue starts a chain of view-model requests. The
 * company name is verified first; on success the contact fields go out through hubspotData. The
 * two Google flows and SELECT_ENTERPRISE then create an enterprise config, sign up with its api
 * key and open the dashboard, while other flows request an email OTP and move to verification.
 * Each step observes a view-model LiveData tied to the view lifecycle and starts the next request
 * only on success, and listHubspotData is shared by every send.
 */
package com.valdanix.onboarding.fragments

import android.content.Intent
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
import com.valdanix.needs.utils.getDomainOfEmail
import com.valdanix.needs.utils.getMd5
import com.valdanix.needs.utils.getUuid
import com.valdanix.needs.utils.handleApiError
import com.valdanix.needs.utils.setLocale
import com.valdanix.onboarding.model.CreateEnterpriseConfigBody
import com.valdanix.onboarding.model.CreateEnterpriseConfigResponse
import com.valdanix.onboarding.model.CurrentOnboardingFlow
import com.valdanix.onboarding.model.HubspotBody
import com.valdanix.onboarding.model.LoginOrSignupResponse
import com.valdanix.onboarding.model.UserSignupBody
import com.valdanix.onboarding.screens.CreateEnterpriseScreen
import com.valdanix.onboarding.screensCallbacks.CreateEnterpriseCallback
import com.valdanix.onboarding.viewModel.OnboardingViewModel

class CreateEnterpriseFragment :
    BaseComposeFragment<OnboardingViewModel>(), CreateEnterpriseCallback {
    /**
     * Shared buffer of field/value pairs for hubspotData; each fill starts with clear(), so it
     * holds only the fields added since the last fill.
     */
    private val listHubspotData = ArrayList<HubspotBody.HubspotField>()

    override fun getViewModelClass(): Class<OnboardingViewModel> =
        OnboardingViewModel::class.java

    /**
     * Passes this fragment as the callback, so the screen's back and continue actions arrive in
     * onBackClicked and onContinueButtonCLicked.
     */
    @Composable
    override fun CreateContent() {
        CreateEnterpriseScreen(
            viewModel = viewModel,
            callback = this,
        )
    }


    /**
     * Resets the company-name error and loader in the view model, which can keep values from an
     * earlier visit, then sends the email fields once per view creation. For
     * GOOGLE_CREATE_ENTERPRISE and GOOGLE_SELECT_ENTERPRISE the payload is email plus otp_verified
     * set to "true"; every other flow sends email alone.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireContext().setLocale()
        viewModel.companyNameError.value = false
        viewModel.companyNameErrorMessage.value = ""
        viewModel.showLoader.value = false

        if (viewModel.currentOnboardingFlow == CurrentOnboardingFlow.GOOGLE_CREATE_ENTERPRISE || viewModel.currentOnboardingFlow == CurrentOnboardingFlow.GOOGLE_SELECT_ENTERPRISE)
        {
            listHubspotData.clear()
            listHubspotData.add(
                HubspotBody.HubspotField("email", value = viewModel.userEmail)
            )
            listHubspotData.add(
                HubspotBody.HubspotField("otp_verified", value = "true")
            )
        }
        else {
            listHubspotData.clear()
            listHubspotData.add(
                HubspotBody.HubspotField("email", value = viewModel.userEmail)
            )
        }
        sendUserDataHubspot(HubspotBody(listHubspotData))
    }

    /**
     * Hands off to the activity's back handling, so leaving this screen behaves like the system
     * back button.
     */
    override fun onBackClicked() {
        requireActivity().onBackPressed()
    }

    override fun onContinueButtonCLicked() {
        verifyEnterpriseName()
    }

    private fun sendUserDataHubspot(body: HubspotBody) {
        viewModel.hubspotData(body)
    }

    /**
     * Fires the name check first and attaches the observer after it. The hasActiveObservers guard
     * adds the observer only when none is active, so a second continue press reuses the existing
     * observer instead of stacking duplicate handlers.
     */
    private fun verifyEnterpriseName() {
        viewModel.verifyEnterpriseName(viewModel.companyName)

        if (!viewModel.verifyEnterpriseName.hasActiveObservers()) {
            viewModel.verifyEnterpriseName.observe(viewLifecycleOwner) {
                when (it) {
                    is Resource.Success -> {
                        // On a free name the payload is rebuilt from scratch with email, name1,
                        // phone and company, dropping whatever onViewCreated put in the list.
                        listHubspotData.clear()
                        listHubspotData.add(
                            HubspotBody.HubspotField("email", value = viewModel.userEmail)
                        )
                        listHubspotData.add(
                            HubspotBody.HubspotField("name1", value = viewModel.userName)
                        )
                        // Phone is "+", the country code, "-", then the number: code "91" and
                        // number "9876543210" give "+91-9876543210"; with no country chosen it
                        // becomes "+-9876543210".
                        listHubspotData.add(
                            HubspotBody.HubspotField(
                                "phone", value = "+" + (viewModel.mobileCountry?.code ?: "") + "-" + viewModel.contactNumber
                            )
                        )

                        listHubspotData.add(
                            HubspotBody.HubspotField("company", value = viewModel.companyName)
                        )
                        // The two Google flows and SELECT_ENTERPRISE add otp_verified and go
                        // straight to config creation, differing only in the strategy string,
                        // "GOOGLE" or "PASSWORD". Any other flow sends without otp_verified and
                        // requests an OTP instead.
                        when (viewModel.currentOnboardingFlow) {
                            CurrentOnboardingFlow.GOOGLE_SELECT_ENTERPRISE ->{
                                listHubspotData.add(
                                    HubspotBody.HubspotField("otp_verified", value = "true")
                                )
                                sendUserDataHubspot(HubspotBody(listHubspotData))

                                createEnterpriseConfig("GOOGLE")
                            }
                            CurrentOnboardingFlow.GOOGLE_CREATE_ENTERPRISE -> {
                                listHubspotData.add(
                                    HubspotBody.HubspotField("otp_verified", value = "true")
                                )
                                sendUserDataHubspot(HubspotBody(listHubspotData))

                                createEnterpriseConfig("GOOGLE")
                            }
                            CurrentOnboardingFlow.SELECT_ENTERPRISE -> {
                                listHubspotData.add(
                                    HubspotBody.HubspotField("otp_verified", value = "true")
                                )
                                sendUserDataHubspot(HubspotBody(listHubspotData))

                                createEnterpriseConfig("PASSWORD")
                            }
                            else -> {
                                sendUserDataHubspot(HubspotBody(listHubspotData))

                                generateOtp()
                            }
                        }
                    }

                    is Resource.Loading -> {
                        // No branch of this observer clears the loader on success, so it stays
                        // visible through the following request or navigation.
                        viewModel.showLoader.value = true
                    }

                    is Resource.Failure -> {
                        viewModel.showLoader.value = false

                        // A 400 is shown as a company-name conflict, using the server message or
                        // the bundled string when the message is null. Other failures go to
                        // handleApiError, whose retry lambda repeats the same name check.
                        if (it.errorCode == 400) {
                            viewModel.companyNameError.value = true
                            viewModel.companyNameErrorMessage.value =
                                it.errorMessage ?: getString(R.string.enterprise_name_already_exist)
                        } else {
                            handleApiError(it) {
                                viewModel.verifyEnterpriseName(viewModel.companyName)
                            }
                        }

                    }

                    else -> {

                    }
                }
            }
        }
    }

    /**
     * strategy is not used here; it is carried through unchanged into the signup body.
     */
    private fun createEnterpriseConfig(strategy: String) {
        // The same device id becomes sKey and is also hashed into sSecret, so the two values
        // always come as a matching pair.
        val deviceId = getUuid(false)
        // Signing salt differs between the production and the staging backend
        val salt = if (AppConstants.BASE_URL == "https://www.app.example/")
            "PRODUCTION_SIGNATURE_SALT"
        else "STAGING_SIGNATURE_SALT"

        val body = CreateEnterpriseConfigBody(
            emailId = viewModel.userEmail,
            enterpriseName = viewModel.companyName,
            userName = viewModel.userName.ifEmpty { viewModel.userEmail.substringBefore('@') },
            sKey = deviceId,
            sSecret = getMd5("$salt$deviceId"),
            url = getDomainOfEmail(viewModel.userEmail) ?: "",
            teamName = viewModel.userName.ifEmpty { viewModel.userEmail.substringBefore('@') }
        )

        viewModel.createEnterpriseConfig(body)

        // Same observe-once guard as the name check; the retry lambda resends the identical body,
        // so a retry reuses the same device id and signature.
        if (!viewModel.createEnterpriseConfigs.hasActiveObservers()) {
            viewModel.createEnterpriseConfigs.observe(viewLifecycleOwner) {
                when (it) {
                    is Resource.Success -> {
                        // The owner flag from the config response is stored before signup starts.
                        Utilities.saveBool(
                            requireContext(),
                            AppConstants.IS_OWNER,
                            it.value.data.is_owner
                        )
                        createEnterpriseSignup(it.value.data, strategy)
                    }

                    is Resource.Loading -> {

                    }

                    is Resource.Failure -> {
                        viewModel.showLoader.value = false
                        handleApiError(it) {
                            viewModel.createEnterpriseConfig(body)
                        }
                    }

                    else -> {

                    }
                }
            }
        }
    }

    private fun createEnterpriseSignup(
        data: CreateEnterpriseConfigResponse.Data,
        strategy: String
    ) {
        // isdCode is empty when no country is chosen, and teamId and apiKey both come from the
        // config response.
        val body = UserSignupBody(
            apiKey = data.apiKey,
            strategy = strategy,
            userName = viewModel.userName.ifEmpty { viewModel.userEmail.substringBefore('@') },
            emailId = viewModel.userEmail,
            enterpriseName = viewModel.companyName,
            enterpriseOnboarding = true,
            contactNo = viewModel.contactNumber,
            isdCode = viewModel.mobileCountry?.code ?: "",
            teamId = data.teamId
        )

        // The body is serialized with Gson and Base64-encoded. That string is stored under
        // ENCODED_BASE_64 and also sent, and a retry resends the same encoded string instead of
        // rebuilding it.
        val json = Gson().toJson(body)
        val enterpriseSignupBase64 = Utilities.encodeToBase64(json)
        Utilities.savePrefrence(
            BaseApplication.getContext(),
            AppConstants.ENCODED_BASE_64,
            enterpriseSignupBase64
        )


        viewModel.enterpriseSignup(enterpriseSignupBase64)
        if (!viewModel.enterpriseSignupResponse.hasActiveObservers()) {
            viewModel.enterpriseSignupResponse.observe(viewLifecycleOwner) {
                when (it) {
                    is Resource.Success -> {
                        // A success with a null appResp does nothing: there is no navigation and
                        // the loader stays on.
                        it.value.data.appResp?.let { appResp ->
                            startMainActivity(appResp)
                        }
                    }

                    is Resource.Loading -> {

                    }

                    is Resource.Failure -> {
                        viewModel.showLoader.value = false
                        handleApiError(it) {
                            viewModel.enterpriseSignup(enterpriseSignupBase64)
                        }
                    }

                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Preferences are written before the launch so the dashboard can read them. finishAffinity
     * then closes this activity and the ones below it in the task, so back does not return to
     * onboarding.
     */
    private fun startMainActivity(appResp: LoginOrSignupResponse.Data.AppResp) {
        saveUserDetails(appResp)
        val intent = Intent(requireContext(), MainV2Activity::class.java)
        requireContext().startActivity(intent)
        requireActivity().finishAffinity()
    }

    /**
     * Stores the enterprise, team and user ids and names plus the role, and saves base64Token
     * under AUTH_KEY.
     */
    private fun saveUserDetails(appResp: LoginOrSignupResponse.Data.AppResp) {
        Utilities.savePrefrence(
            requireContext(),
            AppConstants.ENTERPRISE_NAME,
            appResp.enterpriseName
        )
        Utilities.savePrefrence(requireContext(), AppConstants.ENTERPRISE_ID, appResp.enterpriseId)
        Utilities.savePrefrence(requireContext(), AppConstants.TEAM_NAME, appResp.teamName)
        Utilities.savePrefrence(requireContext(), AppConstants.TEAM_ID, appResp.teamId)
        Utilities.savePrefrence(requireContext(), AppConstants.USER_NAME, appResp.userName)
        Utilities.savePrefrence(requireContext(), AppConstants.USER_ID, appResp.userId)
        Utilities.savePrefrence(requireContext(), AppConstants.USER_ROLE, appResp.userRole)
        Utilities.savePrefrence(
            requireContext(),
            AppConstants.AUTH_KEY,
            appResp.base64Token
        )
    }

    /**
     * Requests an OTP for userEmail. Success navigates through the nav-graph action to the OTP
     * verification screen, and failure hides the loader and offers a retry for the same email.
     */
    private fun generateOtp() {
        viewModel.generateOtp(viewModel.userEmail)

        if (!viewModel.generateOtpRes.hasActiveObservers()) {
            viewModel.generateOtpRes.observe(viewLifecycleOwner) {
                when (it) {
                    is Resource.Success -> {
                        findNavController().navigate(R.id.action_createEnterpriseFragment_to_verifyOtpFragment)
                    }
                    is Resource.Loading -> {

                    }

                    is Resource.Failure -> {
                        viewModel.showLoader.value = false
                        handleApiError(it) {
                            viewModel.generateOtp(viewModel.userEmail)
                        }
                    }

                    else -> {

                    }
                }
            }
        }
    }
}
