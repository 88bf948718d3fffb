package com.valdanix.onboarding.fragments

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import com.valdanix.R
import com.valdanix.base.BaseComposeFragment
import com.valdanix.base.network.Resource
import com.valdanix.needs.utils.handleApiError
import com.valdanix.onboarding.LanguageDataParsingApp
import com.valdanix.onboarding.screens.SendEmailScreen
import com.valdanix.onboarding.screensCallbacks.ResetPasswordCallback
import com.valdanix.onboarding.viewModel.OnboardingViewModel

class SendEmailFragment : BaseComposeFragment<OnboardingViewModel>(), ResetPasswordCallback {
    private var timer: CountDownTimer? = null

    /**
     * on view created function --- it is called after the onCreateView() function;
     * sends the reset password link and hides the loader
     * */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sendResetPasswordLink()
        viewModel.showLoader.value = false

    }

    /**Create Compose Screen*/
    @Composable
    override fun CreateContent() {
        SendEmailScreen(viewModel, this, requireContext())

    }

    /**Send reset password link**/
    override fun sendLink() {
        sendResetPasswordLink()
    }

    /**Go to login with email**/
    override fun goToHome() {
        findNavController().navigate(R.id.action_sendEmailFragment_to_emailLoginFragment)
    }

    /**Open gmail app**/
    override fun openGmail() {
        // Navigates to login first, so coming back from the mail app lands on the login screen.
        findNavController().navigate(R.id.action_sendEmailFragment_to_emailLoginFragment)
        openGmailHomePage()
    }

    /**Open outlook app**/
    override fun openOutlook() {
        openOutlookHomePage()
    }

    /**On back pressed**/
    override fun onBackButtonPressed() {
        requireActivity().onBackPressed()
    }

    /**On change clicked**/
    override fun onChangeClicked() {
        findNavController().navigate(R.id.action_sendEmailFragment_to_emailLoginFragment)
    }

    /**
     * API CALL
     * sending the reset password link on email
     * **/
    private fun sendResetPasswordLink() {
        // The request goes out before observing; LiveData still hands the latest value to the
        // observer once it becomes active.
        viewModel.forgetPassword(viewModel.userEmail)
        // Each send re-requests the link, but an observer is added only if none is active, so a
        // resend does not stack a second handler that would start a second timer.
        if (!viewModel.forgetPasswordRes.hasActiveObservers()) {
            viewModel.forgetPasswordRes.observe(viewLifecycleOwner) {
                when (it) {
                    is Resource.Success -> {
                        startTimer()
                    }
                    is Resource.Loading -> {
                    }
                    is Resource.Failure -> {
                        // On failure the error handler gets a retry that resends the link to the
                        // same stored email.
                        handleApiError(this, it) {
                            viewModel.forgetPassword(
                                viewModel.userEmail
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * On using this function -- timer will start using Countdown timer
     * and reset the resend link text when the counting ends
     * */
    private fun startTimer() {
        // Counts down 30 seconds, ticking once per second.
        timer = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

                // Whole seconds remaining, rounded down: 9500 ms gives 9.
                val remainingSeconds = millisUntilFinished / 1000

                var secs = "00 : $remainingSeconds"

                when {
                    // Pads single digits to two places: 7 gives "00 : 07", 12 stays "00 : 12".
                    remainingSeconds < 10 -> {
                        secs = "00 : 0$remainingSeconds"
                    }
                }
                // Shows the resend label with the countdown, such as "<label> 00 : 07s".
                viewModel.timerForgetPassword.value = LanguageDataParsingApp.getValueForAppScreenKey("loginScreenResendLinkText", "logInScreen") + " $secs" + "s"
            }

            override fun onFinish() {
                // When the count ends, only the plain label is shown. The !! throws if the key has
                // no value.
                viewModel.timerForgetPassword.value = LanguageDataParsingApp.getValueForAppScreenKey("loginScreenResendLinkText", "logInScreen")!!
            }
        }.start()
    }

    /**Open gmail app, or gmail in the browser if the app is not installed**/
    private fun openGmailHomePage() {
        // A null intent means no launchable app for that package, so the browser is used instead.
        val intent =
            requireActivity().packageManager.getLaunchIntentForPackage("com.google.android.gm")
        if (intent != null) {
            startActivity(intent)
        } else {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://mail.google.com/")
                )
            )
        }
    }

    /**Open outlook app, or outlook in the browser if the app is not installed**/
    private fun openOutlookHomePage() {
        val packageManager: PackageManager = requireActivity().packageManager
        val intent: Intent? = packageManager.getLaunchIntentForPackage("com.microsoft.office.outlook")

        if (intent != null) {
            // App is installed
            startActivity(intent)
        } else {
            // App is not installed, open in browser
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://outlook.live.com/mail/"))
            )
        }
    }

    /**
     * On pause function -- resets the resend link text
     * and cancels the timer
     * */
    override fun onPause() {
        viewModel.timerForgetPassword.value = LanguageDataParsingApp.getValueForAppScreenKey("loginScreenResendLinkText", "logInScreen")!!
        // Safe call, because the timer stays null until a send succeeds. Cancelling stops ticks
        // once the screen is left.
        timer?.cancel()
        super.onPause()
    }

    /**Return OnboardingViewModel viewModel class*/
    override fun getViewModelClass(): Class<OnboardingViewModel> = OnboardingViewModel::class.java
}
