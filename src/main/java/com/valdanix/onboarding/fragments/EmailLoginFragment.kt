/*
 * Runs the first onboarding step, where the user continues with an email address or with a Google
 * account and the backend then decides which screen comes next. The fragment hosts
 * EmailLoginScreen and acts as its callback. The email path goes straight to checkUserExist(false)
 * and uses whatever viewModel.userEmail already holds. The Google path runs startGoogleSignIn,
 * then signInLauncher, then handleSignInResult, which stores the account email before calling
 * checkUserExist(true). The outcome is shared with later screens only through the
 * OnboardingViewModel fields currentOnboardingFlow, enterpriseList and showLoader.
 */
package com.valdanix.onboarding.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.valdanix.R
import com.valdanix.base.BaseComposeFragment
import com.valdanix.base.network.Resource
import com.valdanix.dashboardV2.ui.activity.MainV2Activity
import com.valdanix.needs.AppConstants
import com.valdanix.needs.AppConstants.CHILD_SCREEN_NAME
import com.valdanix.needs.AppConstants.CLICK
import com.valdanix.needs.AppConstants.EVENT
import com.valdanix.needs.AppConstants.GOOGLE_AUTH
import com.valdanix.needs.AppConstants.LETS_START
import com.valdanix.needs.AppConstants.LOGIN
import com.valdanix.needs.AppConstants.PARENT_SCREEN_NAME
import com.valdanix.needs.AppConstants.SCREENVIEW
import com.valdanix.needs.utils.TAG
import com.valdanix.needs.utils.Utilities
import com.valdanix.needs.utils.handleApiError
import com.valdanix.needs.utils.setLocale
import com.valdanix.needs.utils.showToast
import com.valdanix.onboarding.model.CurrentOnboardingFlow
import com.valdanix.onboarding.model.IsUserExistResponse
import com.valdanix.onboarding.screens.EmailLoginScreen
import com.valdanix.onboarding.screensCallbacks.EmailLoginCallback
import com.valdanix.onboarding.viewModel.OnboardingViewModel
import com.valdanix.posthog.Events
import com.valdanix.posthog.captureEvent
import unnamed.WhiteLabelConstants

class EmailLoginFragment : BaseComposeFragment<OnboardingViewModel>(),
    EmailLoginCallback {


    // GOOGLE SIGNIN
    private lateinit var mGoogleSignInClient: GoogleSignInClient

    /**
     * Remembers which strategy the latest existence check used, so the observer's retry and its
     * create-enterprise branch follow the same path even though the observer is attached only
     * once.
     */
    private var isGoogleStrategy = false

    override fun getViewModelClass(): Class<OnboardingViewModel> {
        return OnboardingViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The email scope is requested because handleSignInResult reads account.email and sends it
        // to the existence check.
        val gso =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build()

        mGoogleSignInClient = GoogleSignIn.getClient(requireContext(), gso)

        // The callback is registered with this fragment as its lifecycle owner, so it is removed
        // when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                captureEvent(
                    requireContext(), Events.device_back_clicked, hashMapOf(
                        EVENT to CLICK,
                        PARENT_SCREEN_NAME to LOGIN,
                        CHILD_SCREEN_NAME to LETS_START
                    )
                )
                // Disabling the callback before re-dispatching makes the dispatcher skip it and
                // run the next handler or the default back behaviour; without this, onBackPressed
                // would call this same callback again. Re-enabling it lets the next back press be
                // logged too.
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireContext().setLocale()
        // Resets the shared loader flag each time the view is created, so the screen never opens
        // with the loader showing.
        viewModel.showLoader.value = false
        captureEvent(
            requireContext(), Events.lets_start_screen_view, hashMapOf(
                EVENT to SCREENVIEW,
                PARENT_SCREEN_NAME to LOGIN,
                CHILD_SCREEN_NAME to LETS_START
            )
        )
    }


    @Composable
    override fun CreateContent() {
        EmailLoginScreen(viewModel, this)
    }


    override fun onContinueWithEmailClicked() {
        checkUserExist(false)
    }

    override fun onContinueWithGoogleClicked() {
        startGoogleSignIn()
    }

    private fun startGoogleSignIn() {
        // Signing out first clears the cached Google account, so the account picker is offered
        // instead of reusing the last account.
        mGoogleSignInClient.signOut()

        // Get the sign-in intent
        val signInIntent = mGoogleSignInClient.signInIntent
        // Launch the sign-in intent
        signInLauncher.launch(signInIntent)
    }


    /**
     * Declared as a property initializer so the launcher is registered while the fragment is being
     * constructed, which is before it starts. A cancelled result or one without data is ignored
     * without feedback.
     */
    private val signInLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { data ->
                // Handle Google Sign-In response
                try {
                    // Errors carried in the intent do not throw here; they surface from getResult
                    // inside handleSignInResult, which has its own catch.
                    val signInTask = GoogleSignIn.getSignedInAccountFromIntent(data)
                    handleSignInResult(signInTask)
                } catch (e: ApiException) {
                    Log.w(TAG, "Google sign-in failed", e)
                    Toast.makeText(
                        requireContext(), getString(R.string.google_sign_in_failed) + e.localizedMessage.toString(),
                        Toast.LENGTH_SHORT
                    ).show()

                }
            }
        }
    }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult with ApiException::class.java rethrows a failed sign-in as that exception,
            // which is handled by the catch below.
            val account = completedTask.getResult(ApiException::class.java)

            // Signed in successfully
            if (account != null) {
                //sign in successful
                //google_signup_success
                captureEvent(
                    requireContext(), "google_signup_success", hashMapOf(
                        EVENT to "google_signup_success",
                        PARENT_SCREEN_NAME to LOGIN,
                        CHILD_SCREEN_NAME to GOOGLE_AUTH
                    )
                )
                // A missing email becomes an empty string, and that value is both saved and sent
                // to the backend.
                viewModel.userEmail = account.email ?: ""

                Utilities.savePrefrence(requireContext(), AppConstants.USER_EMAIL, viewModel.userEmail)
                checkUserExist(true)
            } else {
                Toast.makeText(
                    requireContext(), getString(R.string.google_sign_in_failed),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } catch (e: ApiException) {
            // Sign in failed
            Log.w(TAG, "Google sign-in failed", e)
            Toast.makeText(
                requireContext(), getString(R.string.google_sign_in_failed) + e.localizedMessage.toString(),
                Toast.LENGTH_SHORT
            ).show()

        }
    }

    /**
     * Each call starts a request, but the observer is attached only on the first call. On a second
     * click, hasActiveObservers returns early and the observer already attached handles the new
     * value. Because that observer reads the isGoogleStrategy field rather than this parameter, it
     * always acts on the most recent strategy.
     */
    private fun checkUserExist(googleStrategy: Boolean) {
        isGoogleStrategy = googleStrategy

        // The app_name resource selects the endpoint. "ValdaNix" uses the standard call, and any
        // other name uses the white-label call with its API key.
        if (getString(R.string.app_name) == "ValdaNix") {
            viewModel.isUserExist(viewModel.userEmail, googleStrategy)
        } else {
            viewModel.isUserExistWhiteLabel(WhiteLabelConstants.API_KEY, viewModel.userEmail, googleStrategy)
        }
        viewModel.isUserExist
            .let { response ->
                if (response.hasActiveObservers()) return@let

                response.observe(viewLifecycleOwner) {
                    when (it) {
                        is Resource.Success -> {
                            // For an existing user, nextStep picks the route. "enter-password"
                            // opens the password screen, "home-page" goes straight to the
                            // dashboard, and any other value, null included, opens OTP
                            // verification.
                            if (it.value.data?.userExists == true) {
                                viewModel.currentOnboardingFlow = CurrentOnboardingFlow.LOGIN

                                when (it.value.data.nextStep) {
                                    "enter-password" -> {
                                        findNavController().navigate(R.id.action_emailLoginFragment_to_passwordVerificationFragment)
                                    }

                                    "home-page" -> {
                                        startMainActivity(it.value.data.appResp)
                                    }

                                    else -> {
                                        findNavController().navigate(R.id.action_emailLoginFragment_to_verifyOtpFragment)
                                    }
                                }
                            } else {
                                // Null data also lands here, with a null nextStep, so it takes the
                                // else branch. Each enterprise list is cleared before it is
                                // filled, so entries from an earlier response do not pile up.
                                when (it.value.data?.nextStep) {
                                    "verify-otp" -> {
                                        viewModel.currentOnboardingFlow = CurrentOnboardingFlow.SELECT_ENTERPRISE
                                        viewModel.enterpriseList.clear()
                                        viewModel.enterpriseList.addAll(it.value.data.enterpriseData)
                                        findNavController().navigate(R.id.action_emailLoginFragment_to_verifyOtpFragment)
                                    }

                                    "select-enterprise" -> {
                                        viewModel.currentOnboardingFlow =
                                            CurrentOnboardingFlow.GOOGLE_SELECT_ENTERPRISE
                                        viewModel.enterpriseList.clear()
                                        viewModel.enterpriseList.addAll(it.value.data.enterpriseData)
                                        findNavController().navigate(R.id.action_emailLoginFragment_to_selectEnterpriseFragment)
                                    }

                                    else -> {
                                        // Only this branch reads isGoogleStrategy. For example, a
                                        // Google sign-in with no matching user and no recognised
                                        // nextStep yields GOOGLE_CREATE_ENTERPRISE.
                                        viewModel.currentOnboardingFlow = if (isGoogleStrategy) {
                                            CurrentOnboardingFlow.GOOGLE_CREATE_ENTERPRISE
                                        } else {
                                            CurrentOnboardingFlow.CREATE_ENTERPRISE
                                        }
                                        findNavController().navigate(R.id.action_emailLoginFragment_to_createEnterpriseFragment)
                                    }
                                }
                            }
                        }

                        is Resource.Failure -> {
                            // The loader is turned off before any error UI is shown, so the error
                            // does not appear under a running loader.
                            viewModel.showLoader.value = false
                            when (it.errorCode) {
                                // A 401 is shown as "user does not exist". Every other code goes
                                // to handleApiError, whose retry lambda repeats the same request
                                // with the stored email and strategy.
                                401 -> showToast(requireContext(), getString(R.string.user_does_not_exist))

                                else -> handleApiError(this, it) {
                                    //try again
                                    if (getString(R.string.app_name) == "ValdaNix") {
                                        viewModel.isUserExist(viewModel.userEmail, isGoogleStrategy)
                                    } else {
                                        viewModel.isUserExistWhiteLabel(WhiteLabelConstants.API_KEY, viewModel.userEmail, isGoogleStrategy)
                                    }
                                }
                            }
                        }

                        Resource.Loading -> {
                            // Loading is the only state that switches the shared loader on.
                            viewModel.showLoader.value = true
                        }
                    }

                }
            }
    }

    /**
     * finishAffinity closes this activity and the ones below it in the task, so pressing back from
     * the dashboard does not return to onboarding.
     */
    private fun startMainActivity(googleAppResp: IsUserExistResponse.Data.GoogleAppResp) {
        val intent = Intent(requireContext(), MainV2Activity::class.java)
        requireContext().startActivity(intent)
        saveUserDetails(googleAppResp)
        requireActivity().finishAffinity()
    }

    /**
     * Copies eight fields from the home-page response into preferences, one key each, including
     * base64Token stored under AUTH_KEY.
     */
    private fun saveUserDetails(googleAppResp: IsUserExistResponse.Data.GoogleAppResp) {
        Utilities.savePrefrence(
            requireContext(),
            AppConstants.ENTERPRISE_NAME, googleAppResp.enterpriseName
        )
        Utilities.savePrefrence(
            requireContext(),
            AppConstants.ENTERPRISE_ID, googleAppResp.enterpriseId
        )
        Utilities.savePrefrence(requireContext(), AppConstants.TEAM_NAME, googleAppResp.teamName)
        Utilities.savePrefrence(requireContext(), AppConstants.TEAM_ID, googleAppResp.teamId)
        Utilities.savePrefrence(requireContext(), AppConstants.USER_ID, googleAppResp.userId)
        Utilities.savePrefrence(requireContext(), AppConstants.USER_NAME, googleAppResp.userName)
        Utilities.savePrefrence(requireContext(), AppConstants.USER_ROLE, googleAppResp.userRole)
        Utilities.savePrefrence(requireContext(), AppConstants.AUTH_KEY, googleAppResp.base64Token)
    }

    @Preview(
        showBackground = true,
        device = "id:pixel_5",
        name = "Phone"
    )
    @Composable
    fun Preview() {
        // Renders the real screen using this fragment's view model and this fragment as its
        // callback.
        EmailLoginScreen(viewModel, this)
    }

    override fun onResume() {
        // Clears the entry fields that later onboarding screens fill in, so returning here starts
        // them empty. userEmail is deliberately left untouched so the entered address survives,
        // and the clearing runs before super.onResume.
        viewModel.forgotPasswordEmail = ""

        viewModel.companyName = ""
        viewModel.userName = ""
        viewModel.contactNumber = ""
        viewModel.userPassword = ""
        viewModel.userOtp = ""

        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
