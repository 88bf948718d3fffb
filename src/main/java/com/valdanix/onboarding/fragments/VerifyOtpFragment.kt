/*
 * Runs the email one-time-code step of onboarding: it renders VerifyOtpScreen with itself as both
 * callback handlers, runs a 30-second resend countdown, and sends code checks and resends through
 * OnboardingViewModel. After a code is accepted, the next step depends on
 * viewModel.currentOnboardingFlow. Login builds a Base64-encoded JSON payload and logs in.
 * Enterprise creation sends lead fields, creates an enterprise config and then signs up with that
 * config's API key. Enterprise selection moves to the next screen. Each request method fires the
 * view-model call first and attaches its LiveData observer only when none is active, so repeated
 * calls share one observer tied to the view lifecycle. A successful login or signup saves session
 * values to preferences, starts MainV2Activity and closes the onboarding task.
 */
package com.valdanix.onboarding.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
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
import com.valdanix.needs.utils.getDomainOfEmail
import com.valdanix.needs.utils.getMd5
import com.valdanix.needs.utils.getUuid
import com.valdanix.needs.utils.handleApiError
import com.valdanix.needs.utils.setLocale
import com.valdanix.needs.utils.showToast
import com.valdanix.needs.utils.Utilities
import com.valdanix.onboarding.LanguageDataParsingApp
import com.valdanix.onboarding.model.CreateEnterpriseConfigBody
import com.valdanix.onboarding.model.CreateEnterpriseConfigResponse
import com.valdanix.onboarding.model.CurrentOnboardingFlow
import com.valdanix.onboarding.model.HubspotBody
import com.valdanix.onboarding.model.LoginOrSignupResponse
import com.valdanix.onboarding.model.UserLoginBody
import com.valdanix.onboarding.model.UserSignupBody
import com.valdanix.onboarding.screens.VerifyOtpScreen
import com.valdanix.onboarding.screensCallbacks.TermsAndConditionCallback
import com.valdanix.onboarding.screensCallbacks.VerifyOtpCallback
import com.valdanix.onboarding.viewModel.OnboardingViewModel
import com.valdanix.posthog.Events
import com.valdanix.posthog.captureEvent

import unnamed.WhiteLabelConstants

/**
 * Implements both screen callback interfaces itself, so the Compose screen reports taps straight
 * back into these overrides; shared state such as userEmail, userOtp, the flow and the loader
 * flags lives in the view model.
 */
class VerifyOtpFragment : BaseComposeFragment<OnboardingViewModel>(), VerifyOtpCallback, TermsAndConditionCallback {
    /**
     * Holds the one running countdown; startTimer cancels the previous timer before replacing it
     * and onPause cancels it, so two timers do not tick at once.
     */
    private var timer: CountDownTimer? = null
    override val getViewModel = OnboardingViewModel::class.java

    @Composable
    override fun CreateContent() {
        VerifyOtpScreen(viewModel, this, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLocale(requireContext())
        // Records a screen-view analytics event tagged as the email-code child of the login
        // screen.
        captureEvent(
            requireContext(),
            Events.email_otp_screen_view,
            hashMapOf<String,Any>(
                com.valdanix.needs.AppConstants.EVENT to com.valdanix.needs.AppConstants.SCREENVIEW,
                com.valdanix.needs.AppConstants.PARENT_SCREEN_NAME to com.valdanix.needs.AppConstants.LOGIN,
                com.valdanix.needs.AppConstants.CHILD_SCREEN_NAME to com.valdanix.needs.AppConstants.EMAIL_OTP
            )
        )
        // Clears the error text, error flag and loader before the countdown starts, so a stale
        // error or spinner from an earlier attempt is not shown when the screen opens.
        viewModel.otpApiErrorMessage.value = ""
        viewModel.otpApiError.value = false
        viewModel.showLoader.value = false
        // Starts the 30-second resend countdown each time the view is created.
        startTimer()
    }

    override fun onEmailChange() {
        // Returns to the email entry screen so the user can change the address the code goes to.
        findNavController()
            .navigate(R.id.action_verifyOtpFragment_to_emailLoginFragment)
    }


    override fun onVerifyButtonClicked() {
        verifyOtp()
    }

    override fun onResend() {
        generateOtp()
    }

    override fun onTermsOfServiceClicked() {
        openBrowser("https://www.studio.example/terms-service")
    }

    override fun onPrivacyPolicyClicked() {
        openBrowser("https://www.studio.example/privacy")
    }

    override fun onCookiePolicyClicked() {
        openBrowser("https://www.studio.example/cookie-policy")
    }

    override fun onUsePasswordClicked() {
        // Goes back through the activity's back handling rather than navigating by an action id.
        requireActivity().onBackPressed()
    }

    override fun openGmail() {
        openGmailHomePage()
    }

    override fun openOutlook() {
        openOutlookHomePage()
    }

    /**
     * Requests a new code for viewModel.userEmail. Only success restarts the countdown, and
     * Loading shows no spinner here. A failure goes to handleApiError with a retry that repeats
     * the same request.
     */
    private fun generateOtp() {
        viewModel.generateOtp(viewModel.userEmail)
        // The observer is attached once; a second resend while one is active only fires the
        // request, and the existing observer handles its result.
        if (!viewModel.generateOtpRes.hasActiveObservers()) {
            viewModel.generateOtpRes.observe(viewLifecycleOwner) {
                when (it) {
                    is Resource.Success -> {
                        startTimer()
                    }
                    Resource.Loading -> {

                    }
                    is Resource.Failure -> {
                        handleApiError(this, it) {
                            viewModel.generateOtp(viewModel.userEmail)
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the email and the typed code to be checked; Loading shows the loader, and success
     * hides it and moves on according to the current flow.
     */
    private fun verifyOtp() {
        viewModel.verifyOtp(viewModel.userEmail, viewModel.userOtp)
        if (!viewModel.verifyOtpRes.hasActiveObservers()) {
            viewModel.verifyOtpRes.observe(viewLifecycleOwner) {
                when (it) {
                    is Resource.Success -> {
                        viewModel.showLoader.value = false
                        checkOnboardingFLow()
                    }
                    Resource.Loading -> {
                        viewModel.showLoader.value = true
                    }
                    is Resource.Failure -> {
                        viewModel.showLoader.value = false
                        // A 400 counts as a wrong code and is shown inline, using the server
                        // message or the fallback text when that message is null; any other
                        // failure goes to the shared error handler with a retry of the same check.
                        if (it.errorCode == 400) {
                            viewModel.otpApiError.value = true
                            viewModel.otpApiErrorMessage.value = it.errorMessage ?: "Invalid OTP"
                        }
                        else
                        {
                            handleApiError(this, it) {
                                viewModel.verifyOtp(viewModel.userEmail, viewModel.userOtp)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Picks the next step after a verified code from the flow stored in the view model; flows
     * other than these three do nothing.
     */
    private fun checkOnboardingFLow() {
        when (viewModel.currentOnboardingFlow) {
            CurrentOnboardingFlow.LOGIN -> {

                // The login body is serialized to JSON with Gson and then Base64-encoded; the same
                // encoded string is saved under ENCODED_BASE_64 and sent, so a retry reuses it
                // unchanged.
                val payload = UserLoginBody(
                    "OTP",
                    WhiteLabelConstants.API_KEY,
                    viewModel.userEmail,
                    ""
                ).run {
                    Gson().toJson(this)
                }
                    .let {
                        Utilities.encodeToBase64(it)
                    }

                Utilities.savePrefrence(
                    BaseApplication.context,
                    AppConstants.ENCODED_BASE_64,
                    payload
                )

                userLogin(payload)

            }
            CurrentOnboardingFlow.CREATE_ENTERPRISE -> {
                // Enterprise creation and selection run only when the app_name resource equals the
                // build name checked here; any other build shows an invite-only toast and stays on
                // this screen.
                if(getString(R.string.app_name) == "StudioApp"){

                    val hubspotData = arrayListOf<HubspotBody.HubspotField>()
                    hubspotData.clear()

                    hubspotData.add(
                        HubspotBody.HubspotField(
                            "email",
                            value = viewModel.userEmail
                        )
                    )
                    hubspotData.add(
                        HubspotBody.HubspotField(
                            "name1",
                            value = viewModel.userName
                        )
                    )
                    // The phone number is joined as plus, country code, dash, number: code 91 with
                    // number 12345 gives +91-12345, and a missing country gives +-12345.
                    hubspotData.add(
                        HubspotBody.HubspotField(
                            "phone",
                            value = "+" + (viewModel.mobileCountry?.code ?: "") + "-" + viewModel.contactNumber
                        )
                    )
                    hubspotData.add(
                        HubspotBody.HubspotField(
                            "company",
                            value = viewModel.companyName
                        )
                    )
                    hubspotData.add(
                        HubspotBody.HubspotField(
                            "otp_verified",
                            value = "true"
                        )
                    )
                    // The lead fields go to the view model before the enterprise config request;
                    // nothing here waits on or observes that call.
                    viewModel.hubspotData(HubspotBody(hubspotData))
                    createEnterpriseConfig()
                }else{
                    showToast(requireContext(),"This is an invite only app. contact admin@mail.example to register")
                }
            }
            CurrentOnboardingFlow.SELECT_ENTERPRISE -> {
                if(getString(R.string.app_name) == "StudioApp"){
                    findNavController()
                        .navigate(R.id.action_verifyOtpFragment_to_selectEnterpriseFragment)
                }else{
                    showToast(requireContext(),"This is an invite only app. contact admin@mail.example to register")
                }
            }
            else -> {}
        }
    }

    /**
     * On success, saves the email, the owner flag and the role, then opens the main screen only if
     * appResp is present; when appResp is null the values stay saved and the user remains on this
     * screen.
     */
    private fun userLogin(payload: String) {
        viewModel.userLogin(payload)

        if (!viewModel.userLoginRes.hasActiveObservers()) {
            viewModel.userLoginRes.observe(viewLifecycleOwner) {
                when (it) {
                    is Resource.Success -> {
                        Utilities.savePrefrence(
                            requireContext(),
                            AppConstants.USER_EMAIL,
                            viewModel.userEmail
                        )
                        Utilities.saveBool(
                            requireContext(),
                            AppConstants.IS_OWNER,
                            it.value.data.is_owner
                        )
                        Utilities.savePrefrence(
                            requireContext(),
                            AppConstants.ROLE,
                            it.value.data.role
                        )
                        it.value.data.appResp?.let { response ->
                            startMainActivity(response)
                        }
                    }
                    Resource.Loading -> {
                        viewModel.showLoader.value = true
                    }
                    is Resource.Failure -> {
                        viewModel.showLoader.value = false
                        handleApiError(this, it) {
                            viewModel.userLogin(payload)
                        }
                    }

                }
            }
        }
    }

    /**
     * Builds the config request. Its sKey is a fresh value from getUuid(false), and its sSecret is
     * the MD5 of the environment key followed by that same value, so each request carries a
     * matching key and secret pair.
     */
    private fun createEnterpriseConfig() {
        val uuid = getUuid(false)
        // HMAC key depends on the backend environment
        val key =
            if (AppConstants.BASE_URL == "https://www.backend.example/")
                "<PRODUCTION_HMAC_KEY>"
            else
                "<STAGING_HMAC_KEY>"

        // userName and teamName fall back to the part of the email before '@' when userName is
        // empty; url is the email's domain from getDomainOfEmail, or empty when that returns null.
        val body = CreateEnterpriseConfigBody(
            emailId = viewModel.userEmail,
            enterpriseName = viewModel.companyName,
            userName = viewModel.userName.ifEmpty { viewModel.userEmail.substringBefore('@') },
            sKey = uuid,
            sSecret = getMd5(key + uuid),
            url = getDomainOfEmail(viewModel.userEmail) ?: "",
            teamName = viewModel.userName.ifEmpty { viewModel.userEmail.substringBefore('@') }
        )
        viewModel.createEnterpriseConfig(
            body
        )

        if (!viewModel.createEnterpriseConfigs.hasActiveObservers()) {
            viewModel.createEnterpriseConfigs.observe(viewLifecycleOwner) {

                when (it) {
                    is Resource.Success -> {

                        Utilities.saveBool(
                            requireContext(),
                            AppConstants.IS_OWNER,
                            it.value.data.is_owner
                        )

                        // The owner flag is saved from the config response before signup, and the
                        // same response data supplies the apiKey and teamId for the signup body.
                        createEnterpriseSignup(it.value.data)
                    }
                    Resource.Loading -> {
                        viewModel.showLoader.value = true
                    }
                    is Resource.Failure -> {
                        viewModel.showLoader.value = false
                        // The retry lambda captures this body, so a retry resends the same sKey
                        // and sSecret instead of generating new ones.
                        handleApiError(this, it) {
                            viewModel.createEnterpriseConfig(body)
                        }
                    }
                }
            }
        }
    }

    /**
     * Signs up the owner with the PASSWORD strategy, using the new enterprise's apiKey and teamId.
     * As with login, the body is encoded as JSON and then Base64, saved under ENCODED_BASE_64, and
     * reused unchanged for retries.
     */
    private fun createEnterpriseSignup(data: CreateEnterpriseConfigResponse.Data) {

        val payload = UserSignupBody(
            strategy = "PASSWORD",
            apiKey = data.apiKey,
            emailId = viewModel.userEmail,
            userName = viewModel.userName.ifEmpty { viewModel.userEmail.substringBefore('@') },
            enterpriseName = viewModel.companyName,
            enterpriseOnboarding = true,
            contactNo = viewModel.contactNumber,
            isdCode = viewModel.mobileCountry?.code ?: "",
            teamId = data.teamId
        ).run {
            Gson().toJson(this)
        }
            .let {
                Utilities.encodeToBase64(it)
            }

        Utilities.savePrefrence(
            BaseApplication.context,
            AppConstants.ENCODED_BASE_64,
            payload
        )

        viewModel.enterpriseSignup(payload)


        if (!viewModel.enterpriseSignupResponse.hasActiveObservers()) {
            viewModel.enterpriseSignupResponse.observe(viewLifecycleOwner) {
                when (it) {
                    is Resource.Success -> {
                        // Opens the main screen only when the signup response carries appResp.
                        it.value.data.appResp?.let { response ->
                            startMainActivity(response)
                        }
                    }
                    Resource.Loading -> {
                        viewModel.showLoader.value = true
                    }
                    is Resource.Failure -> {
                        viewModel.showLoader.value = false
                        handleApiError(this, it) {
                            viewModel.enterpriseSignup(payload)
                        }
                    }
                }
            }
        }
    }

    private fun startMainActivity(response: LoginOrSignupResponse.Data.AppResp) {
        // A qualityCheck of exactly 1 saves true; any other value, such as 0 or 2, saves false.
        if (response.qualityCheck == 1)
            Utilities.saveBool(requireContext(), com.valdanix.needs.AppConstants.IS_QC_CHECK, true)
        else
            Utilities.saveBool(requireContext(), com.valdanix.needs.AppConstants.IS_QC_CHECK, false)


        saveUserDetails(response)

        // Session values are saved before the main activity starts; finishAffinity then closes
        // this activity and those below it in the task, so Back does not return to onboarding.
        requireContext().startActivity(
            Intent(
                requireContext(),
                MainV2Activity::class.java
            )
        )
        requireActivity().finishAffinity()
    }


    /**
     * Copies the enterprise, team and user identity fields of appResp into preferences, with
     * base64Token stored under AUTH_KEY.
     */
    private fun saveUserDetails(response: LoginOrSignupResponse.Data.AppResp) {
        Utilities.savePrefrence(
            requireContext(),
            com.valdanix.needs.AppConstants.ENTERPRISE_NAME,
            response.enterpriseName
        )

        Utilities.savePrefrence(
            requireContext(),
            com.valdanix.needs.AppConstants.ENTERPRISE_ID,
            response.enterpriseId
        )

        Utilities.savePrefrence(
            requireContext(),
            com.valdanix.needs.AppConstants.TEAM_NAME,
            response.teamName
        )

        Utilities.savePrefrence(
            requireContext(),
            com.valdanix.needs.AppConstants.TEAM_ID,
            response.teamId
        )

        Utilities.savePrefrence(
            requireContext(),
            com.valdanix.needs.AppConstants.USER_ID,
            response.userId
        )

        Utilities.savePrefrence(
            requireContext(),
            com.valdanix.needs.AppConstants.USER_NAME,
            response.userName
        )

        Utilities.savePrefrence(
            requireContext(),
            com.valdanix.needs.AppConstants.USER_ROLE,
            response.userRole
        )

        Utilities.savePrefrence(
            requireContext(),
            com.valdanix.needs.AppConstants.AUTH_KEY,
            response.base64Token
        )

    }

    /**
     * Opens the link only if some activity can handle ACTION_VIEW for it; when none can, the tap
     * does nothing.
     */
    private fun openBrowser(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.let { mIntent ->
            mIntent.resolveActivity(requireActivity().packageManager)?.let {
                startActivity(mIntent)
            }
        }
    }

    /**
     * Counts down 30 seconds in one-second ticks and writes the label to viewModel.timerOtp.
     * Seconds come from integer division, so 9,400 ms left gives 9 and the zero-padded 00 : 09,
     * while 25,000 ms gives 00 : 25.
     */
    private fun startTimer() {
        timer?.cancel()
        timer = object : CountDownTimer(30_000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                var seconds: Long = (millisUntilFinished / 1000)
                val displayTime =
                    if (seconds < 10) "00 : 0$seconds" else "00 : $seconds"

                viewModel.timerOtp.value =
                    "${LanguageDataParsingApp.getValueForGlobalKey("otpResendText")} ${displayTime}s"
            }

            // When the countdown ends, the label switches to the localized resend link text taken
            // from the login screen strings.
            override fun onFinish() {
                viewModel.timerOtp.value =
                    LanguageDataParsingApp.getValueForAppScreenKey(
                        "loginScreenResendLinkText",
                        "logInScreen"
                    )!!
            }
        }.start()

    }
    /**
     * Opens the Gmail app through its package's launch intent, or the Gmail web inbox in a browser
     * when the app is not installed.
     */
    private fun openGmailHomePage() {
        val packageManager = requireActivity().packageManager
        val gmailIntent = packageManager.getLaunchIntentForPackage("com.google.android.gm")
        if (gmailIntent != null) {
            startActivity(gmailIntent)
        } else {
            val gmailUri = Uri.parse("https://mail.google.com/")
            val gmailWebIntent = Intent(Intent.ACTION_VIEW, gmailUri)
            startActivity(gmailWebIntent)
        }
    }

    /**
     * Opens the Outlook app through its package's launch intent, or the Outlook web mailbox in a
     * browser when the app is not installed.
     */
    private fun openOutlookHomePage() {
        val packageManager = requireActivity().packageManager
        val outlookIntent = packageManager.getLaunchIntentForPackage("com.microsoft.office.outlook")
        if (outlookIntent != null) {
            startActivity(outlookIntent)
        } else {
            val outlookUri = Uri.parse("https://outlook.live.com/mail/")
            val outlookWebIntent = Intent(Intent.ACTION_VIEW, outlookUri)
            startActivity(outlookWebIntent)
        }
    }
    /**
     * Leaving the screen shows the resend link text in place of the countdown and stops the timer.
     * The timer restarts only through startTimer, on view creation or a successful resend, so
     * returning after a pause that kept the view shows the resend link at once.
     */
    override fun onPause() {
        viewModel.timerOtp.value =
            LanguageDataParsingApp.getValueForAppScreenKey(
                "loginScreenResendLinkText",
                "logInScreen"
            )!!

        timer?.cancel()

        super.onPause()
    }
}
